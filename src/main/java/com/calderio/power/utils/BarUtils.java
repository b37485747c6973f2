package com.calderio.power.utils;

import android.content.Context;

/**
 * 状态栏工具，交给 AndroidUtilCode
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }
}
