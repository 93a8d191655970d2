package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoveErrorListener implements Response.ErrorListener{
	final HomeFragment fragment;

	LoveErrorListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	/**
	 * Failures are ignored and no message is sent.
	 */
	@Override
	public final void onErrorResponse(VolleyError arg0) {

	}
}
