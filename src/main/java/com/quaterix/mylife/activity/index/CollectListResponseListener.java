/*
 * Parses the collect-list reply and, on code "1.0", replaces the activity's selectedItems with the
 * maps from the "shop" array. It then posts the message number given at construction.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class CollectListResponseListener implements Response.Listener {
	private final MyCollectActivity activity;
	private final int what;

	CollectListResponseListener(final MyCollectActivity activity,
			final int what) {
		this.activity = activity;
		// what is forwarded as the handler message, so one listener class serves several requests;
		// the matching error listener treats 0 as refresh and 1 as load-more.
		this.what = what;
	}

	public final void onResponse(final Object response) {
		final String result = (String) response;
		// Empty replies, non-success codes and number-format failures post nothing, so the list
		// keeps its previous items.
		if (result != null && !result.equals("")) {
			try {
				final Map<String, Object> map = JsonUtil
						.parseObjectMap((result));
				if (map.get("code") != null
						&& map.get("code").toString().equals("1.0")) {
					final String obj = JsonUtil.toJson(map.get("shop"));
					this.activity.selectedItems = JsonUtil.parseObjectMapList(obj);
					new StringBuilder("---------收藏列表：").append(this.activity.selectedItems.size());
					this.activity.handler.sendEmptyMessage(this.what);
				}
			} catch (final NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
