package com.calderio.live_impl.statics

/**
 * 直播推流参数
 */
object LiveConstant {
    /** 美颜风格：自然 */
    const val BEAUTY_STYLE_NATURE = 1
    const val VIDEO_FPS = 15
    /** 码率 kbps */
    const val RTC_VIDEO_BITRATE = 900
}
