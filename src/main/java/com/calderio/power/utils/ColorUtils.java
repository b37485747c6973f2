package com.calderio.power.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 颜色工具
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** 资源里的颜色值 */
    public static int getResColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
