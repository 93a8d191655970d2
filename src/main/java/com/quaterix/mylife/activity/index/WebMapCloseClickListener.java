/*
 * Finishes the web map screen when its close view is tapped.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class WebMapCloseClickListener implements View.OnClickListener {
	private final WebMapActivity activity;

	WebMapCloseClickListener(final WebMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.finish();
	}
}
