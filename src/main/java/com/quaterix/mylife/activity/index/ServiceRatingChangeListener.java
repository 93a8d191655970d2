/*
 * Stores the service rating bar's progress in selectedStars, which CommentRequest doubles into
 * service_rating, and shows a matching label.
 */
package com.quaterix.mylife.activity.index;

import android.widget.RatingBar;

final class ServiceRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	private final PublishCommentActivity activity;

	ServiceRatingChangeListener(final PublishCommentActivity activity) {
		this.activity = activity;
	}

	public final void onRatingChanged(final RatingBar ratingBar,
			final float rating, final boolean fromUser) {
		// The value comes from ratingBar4, not the callback's arguments; for example progress 5
		// shows "非常好", and 0 or any value above 5 shows "请打分".
		this.activity.selectedStars = this.activity.ratingBar4.getProgress();
		if (this.activity.selectedStars == 1) {
			this.activity.subLabel3.setText("很差");
		} else if (this.activity.selectedStars == 2) {
			this.activity.subLabel3.setText("一般");
		} else if (this.activity.selectedStars == 3) {
			this.activity.subLabel3.setText("好");
		} else if (this.activity.selectedStars == 4) {
			this.activity.subLabel3.setText("很好");
		} else if (this.activity.selectedStars == 5) {
			this.activity.subLabel3.setText("非常好");
		} else {
			this.activity.subLabel3.setText("请打分");
		}
	}
}
