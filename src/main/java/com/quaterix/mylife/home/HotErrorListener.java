/*
 * Error callback for the hot-theme request; it only formats the error into a string and leaves the
 * fragment's data and views unchanged.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HotErrorListener implements Response.ErrorListener{
	final HomeFragment fragment;

	HotErrorListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		new StringBuilder("数据获取失败-------").append(arg0.toString());
	}
}
