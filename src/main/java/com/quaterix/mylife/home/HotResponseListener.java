/*
 * Parses the string response of the hot-theme request into a map. When code matches, it replaces
 * the static themeItems with the list entries and posts message 100 to bind them.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class HotResponseListener implements Response.Listener{
	final HomeFragment fragment;

	HotResponseListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onResponse(Object response) {
		String res = (String) response;
		if (res == null || res.equals(""))
			return;

		try {
			Map<String, Object> themes = JsonUtil.parseObjectMap(res);
			if (themes.get("code") != null
					&& themes.get("code").toString().equals("1.0")) {
				// The list is serialized back to JSON and reparsed so each entry becomes a map of
				// strings.
				HomeFragment.themeItems = JsonUtil.parseStringMapList(JsonUtil.toJson(themes.get("list")));
				new StringBuilder("----------热门数据：").append(HomeFragment.themeItems.size());
				fragment.handler.sendEmptyMessage(100);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
