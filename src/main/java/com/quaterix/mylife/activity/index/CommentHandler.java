/*
 * Reacts to comment-submission results: 200 shows a success toast, clears the input and closes the
 * screen, while 201 and 202 only show a failure toast. Other message numbers are ignored.
 */
package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;

final class CommentHandler extends Handler {
	private final PublishCommentActivity activity;

	CommentHandler(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 200:
			this.activity.showToast("评价成功");
			this.activity.commentInput.setText("");
			this.activity.finish();
			break;
		case 201:
		case 202:
			this.activity.showToast("评价失败");
			break;
		}
	}
}
