/*
 * Starts a call to the activity's phone number when one is set; a null or empty number makes the
 * tap do nothing.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dials the activity's phone number directly.
 */
final class CallClickListener implements View.OnClickListener {
	private final ActivityDetiledActivity activity;

	CallClickListener(final ActivityDetiledActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		if (this.activity.phone == null || this.activity.phone.equals("")) {}else{
			// The CALL action needs the CALL_PHONE permission; without it startActivity throws a
			// SecurityException.
			final Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:"+this.activity.phone));
			this.activity.startActivity(intent);
		}

	}
}
