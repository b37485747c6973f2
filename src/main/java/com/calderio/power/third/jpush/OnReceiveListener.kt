/*
 * Callback contract for push notifications, each paired with its extras parsed into a Gson
 * JsonObject.
 */
package com.calderio.power.third.jpush

import cn.jpush.android.api.NotificationMessage
import com.google.gson.JsonObject

interface OnReceiveListener {
    fun notificationReceived(message: NotificationMessage, dataMap: JsonObject)
    fun notificationOpen(message: NotificationMessage, dataMap: JsonObject)
    fun richPushCallback()
}
