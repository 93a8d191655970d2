/*
 * Click listener that closes its calendar activity, whatever view was clicked.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class CalendarCloseListener implements View.OnClickListener {
	final CalendarActivity activity;

	CalendarCloseListener(CalendarActivity cal) {
		this.activity = cal;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
