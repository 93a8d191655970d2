/*
 * Supplies the day count and the starting weekday that a month grid needs; both methods store
 * their result in a field and also return it.
 */
package com.quaterix.mylife.util.calendar;

import java.util.Calendar;

/**
 * 日历的帮助类
 */
public final class CalendarHelper {

	private int daysInMonth = 0;
	private int firstWeekday = 0; // 每个月的一号是星期几
    /**判断年月的类型
     * @param leapYear 是否是闰年
     * @param month        月份
     * @return 这个类型的天数
     */
    public final int getDaysInMonth(boolean leapYear, int month) {
        // Month is 1-based; a value outside 1..12 matches no case and returns whatever the
        // previous call stored, or 0 on a fresh instance.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 2:
                if (leapYear) {
                    daysInMonth = 29;
                } else {
                    daysInMonth = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            default:
                break;
        }
        return daysInMonth;
    }

    public final int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday; month - 1 converts to Calendar's 0-based months.
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        return firstWeekday;
    }
}
