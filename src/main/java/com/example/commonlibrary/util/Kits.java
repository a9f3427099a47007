/*
 * Groups small static helpers: app version lookup, null-or-empty checks, and date formatting,
 * parsing and arithmetic in the device's default locale and time zone.
 */
package com.example.commonlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public class Kits {

    public static class Package {
        /**
         * Reads the versionName of this app's own package, or returns null if the package manager
         * can't find it.
         */
        public static String getVersionName(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    public static class Empty {
        /**
         * The overload is picked by the static type at compile time, so a String passed as Object
         * only gets this null check and an empty one counts as present.
         */
        public static boolean check(Object obj) {
            return obj == null;
        }

        public static boolean check(String str) {
            return str == null || str.isEmpty();
        }

        public static boolean check(Collection<?> list) {
            return list == null || list.isEmpty();
        }

        public static boolean check(Map<?, ?> map) {
            return map == null || map.isEmpty();
        }

        public static boolean check(Object[] array) {
            return array == null || array.length == 0;
        }
    }

    public static class Date {
        private static String format(String pattern, long mills) {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(mills));
        }

        /** Millis of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time; 0 when it can't be read. */
        public static long getMills(String ymdhms) {
            if (ymdhms == null) {
                return 0;
            }
            // The longest pattern goes first because parse reads a prefix and ignores trailing
            // text, so trying the date-only pattern first would drop the time from a full value. A
            // value with minutes but no seconds fails the first pattern and matches the second.
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(pattern, Locale.getDefault()).parse(ymdhms).getTime();
                } catch (ParseException ignored) {
                }
            }
            return 0;
        }

        public static String getYmd(long mills) {
            return format("yyyy-MM-dd", mills);
        }

        public static String getYmdDot(long mills) {
            return format("yyyy.MM.dd", mills);
        }

        public static String getYmdhms(long mills) {
            return format("yyyy-MM-dd HH:mm:ss", mills);
        }

        public static String getYmdhm(long mills) {
            return format("yyyy-MM-dd HH:mm", mills);
        }

        public static String getHm(long mills) {
            return format("HH:mm", mills);
        }

        /** A duration as mm:ss. */
        public static String getMs(long mills) {
            // Minutes are not capped at 59: 125000 ms gives 02:05 and 3600000 ms gives 60:00.
            long s = mills / 1000;
            return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
        }

        /** Today at hour:minute:second, in millis. */
        public static long getEndTimeMills(int hour, int minute, int second) {
            // Starts from now, so the date stays today's and only the time fields change.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            c.set(Calendar.SECOND, second);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }

        public static boolean isToday(long mills) {
            // Compares calendar days as formatted strings, so any time on the same local date
            // matches.
            return getYmd(mills).equals(getYmd(System.currentTimeMillis()));
        }

        /** The day after mills, as "yyyy-MM-dd ". */
        public static String getNextDay(long mills) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mills);
            // Adding to the day field rolls over month and year ends.
            c.add(Calendar.DAY_OF_MONTH, 1);
            return getYmd(c.getTimeInMillis()) + " ";
        }
    }
}
