package com.quaterix.mylife.activity.find;

import android.view.View;

final class DecimalPointListener implements View.OnClickListener {

	final CalculaterActivity activity;

	DecimalPointListener(CalculaterActivity cal) {
		this.activity = cal;
	}

	@Override
	public final void onClick(View v) {
		// Adds a point only if the text has none yet. Empty input, or a point after an operator or
		// a result, becomes "0.".
		if (activity.pendingState == 1) {
			activity.currentText = "";
			activity.pendingState = 0;
		}
		if (activity.currentText != "") {
			char[] charArray = activity.currentText.toCharArray();
			int dotCount = 0;
			for (int i = 0; i < charArray.length; i++) {
				if (charArray[i] == '.') {
					dotCount++;
				}
			}

			if (dotCount == 0) {
				activity.currentText += ".";
				activity.display.setText(activity.currentText);
			}
		} else {
			activity.currentText += "0.";
			activity.display.setText(activity.currentText);
		}
	}

}
