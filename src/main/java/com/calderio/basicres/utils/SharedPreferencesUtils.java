package com.calderio.basicres.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置：是否已同意用户协议与隐私政策
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "lazy_settings";
    private static final String KEY_AGREE_PROTOCOL = "agree_protocol";

    private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();

    private SharedPreferencesUtils() {
    }

    public static SharedPreferencesUtils getInstances() {
        return INSTANCE;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAgreeProtocol(Context context) {
        return preferences(context).getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setAgreeProtocol(Context context, boolean agree) {
        preferences(context).edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
