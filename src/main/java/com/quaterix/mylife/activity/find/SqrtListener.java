/*
 * Replaces currentText with the formatted square root of its value and sets pendingState to 1, so
 * the next digit starts a new number. For example, 16 gives 4.0 before formatting.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class SqrtListener implements View.OnClickListener{

	final CalculaterActivity activity;

	SqrtListener(CalculaterActivity cal) {
		this.activity = cal;
	}

	@Override
	public final void onClick(View v) {
		if (activity.currentText != "") {
			double nummber = Double.parseDouble(activity.currentText);
			activity.currentText = ("" + activity.formatter.format(Math.sqrt(nummber)));
			activity.display.setText(activity.currentText);
			activity.pendingState = 1;
		}

	}

}
