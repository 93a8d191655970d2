/*
 * Validates and submits a comment on tap. It copies the trimmed text and overall rating into the
 * activity. It submits only when MyApplication.hasPhone is set, the text is non-empty and the
 * rating is non-zero.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.login.MainRegistActivity;
import com.quaterix.mylife.base.MyApplication;

final class CommentSubmitClickListener implements View.OnClickListener {
	private final PublishCommentActivity activity;

	CommentSubmitClickListener(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.commentText = this.activity.commentInput.getText().toString().trim();
		// Both values are stored before the checks because CommentRequest reads commentText and
		// averageScore from the activity when building its parameters.
		this.activity.averageScore = this.activity.ratingBar1.getRating();
		if (MyApplication.hasPhone) {
			if (this.activity.commentText.equals("")) {
				this.activity.showToast("请输入评价内容！");
			} else if (this.activity.averageScore == 0) {
				this.activity.showToast("请评分！");
			} else {
				PublishCommentActivity.submitComment(this.activity);
			}
		} else {
			// Without hasPhone the user is sent to the registration screen instead of submitting.
			this.activity.showToast("请先注册成为随你会员！");
			final Intent intent = new Intent(this.activity,MainRegistActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
