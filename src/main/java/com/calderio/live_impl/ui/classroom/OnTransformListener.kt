package com.calderio.live_impl.ui.classroom

/**
 * 画面切换弹窗的回调：切到主屏或次屏
 */
interface OnTransformListener {
    fun transfromMain()

    fun transfromMinor()
}
