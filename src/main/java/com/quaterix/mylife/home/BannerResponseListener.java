/*
 * Handles the JSON banner response. When code is "1", it stores newType and sorts the returned
 * list entries into four theme slots by their zt_site value. It then posts message 5 so the
 * handler fills the theme tiles and the red dot on the main thread.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class BannerResponseListener implements Response.Listener{
	final HomeFragment fragment;

	BannerResponseListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject=(JSONObject) response;

		try {
			// getString throws JSONException when "code" is absent, so such a response lands in
			// the catch and posts nothing.
			if (jsonObject.getString("code") != null
					&& jsonObject.getString("code").equals("1")) {
				// Message 5 reads newType to decide whether the message red dot is shown.
				fragment.newType=(jsonObject.getString("newType"));
				new StringBuilder("-------------------newType是多少------").append(fragment.newType);
				//首页导航条目
				List<Map<String, String>> navItems=JsonUtil.parseStringMapList(jsonObject.getString("list"));

				for (int i=0;i<navItems.size();i++) {
					// zt_site must be a numeric string, since parseInt throws for a missing key or
					// non-number and only JSONException is caught. Values outside 1 to 4 are
					// skipped, and a later entry with the same site replaces an earlier one.
					switch (Integer.parseInt(navItems.get(i).get("zt_site"))) {
						case 1:
							fragment.themeMaxData=navItems.get(i);
							break;
						case 2:
							fragment.theme2Data=navItems.get(i);
							break;
						case 3:
							fragment.theme3Data=navItems.get(i);
							break;
						case 4:
							fragment.theme4Data=navItems.get(i);
							break;
						default:
							break;
					}
				}

				//通知主线程显示数据
				fragment.handler.sendEmptyMessage(5);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
