/*
 * Runs on the handler's thread and turns numeric messages posted by the business-detail network
 * listeners into UI updates built from the shared activity fields. Message 1 fills the shop info
 * after the detail response has bound those fields. Messages 200 to 202 report collect results,
 * 203 reports a failed fetch, and 400 shows the tuango list once its beans are loaded. Apart from
 * the last list adapter it built, all state lives on the activity.
 */
package com.quaterix.mylife.activity.index;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.TuangoAdapter;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.DensityUtil;

final class BusinessDetailHandler extends Handler {
	private final BusinessDetailedActivity activity;
	/**
	 * Replaced by a new adapter each time message 400 arrives.
	 */
	private TuangoAdapter adapter;

	BusinessDetailHandler(final BusinessDetailedActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.businessInfoLayout.setVisibility(View.VISIBLE);
			this.activity.titleView.setText(this.activity.shopName);
			this.activity.addressView.setText(this.activity.shopAddress);
			// shopContent and features must be non-null here; an empty string shows "无" instead of
			// a blank view.
			if (this.activity.shopContent.equals("")) {
				this.activity.userInfoView.setText("无");
			} else {
				this.activity.userInfoView.setText(this.activity.shopContent);
			}
			if (this.activity.features.equals("")) {
				this.activity.featuresView.setText("无");
			} else {
				this.activity.featuresView.setText(this.activity.features);
			}
			// A missing price counts as zero; a price such as "9.5" keeps its decimals.
			final double priceValue = this.activity.price == null ? 0 : Double.parseDouble(this.activity.price);
			if (priceValue == 0) {
				this.activity.priceView.setVisibility(View.GONE);
			} else {
				this.activity.priceView.setText("¥"+this.activity.price);
			}
			this.activity.evaluateNumberView.setText(this.activity.msgNum + "个评价");
			// Float.valueOf throws NumberFormatException on a non-numeric rating; the same rating
			// text is also shown beside the bar.
			final float rating = Float.valueOf(this.activity.rating);
			this.activity.ratingBar.setRating(rating);
			this.activity.evaluateScoreView.setText(this.activity.rating);
			final BusinessDetailedActivity.EvaluateAdapter adapter = this.activity.new EvaluateAdapter(this.activity.context2,
					this.activity.evaluateList);
			this.activity.evaluateGrid.setAdapter(adapter);
			// Shop type "1" hides the move-shop layout; other types leave its visibility
			// unchanged.
			if (this.activity.type.equals("1")) {
				this.activity.moveShopLayout.setVisibility(View.GONE);
			}
			// The collect icon reflects the saved status only once logged in.
			if (ApiConfig.loggedIn) {
				// collectStatus "1" shows the collect_false drawable, the same one case 200 sets
				// after a successful add, so it marks a collected shop.
				if (this.activity.collectStatus.equals("1")) {
					this.activity.collectImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.collect_false));
				}
			}
			// The tuango list is requested every time, but deals are loaded only when hasDeal is
			// "1"; otherwise the whole section is hidden.
			BusinessDetailedActivity.requestTuangoList(this.activity);
			if (this.activity.hasDeal.equals("1")) {
				BusinessDetailedActivity.loadTuangoDeals(this.activity);
			} else {
				this.activity.tuangoLayout.setVisibility(View.GONE);
			}
			break;
		case 200:
			// firstLoad true means this success was an add. Otherwise a progress of 100 means the
			// shop was already collected, and any other progress means it was removed, so the icon
			// and firstLoad flip back for the next add.
			if (this.activity.firstLoad) {
				this.activity.showToast("收藏成功");
				this.activity.collectImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.collect_false));
				this.activity.firstLoad = false;
			} else {
				if (this.activity.progress == 100) {
					this.activity.showToast("您收藏过了");
				} else {
					this.activity.showToast("您已删除收藏");
					this.activity.collectImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.collect));
					this.activity.firstLoad = true;
				}
			}
			break;
		case 201:
			this.activity.showToast("您收藏过了");
			break;
		case 202:
			this.activity.showToast("收藏失败");
			break;
		case 203:
			this.activity.showToast("获取数据失败!");
			this.activity.businessInfoLayout.setVisibility(View.INVISIBLE);
			break;
		case 400:
			this.activity.tuangoLayout.setVisibility(View.VISIBLE);
			this.adapter = new TuangoAdapter(this.activity.context2,
					this.activity.tuangoBeans);
			this.activity.tuangoList.setAdapter(this.adapter);
			final ViewGroup.LayoutParams params = this.activity.tuangoList.getLayoutParams();
			// Height follows the item count: 1 item gives 90dp and 2 give 180dp. More than 2 stay
			// at 180dp and show the "more" layout, while 0 items keep the existing height.
			if (this.activity.tuangoBeans.size() == 1) {
				params.height = DensityUtil.dipToPx(this.activity.context, 90);
			} else if (this.activity.tuangoBeans.size() == 2) {
				params.height = DensityUtil.dipToPx(this.activity.context, 180);
			} else if (this.activity.tuangoBeans.size() > 2) {
				this.activity.moreTuangoLayout.setVisibility(View.VISIBLE);
				params.height = DensityUtil.dipToPx(this.activity.context, 180);
			}
			this.activity.tuangoList.setLayoutParams(params);
			this.adapter.notifyDataSetChanged();
			break;
		}
	}
}
