/*
 * Stand-in for the JPush client SDK (cn.jiguang.sdk:jpush, not served by the registry here; the push
 * service itself cannot be had). Pushes reach the app as broadcasts to its JPushMessageReceiver,
 * carrying a NotificationMessage, the way the real SDK hands them on.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
