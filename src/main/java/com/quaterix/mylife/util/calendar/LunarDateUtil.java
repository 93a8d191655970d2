package com.quaterix.mylife.util.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历日期工具类: converts solar dates of 1900-2100 to the Chinese lunar calendar.
 */
public final class LunarDateUtil {

	/**
	 * One entry per lunar year from 1900: bits 15..4 say whether months 1..12 have 30 days, bits
	 * 3..0 give the leap month (0 for none), bit 16 says whether the leap month has 30 days.
	 */
	private static final int[] LUNAR_INFO = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
		0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
		0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
		0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
		0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
		0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
		0x0d520 };

	/**
	 * Indexed by lunar month - 1; 冬 and 腊 are months 11 and 12.
	 */
	private static final String[] MONTH_NAMES = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] DAY_TENS = { "初", "十", "廿", "三" };
	private static final String[] DIGITS = { "一", "二", "三", "四", "五", "六", "七", "八", "九" };
	private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
	private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
	private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

	/** Leap month of the lunar year of the last date converted, 0 when that year has none. */
	public int leapMonth = 0;

	private static int leapMonthOf(int lunarYear) {
		// Index 0 is lunar year 1900; the table covers 1900 to 2100, and any other year is out of
		// bounds.
		return LUNAR_INFO[lunarYear - 1900] & 0xf;
	}

	private static int leapDays(int lunarYear) {
		if (leapMonthOf(lunarYear) == 0) {
			return 0;
		}
		// Bit 16 matters only when the year has a leap month.
		return (LUNAR_INFO[lunarYear - 1900] & 0x10000) != 0 ? 30 : 29;
	}

	private static int monthDays(int lunarYear, int month) {
		// 0x10000 >> month picks bit 15 for month 1, down to bit 4 for month 12.
		return (LUNAR_INFO[lunarYear - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
	}

	private static int yearDays(int lunarYear) {
		// Twelve months of 29 or 30 days plus the leap month. For example, six of each with no
		// leap month gives 354.
		int days = leapDays(lunarYear);
		for (int m = 1; m <= 12; m++) {
			days += monthDays(lunarYear, m);
		}
		return days;
	}

	/**
	 * Lunar text of a solar date: the month name ("正月", "闰四月") on the first day of a lunar
	 * month, else the day ("初二", "廿九"). Month 0 and 13 stand for December of the year before
	 * and January of the year after.
	 */
	public String getLunarText(int year, int month, int day) {
		// Lets callers step one month past either end of a year: (2000, 0, d) becomes (1999, 12,
		// d) and (2000, 13, d) becomes (2001, 1, d).
		if (month < 1) {
			year--;
			month = 12;
		} else if (month > 12) {
			year++;
			month = 1;
		}
		// In UTC every day is exactly 86400000 ms, so no daylight-saving hour skews the day count.
		Calendar base = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// clear() drops the current time of day and leaves midnight.
		base.clear();
		// Taken as the first day of lunar year 1900, so offset 0 means month 1, day 1 of that
		// year.
		base.set(1900, Calendar.JANUARY, 31);
		Calendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		date.clear();
		date.set(year, month - 1, day);
		// The date must not fall before the base; both loops assume offset >= 0.
		int offset = (int) ((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

		int lunarYear = 1900;
		// Whole lunar years are taken off first; afterwards offset is the day within lunarYear.
		while (offset >= yearDays(lunarYear)) {
			offset -= yearDays(lunarYear);
			lunarYear++;
		}
		// Overwritten by every call.
		leapMonth = leapMonthOf(lunarYear);
		boolean leap = false;
		int lunarMonth = 1;
		while (true) {
			int days = monthDays(lunarYear, lunarMonth);
			if (offset < days) {
				break;
			}
			offset -= days;
			// The leap month follows the regular month of the same number, so its days come right
			// after that month's days.
			if (lunarMonth == leapMonth) {
				days = leapDays(lunarYear);
				if (offset < days) {
					leap = true;
					break;
				}
				offset -= days;
			}
			lunarMonth++;
		}
		int lunarDay = offset + 1;
		if (lunarDay == 1) {
			return (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月";
		}
		// Round days need their own text: 10 % 10 - 1 would index DIGITS at -1.
		if (lunarDay == 10 || lunarDay == 20 || lunarDay == 30) {
			return new String[] { "初十", "二十", "三十" }[lunarDay / 10 - 1];
		}
		// For example, 2 gives 初二, 15 gives 十五 and 29 gives 廿九. DAY_TENS[3] is never reached,
		// because 30 is handled above.
		return DAY_TENS[lunarDay / 10] + DIGITS[lunarDay % 10 - 1];
	}

	/** 干支 of the lunar year that mostly overlaps the solar year, e.g. 2024 gives "甲辰". */
	public static String getLunarYear(int year) {
		// The 60-year cycle counts from year 4. For 2024: 2024 - 4 = 2020, 2020 % 10 = 0 gives 甲,
		// and 2020 % 12 = 4 gives 辰. Years below 4 give a negative index.
		int n = year - 4;
		return "" + GAN.charAt(n % 10) + ZHI.charAt(n % 12);
	}

	/** 生肖 of that year, e.g. 2024 gives "龙". */
	public static String getLunarDay(int year) {
		// Same cycle as the branch: 2024 gives index 4.
		return "" + ANIMALS.charAt((year - 4) % 12);
	}
}
