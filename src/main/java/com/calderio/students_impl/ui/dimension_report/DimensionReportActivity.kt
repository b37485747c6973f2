/*
 * Shows a report page in a bridge-enabled web view, taking the page address and an optional header
 * title from the launching intent. onCreate sets the layout and then runs initView. initView
 * registers JsApi before loading the page, so the page can close the screen or change the header
 * text.
 */
package com.calderio.students_impl.ui.dimension_report

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import com.calderio.power.common.base.BaseJavaScriptMode
import androidx.viewbinding.ViewBinding
import com.calderio.power.common.base.TencentX5WebActivity
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.calderio.students_impl.R

//三围报告
@SuppressLint("JavascriptInterface")
class DimensionReportActivity : TencentX5WebActivity<ViewBinding>() {
    override fun getMWebViewId(): Int {
        return R.id.webView
    }

    override fun getMProgressBarId(): Int {
        return R.id.progressWeb
    }

    companion object {
        const val REPORT_URL =  "report_url"
        const val TITLe =  "title"
    }

    override fun getViewBinding() = ViewBinding { layoutInflater.inflate(R.layout.user_activity_in_body_detail, null) }

    private var dWebView : DWebView? = null

    private fun initView() {
        // Remote debugging of web content is switched on only when the app is built debuggable,
        // and the setting applies to every web view in the process.
        android.webkit.WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        dWebView = findViewById(R.id.webView)
        dWebView!!.addJavascriptObject(JsApi(), "")

        dWebView!!.loadUrl(intent.getStringExtra(REPORT_URL))
        addBackAction(findViewById<View>(R.id.iconBt_navBack))
        // When the intent carries no title extra, the header falls back to a fixed default text.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(TITLe)
                ?: "体测报告详情"
    }
    inner class JsApi : BaseJavaScriptMode(this@DimensionReportActivity) {
        @JavascriptInterface
        fun goBack(msg:Any) {
            finish()
        }

        @JavascriptInterface
        fun setTitle(msg: Any) {
            // Bridge calls arrive off the main thread, so the header change is posted to the UI
            // thread.
            runOnUiThread {
                findViewById<TextView>(R.id.tv_title).text = msg.toString()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView, because that method's view lookups resolve against this
        // layout.
        setContentView(R.layout.user_activity_in_body_detail)
        initView()
    }
}
