/*
 * A started service that shows a push notification and can play a sound with it. onStartCommand
 * switches on the "btnType" extra, which defaults to 0. Type 0 builds the notification through
 * PushNotificationUtils and shows it, as a foreground notification while the app is in the
 * foreground and as a posted one otherwise, then plays the raw sound if one is given. Type 1
 * cancels the notification and stops the sound. Type -1 only stops the sound. cleanMediaPlayer
 * releases the player and stops the service, so finishing playback or cancelling ends the service.
 */
package com.calderio.power.third.jpush

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat

/**
 * 自定义通知服务
 */
class PushCustomService : Service() {
    private var mediaPlayer: MediaPlayer? = null

    private val mBinder: JPushMessageBinder = JPushMessageBinder()

    /**
     * Carries no methods; binding gives only a handle to the service.
     */
    class JPushMessageBinder : Binder()

    private fun cleanMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        // Stopping here ends the service both when playback completes and when a cancel command
        // arrives.
        stopSelf()
    }

    private fun openMediaPlayer(context: Context, rawId: Int) {
        // Any player already in use is released first, so only one sound plays at a time.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayer = MediaPlayer.create(context, rawId)
        // When playback completes, the player is released and the service stops.
        mediaPlayer?.setOnCompletionListener { cleanMediaPlayer() }
        mediaPlayer?.start()
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        "onStartCommand foregroundApp = ${PushNotificationUtils.foregroundApp}"
        // A null intent carries no command, so it falls through to the default start result.
        if (intent == null) return super.onStartCommand(intent, flags, startId)

        val notifyId = intent.getIntExtra("notifyId", 0)
        when (intent.getIntExtra("btnType",0)) {

            0 -> {
                val rawResId: Int = intent.getIntExtra("rawResId", 0)
                val title = intent.getStringExtra("title")
                val content = intent.getStringExtra("content")
                // A missing title or content falls back to the fixed default strings.
                PushNotificationUtils.createNotification(this,
                        title ?: "示例应用",
                        content ?: "您收到来课通知")
                if (PushNotificationUtils.foregroundApp) {
                    startForeground(notifyId, PushNotificationUtils.notification)
                } else {
                    NotificationManagerCompat.from(this).notify(notifyId, PushNotificationUtils.notification!!)
                }
                // 播放音乐
                if (rawResId != 0) openMediaPlayer(this, rawResId)
            }

            1 -> {
                NotificationManagerCompat.from(this).cancel(notifyId)
                cleanMediaPlayer()
            }

            -1 -> {
                cleanMediaPlayer()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
