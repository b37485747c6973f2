/*
 * Shows a web page in the base rebellion activity, taking its URL, parameter string, title,
 * online-only flag and minimum version from intent extras. Before base creation it configures
 * DownloadUtils and the minimum version. After creation it registers with ActivityManager, and it
 * unregisters on destroy. It hands RebellionJsApi to the base class and adds an inner legacy
 * bridge, and it reports page metadata through IPageMeta, with the path taken from the URL.
 */
package com.calderio.rebellion_impl

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseJavaScriptMode
import com.calderio.power.utils.ActivityManager
import com.calderio.power.utils.StatusBarUtil
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.ui.BaseRebellionActivity
import com.calderio.rebellion.utils.DownloadUtils
import com.tencent.bugly.beta.Beta
import org.json.JSONObject
import com.bytedance.applog.IPageMeta

@Route(path = "/web/rebellion/activity")
open class RebellionActivity : BaseRebellionActivity(), IPageMeta {

    /**
     * Kept as a lambda so the intent is read each time it is called; a missing extra gives an
     * empty string.
     */
    override var getUrl: () -> String = {
        intent.getStringExtra("linkUrl") ?: ""
    }
    override var param: () -> String = {
        intent.getStringExtra("param") ?: ""
    }

    var onlineOnly: () -> Boolean = {
        intent.getBooleanExtra("onlineOnly", false)
    }

    /**
     * Defaults to 1 when the extra is absent.
     */
    var minRebellionVersion: () -> Int = {
        intent.getIntExtra("minRebellionVersion", 1)
    }

    override fun addJavascriptObject(): BaseRebellionJsApi {
        return RebellionJsApi(this, this)
    }


    override fun initWebView() {
        super.initWebView()
        // The legacy bridge is added under an empty namespace, so its methods sit next to those of
        // the base object.
        dWebView.addJavascriptObject(OldJsApi(), "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These run before super.onCreate so both values are set before the base class runs its
        // own creation steps.
        DownloadUtils.setUseLocalHtml(!onlineOnly())
        setMinRebellionVersion(minRebellionVersion())
        super.onCreate(savedInstanceState)
        if (!intent.getStringExtra("title").isNullOrEmpty()) {
            setTitleText(intent.getStringExtra("title") ?: "")
        }
        // Paired with popActivity in onDestroy, so ActivityManager's stack holds this activity
        // only while it is alive.
        ActivityManager.getInstance().pushActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getInstance().popActivity(this)
    }

    override fun pageProperties(): JSONObject {
        return JSONObject()
    }

    override fun title(): String {
        return "rebellion_activity"
    }

    /**
     * Removes every occurrence of the host text from the URL, then keeps what comes before the
     * first "?"; a URL without "?" is kept whole after the host is removed.
     */
    override fun path(): String {
        val uri = Uri.parse(getUrl())
        val host = DownloadUtils.getUrlHost(uri)
        return getUrl().replace(host, "").split("?")[0]
    }

    override fun versionDialogDismiss() {
        // Starts the upgrade check before the base dismissal logic runs.
        Beta.checkUpgrade(false, false)
        super.versionDialogDismiss()
    }

    /*
    * 在rebellion内拼接旧版的jsbridge的方法
    * */
    inner class OldJsApi : BaseJavaScriptMode(this@RebellionActivity) {
        @JavascriptInterface
        fun setStatusBarColor(msg: Any) {
            msg.toString()
            // JavascriptInterface methods are called off the UI thread, so all view updates are
            // posted to it.
            runOnUiThread {
                try {
                    // Expects navigationColor, titleColor and theme keys; a color string
                    // Color.parseColor rejects throws IllegalArgumentException, which the catch
                    // below logs.
                    val jsonObject = JSONObject(msg.toString())
                    StatusBarUtil.setColor(
                        this@RebellionActivity,
                        Color.parseColor(jsonObject.getString("navigationColor")),
                        0
                    )
                    titleLayout.setBackgroundColor(Color.parseColor(jsonObject.getString("navigationColor")))
                    titleView.setTextColor(Color.parseColor(jsonObject.getString("titleColor")))
                    // A "white" theme gets dark back text, and any other theme gets white text.
                    if (jsonObject.getString("theme") == "white") {
                        navBack.setTextColor(Color.parseColor("#FF303030"))
                    } else {
                        navBack.setTextColor(Color.parseColor("#FFFFFFFF"))
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun setTitle(msg: Any) {
            runOnUiThread { setTitleText(msg.toString()) }
        }

        @JavascriptInterface
        fun goBack(msg: Any) {
            // Closes the activity and ignores the argument.
            finish()
        }
    }
}
