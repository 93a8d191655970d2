/*
 * Receives the date picked in FlightSearchActivity's dialog, stores it in mYear, mMonth and mDay,
 * then redraws one date view.
 */
package com.quaterix.mylife.activity.find;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final FlightSearchActivity activity;

    DateSetListener(final FlightSearchActivity act) {
        this.activity = act;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        this.activity.mYear = year;
        this.activity.mMonth = month;
        this.activity.mDay = day;
        // Mode 0 targets startDateView and any other mode targets flightDateView. The month
        // arrives zero-based from DatePickerDialog, so March is 2.
        if (this.activity.mode == 0) {
            this.activity.setDateText(this.activity.startDateView);
        } else {
            this.activity.setDateText(this.activity.flightDateView);
        }
    }
}
