/*
 * Parses the category list response. With code "1.0", the list array becomes the activity's
 * classes and message 100 is sent. A null or empty response, or a NumberFormatException while
 * parsing, sends 200.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;

import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class PhoneWallpaperClassResponseListener implements Response.Listener<String> {
	final PhoneWallpaperClassActivity activity;
	PhoneWallpaperClassResponseListener(PhoneWallpaperClassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(String response) {
		if (response != null && !response.equals("")) {
			try {
				Map<String, Object> data = JsonUtil.parseObjectMap(response);
				// Any other code sends no message, so the screen gets neither the grid nor a
				// toast.
				if (data.get("code") != null
						&& data.get("code").toString().equals("1.0")) {
					String result = JsonUtil.toJson(data.get("list"));
					activity.classes = JsonUtil.parseObjectMapList(result);
					new StringBuilder("------分类个数-----:").append(activity.classes.size());
					activity.handler.sendEmptyMessage(100);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(200);
			}
		} else {
			activity.handler.sendEmptyMessage(200);
		}
		
	}
}
