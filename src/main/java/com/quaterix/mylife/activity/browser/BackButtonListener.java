/*
 * Click listener that closes the browser screen by calling finish on the activity it was given.
 */
package com.quaterix.mylife.activity.browser;

import android.view.View;

final class BackButtonListener implements View.OnClickListener{

	final BrowserViewActivity activity;
	
	BackButtonListener(BrowserViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
