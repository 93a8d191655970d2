/*
 * Evaluates the pending calculation: currentText becomes rightOperand and the activity's calculate
 * runs. The formatted result then replaces the text, and pendingState is set to 1 so the next
 * digit starts a new number.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.Button;

final class EqualsListener implements View.OnClickListener {

	final CalculaterActivity activity;
	private final Button[] buttons;

	EqualsListener(CalculaterActivity cal, Button[] operatorButtons) {
		activity = cal;
		buttons = operatorButtons;
	}

	@Override
	public final void onClick(View v) {
		// Does nothing when the last recorded key is any of the first four buttons passed in.
		if (activity.currentText != "" && activity.rootView != buttons[0]
				&& activity.rootView != buttons[1] && activity.rootView != buttons[2]
				&& activity.rootView != buttons[3]) {
			activity.rightOperand = Double.parseDouble(activity.currentText);
			activity.calculate();

			activity.currentText = ("" + activity.formatter.format(activity.result));
			activity.display.setText(activity.currentText);
			activity.pendingState = 1;
			activity.rootView = v;
		}

	}

}
