/*
 * Parses the business-detail reply and stores its "shopDetail" object on the activity. It then
 * binds the shop fields and the rating list and posts message 1 so the handler fills the screen.
 * Empty replies and number-format failures post 203 instead, and a reply whose code is not "1.0"
 * posts nothing.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BusinessDetailResponseListener implements Response.Listener {
	private final BusinessDetailedActivity activity;

	BusinessDetailResponseListener(final BusinessDetailedActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final Object response) {
		final String result = (String) response;
		if (result != null && !result.equals("")) {
			try {
				final Map<String, Object> map = JsonUtil.parseObjectMap(result);
				if (map.get("code") != null && map.get("code").toString().equals("1.0")) {
					final String obj = JsonUtil.toJson(map.get("shopDetail"));
					this.activity.shopDetail = JsonUtil.parseObjectMap(obj);
					// Fields are bound before reading "Praise"; a shop without it has no ratings to list.
					BusinessDetailedActivity.bindShopDetail(this.activity);
					this.activity.evaluateList = (List<Map<String, Object>>) this.activity.shopDetail.get("Praise");
					// A missing "Praise" list becomes an empty one, so the size read below and
					// message 1's adapter never see null.
					if (this.activity.evaluateList == null) {
						this.activity.evaluateList = new ArrayList<Map<String, Object>>();
					}
					new StringBuilder("---------几个打星。-------------").append(this.activity.evaluateList.size());
					this.activity.handler.sendEmptyMessage(1);
				}
			} catch (final NumberFormatException e) {
				e.printStackTrace();
				this.activity.handler.sendEmptyMessage(203);
			}
		} else {
			this.activity.handler.sendEmptyMessage(203);
		}
	}
}
