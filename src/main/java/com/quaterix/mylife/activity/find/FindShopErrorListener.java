package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FindShopErrorListener implements Response.ErrorListener {

	final FindListActivity activity;

	FindShopErrorListener(FindListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends message 7 so the refresh indicator stops and the result size becomes zero.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		String tag = FindListActivity.TAG;
		new StringBuilder("请求失败:").append(error.getMessage());
		activity.handler.sendEmptyMessage(7);
	}
}
