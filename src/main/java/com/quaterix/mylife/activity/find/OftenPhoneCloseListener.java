/*
 * Click listener that closes the common-phone screen by finishing OftenPhoneActivity.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class OftenPhoneCloseListener implements View.OnClickListener {
	final OftenPhoneActivity activity;
	OftenPhoneCloseListener(OftenPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
