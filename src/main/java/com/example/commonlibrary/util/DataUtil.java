/*
 * Static helpers that turn raw numbers and times into display strings, read dates from the current
 * clock, check the shape of a phone number and build month grids for a calendar view. getCalendar
 * and getLastMonth pad the start of a month with the same run of days from the previous month. So
 * getLastMonth's result matches an index into getCalendar's list for the current month.
 * getLastMonth also calls timeInMillsTrasToDate(0) to get today's day of month. Every method is
 * static and keeps no state between calls.
 */
package com.example.commonlibrary.util;

import com.example.commonlibrary.bean.DateBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataUtil {


    private static final int HOUR_SECOND = 3600;
    private static final int MINUTE_SECOND = 60;
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Treats price as hundredths, so 1234 becomes "12.34". Zero returns "0.00" at once, and a
     * negative value keeps its minus sign from DecimalFormat.
     */
    public static String formatPrice(float price) {
        DecimalFormat df = new DecimalFormat("0.00");

        if (price == 0.0f) {
            return "0.00";
        }

        return df.format(price / 100);
    }

    /**
     * Divides by 1000 and keeps two decimals, so 1500 gives "1.50"; zero returns "0.00" at once.
     */
    public static String formatDistance(float distance) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (distance == 0.0f) {
            return "0.00";
        }

        return df.format(distance / 1000);
    }

    /**
     * Builds an MM:SS string with each part padded to two digits, so 125 gives "02:05". Zero or
     * negative input returns "00:00".
     */
    public static String formatSecond(long second) {

        if (second <= 0) {
            return "00:00";
        }

        long hour = 0;

        long minute;

        long leftSecond;

        // Whole hours come off first, so the minute count below stays under 60.
        hour = second / HOUR_SECOND;

        if (hour > 0) {
            second = second - hour * HOUR_SECOND;
        }

        minute = second / MINUTE_SECOND;

        if (minute > 0) {
            second = second - minute * MINUTE_SECOND;
        }

        leftSecond = second;

        StringBuilder sb = new StringBuilder();

        sb.append((minute >= 10) ? minute + "" : "0" + minute).append(":");
        sb.append(leftSecond >= 10 ? leftSecond + "" : "0" + leftSecond);

        return sb.toString();
    }

    /**
     * Uses the same split as formatSecond but also prints hours, so 3725 gives "01:02:05". Hours
     * below ten get a leading zero, and ten or more print as they are, so 36000 gives "10:00:00".
     */
    public static String formatSecondAndHour(long second) {
        if (second <= 0) {
            return "00:00:00";
        }


        long hour = 0;

        long minute;

        long leftSecond;

        hour = second / HOUR_SECOND;

        if (hour > 0) {
            second = second - hour * HOUR_SECOND;
        }

        minute = second / MINUTE_SECOND;

        if (minute > 0) {
            second = second - minute * MINUTE_SECOND;
        }

        leftSecond = second;

        String outPut;
        if (hour >= 10) {
            outPut = hour + ":" + ((minute >= 10) ? minute + "" : "0" + minute) + ":"
                    + (leftSecond >= 10 ? leftSecond + "" : "0" + leftSecond);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("0").append(hour).append(":");

            sb.append((minute >= 10) ? minute + "" : "0" + minute).append(":");

            sb.append(leftSecond >= 10 ? leftSecond + "" : "0" + leftSecond);

            outPut = sb.toString();
        }


        return outPut;
    }

    /**
     * Parses with the Date(String) constructor. Any parse failure is printed and the method
     * returns 0, so callers see 0 both for failure and for that exact instant.
     */
    public static long dateTimeToTimeStamp(String dateTime) {
        long time = 0;
        try {
            time = new Date(dateTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 判断号码格式是否正确.
     */
    public static boolean isPhone(String phoneNum) {
        // 判断手机号码是否是11位
        if (phoneNum.length() != 11) {
            return false;
        } // 判断手机号码是否以1开头
        else if (!phoneNum.startsWith("1")) {
            return false;
        }

        return true;
    }

    /**
     * month is 1-based (1 to 12), while Calendar.MONTH is 0-based, which is why the code uses the
     * month - 1 and month - 2 offsets. The list holds the leading days of the previous month, then
     * every day of this month, then the trailing days of the next month. These groups are tagged
     * 0, 1 and 2 in the third DateBean argument.
     */
    public static List<DateBean> getCalendar(int year, int month) {
        List<DateBean> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time fields, so only the year, month and day set below
        // count.
        calendar.clear();

        //   上个月的情况
        if (month - 1 == 0) {
            calendar.set(Calendar.YEAR, year - 1);
            calendar.set(Calendar.MONTH, 11);
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 2);
        }
        //   获得这个月的最大天数
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //   设置为这个月的最后一天
        calendar.set(Calendar.DAY_OF_MONTH, days);
        //   获得周日-周六的下标--> 1~7
        int position = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. If the previous month ends on a
        // Saturday, no padding is added. Otherwise position days are added, ending on its last
        // day. Example: a 30-day month ending on a Tuesday (3) adds 28, 29 and 30.
        if (position < 7) { //不是周六
            for (int k = position - 1; k >= 0; k--) {  //   需要添加上个月的情况
                dateList.add(new DateBean(days - k, true, 0, k));
            }
        }

        // 设置为本月---->得到本月总的天数，遍历添加到集合
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int dayNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= dayNum; d++) {
            dateList.add(new DateBean(d, true, 1, d));

        }


        // 跳到下月的
        calendar.clear();
        if (month == 12) {  //   判断是否为12月份
            calendar.set(Calendar.YEAR, year + 1);
            calendar.set(Calendar.MONTH, 0);
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
        }
        // Gets the weekday of the next month's first day.
        calendar.set(Calendar.DATE, 1);
        position = calendar.get(Calendar.DAY_OF_WEEK);
        // Pads the last row up to Saturday, so a first day on a Wednesday (4) adds days 1 to 4. A
        // first day on Sunday or Monday adds nothing.
        if (position > 2 && position < 8) { //下月第一天不是周日或周一
            for (int k = 1; k <= 8 - position; k++) { //补8-position天，补到周六
                dateList.add(new DateBean(k, true, 2, k));
            }
        }

        return dateList;
    }

    /**
     * Counts the same previous-month padding as getCalendar, then adds today's day of month minus
     * one. With 3 padding cells and today the 15th, the result is 3 + 15 - 1 = 17. That is the
     * index of day 15 in getCalendar's list for the current year and month.
     */
    public static Integer getLastMonth(int year, int month) {
        List<Integer> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();

        //   上个月的情况
        if (month - 1 == 0) {
            calendar.set(Calendar.YEAR, year - 1);
            calendar.set(Calendar.MONTH, 11);
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 2);
        }
        //   设置为这个月的最后一天
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        //   获得这一天是星期几
        int position = calendar.get(Calendar.DAY_OF_WEEK);
        if (position < 7) {
            for (int k = position - 1; k >= 0; k--) {
                dateList.add(k);
            }
        }

        return dateList.size() + Integer.parseInt(timeInMillsTrasToDate(0)) - 1;
    }


    /**
     * String.valueOf gives "[a, b]". Every space is then removed, including spaces inside items,
     * and the brackets are cut, giving "a,b". Null or empty input returns "".
     */
    public static String returnList(List<String> list) {

        String numbers = "";
        if (list == null || list.size() == 0) {
            return numbers;
        }
        String listString = String.valueOf(list);
        numbers = listString.replaceAll(" ", "");
        numbers = numbers.substring(1, numbers.length() - 1);
        return numbers;
    }

    /**
     * states picks the pattern applied to the current time: 0 gives the day of month, 1 gives
     * year-month, 2 gives the year and 3 gives the month. Each call creates its own
     * SimpleDateFormat.
     */
    public static String timeInMillsTrasToDate(int states) {
        SimpleDateFormat dataFormat = null;
        switch (states) {
            case 0:
                dataFormat = new SimpleDateFormat("dd");
                break;
            case 1:
                dataFormat = new SimpleDateFormat("yyyy-MM");
                break;
            case 2:
                dataFormat = new SimpleDateFormat("yyyy");
                break;
            case 3:
                dataFormat = new SimpleDateFormat("MM");
                break;
        }
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        return dataFormat.format(date);
    }


    /**
     * Null and empty input both map to "".
     */
    public static String getNotNullString(String str) {

        return str == null || str.isEmpty() ? "" : str;
    }


}
