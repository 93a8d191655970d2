package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failures for the collect list only build a message string; the activity gets no signal.
 */
final class CollectListErrorListener implements Response.ErrorListener {
	private final MyCollectActivity activity;

	CollectListErrorListener(final MyCollectActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		new StringBuilder("数据获取失败-------").append(error.toString());
	}
}
