/*
 * Turns JPush notification messages into app-specific reminders. notifyCustomMessage parses the
 * nested JSON extras, keeps only schedule types listed in rawMediaList, clears the original
 * notification and starts PushCustomService with the title, content and chosen sound resource.
 * createNotification builds a high-priority notification on a silent custom channel; its
 * RemoteViews send one button to PushCustomService and the other, plus the tap and full-screen
 * intents, to MainActivity. Every intent carries the shared useNotifyId and a btnType, and
 * foregroundApp decides on Android O and later whether the service is started as a foreground
 * service. notificationReceived separately forwards parsed in-app extras to
 * JPushListener.onReceiveListener.
 */
package com.calderio.power.third.jpush

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.google.gson.JsonParser
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.third.R

object PushNotificationUtils {
    private const val TAG = "PushNotificationUtils"

    /**
     * Read by getServicePendingIntent, notifyCustomMessage and startPushCustomService: when true
     * on Android O and later, the service is launched or wrapped as a foreground service,
     * otherwise as a plain service.
     */
    var foregroundApp: Boolean = false

    /**
     * Holds the last Notification built by createNotification; nothing in this object posts it, so
     * a caller must read it after createNotification has run.
     */
    var notification: Notification? = null

    /**
     * 极光推送唯一标识码，点击通知时获取并传递给activity，以此标识来自哪一条通知
     */
    private var useNotifyId = 11228

    /**
     * 语音播报资源文件
     */
    val rawMediaList: Map<String, Int> = mapOf(
        // 半小时课程提醒
        "coursePre30" to R.raw.minute30_tip,
        // 一小时课程提醒
        "coursePre60" to R.raw.minute60_tip,
        // 半小时内课程提醒
        "coursePreLt60" to R.raw.minute30_reserve_tip

    )


    /**
     * 自定义通知渠道
     */
    private const val CALL_NOTIFY_CHANNEL = "customization_channel_01"

    /**
     * Registers the channel that createNotification's builder targets; channels exist only from
     * Android O. Calling it again with the same id does not add a second channel, so running it
     * for every message is harmless.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置通道相关信息，importance 决定通知的等级
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CALL_NOTIFY_CHANNEL, "来课通知语音提醒", importance)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.description = "来课通知语音提醒"
            channel.setShowBadge(true)
            channel.enableLights(true)
            // The channel itself plays no sound; any voice clip travels separately as rawResId to
            // PushCustomService.
            channel.setSound(null, null)
            //管理类 注册当前 channel
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 获取Activity意图
     */
    private fun getActivityIntent(context: Context, btnType: Int): Intent {
        val tabIndex = MainActivity.defaultTabIndex
        val intent = Intent(context, MainActivity::class.java)
        // The activity receives the current notify id and the btnType, which here is the
        // requestCode passed by getActivityPendingIntent.
        intent.putExtra("notifyId", useNotifyId)
        intent.putExtra("btnType", btnType)
        return intent
    }

