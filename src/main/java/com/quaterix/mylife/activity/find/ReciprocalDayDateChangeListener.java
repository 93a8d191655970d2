/*
 * Rewrites the activity's selectedDate as year-month-day text whenever the picker changes.
 */
package com.quaterix.mylife.activity.find;

import android.widget.DatePicker;

final class ReciprocalDayDateChangeListener implements DatePicker.OnDateChangedListener {
	final ReciprocalDayDetailActivity activity;
	ReciprocalDayDateChangeListener(ReciprocalDayDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDateChanged(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so 1 is added and one-digit months get a leading 0 (index 2
		// gives 03); the day is not padded.
		activity.selectedDate = new StringBuilder().append(year).append("-")
				.append((monthOfYear + 1) >= 10 ? (monthOfYear + 1) : "0"
						+ (monthOfYear + 1)).append("-").append(dayOfMonth)
				.toString();
	}
	
}
