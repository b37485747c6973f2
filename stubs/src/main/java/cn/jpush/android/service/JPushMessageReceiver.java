/*
 * Stand-in for the JPush client SDK (cn.jiguang.sdk:jpush, not served by the registry here; the push
 * service itself cannot be had). Pushes reach the app as broadcasts to its JPushMessageReceiver,
 * carrying a NotificationMessage, the way the real SDK hands them on.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, message(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, message(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED:
                onMessage(context, (CustomMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE));
                break;
            case JPushInterface.ACTION_REGISTRATION_ID:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage message(Intent intent) {
        return (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onInAppMessageClick(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