    /**
     * 获取通知PendingIntent
     */
    private fun getActivityPendingIntent(context: Context, requestCode: Int): PendingIntent {
        // The first two branches give the same flag; only Android S and later adds FLAG_MUTABLE,
        // because from that release every PendingIntent must declare its mutability.
        val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        }
        // Every caller passes requestCode 1, so the content, full-screen and m_call intents
        // resolve to one PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras with the
        // latest useNotifyId.
        return PendingIntent.getActivity(
            context,
            requestCode,
            getActivityIntent(context, requestCode),
            flag
        )
    }

    /**
     * 获取定制大视图
     */
    private fun getBigRemoteViews(context: Context, title: String, content: String): RemoteViews {
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.customer_notitfication_layout_one
        )
        remoteViews.setImageViewResource(R.id.m_icon, R.drawable.ic_launcher)
        remoteViews.setTextViewText(R.id.m_title, title)
        remoteViews.setTextViewText(R.id.m_text, content)
        // m_hand_up fires PushCustomService with btnType 1 and rawResId 0, while m_call opens
        // MainActivity with btnType 1.
        remoteViews.setOnClickPendingIntent(
            R.id.m_hand_up,
            getServicePendingIntent(context, 1, title, content)
        )
        remoteViews.setOnClickPendingIntent(R.id.m_call, getActivityPendingIntent(context, 1))
        return remoteViews
    }

    /**
     * 获取服务意图
     */
    private fun getServiceIntent(context: Context, btnType: Int, rawResId: Int, title: String, content: String): Intent {
        // Every PendingIntent route passes rawResId 0; only notifyCustomMessage passes an entry
        // from rawMediaList.
        val intent = Intent(context, PushCustomService::class.java)
        intent.putExtra("notifyId", useNotifyId)
        intent.putExtra("btnType", btnType)
        intent.putExtra("rawResId", rawResId)
        intent.putExtra("title", title)
        intent.putExtra("content", content)
        return intent
    }

    /**
     * 获取通知PendingIntent
     */
    private fun getServicePendingIntent(context: Context, requestCode: Int, title: String, content: String): PendingIntent {
        // As in getActivityPendingIntent, only Android S and later changes the flag.
        val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        }
        // getForegroundService exists only from Android O, so older releases always get a plain
        // service PendingIntent; on O and later foregroundApp picks the variant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (foregroundApp) {
                PendingIntent.getForegroundService(
                    context,
                    requestCode,
                    getServiceIntent(context, requestCode, 0, title, content),
                    flag
                )
            } else {
                PendingIntent.getService(
                    context,
                    requestCode,
                    getServiceIntent(context, requestCode, 0, title, content),
                    flag
                )
            }
        } else {
            PendingIntent.getService(
                context,
                requestCode,
                getServiceIntent(context, requestCode, 0, title, content),
                flag
            )
        }
    }

    /**
     * 创建新通知
     */
    fun createNotification(context: Context, title: String, content: String) {
        // One RemoteViews instance serves as the collapsed, expanded and heads-up layout, so all
        // three show the same title, content and buttons.
        val customRemoteViews = getBigRemoteViews(context, title, content)
        // The result is stored in notification, not posted. The delete intent uses requestCode -1,
        // so it carries btnType -1 and stays a separate PendingIntent from the button's
        // requestCode 1.
        notification = NotificationCompat.Builder(context, CALL_NOTIFY_CHANNEL)
            .setSmallIcon(R.drawable.ic_launcher) // 设置小 icon
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)) // 设置大 icon
            // 设置角标计数
            .setNumber(R.drawable.ic_launcher)
            // 设置通知的标题
            .setContentTitle(title)
            // 设置通知的内容
            .setContentText(content)
            .setCustomContentView(customRemoteViews)
            .setCustomBigContentView(customRemoteViews)
            .setCustomHeadsUpContentView(customRemoteViews)
            // 设置点击事件
            .setContentIntent(getActivityPendingIntent(context, 1))
            // 适配全面屏来电样式
            .setFullScreenIntent(getActivityPendingIntent(context, 1), true)
            // 设置 通知被删除时的意图
            .setDeleteIntent(getServicePendingIntent(context, -1, title, content))
            // 设置通知的优先级（7.1以下）
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            // 屏幕可见性
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            // 通知自动消失
            .setAutoCancel(true)
            .build()
    }

    /**
     * @param notificationMessage 推送消息
     * @desc 解析通知附加参数并回调给监听者
     */
    fun notificationReceived(notificationMessage: NotificationMessage) {
        // The messageExtrasKey value is itself a JSON string, so it is parsed twice:
        // {"messageExtrasKey":"{\"a\":1}"} yields the object {"a":1}. A null or empty string,
        // malformed JSON or a missing key ends the call without reaching the listener.
        notificationMessage.inAppExtras?.let {
            if (it.isNotEmpty()) {
                try {
                    val inAppExtras = JsonParser().parse(it).asJsonObject.get("messageExtrasKey").asString
                    val messageExtrasValue = JsonParser().parse(inAppExtras).asJsonObject
                    JPushListener.onReceiveListener?.notificationReceived(notificationMessage, messageExtrasValue)
                } catch (e: Exception) {
                    "[onNotifyMessageArrived] Exception $e"
                }
            }
        }
    }

    fun notifyCustomMessage(context: Context, notificationMessage: NotificationMessage) {
        try {
            // Same double parse on notificationExtras under androidExtrasKey; a parse failure or a
            // missing scheduleType is caught below and returns before the original notification is
            // cleared.
            val messageExtra = JsonParser().parse(notificationMessage.notificationExtras).asJsonObject.get("androidExtrasKey").asString
            val messageExtrasValue = JsonParser().parse(messageExtra).asJsonObject
            val scheduleType = messageExtrasValue.get("scheduleType").asString
            if (!rawMediaList.containsKey(scheduleType)) {
                return
            }
            //清掉之前提醒
            JPushInterface.clearNotificationById(context, notificationMessage.notificationId)
            // Only the presence of the sound key matters; its value is never read.
            val isPlayVoice = messageExtrasValue.has("sound")
            // E.g. scheduleType coursePre60 with a sound key gives R.raw.minute60_tip; without it
            // rawResId is 0.
            val rawResId = if (isPlayVoice) rawMediaList[scheduleType] ?: 0 else 0
            // Bumped before the service intent is built, so this message carries a fresh notifyId.
            useNotifyId++
            createNotificationChannel(context)
            // btnType 0 sets this launch apart from the button intents (1) and the delete intent
            // (-1).
            val serviceIntent = getServiceIntent(context, 0, rawResId, notificationMessage.notificationTitle, notificationMessage.notificationContent)
            // Same foregroundApp rule as getServicePendingIntent; startForegroundService exists
            // only from Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (foregroundApp) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            } else {
                context.startService(serviceIntent)
            }
        } catch (e: Exception) {
            "[notifyCustomMessage] Exception $e"
        }

    }

    /**
     * @param intent 支持RemoteViews的action的发送
     */
    fun startPushCustomService(context: Context, intent: Intent?) {
        // Relays only btnType 1, the value the button and activity intents carry, to
        // PushCustomService along with its notifyId. A null intent or any other btnType does
        // nothing, and title, content and rawResId are not forwarded.
        if (null != intent) {
            val notifyId = intent.getIntExtra("notifyId", 0)
            val btnType = intent.getIntExtra("btnType", 0)
            if (btnType == 1) {
                val serviceIntent = Intent(context, PushCustomService::class.java)
                serviceIntent.putExtra("notifyId", notifyId)
                serviceIntent.putExtra("btnType", btnType)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (foregroundApp) {
                        context.startForegroundService(serviceIntent)
                    } else {
                        context.startService(serviceIntent)
                    }
                } else {
                    context.startService(serviceIntent)
                }
            }
        }
    }
}
