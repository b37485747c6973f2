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

    public static String date2String(Date date, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, format);
    }

    public static String getChineseWeek(Date date) {
        return com.blankj.utilcode.util.TimeUtils.getChineseWeek(date);
    }
}
