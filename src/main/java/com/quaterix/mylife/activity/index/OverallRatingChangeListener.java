/*
 * Updates the title text from the overall rating bar's progress; CommentSubmitClickListener
 * separately reads this bar's rating as averageScore.
 */
package com.quaterix.mylife.activity.index;

import android.widget.RatingBar;

final class OverallRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	private final PublishCommentActivity activity;

	OverallRatingChangeListener(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onRatingChanged(final RatingBar ratingBar,
			final float rating, final boolean fromUser) {
		// Unlike the aspect listeners, this progress is not stored. Only values 1 to 5 get a
		// label, and any other shows the prompt.
		final int value = this.activity.ratingBar1.getProgress();
		if (value == 1) {
			this.activity.titleText.setText("很差");
		} else if (value == 2) {
			this.activity.titleText.setText("一般");
		} else if (value == 3) {
			this.activity.titleText.setText("好");
		} else if (value == 4) {
			this.activity.titleText.setText("很好");
		} else if (value == 5) {
			this.activity.titleText.setText("非常好");
		} else {
			this.activity.titleText.setText("请打分");
		}
	}
}
