/*
 * Maps the reply to a collect-list action into a message for the collect screen's handler: code 1
 * posts 200, any other code 202.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;

import org.json.JSONObject;

final class CollectActionResponseListener implements Response.Listener {
	private final MyCollectActivity activity;

	CollectActionResponseListener(final MyCollectActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final Object response) {
		final String result = (String) response;
		try {
			final JSONObject json = new JSONObject(result);
			// A reply without "code", or one that fails to parse, posts nothing and only prints
			// the stack trace.
			if (json.has("code")) {
				if (json.getInt("code") == 1) {
					this.activity.handler.sendEmptyMessage(200);
				} else {
					this.activity.handler.sendEmptyMessage(202);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
