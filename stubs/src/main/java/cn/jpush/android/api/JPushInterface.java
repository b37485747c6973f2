/*
 * Stand-in for the JPush client SDK (cn.jiguang.sdk:jpush, not served by the registry here; the push
 * service itself cannot be had). Pushes reach the app as broadcasts to its JPushMessageReceiver,
 * carrying a NotificationMessage, the way the real SDK hands them on.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    /** The NotificationMessage a notification broadcast carries. */
    public static final String EXTRA_NOTIFICATION_MESSAGE = "multi_notification_msg";

    static boolean debugMode;
    static Context context;
    static final Map<Integer, MultiActionsNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInited() {
        return context != null;
    }

    public static void setPushNotificationBuilder(int builderId, MultiActionsNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    public static MultiActionsNotificationBuilder getPushNotificationBuilder(int builderId) {
        return builders.get(builderId);
    }

    public static void clearNotificationById(Context ctx, int notificationId) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    public static void requestRequiredPermission(Activity activity) {
    }
}
