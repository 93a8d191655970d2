/*
 * Handles the activity-detail reply. When the JSON carries a success code, it re-serialises the
 * "list" value into a map stored on the activity. It then pulls that map's "goodlist" entries into
 * the activity's list, posting message 200 for the map and 300 for the list. Null or empty bodies
 * and other codes leave the activity untouched.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.List;
import java.util.Map;

final class ActivityDetailResponseListener implements Response.Listener {
	private final ActivityDetiledActivity activity;

	ActivityDetailResponseListener(final ActivityDetiledActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final Object response) {
		final String result = (String) response;
		if (result != null && !result.equals("")) {
			try {
				final Map<String, Object> map = JsonUtil.parseObjectMap(result);
				// Success is matched only when the code's text is exactly "1.0"; a code whose text
				// is "1" would not match.
				if (map.get("code") != null && map.get("code").toString().equals("1.0")) {
					final String obj = JsonUtil.toJson(map.get("list"));
					this.activity.dataMap = JsonUtil.parseObjectMap(obj);
					this.activity.handler.sendEmptyMessage(200);
					// The goods list is read from "goodlist" inside the parsed "list" object;
					// message 300 follows so the handler can show it.
					this.activity.dataList = (List<Map<String, Object>>) this.activity.dataMap.get("goodlist");
					this.activity.handler.sendEmptyMessage(300);
				}
			} catch (final NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
