/*
 * Handles a failed comment submission by posting 202 to the comment handler, which shows the same
 * failure toast as a rejected reply.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentErrorListener2 implements Response.ErrorListener {
	private final PublishCommentActivity activity;

	CommentErrorListener2(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(final VolleyError error) {
		new StringBuilder("提交评价失败:").append(error.getMessage());
		this.activity.handler.sendEmptyMessage(202);
	}
}
