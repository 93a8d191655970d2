package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ActivityListErrorListener implements Response.ErrorListener {
	final ThemeListFragment fragment;

	ActivityListErrorListener(ThemeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Code 2 makes ActivityListHandler dismiss the progress dialog and show the failure toast.
		fragment.handler.sendEmptyMessage(2);
	}
}
