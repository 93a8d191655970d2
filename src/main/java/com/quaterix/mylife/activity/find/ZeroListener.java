/*
 * Handles the 0 key like the other digits and restarts the text as "0" after a result.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class ZeroListener implements View.OnClickListener {

	final CalculaterActivity activity;

	ZeroListener(CalculaterActivity cal) {
		this.activity = cal;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pendingState == 1) {
			activity.currentText = "";
			activity.currentText += 0;
			activity.display.setText(activity.currentText);

			activity.pendingState = 0;
		} else {
			char[] charArray = activity.currentText.toCharArray();
			// A lone "0" is not extended, so "0" stays "0", while "10" or "0." take another zero
			// and empty text becomes "0".
			if (charArray.length != 1 || charArray[0] != '0') {
				activity.currentText += 0;
				activity.display.setText(activity.currentText);
			}
		}
		activity.rootView = v;
	}

}
