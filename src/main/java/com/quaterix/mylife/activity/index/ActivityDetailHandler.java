/*
 * Main-thread handler that turns two result codes into screen updates for ActivityDetiledActivity.
 * Code 200 copies shop fields out of the activity's dataMap into its fields and views, and code
 * 300 attaches a fresh adapter over dataList. Both first dismiss the loading dialog when one
 * exists, and any other code is ignored.
 */
package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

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
				// Expects dataMap to be filled before message 200 is sent; a missing key leaves
				// the matching field null.
				this.activity.shopName = ((String)this.activity.dataMap.get("name"));
				this.activity.address = ((String)this.activity.dataMap.get("addrs"));
				this.activity.phone = ((String)this.activity.dataMap.get("phone"));
				this.activity.shareImageUrl = ((String)this.activity.dataMap.get("imgurl"));
				this.activity.latitude = ((String)this.activity.dataMap.get("latitude"));
				this.activity.longitude = ((String)this.activity.dataMap.get("longitude"));
				// Unlike the casts above, String.valueOf accepts a non-string value here instead
				// of throwing.
				this.activity.type = String.valueOf(this.activity.dataMap.get("type"));
				this.activity.shopUrl = ((String)this.activity.dataMap.get("shop_url"));
				this.activity.shopAddressView.setText(this.activity.address);

				new StringBuilder("--------------------------获取的name是什么-----").append(this.activity.shopName);
				this.activity.titleView.setText(this.activity.shopName);
				ImageLoader.getInstance().displayImage(activity.shareImageUrl, activity.headImage);

				// type is "null" when missing, "1.0" when sent as a number.
				if(this.activity.type.equals("1") || this.activity.type.equals("1.0")) {
					this.activity.moveShopLayout.setVisibility(View.GONE);
				}
				break;
			case 300:
				if(this.activity.loadingDialog != null)
				{
					this.activity.loadingDialog.dismiss();
				}
				// A new adapter is built on every 300 message rather than an existing one being
				// refreshed.
				ActivityDetiledActivity.ActivityListAdapter adapter = this.activity.new ActivityListAdapter(this.activity, this.activity.dataList);
				this.activity.activityList.setAdapter(adapter);
				break;
		}

	}

	final ActivityDetiledActivity activity;
}
