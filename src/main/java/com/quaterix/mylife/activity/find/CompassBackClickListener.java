/*
 * Click handler that calls finish on CompassActivity, closing it when the attached view is
 * clicked.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class CompassBackClickListener implements View.OnClickListener {

	final CompassActivity activity;

	CompassBackClickListener(CompassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
