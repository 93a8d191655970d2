/*
 * Applies a choice from the city dialog. which indexes the city names of the current province; the
 * label and cityIndex are updated, onCityChanged is told, and the dialog closes.
 */
package com.quaterix.mylife.activity.find;

import android.content.DialogInterface;

/**
 * @description 违法查询
 */
final class CityPickerListener implements DialogInterface.OnClickListener
{
	CityPickerListener(BreakRulesQueryActivity activity)
	{
		this.activity = activity;
	}

	final BreakRulesQueryActivity activity;

	public void onClick(DialogInterface dialog, int which)
	{
		activity.cityText.setText(activity.cityNames.get(activity.provinceIndex).get(which));
		activity.cityIndex = which;
		activity.onCityChanged(activity.provinceIndex, activity.cityIndex);
		dialog.cancel();
	}

}
