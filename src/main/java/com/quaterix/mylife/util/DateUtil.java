/*
 * Compares two yyyy-MM-dd date strings by their parsed millisecond times and returns 1, -1 or 0.
 */
package com.quaterix.mylife.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期类
 * 
 */
public final class DateUtil {
    /**
     * 比较日期大小
     *
     */
    public static int compareDate(String DATE1, String DATE2) 
    {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 both for equal dates and when either string fails to parse.
        int result = 0;
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                result = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                result = -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
