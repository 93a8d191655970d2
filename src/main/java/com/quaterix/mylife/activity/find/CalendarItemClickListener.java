/*
 * Responds to a tap on a calendar grid cell. Taps outside the adapter's first-to-last day range
 * are ignored. Otherwise it records the day on CalendarActivity, marks the cell selected and asks
 * the activity to load that date with forceReload set to true.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

/**
 * 日历GridView中的每一个item的点击监听
 *
 */
final class CalendarItemClickListener implements AdapterView.OnItemClickListener {

	final CalendarActivity activity;

	CalendarItemClickListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view,
			int position, long id) {
		final int startPosition = activity.calendarAdapter.getFirstDayIndex();
		final int endPosition = activity.calendarAdapter.getLastDayIndex();
		// Only cells from the first day index through the last day index, inclusive, react.
		if (startPosition <= position && position <= endPosition) {
			String scheduleDay = activity.calendarAdapter.getCellText(
					position);
			// The day number is the text before the first dot, so a cell text of "12.x" gives "12"
			// and day 12; non-numeric text makes parseInt throw.
			String[] stringSet = scheduleDay.split("\\.");
			String dayText = stringSet[0];
			int day = Integer.parseInt(dayText);
			activity.day = day;
			stringSet = activity.calendarAdapter.getCellText(position)
					.split("\\.");
			String year = activity.calendarAdapter.getSelectedYear();
			String month = activity.calendarAdapter.getSelectedMonth();
			activity.calendarAdapter.setSelectedIndex(position);
			// Builds "year-month-day" from the adapter's selected year and month plus the raw day
			// text, which this code does not zero-pad.
			activity.loadDay(new StringBuilder(
					String.valueOf(year)).append("-").append(month).append("-")
					.append(dayText).toString(), true);
		}
	}
}
