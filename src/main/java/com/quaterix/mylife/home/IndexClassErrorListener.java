/*
 * Error callback for the home category request; its body is empty, so a failure changes no data or
 * view.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IndexClassErrorListener implements Response.ErrorListener{
	final HomeFragment fragment;

	IndexClassErrorListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {

	}
}
