/*
 * Turns the collect request's JSON reply into a handler message for the business detail screen:
 * code 1 posts 200, code 2 posts 201 and resets the activity's collect state, any other code posts
 * 202.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;

import org.json.JSONObject;

final class BusinessCollectResponseListener implements Response.Listener {
	private final BusinessDetailedActivity activity;

	BusinessCollectResponseListener(final BusinessDetailedActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final Object response) {
		final String result = (String) response;
		try {
			final JSONObject json = new JSONObject(result);
			// A reply without "code" posts nothing, and malformed JSON or a non-integer code falls
			// to the catch below.
			if (json.has("code")) {
				final int code = json.getInt("code");
				if (code == 1) {
					this.activity.handler.sendEmptyMessage(200);
				} else if (code == 2) {
					this.activity.handler.sendEmptyMessage(201);
					BusinessDetailedActivity.resetCollectState(this.activity);
				} else {
					this.activity.handler.sendEmptyMessage(202);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
