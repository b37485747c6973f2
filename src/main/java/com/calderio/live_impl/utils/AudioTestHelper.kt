/*
 * Records microphone audio to a file as AMR narrowband, capped at ten seconds, reports loudness
 * while recording, and plays a recorded file back. startRecord sets up and starts a MediaRecorder
 * and a Timer. Every 100 ms the timer reads the peak amplitude and passes it to the listener's
 * onUpdate. stopRecord can be called by the caller, or by onInfo when the duration cap fires; it
 * cancels the timer, releases the recorder and calls onFinish. The recorder, player, timer and
 * listener are shared fields, so each instance holds one recording and one player at a time. get()
 * hands out a single lazily created instance.
 */
package com.calderio.live_impl.utils

import android.media.MediaPlayer
import android.media.MediaRecorder
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Implements OnInfoListener so that startRecord can register this helper with the recorder to
 * learn when the duration cap is hit.
 */
class AudioTestHelper private constructor():
        MediaRecorder.OnInfoListener {

    private val TAG = "AudioTestHelper"

    //MediaRecorder私有成员变量
    private var mMediaRecorder: MediaRecorder? = null

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Passed to setMaxDuration, which takes milliseconds, so a recording ends itself after 10 s
     * through onInfo.
     */
    private val MAX_LENGTH = 10000 //最大录音时长

    /**
     * Divisor for the amplitude ratio; at 1 the decibel value is simply 20·log10 of the raw peak.
     */
    private val BASE = 1

    /**
     * Period in milliseconds between amplitude samples taken by the timer in updateMicStatus.
     */
    private val SPACE = 100L
    private var audioStatusUpdateListener: OnAudioStatusUpdateListener? = null

    /**
     * Set in startRecord and stopRecord respectively; only stored by the code shown.
     */
    private var startTime:Long = 0
    private var endTime:Long = 0

    private var timer: Timer? = null

    //更新麦克状态
    private fun updateMicStatus() {
        // Any earlier timer is cancelled first, so repeated starts do not leave two sampling tasks
        // feeding the listener.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = Timer()
        timer!!.schedule(object: TimerTask(){
            override fun run() {
                if (mMediaRecorder != null) {
                    // maxAmplitude returns the peak since its previous call, so each tick sees
                    // that interval's peak; for example, a peak of 1000 with BASE 1 gives 20 ×
                    // log10(1000) = 60 dB.
                    val ratio: Double = mMediaRecorder!!.maxAmplitude.toDouble() / BASE
                    var db = 0.0 // 分贝
                    // A ratio of 1 or below produces no callback, so onUpdate only ever receives
                    // positive values.
                    if (ratio > 1) {
                        db = 20 * Math.log10(ratio)
                        if (null != audioStatusUpdateListener) {
                            audioStatusUpdateListener!!.onUpdate(db)
                        }
                    }
                }
            }

        },0,SPACE)
    }

    /**
     * 释放录音和播放资源
     */
    fun onDestory() {
        // After release, each field is set to null so that the next startRecord or testPlayer
        // builds a fresh recorder or player.
        if (null != mMediaRecorder) {
            mMediaRecorder!!.stop()
        }
        if (null != mMediaRecorder) {
            mMediaRecorder!!.reset()
        }
        if (null != mMediaRecorder) {
            mMediaRecorder!!.release()
        }
        mMediaRecorder = null
        if (mMediaPlayer != null) {
            mMediaPlayer!!.reset()
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    /**
     * Fired by the recorder when the MAX_LENGTH cap set in startRecord is reached; stopRecord then
     * tears down and calls onFinish.
     */
    override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecord()
        }
    }


    //开始录音使用amr格式
    fun startRecord(
        filePath: String,
        updateListener: OnAudioStatusUpdateListener
    ) {
        // stopRecord and the failure paths null the field, so a new recorder is normally built
        // here.
        if (this.mMediaRecorder == null) {
            this.mMediaRecorder = MediaRecorder()
        }
        try {
            val mRecAudioFile = File(filePath)
            // mkdirs on the full path also creates the parent directories; the exists check then
            // removes whatever is at filePath (that new empty directory or an old file), so
            // createNewFile can make an empty file there.
            mRecAudioFile.mkdirs()
            //判断文件是否已经存在，存在则删除
            if (mRecAudioFile.exists()) {
                mRecAudioFile.delete()
            }
            mRecAudioFile.createNewFile()
            //开始录音
            //1.准备
            //设置录音来源（从麦克风）
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            //设置录音格式
            mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            //设置录音编码格式
            mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            //录音文件到处路径
            mMediaRecorder!!.setOutputFile(filePath)
            mMediaRecorder!!.setMaxDuration(MAX_LENGTH)
            mMediaRecorder!!.prepare()
            // The info listener is attached before start so that the max-duration event reaches
            // onInfo.
            mMediaRecorder!!.setOnInfoListener(this)
            mMediaRecorder!!.start()
            // startTime, the listener and the timer are set only after start succeeds, so a failed
            // start never begins sampling.
            startTime = System.currentTimeMillis()
            audioStatusUpdateListener = updateListener
            updateMicStatus()
            "startTime" + startTime
        } catch (e: IllegalStateException) {
            "call startAmr(File mRecAudioFile) failed!" + e.message
            // On failure the recorder is released and nulled so the next call builds a new one;
            // the listener is never called.
            mMediaRecorder?.release()
            mMediaRecorder = null
        } catch (e: IOException) {
            "call startAmr(File mRecAudioFile) failed!" + e.message
            mMediaRecorder?.release()
            mMediaRecorder = null
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayer() {
        if (mMediaPlayer == null) {
            return
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }


    //停止录音
    fun stopRecord() {
        // Returns early when no recording is active, so a manual stop and the duration cap cannot
        // both fire onFinish.
        if (mMediaRecorder == null) {
            return
        }
        endTime = System.currentTimeMillis()
        "endTime" + endTime
        // The sampling timer is cancelled first so no new ticks are scheduled once teardown
        // begins.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
        try {
            // stop throws a RuntimeException when no valid audio was captured (for example, when
            // stopping right after start); it is ignored so reset and release still run.
            mMediaRecorder!!.stop()
        } catch (e: RuntimeException) {
        }
        mMediaRecorder!!.reset()
        mMediaRecorder!!.release()
        mMediaRecorder = null
        // onFinish is sent before the listener is cleared, whether the stop came from the caller
        // or from the duration cap.
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener!!.onFinish()
        }
        audioStatusUpdateListener = null
    }

    /**
     * 录音后播放（播放路径）
     */
    fun testPlayer(filePath: String) {
        // A call made while audio is playing is ignored; otherwise a new MediaPlayer is assigned
        // to the field.
        if (this.mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            return
        }
        try {
            // Nothing plays and nothing is reported when the file is missing or when setDataSource
            // or prepare throws IOException.
            if (File(filePath).exists()) {
                this.mMediaPlayer = MediaPlayer()
                mMediaPlayer!!.setDataSource(filePath)
                //准备播发
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            }
        } catch (e: IOException) {
        }
    }

    companion object {
        private var instance: AudioTestHelper? = null
            get() {
                if (field == null) {
                    field = AudioTestHelper()
                }
                return field
            }

        @Synchronized public fun get(): AudioTestHelper {
            return instance!!
        }


    }


    // 录音回调接口
    interface OnAudioStatusUpdateListener {
        /**
         * 录音中。。。db为声音分贝数据
         *
         * @param db 录音的分贝
         */
        fun onUpdate(db: Double)

        /**
         * 停止录音
         */
        fun onFinish()
    }
}
