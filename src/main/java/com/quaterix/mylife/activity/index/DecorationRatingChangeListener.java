/*
 * Keeps the decoration rating bar's progress in the activity's scoreSum, which CommentRequest
 * doubles into decoration_rating, and shows a matching label.
 */
package com.quaterix.mylife.activity.index;

import android.widget.RatingBar;

final class DecorationRatingChangeListener implements
		RatingBar.OnRatingBarChangeListener {
	private final PublishCommentActivity activity;

	DecorationRatingChangeListener(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onRatingChanged(final RatingBar ratingBar,
			final float rating, final boolean fromUser) {
		// Progress is read from ratingBar3 rather than the callback's rating. Values 1 to 5 map to
		// labels, and anything else, including 0, shows the prompt to rate.
		this.activity.scoreSum = this.activity.ratingBar3.getProgress();
		if (this.activity.scoreSum == 1) {
			this.activity.subLabel2.setText("很差");
		} else if (this.activity.scoreSum == 2) {
			this.activity.subLabel2.setText("一般");
		} else if (this.activity.scoreSum == 3) {
			this.activity.subLabel2.setText("好");
		} else if (this.activity.scoreSum == 4) {
			this.activity.subLabel2.setText("很好");
		} else if (this.activity.scoreSum == 5) {
			this.activity.subLabel2.setText("非常好");
		} else {
			this.activity.subLabel2.setText("请打分");
		}
	}
}
