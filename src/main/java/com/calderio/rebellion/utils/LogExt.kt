package com.calderio.rebellion.utils

import android.util.Log

/** 以 tag 输出一条错误级别的日志 */
fun String.loge(tag: String) {
    Log.e(tag, this)
}
