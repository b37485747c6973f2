/*
 * Receives JPush callbacks and routes them onward. Arriving notifications have their ids recorded
 * in a shared msgId-to-notificationId map and are passed to PushNotificationUtils. Opened
 * notifications and in-app message clicks have their extras JSON parsed and handed to
 * JPushListener callbacks. Notification button clicks use the recorded id to cancel the
 * notification. The cancel only finds the right id if onNotifyMessageArrived ran earlier for the
 * same msgId.
 */
package com.calderio.power.third.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import org.json.JSONException
import org.json.JSONObject
import androidx.core.app.NotificationManagerCompat

/**
 * 自定义接收器
 */
class LazyService : JPushMessageReceiver() {

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        "[onMessage] " + customMessage
    }

    override fun onInAppMessageClick(context: Context, msg: NotificationMessage) {
        "[onInAppMessageClick] Exception " + msg
        val inAppClickAction = msg.inAppClickAction
        val inAppExtras = msg.inAppExtras
        try {
            // The extras must be a JSON object with a string "url" and an object "params". Bad
            // JSON or a missing key throws inside the try, so the listener is skipped, but super
            // still runs afterwards.
            val jObject = JsonParser().parse(inAppExtras).asJsonObject

            val url = jObject["url"].asString
            val paramStr = jObject.getAsJsonObject("params")
            JPushListener.onInAppMessageClick?.invoke(inAppClickAction, url, paramStr)
        } catch (e: Exception) {
            "[onInAppMessageClick] Exception $e"
        }
        super.onInAppMessageClick(context, msg)
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        "[onNotifyMessageArrived] $notificationMessage"
        val msgId = notificationMessage.msgId
        // This entry lets onMultiActionClicked later cancel this notification by its message id. A
        // repeated msgId overwrites the earlier notificationId.
        hashMap[msgId] = notificationMessage.notificationId

        PushNotificationUtils.notificationReceived(notificationMessage)
        PushNotificationUtils.notifyCustomMessage(context, notificationMessage)

    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        "[onNotifyMessageOpened] $notificationMessage"
        val inAppExtras = notificationMessage.inAppExtras
        try {
            // The "messageExtrasKey" field holds JSON encoded as a string, so it is parsed twice.
            // For example, {"messageExtrasKey":"{\"a\":1}"} yields {"a":1} for the listener. Any
            // parse or lookup failure skips the listener.
            val jObject = JsonParser().parse(inAppExtras).asJsonObject
            val messageExtrasKey = jObject["messageExtrasKey"].asString
            val paramsJson = JsonParser().parse(messageExtrasKey).asJsonObject
            JPushListener.onReceiveListener?.notificationOpen(notificationMessage, paramsJson)
        } catch (e: Exception) {
            "[onNotifyMessageOpened] Exception $e"
        }
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        val nActionExtra = intent?.extras
                ?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        "[onMultiActionClicked] 用户点击通知栏按钮 = $nActionExtra"

        // The message is read so its msgId can be looked up in the map recorded on arrival.
        val message: NotificationMessage? = intent?.extras
                ?.getSerializable("multi_notification_msg") as NotificationMessage?

        if (nActionExtra == "call215_hang_up") {
            // Cancels with the notificationId stored for this msgId, or with 0 when no entry was
            // recorded.
            NotificationManagerCompat.from(context!!).cancel(hashMap.get(message?.msgId) ?: 0)
        } else if (nActionExtra == "call215_answer") {
            // The answer button opens the main activity first and then cancels the notification
            // the same way as hang-up.
            ARouter.getInstance().build("/app/main/activity").navigation(context)
            NotificationManagerCompat.from(context!!).cancel(hashMap.get(message?.msgId) ?: 0)
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
        "[onRegister] $registrationId"
    }

    /**
     * The state lives in the companion so it is shared across receiver instances, which do not
     * keep fields between broadcasts.
     */
    companion object {
        // 每条广播都新建接收器：通知按钮点击时要找到之前到达的通知 id
        private val hashMap = HashMap<String, Int>()
        private val TAG = "LazyReceiver"
        // 打印所有的 intent extra 数据
        private fun printBundle(bundle: Bundle) = buildString {
            // Builds one line of text per bundle key. The notification id is read as an Int, the
            // connection change as a Boolean, and any other key with a generic get.
            for (key in bundle.keySet()) {
                append(
                        when (key) {
                            JPushInterface.EXTRA_NOTIFICATION_ID ->
                                "key:$key, value:${bundle.getInt(key)}"
                            JPushInterface.EXTRA_CONNECTION_CHANGE ->
                                "key:$key, value:${bundle.getBoolean(key)}"
                            JPushInterface.EXTRA_EXTRA -> {
                                // When the extra is present, each inner JSON key is appended
                                // directly inside this branch. The branch itself returns "", so
                                // the outer append adds nothing more. Malformed JSON is caught,
                                // and no entries are appended for it.
                                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                                    ""
                                } else {
                                    try {
                                        val json = JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                                        val it = json.keys()
                                        while (it.hasNext()) {
                                            val myKey = it.next()
                                            append("key:$key, value: [$myKey - ${json.optString(myKey)}]")
                                        }
                                    } catch (e: JSONException) {
                                    }
                                    ""
                                }
                            }
                            else -> "key:$key, value:${bundle.get(key)}"
                        }
                )
            }
        }
    }
}
