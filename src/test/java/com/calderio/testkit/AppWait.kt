package com.calderio.testkit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calderio.power.common.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds: network replies arrive on Rx io threads. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
    }
}

/** The text of the latest toast, plain or the app's own IToast layout. */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return toast.view?.findViewById<TextView>(R.id.toast_tv)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

/** The shown views that react to a tap but show no word and no image, by id name. */
fun blankButtons(root: View): List<String> {
    fun shows(view: View): Boolean = when (view) {
        is TextView -> view.text.isNotBlank()
        is ImageView -> view.drawable != null
        is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.any { it.isShown && shows(it) }
        else -> false
    }
    val blank = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view.hasOnClickListeners() && !shows(view)) blank.add(if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(root)
    return blank
}
