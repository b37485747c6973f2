/*
 * Stand-in for Volcengine AppLog (com.bytedance.applog:RangersAppLog, not served here; an analytics
 * service): it keeps the configuration it is given and reports nothing.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public class AppLog {
    private static InitConfig config;
    private static boolean encryptAndCompress;

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
    }

    public static InitConfig getInitConfig() {
        return config;
    }
}
