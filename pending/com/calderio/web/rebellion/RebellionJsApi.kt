/*
 * Exposes methods to page JavaScript through @JavascriptInterface, on top of a base API built with
 * a RebellionJsMethod for the same activity and view. The calls report the environment as 1, 2 or
 * 3, close activities from the top of the shared stack, and show a custom toast whose position
 * depends on the type. On an expired login, the code clears stored credentials, closes every
 * activity and routes to the login page.
 */
package com.calderio.web.rebellion

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.basicres.statics.Environment
import com.calderio.basicres.statics.Index
import com.calderio.power.utils.ActivityManager
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.js.BaseRebellionView

import org.json.JSONObject

class RebellionJsApi(private val activity: FragmentActivity, baseView: BaseRebellionView) : BaseRebellionJsApi(baseView, RebellionJsMethod(activity,baseView)) {

    /**
     * The toast uses the custom toast_layout view, and a null gravity keeps the toast's default
     * position.
     */
    private fun show(context: Context, text: String, duration: Int, gravity: Int?) {
        val toastRoot: View = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
        val toastTV = toastRoot.findViewById<TextView>(R.id.toast_tv)
        toastTV.text = text
        val toast = Toast(context)
        toast.duration = duration
        gravity?.let { toast.setGravity(gravity, 0, 0) }
        toast.view = toastRoot
        toast.show()
    }

    @JavascriptInterface
    fun getLocalMode(params: Any?) = when(Index.model()){
        Environment.DEBUG,
        Environment.LOCAL -> 1 //调试
        Environment.PRE -> 2 //预上线
        else -> 3 //线上
    }

    @JavascriptInterface
    fun popPageIndex(params: Any?){
        // params must be a JSONObject holding an Int pageNum; otherwise the cast fails, or the
        // check logs to the page console and throws.
        val data = params as JSONObject
        if (!data.has("pageNum") || data["pageNum"] !is Int) {
            consoleLog("popPageIndex() -> 缺少参数/参数类型不对 pageNum Int")
            throw IllegalArgumentException(Unit.toString())
        }
        val pageNum = data.getInt("pageNum")
        val stackSize = ActivityManager.getActivityStack()!!.size
        // Finishes stack entries from the top index down to stackSize - pageNum; a stack of 5 with
        // pageNum 2 finishes indexes 4 and 3, and a pageNum of 0 or less finishes none.
        val endI = stackSize - pageNum
        var i = stackSize - 1
        while (i >= endI){
            ActivityManager.getInstance().finishActivity(ActivityManager.getActivityStack()!!.get(i))
            i--
        }
    }

    @JavascriptInterface
    override fun showToast(message: String, type: Int) {
        when (type) {
            1 -> show(activity,message,Toast.LENGTH_SHORT,Gravity.TOP)
            2 -> show(activity,message,Toast.LENGTH_SHORT,Gravity.CENTER)
            else -> show(activity,message,Toast.LENGTH_SHORT,Gravity.BOTTOM)
        }
    }

    @JavascriptInterface
    fun tokenInvalid(params: Any?){
        // WebView calls JavaScript interface methods off the UI thread, so this work is posted to
        // it; the credentials are removed before the activities close and the login route opens.
        activity.runOnUiThread {
            SpUtils.remove("ptUser")
            SpUtils.remove("token")
            ActivityManager.getInstance().finishAllActivity()
            show(activity,"登录过期，请重新登录",Toast.LENGTH_SHORT,Gravity.CENTER)
            //跳登录页
            ARouter.getInstance().build("/user/userLogin").navigation(activity)
        }
    }

    @JavascriptInterface
    fun getBuildDebug(params: Any?) = false

}
