package com.valvivel.eduplus.baselibrary.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic the blankj TimeUtils lacks.
 */
public class TimeUtils {

    /** Whole calendar days from start to now: 0 on the same day, 1 on the next day. */
    public static long getTimeDistance(Date now, Date start) {
        if (now == null || start == null) {
            return 0;
        }
        return Math.round((startOfDay(now) - startOfDay(start)) / 86400000d);
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
