package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

/**
 * 活动列表响应监听器
 */
final class ActivityListResponseListener implements Response.Listener<String> {
	final ThemeListFragment fragment;

	ActivityListResponseListener(ThemeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(String response) {
		Map<String, Object> map = JsonUtil.parseObjectMap(response);
		// The code is compared as the text "1.0", the form a number parsed into a Double takes. A
		// missing code or any other value counts as failure.
		if (map.get("code") != null && map.get("code").toString().equals("1.0")) {
			// The static list is replaced before message 1 is sent, so the handler builds its
			// adapter from the new rows.
			ThemeListFragment.themes = JsonUtil.parseStringMapList(JsonUtil.toJson(map.get("list")));
			fragment.handler.sendEmptyMessage(1);
		} else {
			fragment.handler.sendEmptyMessage(2);
		}
	}
}
