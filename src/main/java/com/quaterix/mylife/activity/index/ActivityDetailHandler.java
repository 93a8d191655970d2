package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The message code 200 fills the detail fields from dataMap, and 300 binds the activity list.
 */
final class ActivityDetailHandler extends Handler {
	ActivityDetailHandler(ActivityDetiledActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 200:
				if(this.activity.loadingDialog != null)
				{
					this.activity.loadingDialog.dismiss();
				}
				// These fields are filled by key order, not by field name, so each field holds the
				// value of a different key (for example, imageUrl holds "phone").
				this.activity.shareText = ((String)this.activity.dataMap.get("name"));
				this.activity.description = ((String)this.activity.dataMap.get("addrs"));
				this.activity.imageUrl = ((String)this.activity.dataMap.get("phone"));
				this.activity.shareImageUrl = ((String)this.activity.dataMap.get("imgurl"));
				this.activity.content = ((String)this.activity.dataMap.get("latitude"));
				this.activity.startDate = ((String)this.activity.dataMap.get("longitude"));
				this.activity.endDate = String.valueOf(this.activity.dataMap.get("type"));
				this.activity.title = ((String)this.activity.dataMap.get("shop_url"));
				this.activity.shopAddressView.setText(this.activity.description);

				new StringBuilder("--------------------------获取的name是什么-----").append(this.activity.shareText);
				this.activity.titleView.setText(this.activity.shareText);
				ImageLoader.getInstance().displayImage(activity.shareImageUrl, activity.headImage);

				// endDate holds the "type" value here: "null" when missing, "1.0" when sent as a number.
				if(this.activity.endDate.equals("1") || this.activity.endDate.equals("1.0")) {
					this.activity.moveShopLayout.setVisibility(View.GONE);
				}
				break;
			case 300:
				if(this.activity.loadingDialog != null)
				{
					this.activity.loadingDialog.dismiss();
				}
				ActivityDetiledActivity.ActivityListAdapter adapter = this.activity.new ActivityListAdapter(this.activity, this.activity.dataList);
				this.activity.activityList.setAdapter(adapter);
				break;
		}

	}

	final ActivityDetiledActivity activity;
}
