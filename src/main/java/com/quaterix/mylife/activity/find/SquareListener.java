/*
 * Replaces currentText with the formatted square of its value and sets pendingState to 1, so the
 * next digit starts a new number. For example, -3 gives 9.0 before formatting.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class SquareListener implements View.OnClickListener{

	final CalculaterActivity activity;

	SquareListener(CalculaterActivity cal) {
		this.activity = cal;
	}

	@Override
	public final void onClick(View v) {
		if (activity.currentText != "") {
			double nummber = Double.parseDouble(activity.currentText);
			activity.currentText = ("" + activity.formatter.format(nummber * nummber));
			activity.display.setText(activity.currentText);
			activity.pendingState = 1;
		}

	}

}
