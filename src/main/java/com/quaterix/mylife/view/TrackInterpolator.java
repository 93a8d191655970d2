package com.quaterix.mylife.view;

import android.view.animation.Interpolator;

/**
 * Eases the QuickAction's track animation out.
 */
final class TrackInterpolator implements Interpolator {
	final QuickAction owner;

	TrackInterpolator(QuickAction quickaction) {
		owner = quickaction;
	}

	@Override
	public final float getInterpolation(float t) {
		// Ease-out: the slope is 2 at t=0 and 0 at t=1; t=0.5 gives 0.75.
		return 1.0f - (1.0f - t) * (1.0f - t);
	}
}
