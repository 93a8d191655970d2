package com.quaterix.mylife.activity.find;

import android.content.DialogInterface;

/**
 * @description 违法查询
 */
final class CarTypePickerListener implements DialogInterface.OnClickListener
{
	/**
	 * The activity's carTypes and carTypeRecords must share one order.
	 */
	CarTypePickerListener(BreakRulesQueryActivity activity)
	{
		this.activity = activity;
	}

	final BreakRulesQueryActivity activity;

	/**
	 * Picking the current type does nothing but close the dialog.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		// which indexes carTypes. If it equals carTypeIndex, that type is already shown, so
		// nothing changes.
		if(which != activity.carTypeIndex)
		{
			activity.carTypeText.setText(activity.carTypes.get(which));
			activity.carTypeIndex = which;
			// The plate type comes from the record at the same index as the displayed name, so
			// both lists must stay in one order.
			activity.plateType = String.valueOf(activity.carTypeRecords.get(activity.carTypeIndex).get("id"));
		}
		// The dialog closes in both branches.
		dialog.cancel();
	}
	
}
