package com.calderio.power.utils;

/**
 * 时间工具，AndroidUtilCode 的 TimeUtils 有的交给它
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }
}
