/*
 * Builds the 49 cells of a month grid. The constructor works out the target year and month from a
 * start month plus an offset, then asks CalendarHelper for the month's length and its first
 * weekday. fillDays then writes every cell as "solar.lunar" text, using LunarDateUtil for the
 * lunar part. getView later splits each cell at the dot, sizes the two parts and colours the cell
 * by its row, month, weekday, selection and today flags. Today's cell is found while filling and
 * starts out as the selected cell, and setSelectedIndex moves the selection and redraws.
 */
package com.quaterix.mylife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.util.calendar.CalendarHelper;
import com.quaterix.mylife.util.calendar.LunarDateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CalendarAdapter extends BaseAdapter {
	private Context context;
	private boolean leapYear = false; // 是否是闰年
	private int daysInMonth = 0; // 某月的天数
	/**
	 * Number of cells before day 1 in the first week row, taken from
	 * CalendarHelper.getFirstWeekday; it is also the column of day 1, since column 0 is Sunday in
	 * WEEK_NAMES.
	 */
	private int leadingBlanks = 0; // 某月1号前空格数
	private int prevMonthDays = 0; // 某月前一月的总天数

	/**
	 * Seven header cells plus 42 day cells (six rows of seven); each holds "solar.lunar" text,
	 * where the part before the first dot is the large label and the part after it the small one.
	 */
	private String[] cells = new String[49];
	private static String WEEK_NAMES[] = { "日", "一", "二", "三", "四", "五", "六" };
	
	private CalendarHelper monthUtil = null; // 日期工具类
	private LunarDateUtil lunarUtil = null; // 农历日期工具类
	private String yearText = ""; // 年份
	private String monthText = ""; // 月份
	private String dayText = ""; // 日期

	/**
	 * Pattern without zero padding (for example "2024-3-5"), so the split parts compare equal to
	 * String.valueOf of the year, month and day in fillDays.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");

	/**
	 * Grid position of today's date, or -1 when the shown month is not the current month; set by
	 * fillDays.
	 */
	private int todayIndex = -1; // 今天
	private int selectedIndex = -1; // 选中

	private String selectedYear = "";
	private String selectedMonth = "";
	private String selectedLunarYear = "";
	private String selectedLunarText = "";
	private String selectedLunarDay = "";

	private String todayText = "";
	private String todayYear = "";
	private String todayMonth = "";
	private String todayDay = "";

	/**
	 * Splits today's date into year, month and day strings once, so fillDays can find today's cell
	 * by string comparison.
	 */
	public CalendarAdapter() {
		todayText = dateFormat.format(new Date());
		todayYear = todayText.split("-")[0];
		todayMonth = todayText.split("-")[1];
		todayDay = todayText.split("-")[2];
	}

	/**
	 * date is a month offset from start_month and may be negative; start_day is only stored in
	 * dayText and plays no part in filling cells.
	 */
	public CalendarAdapter(Context context, int date, int start_year,
			int start_month, int start_day) {
		this();
		this.context = context;
		monthUtil = new CalendarHelper();
		lunarUtil = new LunarDateUtil();

		int year;
		int month;
		// Maps the 1-based month sum to a year and a month from 1 to 12. With start_year 2020:
		// start_month 11 and date 3 give sumMonth 14, so 2021 and month 2; sumMonth 12 gives 2020
		// and month 12; sumMonth -1 gives 2019 and month 11; sumMonth 0 gives 2019 and month 12.
		int sumMonth = start_month + date;
		if (sumMonth > 0) {
			if (sumMonth % 12 == 0) {
				year = (sumMonth / 12 + start_year) - 1;
				month = 12;
			} else {
				year = sumMonth / 12 + start_year;
				month = sumMonth % 12;
			}
		} else {
			year = (start_year - 1) + sumMonth / 12;
			month = sumMonth % 12 + 12;
		}

		yearText = String.valueOf(year);
		monthText = String.valueOf(month);
		dayText = String.valueOf(start_day);

		int solar_year = Integer.parseInt(yearText);
		int solar_month = Integer.parseInt(monthText);
		// Gregorian rule: a century year is leap only when divisible by 400 (2000 yes, 1900 no),
		// any other year when divisible by 4.
		if (solar_year % 100 == 0 && solar_year % 400 == 0)
			leapYear = true;
		else if (solar_year % 100 != 0 && solar_year % 4 == 0)
			leapYear = true;
		else
			leapYear = false;
		// These three fields decide the grid layout and must be set before fillDays runs, because
		// it reads them rather than taking them as arguments.
		daysInMonth = monthUtil.getDaysInMonth(leapYear, solar_month);
		leadingBlanks = monthUtil.getFirstWeekday(solar_year, solar_month);
		prevMonthDays = monthUtil.getDaysInMonth(leapYear, solar_month - 1);

		String str = " ";
		str += leapYear + " ======  " + daysInMonth + "  ============  "
				+ leadingBlanks + "  =========   " + prevMonthDays;

		fillDays(solar_year, solar_month);
	}

	@Override
	public final int getCount() {
		return cells.length;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("null")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused, so every step below sets text, colour and background
		// explicitly and no styling from another cell carries over.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.calendar, null);
		}
		TextView tvText = (TextView) convertView.findViewById(R.id.tvtext);
		// Header cells hold "日. ", so the split still yields a second element; String.split drops
		// trailing empty strings, so every cell needs text after its dot.
		String solar = cells[position].split("\\.")[0];
		String lunar = cells[position].split("\\.")[1];
		SpannableString ss = null;
		ss = new SpannableString(solar + "\n" + lunar);
		// The solar number is drawn at 1.2 times size; the lunar part starts after the newline at
		// solar.length() + 1 and ends at cells[position].length(), which equals the spannable
		// length because the dot was swapped for the one-character newline.
		ss.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0,
				solar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.2f), 0, solar.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (lunar != null || lunar != "")
			ss.setSpan(new RelativeSizeSpan(0.75f), solar.length() + 1,
					cells[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小，参数：起始，结束
		tvText.setText(ss);
		/** 设置每天字体的默认颜色 */
		tvText.setTextColor(Color.GRAY);
		// Row 0 is the weekday header.
		if (position < 7) {
			tvText.setTextColor(context.getResources().getColor(
					R.color.color_404040));
		}
		// Positions from leadingBlanks + 7 up to daysInMonth + leadingBlanks + 6 are the shown
		// month's days and turn black; cells of neighbouring months stay gray.
		if (position < daysInMonth + leadingBlanks + 7
				&& position >= leadingBlanks + 7) {
			tvText.setTextColor(Color.BLACK);
		}

		/** 设置选中的哪一天 */
		if (selectedIndex == position) {
			tvText.setBackgroundResource(R.drawable.current_choiced_day);
		} else {
			// Clearing matters for recycled views that last showed the selected or today cell.
			tvText.setBackgroundResource(0);
		}

		/** 标注今天的日期 */
		
			if (todayIndex == position) {
				// Checked after selection, so today's background wins when today is also the
				// selected cell.
				tvText.setBackgroundResource(R.drawable.current_day_bgc);
				tvText.setTextColor(Color.WHITE);
			}
		

		/** 标注周六周日的颜色 */
		if (position % 7 == 0 || position % 7 == 6) {
			// Columns 0 and 6 are Sunday and Saturday per WEEK_NAMES; this runs last, so weekend
			// colouring overrides the gray, black and white set above, including for the header
			// letters 日 and 六 and for today.
			tvText.setTextColor(context.getResources().getColor(
					R.color.color_ff3b30));
			// Weekend cells of the previous or next month get the lighter shade; the position >= 7
			// test keeps the header cells red.
			if ((position < leadingBlanks + 7 && position >= 7)
					|| position >= daysInMonth + leadingBlanks + 7) {
				tvText.setTextColor(context.getResources().getColor(
						R.color.color_ffc1be));
			}
		}
		return convertView;
	}

	public final void setSelectedIndex(int position) {
		// Only stores the index and redraws; selectedYear and the other selected text fields are
		// not changed here.
		selectedIndex = position;
		notifyDataSetChanged();
	}

	/**
	 * Writes all 49 cells in one pass over grid positions, with the first row as header; relies on
	 * leadingBlanks, daysInMonth and prevMonthDays already being set.
	 */
	private void fillDays(int solar_year, int solar_month) {
		int day = 1;
		for (int i = 0; i < cells.length; i++) {
			if (i < 7) {
				cells[i] = WEEK_NAMES[i] + ". ";
			} else if (i < leadingBlanks + 7) {
				// 上月末尾几天的日期偏移
				int prevStart = prevMonthDays - leadingBlanks + 1;
				prevStart -= 7;
				String lunarText = this.lunarUtil.getLunarText(solar_year,
						solar_month - 1, prevStart + i);
				cells[i] = (prevStart + i) + "." + lunarText;
			} else if (i < daysInMonth + leadingBlanks + 7) {
				// Day number is i - leadingBlanks - 6, so position leadingBlanks + 7 holds day 1;
				// with leadingBlanks 3, position 10 is day 1 and position 40 is day 31.
				String solar = String.valueOf(i - leadingBlanks + 1 - 7);
				String lunarText = this.lunarUtil.getLunarText(solar_year,
						solar_month, i - leadingBlanks + 1 - 7);
				cells[i] = (i - leadingBlanks + 1 - 7) + "." + lunarText;
				// Today matches only when all three strings match, and today's cell also becomes
				// the initial selection.
				if (todayYear.equals(String.valueOf(solar_year))
						&& todayMonth.equals(String.valueOf(solar_month))
						&& todayDay.equals(solar)) {
					todayIndex = i;
					selectedIndex = i;
				}
				// Rewritten on every day of the month with the same year-based values;
				// selectedLunarText takes lunarUtil.leapMonth as it stands at that point, with 0
				// turned into an empty string.
				selectedYear = String.valueOf(solar_year);
				selectedMonth = String.valueOf(solar_month);
				selectedLunarYear = LunarDateUtil.getLunarYear(solar_year); // 农历年
				selectedLunarText = lunarUtil.leapMonth == 0 ? "" : String
						.valueOf(lunarUtil.leapMonth);
				selectedLunarDay = LunarDateUtil.getLunarDay(solar_year); // 农历日
			} else {
				// Trailing cells count the next month from 1 with the separate day counter, up to
				// position 48.
				String lunarText = this.lunarUtil.getLunarText(solar_year,
						solar_month + 1, day);
				cells[i] = (day++) + "." + lunarText;
			}
		}
	}

	public final String getCellText(int position) {
		return cells[position];
	}

	/**
	 * Position of day 1: with leadingBlanks 3 this is 10.
	 */
	public final int getFirstDayIndex() {
		return leadingBlanks + 7;
	}

	/**
	 * Position of the month's last day: with leadingBlanks 3 and 31 days, 3 + 31 + 7 - 1 = 40.
	 */
	public final int getLastDayIndex() {
		return leadingBlanks + daysInMonth + 7 - 1;
	}

	public final String getSelectedYear() {
		return selectedYear;
	}

	public final String getSelectedMonth() {
		return selectedMonth;
	}

	public final String getSelectedLunarText() {
		return selectedLunarText;
	}
}
