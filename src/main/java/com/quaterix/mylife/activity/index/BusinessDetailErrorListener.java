/*
 * Handles a failed business-detail fetch by posting message 203, which makes the handler show a
 * load-failure toast and hide the shop info layout.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BusinessDetailErrorListener implements Response.ErrorListener {
	private final BusinessDetailedActivity activity;

	BusinessDetailErrorListener(final BusinessDetailedActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		new StringBuilder("数据获取失败--------").append(error.toString());
		this.activity.handler.sendEmptyMessage(203);
	}
}
