/*
 * Handles the 2 key, keeping currentText and the display in step: "1" becomes "12", while after a
 * result the text restarts as "2".
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class Digit2Listener implements View.OnClickListener {

	final CalculaterActivity activity;

	Digit2Listener(CalculaterActivity cal) {
		this.activity = cal;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pendingState == 1) {
			activity.currentText = "";
			activity.currentText += 2;
			activity.display.setText(activity.currentText);

			activity.pendingState = 0;
		} else {
			activity.currentText += 2;
			activity.display.setText(activity.currentText);
		}
		// rootView is later checked by EqualsListener.
		activity.rootView = v;
	}

}
