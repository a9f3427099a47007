/*
 * Date and time formatting helpers. Most methods format "now" or a millisecond value with a fresh
 * SimpleDateFormat in the default locale. getLongTimeByString parses the full pattern back to
 * milliseconds. The last two helpers slice date or time parts out of "yyyy-MM-dd HH:mm:ss" strings
 * by plain string handling.
 */
package com.example.commonlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK, where 1 is Sunday.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /** Lead time of an order asked for "now". */
    private static final long DELAY_MILLS = 30 * 60 * 1000L;

    private static String format(String pattern, Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not safe to share
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getCurrentTime() {
        return format(YMDHMS, new Date());
    }

    public static String getCurrentDelayTime() {
        // Example: at 10:00:00 this returns the same day with 10:30:00.
        return format(YMDHMS, new Date(System.currentTimeMillis() + DELAY_MILLS));
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentMonthTime() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getCurrentMonth() {
        return format("yyyy年MM月dd日", new Date());
    }

    public static String getCurrentEatTime() {
        return format("MM月dd日", new Date());
    }

    public static String getDateFormat(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getWeekDay() {
        // DAY_OF_WEEK runs 1..7, so subtracting 1 gives index 0..6.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getNextWeekDay() {
        // % 7 turns today's 1..7 into tomorrow's index. Example: Saturday (7) gives 0, Sunday;
        // Monday (2) gives index 2, Tuesday.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7];
    }

    public static String formatTime(long mills) {
        return format(YMDHMS, new Date(mills));
    }

    public static String getStrTimeByLongMill(long mills) {
        return format(YMDHMS, new Date(mills));
    }

    public static String getStrTimeByLong(long mills) {
        return format("yyyy-MM-dd HH:mm", new Date(mills));
    }

    /** "yyyy-MM-dd HH:mm:ss" → millis; 0 when it can't be read. */
    public static long getLongTimeByString(String time) {
        try {
            // The text must begin with the full pattern; DateFormat.parse stops where the pattern
            // ends, so any trailing text is ignored.
            return new SimpleDateFormat(YMDHMS, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The HH:mm of a "yyyy-MM-dd HH:mm:ss" time ("" for null). */
    public static String interceptTimeStr(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        // Text without a space is treated as the time part as it stands.
        String hms = space < 0 ? time : time.substring(space + 1);
        // Example: "... 09:30:15" gives "09:30"; a part of five characters or fewer comes back
        // unchanged.
        return hms.length() > 5 ? hms.substring(0, 5) : hms;
    }

    /** The date part (yyyy-MM-dd) of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String getStringFormat(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        // Text without a space comes back whole.
        return space < 0 ? time : time.substring(0, space);
    }
}
