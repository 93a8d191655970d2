/*
 * Handles the calculator's divide key, using state kept on CalculaterActivity and shared with the
 * digit, clear and other operator listeners. After a number it evaluates and shows the result,
 * then stores operator code 4. Right after another operator key it only changes the code.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.Button;

final class DivideOperatorListener implements View.OnClickListener
{
	DivideOperatorListener(CalculaterActivity activity, Button[] buttons)
	{
		this.activity = activity;
		this.buttons = buttons;
	}

	final CalculaterActivity activity;
	/**
	 * The four operator keys. rootView is compared with indexes 0 to 3, so the array needs at
	 * least four entries.
	 */
	private final Button[] buttons;

	public void onClick(View view)
	{
		if (activity.currentText != "")
		{
			// an operator was pressed last: only replace the operator
			if (activity.rootView == buttons[0] || activity.rootView == buttons[1] || activity.rootView == buttons[2] || activity.rootView == buttons[3])
			{
				activity.operator = 4;
			} else
			{
				// Example: display "8" gives rightOperand 8.0 before calculate() runs.
				activity.rightOperand = Double.parseDouble(activity.currentText);
				activity.calculate();
				activity.currentText = "" + activity.formatter.format(activity.result);
				activity.display.setText(activity.currentText);
				activity.operator = 4;
				// pendingState 1 makes the next digit key empty the display before appending.
				activity.pendingState = 1;
				activity.rootView = view;
			}
		}
	}
}
