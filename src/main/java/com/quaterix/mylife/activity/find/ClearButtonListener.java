/*
 * Resets the calculator on the clear key. After activity.clear(), it zeroes operator and
 * rightOperand, empties the entered text and blanks the display.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class ClearButtonListener implements View.OnClickListener
{
	ClearButtonListener(CalculaterActivity activity)
	{
		this.activity = activity;
	}

	final CalculaterActivity activity;

	public void onClick(View view)
	{
		activity.clear();
		activity.operator = 0;
		activity.rightOperand = 0.0;
		activity.currentText = "";
		activity.display.setText(activity.currentText);
	}

}
