/*
 * Appends 8 to the calculator's entered text and display, for example "9" becomes "98". If an
 * operator key left pendingState at 1, the text is emptied first.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class Digit8Listener implements View.OnClickListener
{
	Digit8Listener(CalculaterActivity activity)
	{
		this.activity = activity;
	}

	final CalculaterActivity activity;

	public void onClick(View view)
	{
		// after an operator the next digit starts a new number
		if (activity.pendingState == 1)
		{
			activity.currentText = "";
			activity.currentText += 8;
			activity.display.setText(activity.currentText);
			activity.pendingState = 0;
		} else
		{
			activity.currentText += 8;
			activity.display.setText(activity.currentText);
		}
		// Operator keys compare rootView with their buttons to tell a new number from a repeated
		// operator press.
		activity.rootView = view;
	}

}
