/*
 * Stand-in for the JPush client SDK (cn.jiguang.sdk:jpush, not served by the registry here; the push
 * service itself cannot be had). Pushes reach the app as broadcasts to its JPushMessageReceiver,
 * carrying a NotificationMessage, the way the real SDK hands them on.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth = true;

    /** Whether the user allowed the SDK to collect data (the privacy consent). */
    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
