/*
 * Closes the big image screen when the attached view is clicked, by finishing the activity.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final BigImageActivity activity;

	FinishClickListener(BigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
