/*
 * Exposes native actions to page JavaScript, adding to the base bridge, which gets a
 * RebellionJsMethod built from the same activity and view. Most handlers cast their argument to
 * JSONObject and check required keys with require, so a missing key logs to the page console and
 * throws IllegalArgumentException. Handlers show custom toasts, route through ARouter (often back
 * to this module's own web activity), close pages from ActivityManager's stack, report environment
 * and device-test state, and start WeChat mini-program sharing or live pages through AppJoint
 * services. Work that touches views or downloads moves to the UI thread or to RxJava schedulers.
 */
package com.calderio.rebellion_impl

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.Environment
import com.calderio.basicres.statics.Index
import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.wxapi.WxShareUtils
import com.calderio.live_export.LiveService
import com.calderio.power.utils.ActivityManager
import com.calderio.power.utils.LogUtils
import com.calderio.rebellion.http.WebService
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.js.BaseRebellionView
import com.calderio.user_export.UserService
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.hawk.Hawk
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers

open class RebellionJsApi(
    private val activity: FragmentActivity,
    baseView: BaseRebellionView
) : BaseRebellionJsApi(baseView, RebellionJsMethod(activity, baseView)) {

    /**
     * Position 1 shows the toast at the top, 2 in the center, and any other value at the bottom.
     */
    @JavascriptInterface
    override fun showToast(msg: String, position: Int) {
        when (position) {
            1 -> {
                show(activity, msg, Toast.LENGTH_SHORT, Gravity.TOP)
            }
            2 -> {
                show(activity, msg, Toast.LENGTH_SHORT, Gravity.CENTER)
            }
            else -> {
                show(activity, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM)
            }
        }
    }

    /**
     * Inflates the custom toast layout each time; a null location leaves the toast's default
     * gravity.
     */
    private fun show(
        context: Context,
        text: String,
        duration: Int,
        location: Int?
    ) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
        val toastTv: TextView = inflate.findViewById(R.id.toast_tv)
        toastTv.text = text
        val toast = Toast(context)
        toast.duration = duration
        if (location != null) {
            toast.setGravity(location, 0, 0)
        }
        toast.view = inflate
        toast.show()
    }

    @JavascriptInterface
    fun tokenInvalid(value: Any?) {
        // Clears the stored token, closes all activities, shows the login-expired toast and then
        // opens the login route with this activity as context, in that order.
        activity.runOnUiThread {
            rebellionMethod.cleanTokenAndMsg()
            rebellionMethod.finishAllActivity()
            show(activity, "登录过期，请重新登录", Toast.LENGTH_SHORT, Gravity.CENTER)
            ARouter.getInstance().build("/user/userLogin").navigation(activity)
        }
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    fun shareWechatMini(value: Any?) {
        // A value that is not a JSONObject throws ClassCastException here; each require lambda
        // logs to the page console and its result becomes the exception message.
        val json = value as JSONObject
        require(json.has("miniPath")) {
            consoleLog("shareWechatMini() -> 缺少参数 miniPath")
        }
        require(json.has("title")) {
            consoleLog("shareWechatMini() -> 缺少参数 title")
        }
        require(json.has("imageUrl")) {
            consoleLog("shareWechatMini() -> 缺少参数 imageUrl")
        }
        // Download and byte reading run on the IO scheduler, and the share runs on the main
        // thread; the empty error handler drops download failures without notice.
        WebService.instance.downloadFiles(json.getString("imageUrl"))
            .subscribeOn(Schedulers.io())
            .map { t -> t.bytes() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bytes ->
                WxShareUtils.share2MiniProgram(
                    json.getString("title"),
                    bytes,
                    json.getString("miniAppId"),
                    json.getString("miniPath")
                )
            }, {
            })
    }

    @JavascriptInterface
    fun lookMemberDetailAction(value: Any) {
        val json = value as JSONObject
        // uid must be an Int or a Long; it is turned into a long through its string form, so both
        // types reach the target as the same value.
        require(json.has("uid") && (json.get("uid") is Long || json.get("uid") is Int)) {
            consoleLog("lookMemberDetailAction() -> 缺少参数/参数类型不对 uid Long")
        }
        LogUtils.log(3, LogUtils.TAG, json.get("uid").toString())
        val param = JsonObject()
        param.addProperty("uid", json.get("uid").toString().toLong())
        // Opens this same web activity on the memberInfo page and passes the uid as a JSON param
        // string.
        ARouter.getInstance()
            .build("/web/rebellion/activity")
            .withString("linkUrl", BaseUrl.getPTQOS() + "/index.html#/memberInfo")
            .withString("param", param.toString())
            .navigation()
    }

    /**
     * 从栈顶起关闭 pageNum 个页面
     */
    @JavascriptInterface
    fun popPageIndex(value: Any?) {
        // pageNum must be an Int; a pageNum of 0 gives an empty range, so nothing is closed.
        val json = value as JSONObject
        require(json.has("pageNum") && json.get("pageNum") is Int) {
            consoleLog("popPageIndex() -> 缺少参数/参数类型不对 pageNum Int")
        }
        val activityStack = ActivityManager.getActivityStack()
        val size = activityStack!!.size
        // Walks indices from the top of the stack down. For example, size 5 and pageNum 2 finish
        // the activities at indices 4 and 3.
        for (i in size - 1 downTo size - json.getInt("pageNum")) {
            ActivityManager.getInstance().finishActivity(ActivityManager.getActivityStack()!![i])
        }
    }

    @JavascriptInterface
    fun getLocalMode(value: Any?): Int {
        val curModle = Index.model.invoke()
        // The !! throws NullPointerException if Index.model returns null. In DEBUG, the stored
        // environ_type maps 0 to 1, 1 to 2 and anything else to 3; PRE gives 2, and every other
        // environment gives 3.
        return when (curModle!!) {
            Environment.DEBUG -> {
                val e = Hawk.get("environ_type", 0)
                when {
                    e != null && e == 0 -> 1
                    e != null && e == 1 -> 2
                    else -> 3
                }
            }
            Environment.PRE -> {
                2
            }
            else -> {
                3
            }
        }
    }


    @JavascriptInterface
    fun getBuildDebug(value: Any?): Boolean {
        // Always reports false, whatever the argument.
        return false
    }

    /**
     * Copies each JSON key into the postcard with the matching typed extra. Nested objects are
     * flattened by recursion into the same postcard, so {"a":1,"b":{"c":"x"}} adds Int a=1 and
     * String c="x" at the top level. Values with no typed case, such as arrays, go through
     * withObject.
     */
    private fun getJsonToPostcard(
        param: String,
        postcard: Postcard
    ) {
        val json = JSONObject(param)
        LogUtils.log(4, LogUtils.TAG, json.toString())
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            when (json.get(key)) {
                is JSONObject -> {
                    getJsonToPostcard(json.get(key).toString(), postcard)
                }
                is String -> {
                    postcard.withString(key, json.getString(key))

                }
                is Boolean -> {
                    postcard.withBoolean(key, json.getBoolean(key))

                }
                is Int -> {
                    postcard.withInt(key, json.getInt(key))

                }
                is Double -> {
                    postcard.withDouble(key, json.getDouble(key))

                }
                is Long -> {
                    postcard.withLong(key, json.getLong(key))
                }
                else -> {
                    postcard.withObject(key, json.get(key))
                }
            }

        }
    }

    @JavascriptInterface
    fun yamatoNavigator(value: Any?) {
        val json = value as JSONObject
        require(json.has("pathUrl")) {
            consoleLog("yamatoNavigator() -> 缺少参数 pathUrl")
        }
        val linkUrl = json.getString("pathUrl")
        // Full http or https links always open in the web activity, and no param is applied on
        // this branch.
        if (linkUrl.startsWith("http://") || linkUrl.startsWith("https://")) {
            ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", linkUrl)
                .navigation()
        } else {
            // The "/normal/webPage" alias maps to the web activity, and any other path is used as
            // an ARouter route as given.
            var postcard = if (linkUrl == "/normal/webPage") {
                ARouter.getInstance().build("/web/rebellion/activity")
            } else {
                ARouter.getInstance().build(linkUrl)
            }
            if (json.has("param")) {
                // param is read as a string and parsed again as JSON inside getJsonToPostcard.
                val param = json.getString("param")
                getJsonToPostcard(param, postcard)
            }
            postcard.navigation()
        }
    }


    @JavascriptInterface
    fun courseDetailChangeAction(value: Any) {
        val json = value as JSONObject
        // The key is checked and logged here and nothing else happens; the console message text
        // names popPageIndex.
        require(json.has("courseDetail") && json.get("courseDetail") is JSONObject) {
            consoleLog("popPageIndex() -> 缺少参数/参数类型不对 courseDetail JSON")
        }
        LogUtils.log(3, LogUtils.TAG, json.get("courseDetail").toString())
    }

    @JavascriptInterface
    fun liveVideoTestState(value: Any?): Int {
        val json = value as JSONObject
        require(json.has("scheduleId")) {
            consoleLog("routeLivePage() -> 缺少参数 scheduleId")
        }
        // Returns 2 when LiveService reports the device was already tested for this schedule, and
        // 1 otherwise.
        val liveCourseHasTestedDevice = AppJoint.service(LiveService::class.java).getLivCourseHasTestedDevice(json.getString("scheduleId"))
        if (liveCourseHasTestedDevice) {
            return 2
        }
        return 1
    }

    @JavascriptInterface
    fun routeLivePage(value: Any?) {
        val json = value as JSONObject
        require(json.has("scheduleId")) {
            consoleLog("routeLivePage() -> 缺少参数 scheduleId")
        }
        require(json.has("scheduleDetailId")) {
            consoleLog("routeLivePage() -> 缺少参数 scheduleDetailId")
        }
        require(json.has("courseId")) {
            consoleLog("routeLivePage() -> 缺少参数 courseId")
        }
        // The user and coach ids come from UserService, not from the page, and are passed with the
        // three required keys to LiveService.
        val userService = AppJoint.service(
            UserService::class.java
        )
        val ptUserId = userService.getPtUserId()
        val ptCoachId = userService.getPtCoachId()
        AppJoint.service(
            LiveService::class.java
        ).routeLivePage(
            json.getString("scheduleId"),
            json.getString("scheduleDetailId"),
            json.getString("courseId"),
            ptUserId,
            ptCoachId
        )
    }
}
