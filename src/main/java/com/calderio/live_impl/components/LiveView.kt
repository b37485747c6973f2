package com.calderio.live_impl.components

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播画面：视频预览、用户名、麦克风音量，关闭视频时显示提示
 */
class LiveView(context: Context) : FrameLayout(context) {

    enum class VoiceState { Noraml, NotVoice }

    enum class VideoState { Normal, NotVideo }

    enum class LayoutState { Main, Minor, Empty }

    private val preview = TXCloudVideoView(context)
    private val noVideo = TextView(context).apply {
        text = "视频已关闭"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF303030"))
    }
    private val userName = TextView(context).apply { setTextColor(Color.WHITE) }
    private val voiceLevel = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private var voiceState = VoiceState.Noraml

    init {
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(noVideo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(userName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        addView(voiceLevel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        noVideo.visibility = View.GONE
    }

    fun getLivePreView(): TXCloudVideoView = preview

    fun setLiveUserName(name: String) {
        userName.text = name
    }

    fun setVoiceState(state: VoiceState) {
        voiceState = state
        voiceLevel.visibility = if (state == VoiceState.Noraml) View.VISIBLE else View.INVISIBLE
        if (state == VoiceState.NotVoice) voiceLevel.progress = 0
    }

    fun setVideoState(state: VideoState) {
        noVideo.visibility = if (state == VideoState.NotVideo) View.VISIBLE else View.GONE
    }

    fun setLayoutState(state: LayoutState) {
        userName.visibility = if (state == LayoutState.Empty) View.INVISIBLE else View.VISIBLE
    }

    fun setVoiceLevel(level: Int) {
        if (voiceState == VoiceState.Noraml) voiceLevel.progress = level
    }
}
