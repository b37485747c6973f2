/*
 * Shows an H5 assessment page in an X5-based web activity and bridges it to native UI through
 * DWebView. onCreate builds the page URL from the QR_CODE and cid extras, registers JsApi and
 * wires the submit button and title. The toolbar back button and the hardware back key follow one
 * rule: step back in web history and hide submit, or, at the root, hand control to the page's
 * backInterception handler and show submit. The page drives the native chrome through JsApi.
 */
package com.calderio.home_impl.ui.body_assess

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityBodyAssessBinding
import com.calderio.power.common.base.BaseJavaScriptMode
import com.calderio.power.common.base.TencentX5WebActivity
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.calderio.power.utils.StatusBarUtil
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/home/body/assess")
class BodyAssessActivity : TencentX5WebActivity<HomeActivityBodyAssessBinding>() {
    /**
     * Found by the same id that getMWebViewId reports to the base class.
     */
    private var dWebView: DWebView? = null
    override fun getMWebViewId(): Int {
        return R.id.webView
    }

    override fun getMProgressBarId(): Int {
        return R.id.progressWeb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an extra is missing, Kotlin string concatenation writes null into the URL.
        val QR_CODE = intent.getStringExtra("QR_CODE")
        val cid = intent.getStringExtra("cid")
        // Remote debugging is turned on only for debuggable builds, through the platform WebView.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true)
        }
        dWebView = findViewById<DWebView>(R.id.webView)
        // Registered with an empty namespace, so the page calls goBack, setTitle and
        // setStatusBarColor by bare name.
        dWebView!!.addJavascriptObject(JsApi(), "")
        dWebView!!.loadUrl(BaseUrl.getH5() + "assess/pt/home?qrCode=" + QR_CODE + "&cid=" + cid)
        dWebView!!.webViewClient = object : WebViewClient() {
            override fun onLoadResource(webView: WebView, s: String) {
                super.onLoadResource(webView, s)
                // Once the page has history to go back to, native submit is hidden; the change is
                // posted to the UI thread.
                if (webView.canGoBack()) {
                    runOnUiThread { binding.btSubmit.visibility = View.GONE }
                }
            }
        }
        binding.btSubmit.setOnClickListener { submit() }
        binding.tvTitle.setText("运动风险筛查")
        addBackAction(binding.iconBtNavBack)
    }

    override fun addBackAction(view: View) {
        view.setOnClickListener {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                binding.btSubmit.visibility = View.GONE
            } else {
                // At the history root, the page receives backInterception with no arguments and
                // its reply is ignored; the activity closes only if the page calls JsApi.goBack.
                hasStorage()
                binding.btSubmit.visibility = View.VISIBLE
            }
        }
    }

    private fun hasStorage() {
        dWebView!!.callHandler("backInterception", arrayOfNulls<Any>(0)) { }
    }

    private fun submit() {
        // The native button only asks the page to submit; the page decides what is sent.
        dWebView!!.callHandler("assessSubmit", arrayOfNulls<Any>(0)) { }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                binding.btSubmit.visibility = View.GONE
            } else {
                hasStorage()
                binding.btSubmit.visibility = View.VISIBLE
            }
            // Consuming the back key keeps the default behaviour from closing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewBinding(): HomeActivityBodyAssessBinding {
        return HomeActivityBodyAssessBinding.inflate(layoutInflater)
    }

    /**
     * The bridge calls these methods off the UI thread, so view changes go through runOnUiThread.
     */
    inner class JsApi : BaseJavaScriptMode(this@BodyAssessActivity) {
        @JavascriptInterface
        fun goBack(msg: Any) {
            finish()
        }

        @JavascriptInterface
        fun setTitle(msg: Any) {
            runOnUiThread { binding.tvTitle.setText(msg.toString()) }
        }

        @JavascriptInterface
        fun setStatusBarColor(msg: Any) {
            runOnUiThread {
                try {
                    // Expects navigationColor, titleColor and theme. For example,
                    // {"navigationColor":"#FFFFFF","titleColor":"#000000","theme":"white"} colors
                    // the status bar and toolbar, sets the title color and takes the first
                    // back-icon branch. A missing key throws JSONException and a bad color throws
                    // IllegalArgumentException; both are only logged, and any colors already
                    // applied stay.
                    val jsonObject = JSONObject(msg.toString())
                    StatusBarUtil.setColor(this@BodyAssessActivity, Color.parseColor(jsonObject.getString("navigationColor")), 0)
                    binding.viewToolbar.setBackgroundColor(Color.parseColor(jsonObject.getString("navigationColor")))
                    binding.tvTitle.setTextColor(Color.parseColor(jsonObject.getString("titleColor")))
                    if ("white" == jsonObject.getString("theme")) {
                        binding.iconBtNavBack.setTextColor(Color.parseColor("#FF303030"))
                    } else {
                        binding.iconBtNavBack.setTextColor(Color.parseColor("#FFFFFFFF"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }

    }

    companion object {
        /**
         * Same key names that onCreate reads as literals.
         */
        const val CID = "cid"
        const val QR_CODE = "QR_CODE"
    }
}
