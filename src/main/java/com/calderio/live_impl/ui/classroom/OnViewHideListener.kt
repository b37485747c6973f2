package com.calderio.live_impl.ui.classroom

/**
 * 嵌入面板收起时的回调
 */
fun interface OnViewHideListener {
    fun onHide()
}
