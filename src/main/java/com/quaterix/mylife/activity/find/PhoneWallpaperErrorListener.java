/*
 * Volley error callback for wallpaper page requests: it sends message 200, which
 * PhoneWallpaperHandler turns into a failure toast.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PhoneWallpaperErrorListener implements Response.ErrorListener {
	final PhoneWallpaperActivity activity;
	PhoneWallpaperErrorListener(PhoneWallpaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		new StringBuilder("数据获取失败--------").append(error.toString());
		activity.handler.sendEmptyMessage(200);

	}
}
