/*
 * Receives Volley failures for the shop's collect request; it formats the error message into a
 * string builder and neither notifies the handler nor changes the collect state.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BusinessCollectErrorListener implements Response.ErrorListener {
	private final BusinessDetailedActivity activity;

	BusinessCollectErrorListener(final BusinessDetailedActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		new StringBuilder("收藏失败:").append(error.getMessage());
	}
}
