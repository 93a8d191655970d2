/*
 * Applies a choice from the province dialog; picking the province already shown only closes it.
 * Otherwise the province label and index change and the city label follows the reset index. Then
 * onProvinceChanged runs before onCityChanged, which gets the new indexes.
 */
package com.quaterix.mylife.activity.find;

import android.content.DialogInterface;

/**
 * @description 违法查询
 */
final class ProvincePickerListener implements DialogInterface.OnClickListener
{
	ProvincePickerListener(BreakRulesQueryActivity activity)
	{
		this.activity = activity;
	}

	final BreakRulesQueryActivity activity;

	public void onClick(DialogInterface dialog, int which)
	{
		if(which != activity.provinceIndex)
		{
			activity.provinceText.setText(activity.provinceNames.get(which));
			activity.provinceIndex = which;
			
			// a new province starts with its first city
			activity.cityIndex = 0;
			activity.cityText.setText(activity.cityNames.get(activity.provinceIndex).get(activity.cityIndex));
			
			activity.onProvinceChanged();
			activity.onCityChanged(activity.provinceIndex, activity.cityIndex);
		}
		dialog.cancel();
	}
	
}
