/*
 * Shows a report page in a bridge-enabled web view whose address comes from the launching intent's
 * REPORT_URL extra, and lets script on that page close the screen or set the header title through
 * JsApi. The layout, web view and progress bar ids reach the base activity through overrides, and
 * initView runs only after the base onCreate has done its setup.
 */
package com.calderio.home_impl.ui.inbody_detail

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.widget.TextView

import com.calderio.home_impl.R
import com.calderio.power.common.base.BaseJavaScriptMode
import com.calderio.power.common.base.TencentX5WebActivity
import com.calderio.power.common.widget.dsbridge.DWebView
import com.calderio.power.common.widget.iconbutton.IconButton

class InBodyDetailActivity : TencentX5WebActivity() {

    private var dWebView : DWebView?= null

    override fun getLayoutRes(): Int {
        return R.layout.home_activity_inbdoy_detail
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

    }

    private fun initView() {
        // Remote inspection of the web view is enabled only when the app is built debuggable.
        DWebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        dWebView = findViewById(R.id.webView)
        //注册前端所调用的js方法名
        dWebView!!.addJavascriptObject(JsApi(), "")
        dWebView!!.loadUrl(intent.getStringExtra(REPORT_URL))
        val button = findViewById<IconButton>(R.id.iconBt_navBack)
        addBackAction(button)
    }

    inner class JsApi : BaseJavaScriptMode(this@InBodyDetailActivity) {

        @JavascriptInterface
        fun goBack(msg: Any) {
            finish()
        }

        @JavascriptInterface
        fun setTitle(msg: Any) {
            // Bridge calls arrive off the main thread, so the title change is posted to the UI
            // thread.
            runOnUiThread { findViewById<TextView>(R.id.tv_title).text = msg.toString()}
        }
    }

    companion object {
        /**
         * Intent extra key holding the report address to load.
         */
        const val REPORT_URL = "report_url"
    }

    override fun getMWebViewId() = R.id.webView

    override fun getMProgressBarId() = R.id.progressWeb
}
