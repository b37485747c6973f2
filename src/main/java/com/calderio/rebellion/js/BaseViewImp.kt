/*
 * Base contract for a screen that owns a FragmentActivity, loading UI and title bar controls; only
 * showToast has a default.
 */
package com.calderio.rebellion.js

import android.widget.Toast
import androidx.fragment.app.FragmentActivity

interface BaseViewImp {

    val activityContext: FragmentActivity

    fun initWebView()

    fun showToast(message: String?) {
        // Uses the short duration; a null message is passed to Toast as is.
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(message: String?)

    fun hideLoading()

    //设置标题栏
    fun setTitleBarStatus(
        visibility: Boolean,
        title: String?,
        color: String?,
        textColor: String?,
        pattern: String?
    )

    fun setRightBtnStatus(
        visibility: Boolean,
        title: String,
        method: String,
        color: String?
    )
}
