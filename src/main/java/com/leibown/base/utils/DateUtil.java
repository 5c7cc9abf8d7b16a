/*
 * Static helpers for weekday numbers, the current day of the month and formatting times.
 */
package com.leibown.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Monday is 1 and Sunday is 7.
     */
    public static int getIndexWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar counts Sunday as 1 through Saturday as 7; minus 1 gives Wednesday 3 and Sunday
        // 0, which becomes 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return dayOfWeek == 0 ? 7 : dayOfWeek;
    }

    public static int getNowDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getNowDaysOfMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * A duration in milliseconds as HH:mm:ss.
     */
    public static String getTimeForMill(long mill) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // GMT keeps the device's time-zone offset out of a duration; hours wrap at 24, so 90061000
        // ms gives 01:01:01.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(mill));
    }

    public static String getStrDate(long mill) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(mill));
    }
}
