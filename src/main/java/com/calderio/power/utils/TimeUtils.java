package com.calderio.power.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * 时间工具，AndroidUtilCode 的 TimeUtils 有的交给它
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }

    public static String getNowString(DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getNowString(format);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static Date string2Date(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static long string2Millis(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time);
    }

    public static long string2Millis(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time, format);
    }

    /** time（"yyyy-MM-dd HH:mm:ss"）距现在的时长，以 unit 毫秒为单位，已过去为负 */
    public static long getTimeSpanByNow(String time, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(time, unit);
    }

    /** millis 距现在的时长，以 unit 毫秒为单位，已过去为负 */
    public static long getTimeSpanByNow(long millis, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getTimeSpanByNow(millis, unit);
    }

    public static long getTimeSpan(String time1, String time2, DateFormat format, int unit) {
        return com.blankj.utilcode.util.TimeUtils.getTimeSpan(time1, time2, format, unit);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getChineseWeek(String time) {
        return com.blankj.utilcode.util.TimeUtils.getChineseWeek(time);
    }

    /** "yyyy-MM-dd HH:mm:ss" 的毫秒数，精确到秒 */
    public static long toMillisIntoSecond(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time) / 1000 * 1000;
    }

    public static String getChineseWeek(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getChineseWeek(time, format);
    }

    /** 时长写成"时:分:秒"的后 precision 段，最前一段带上更高位，如 precision 为 2 时 75 分 3 秒为"75:03" */
    public static String simpleMillis2FitTimeSpan(long millis, int precision) {
        long seconds = Math.max(millis, 0) / 1000;
        long[] parts = {seconds / 3600, seconds / 60 % 60, seconds % 60};
        int first = parts.length - Math.max(1, Math.min(precision, parts.length));
        long head = 0;
        for (int i = 0; i <= first; i++) {
            head = head * (i == 0 ? 1 : 60) + parts[i];
        }
        StringBuilder text = new StringBuilder(String.format(java.util.Locale.US, "%02d", head));
        for (int i = first + 1; i < parts.length; i++) {
            text.append(String.format(java.util.Locale.US, ":%02d", parts[i]));
        }
        return text.toString();
    }

    public static String millis2String(long millis, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, format);
    }

    public static String getTimeString(long millis, String pattern) {
        return millis2String(millis, new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()));
    }

    /** 请假时段：同一天写成"yyyy-MM-dd HH:mm-HH:mm"，跨天写出两端的日期 */
    public static String getLeaveTime(long startMillis, long endMillis) {
        String start = getTimeString(startMillis, "yyyy-MM-dd HH:mm");
        String end = getTimeString(endMillis, "yyyy-MM-dd HH:mm");
        return start.substring(0, 10).equals(end.substring(0, 10))
                ? start + "-" + end.substring(11) : start + " - " + end;
    }

    public static Date string2Date(String time, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, format);
    }

    /** 今天返回"今天"，否则返回星期几 */
    public static String getChineseWeekToday(String time, DateFormat format) {
        if (com.blankj.utilcode.util.TimeUtils.isToday(time, format)) {
            return "今天";
        }
        return com.blankj.utilcode.util.TimeUtils.getChineseWeek(time, format);
    }

    public static Date getNowDate() {
        return com.blankj.utilcode.util.TimeUtils.getNowDate();
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String date2String(Date date) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date);
    }

    public static String date2String(Date date, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, format);
    }

    public static String getChineseWeek(Date date) {
        return com.blankj.utilcode.util.TimeUtils.getChineseWeek(date);
    }
}
