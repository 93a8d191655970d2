/*
 * Volley error callback for the category request; it posts message 6, which FindListHandler shows
 * as a toast asking the user to check the network.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FindTypeErrorListener implements Response.ErrorListener {

	final FindListActivity activity;

	FindTypeErrorListener(FindListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		String tag = FindListActivity.TAG;
		new StringBuilder("数据获取失败--").append(error.toString());
		activity.handler.sendEmptyMessage(6);
	}
}
