/*
 * Closes the publish-comment screen when the cancel view is tapped, discarding any typed text
 * without submitting it.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class CommentCancelClickListener implements View.OnClickListener {
	private final PublishCommentActivity activity;

	CommentCancelClickListener(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.finish();
	}
}
