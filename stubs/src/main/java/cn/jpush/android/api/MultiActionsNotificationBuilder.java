/*
 * Stand-in for the JPush client SDK (cn.jiguang.sdk:jpush, not served by the registry here; the push
 * service itself cannot be had). Pushes reach the app as broadcasts to its JPushMessageReceiver,
 * carrying a NotificationMessage, the way the real SDK hands them on.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MultiActionsNotificationBuilder {
    /** The buttons: icon, text and the extra the click delivers. */
    public final List<Object[]> actions = new ArrayList<>();

    public MultiActionsNotificationBuilder(Context context) {
    }

    public void addJPushAction(int icon, String text, String actionExtra) {
        actions.add(new Object[]{icon, text, actionExtra});
    }
}
