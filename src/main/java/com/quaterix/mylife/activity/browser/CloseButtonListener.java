package com.quaterix.mylife.activity.browser;

import android.view.View;

/**
 * Bottom-menu button. It finishes the activity, the same as the back button.
 */
final class CloseButtonListener implements View.OnClickListener {
	
	final BrowserViewActivity activity;

	CloseButtonListener(BrowserViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
