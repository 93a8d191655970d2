/*
 * Maps the comment submission reply to handler messages: code 1 posts 200, which closes the
 * screen, and any other code posts 202. Unparseable replies or a missing code post nothing.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;

import org.json.JSONObject;

final class CommentResponseListener2 implements Response.Listener {
	private final PublishCommentActivity activity;

	CommentResponseListener2(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(final Object response) {
		final String result = (String) response;
		try {
			final JSONObject json = new JSONObject(result);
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
