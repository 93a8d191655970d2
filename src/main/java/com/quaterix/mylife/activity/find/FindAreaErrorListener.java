/*
 * Volley error callback for the nearby area request; it posts message 4, which FindListHandler
 * shows as a toast asking the user to check the network.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FindAreaErrorListener implements Response.ErrorListener {

	final FindListActivity activity;

	FindAreaErrorListener(FindListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handler.sendEmptyMessage(4);
		String tag = FindListActivity.TAG;
		new StringBuilder("数据获取失败----").append(error.toString());
	}
}
