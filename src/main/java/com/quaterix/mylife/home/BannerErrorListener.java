/*
 * Volley error callback for the banner request; on any failure it posts empty message 6 to the
 * fragment's handler without reading the error.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BannerErrorListener implements Response.ErrorListener{
	final HomeFragment fragment;

	BannerErrorListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		fragment.handler.sendEmptyMessage(6);//请求数据失败
	}
}
