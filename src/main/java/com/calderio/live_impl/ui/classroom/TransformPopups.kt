package com.calderio.live_impl.ui.classroom

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.calderio.live_impl.databinding.PopupLiveTransformLayoutEmptyBinding
import com.calderio.live_impl.databinding.PopupLiveTransformLayoutMainBinding
import com.calderio.live_impl.databinding.PopupLiveTransformLayoutMinorBinding
import com.calderio.power.utils.SizeUtils

/**
 * 点击画面弹出的切换窗口（176×102dp）：可切到主屏、次屏
 */
open class TransformPopup(context: Context, root: android.view.View, toMain: android.view.View, toMinor: android.view.View) :
    PopupWindow(root, SizeUtils.dp2px(176f), SizeUtils.dp2px(102f), true) {
    private var transformListener: OnTransformListener? = null

    init {
        isOutsideTouchable = true
        toMain.setOnClickListener {
            dismiss()
            transformListener?.transfromMain()
        }
        toMinor.setOnClickListener {
            dismiss()
            transformListener?.transfromMinor()
        }
    }

    fun setTransformListener(listener: OnTransformListener) {
        transformListener = listener
    }
}

/** 主屏画面：只能切到次屏 */
class MainTransformPopup private constructor(context: Context, binding: PopupLiveTransformLayoutMainBinding) :
    TransformPopup(context, binding.root, binding.LLayoutTransformMain, binding.LLayoutTransformMinor) {
    constructor(context: Context) : this(context, PopupLiveTransformLayoutMainBinding.inflate(LayoutInflater.from(context)))
}

/** 次屏画面：只能切到主屏 */
class MinorTransformPopup private constructor(context: Context, binding: PopupLiveTransformLayoutMinorBinding) :
    TransformPopup(context, binding.root, binding.LLayoutTransformMain, binding.LLayoutTransformMinor) {
    constructor(context: Context) : this(context, PopupLiveTransformLayoutMinorBinding.inflate(LayoutInflater.from(context)))
}

/** 不在画面上的视图：可切到主屏或次屏 */
class MinorEmptyTransformPopup private constructor(context: Context, binding: PopupLiveTransformLayoutEmptyBinding) :
    TransformPopup(context, binding.root, binding.LLayoutTransformMain, binding.LLayoutTransformMinor) {
    constructor(context: Context) : this(context, PopupLiveTransformLayoutEmptyBinding.inflate(LayoutInflater.from(context)))
}
