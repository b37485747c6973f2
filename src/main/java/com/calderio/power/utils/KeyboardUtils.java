package com.calderio.power.utils;

import android.app.Activity;

/**
 * 软键盘，交给 AndroidUtilCode
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(android.content.Context context, android.view.View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }
}
