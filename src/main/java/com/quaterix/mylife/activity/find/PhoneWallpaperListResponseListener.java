/*
 * Handles one wallpaper page response, with what choosing the handler code: 100 for a fresh first
 * page, 501 for an appended one. With code "1.0", the list array is parsed into pendingWallpapers
 * and the handler is signaled. Each m_img URL is then appended to wallpaperIds. Null or empty
 * responses and NumberFormatException send 200.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;

import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class PhoneWallpaperListResponseListener implements Response.Listener<String> {
	final PhoneWallpaperActivity activity;
	/**
	 * Handler code sent on success; it matches the handler's cases 100 and 501.
	 */
	private final int what;
	PhoneWallpaperListResponseListener(PhoneWallpaperActivity activity, int what) {
		this.activity = activity;
		this.what = what;
	}
	
	@Override
	public final void onResponse(String response) {
		if (response != null && !response.equals("")) {
			try {
				Map<String, Object> data = JsonUtil.parseObjectMap(response);
				if (data.get("code") != null
						&& data.get("code").toString().equals("1.0")) {
					String result = JsonUtil.toJson(data.get("list"));
					activity.pendingWallpapers = JsonUtil.parseObjectMapList(result);
					new StringBuilder("---------图片个数：")
							.append(activity.pendingWallpapers.size());
					activity.handler.sendEmptyMessage(what);
					// Clearing on 100 keeps wallpaperIds in step with wallpapers, which message
					// 100 also replaces; for example, two 20-item pages give 40 URLs.
					if (what == 100) activity.wallpaperIds.clear();
					if (activity.pendingWallpapers != null
							&& activity.pendingWallpapers.size() > 0) {
						for (int i = 0; i < activity.pendingWallpapers.size(); i++) {
										String imageUrl = (String) activity.pendingWallpapers
												.get(i).get("m_img");
										activity.wallpaperIds.add(imageUrl);
										new StringBuilder("-----图片地址：")
												.append(activity.wallpaperIds.size());
					}
						return;
					}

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
