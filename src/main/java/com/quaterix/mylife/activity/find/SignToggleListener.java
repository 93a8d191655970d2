/*
 * Toggles a leading minus on currentText and shows the result, e.g. "12" becomes "-12" and back.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.Button;

final class SignToggleListener implements View.OnClickListener{

	final CalculaterActivity activity;
	private final Button[] buttons;

	SignToggleListener(CalculaterActivity cal, Button[] operatorButtons) {
		this.activity = cal;
		this.buttons = operatorButtons;
	}

	@Override
	public void onClick(View v) {
		// No change while the last recorded key is the sixth button passed in.
		if (activity.rootView == buttons[5])
			return;
		if (activity.currentText != "") {
			if (activity.currentText.charAt(0) == '-') {
				// replace drops every minus in the text, not only the first.
				activity.currentText = activity.currentText.replace("-", "");
			} else {
				activity.currentText = "-" + activity.currentText;
			}
			activity.display.setText(activity.currentText);

		}
	}

}
