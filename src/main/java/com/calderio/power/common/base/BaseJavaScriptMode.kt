/*
 * Exposes methods to a WebView's JavaScript through @JavascriptInterface: pages can read the
 * stored token, get fixed answers, and trigger a logout. The activity is held only to run that
 * logout on the UI thread and to show its toast.
 */
package com.calderio.power.common.base

import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calderio.power.utils.ActivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.hawk.Hawk

open class BaseJavaScriptMode(activity: AppCompatActivity) {
    private val activity: AppCompatActivity

    init {
        this.activity = activity
    }

    @JavascriptInterface
    fun getNameSpace(msg: Any): Any {
        return ""
    }

    @JavascriptInterface
    fun getToken(obj: Any?): String {
        return Hawk.get("token", "") as String
    }

    @JavascriptInterface
    fun isNgw(obj: Any?): Boolean {
        return true
    }

    @JavascriptInterface
    fun goLogin(obj: Any?): Boolean {
        // Interface calls arrive on a WebView background thread, so the clearing and navigation
        // are posted to the UI thread, and true is returned before they run.
        activity.runOnUiThread {
            Hawk.delete("ptUser")
            Hawk.delete("token")
            with(ActivityManager.getInstance()) {
                finishAllActivity()
                Toast.makeText(activity, "登录过期，请重新登录", Toast.LENGTH_SHORT).show()
                ARouter.getInstance().build("/user/userLogin").navigation(activity)
            }
        }
        return true
    }
}
