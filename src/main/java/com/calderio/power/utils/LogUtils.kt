/*
 * Wraps android.util.Log so every message passes through log, which can append the caller's file
 * and line to the tag, and prints only while DEBUG is true and the level is at least LOG_LEVEL.
 */
package com.calderio.power.utils

object LogUtils {

    var TAG = "jean"
    private var LOG_LEVEL = android.util.Log.VERBOSE
    var DEBUG = true
    // 输出时是否加上StackTrace(以便查看在代码中的行数)
    private var LOG_STACKTRACE = true

    /**
     * A call d("x") picks the single-argument overload below; this one is reached when a tag is
     * given or msg is named.
     */
    fun d(tag: String = TAG, msg: String) {
        log(android.util.Log.DEBUG, tag, msg)
    }

    fun e(tag: String = TAG, msg: String) {
        log(android.util.Log.ERROR, tag, msg)
    }

    fun i(tag: String = TAG, msg: String) {
        log(android.util.Log.INFO, tag, msg)
    }

    fun v(tag: String = TAG, msg: String) {
        log(android.util.Log.VERBOSE, tag, msg)
    }

    fun w(tag: String = TAG, msg: String) {
        log(android.util.Log.WARN, tag, msg)
    }

    fun log(level: Int, tag: String, msg: String) {
        val sb = StringBuilder(tag)
        if (LOG_STACKTRACE) {
            val ste = Thread.currentThread().stackTrace
            // Index 3 skips getStackTrace, log and the wrapper that called it, so the tag names
            // the wrapper's caller, e.g. "jean (Home.kt:42)".
            sb.append(" (${ste[3].fileName}:${ste[3].lineNumber})")
        }
        // LOG_LEVEL is VERBOSE, the lowest level, so with DEBUG true every level prints; setting
        // DEBUG to false silences all of them.
        if (DEBUG && LOG_LEVEL <= level) {
            android.util.Log.println(level, sb.toString(), msg)
        }
    }

    /**
     * wtf: What a Terrible Failure
     */
    fun wtf(tag: String, msg: String) {
        log(android.util.Log.ASSERT, tag, msg)
    }

    fun d(msg: String) {
        log(android.util.Log.DEBUG, TAG, msg)
    }

    fun e(msg: String) {
        log(android.util.Log.ERROR, TAG, msg)
    }

    fun i(msg: String) {
        log(android.util.Log.INFO, TAG, msg)
    }

    fun v(msg: String) {
        log(android.util.Log.VERBOSE, TAG, msg)
    }

    fun w(msg: String) {
        log(android.util.Log.WARN, TAG, msg)
    }

    fun wtf(msg: String) {
        log(android.util.Log.ASSERT, TAG, msg)
    }

}
