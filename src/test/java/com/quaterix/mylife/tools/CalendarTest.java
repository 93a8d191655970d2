package com.quaterix.mylife.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.CalendarActivity;
import com.quaterix.mylife.adapter.CalendarAdapter;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.Test;

public class CalendarTest extends ToolSteps {

	@Test
	public void flingToANewYearDayAndTapIt() {
		CalendarActivity a = start(CalendarActivity.class);
		// The lunar line fills in asynchronously; reading the title before it loads could race the
		// first draw.
		waitUntil(() -> !text(a, R.id.tv_day_of_lunar).isEmpty());
		// The title is read as "year年month月"; splitting at 年 and 月 leaves the two numbers, and
		// trim drops any padding.
		String[] ym = text(a, R.id.title_text).split("[年月]");
		YearMonth shown = YearMonth.of(Integer.parseInt(ym[0].trim()), Integer.parseInt(ym[1].trim()));
		GridView atOpen = (GridView) ((ViewFlipper) a.findViewById(R.id.flipper)).getCurrentView();
		// The cell index is the first-day offset plus the day minus one; a month starting at cell
		// 3 puts day 10 at cell 12.
		int today = ((CalendarAdapter) atOpen.getAdapter()).getFirstDayIndex() + LocalDate.now().getDayOfMonth() - 1;
		assertTrue(atOpen.isShown() && texts(atOpen.getChildAt(today)).startsWith(LocalDate.now().getDayOfMonth() + "\n"));
		// The list must stay ascending and reach past the current month: get() throws once every
		// entry lies before the shown month.
		LocalDate newYear = Stream.of("2026-02-17", "2027-02-06", "2028-01-26", "2029-02-13", "2030-02-03", "2031-01-23")
				.map(LocalDate::parse).filter(d -> !YearMonth.from(d).isBefore(shown)).findFirst().get();
		for (long i = shown.until(YearMonth.from(newYear), ChronoUnit.MONTHS); i > 0; i--) {
			// A leftward fling (x from 300 to 100, velocity -900) moves one month forward, so this
			// runs once per month between the two.
			a.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0), MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0), -900, 0);
		}
		assertTrue(text(a, R.id.title_text).startsWith(newYear.getYear() + "年" + newYear.getMonthValue() + "月"));
		GridView grid = (GridView) ((ViewFlipper) a.findViewById(R.id.flipper)).getCurrentView();
		int cell = ((CalendarAdapter) grid.getAdapter()).getFirstDayIndex() + newYear.getDayOfMonth() - 1;
		// Passing no convertView makes the adapter build a fresh cell, with the day number above
		// the lunar month.
		assertEquals(newYear.getDayOfMonth() + "\n正月", ((TextView) grid.getAdapter().getView(cell, null, grid)).getText().toString());
		grid.performItemClick(null, cell, cell);
		// Tapping a cell reloads the lunar detail asynchronously, so only the lunar text is waited
		// for.
		waitUntil(() -> text(a, R.id.tv_day_of_lunar).equals("正月初一"));
		assertEquals(String.valueOf(newYear.getDayOfMonth()), text(a, R.id.tv_day_of_month));
		assertEquals(newYear.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA), text(a, R.id.tv_day_of_week));
		assertFalse(text(a, R.id.tv_yi_detail).isEmpty() || text(a, R.id.tv_ji_detail).isEmpty());
	}
}
