/*
 * Stores the product rating bar's progress in starCount, which CommentRequest doubles into
 * product_rating, and shows a matching label.
 */
package com.quaterix.mylife.activity.index;

import android.widget.RatingBar;

final class ProductRatingChangeListener implements
		RatingBar.OnRatingBarChangeListener {
	private final PublishCommentActivity activity;

	ProductRatingChangeListener(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onRatingChanged(final RatingBar ratingBar,
			final float rating, final boolean fromUser) {
		// The value comes from ratingBar2, not the callback's arguments; for example progress 3
		// shows "好", and 0 or any value above 5 shows "请打分".
		this.activity.starCount = this.activity.ratingBar2.getProgress();
		if (this.activity.starCount == 1) {
			this.activity.subLabel1.setText("很差");
		} else if (this.activity.starCount == 2) {
			this.activity.subLabel1.setText("一般");
		} else if (this.activity.starCount == 3) {
			this.activity.subLabel1.setText("好");
		} else if (this.activity.starCount == 4) {
			this.activity.subLabel1.setText("很好");
		} else if (this.activity.starCount == 5) {
			this.activity.subLabel1.setText("非常好");
		} else {
			this.activity.subLabel1.setText("请打分");
		}
	}
}
