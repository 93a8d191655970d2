/*
 * After the welcome animation ends, opens the guide screen on a first launch or the host screen
 * otherwise, then finishes the welcome screen.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.animation.Animation;

import com.quaterix.mylife.util.PrefUtils;

final class WelcomeAnimationListener implements Animation.AnimationListener {
	private final WelcomeActivity activity;

	WelcomeAnimationListener(final WelcomeActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationStart(final Animation animation) {
	}

	public final void onAnimationRepeat(final Animation animation) {
	}

	public final void onAnimationEnd(final Animation animation) {
		if (PrefUtils.isFirstEnter(this.activity)) {
			this.activity.startActivity(new Intent(this.activity,GuideActivity.class));
		} else {
			this.activity.startActivity(new Intent(this.activity,HostActivity.class));
		}
		// Finishing after starting the next screen removes the welcome screen from the back stack,
		// so pressing back does not return to it.
		this.activity.finish();
	}
}
