/*
 * Volley error callback for PhoneWallpaperClassActivity; it sends no handler message and changes
 * no activity state.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PhoneWallpaperClassErrorListener implements Response.ErrorListener {
	final PhoneWallpaperClassActivity activity;
	PhoneWallpaperClassErrorListener(PhoneWallpaperClassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		new StringBuilder("数据获取失败--------").append(error.toString());
		
	}
	
}
