/*
 * Receives Volley failures for the activity-detail request; it only formats the error text into a
 * string builder and posts nothing to the activity's handler.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ActivityDetailErrorListener implements Response.ErrorListener {
	private final ActivityDetiledActivity activity;

	ActivityDetailErrorListener(final ActivityDetiledActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		new StringBuilder("数据获取失败-------").append(error.toString());
	}
}
