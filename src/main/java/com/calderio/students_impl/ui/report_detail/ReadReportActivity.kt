/*
 * Shows a course report page in a bridge-enabled web view whose address comes from the intent's
 * URL extra. initView binds the header views, registers JsApi and loads the page, in that order,
 * so the page can recolor the status bar and toolbar, retitle the header or close the screen. Both
 * the toolbar back button and the hardware back key step back through the page's history, and they
 * close the screen only when there is nothing left to go back to.
 */
package com.calderio.students_impl.ui.report_detail

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import com.calderio.power.common.base.BaseJavaScriptMode
import androidx.viewbinding.ViewBinding
import com.calderio.power.common.base.TencentX5WebActivity
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.calderio.power.common.widget.iconbutton.IconButton
import com.calderio.power.utils.StatusBarUtil
import com.calderio.students_impl.R
import org.json.JSONException
import org.json.JSONObject

//使用web页面show课程报告
@SuppressLint("JavascriptInterface")
class ReadReportActivity : TencentX5WebActivity<ViewBinding>() {
    override fun getViewBinding() = ViewBinding { layoutInflater.inflate(R.layout.students_activity_reread_report, null) }

    override fun getMWebViewId(): Int {
        return R.id.webView
    }

    override fun getMProgressBarId(): Int {
        return R.id.progressWeb
    }

    companion object {
        const val URL = "url"
    }

    private lateinit var dWebView : DWebView

    private fun initView() {
        // These lateinit views are assigned before the bridge is registered and the page loads, so
        // JsApi callbacks never reach them uninitialized.
        tv_title = findViewById(R.id.tv_title)
        view_toolbar = findViewById(R.id.view_toolbar)
        iconBt_navBack = findViewById(R.id.iconBt_navBack)
        android.webkit.WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        dWebView = findViewById<DWebView>(R.id.webView)
        dWebView.addJavascriptObject(JsApi(), "")

        dWebView.loadUrl(intent.getStringExtra(URL))
        addBackAction(findViewById<View>(R.id.iconBt_navBack))
    }

    inner class JsApi :BaseJavaScriptMode(this@ReadReportActivity){


        @JavascriptInterface
        fun goBack(msg:Any){
            finish()
        }

        @JavascriptInterface
        fun setStatusBarColor(msg: Any) {
            msg.toString()
            runOnUiThread{
                try {
                    // Expects an object like
                    // {"navigationColor":"#FFFFFF","titleColor":"#303030","theme":"white"}. That
                    // example gives a white status bar and toolbar, a dark title and, for the
                    // white theme, a dark back button. Any other theme gets a white back button.
                    val jObject = JSONObject(msg.toString())
                    val navigationColor = jObject.getString("navigationColor")
                    val color = Color.parseColor(navigationColor)
                    StatusBarUtil.setColor(this@ReadReportActivity, color, 0)
                    view_toolbar.setBackgroundColor(Color.parseColor(jObject.getString("navigationColor")))
                    val titleColor = jObject.getString("titleColor")
                    tv_title.setTextColor(Color.parseColor(titleColor))
                    val theme = jObject.getString("theme")
                    if (theme == "white") {
                        iconBt_navBack.setTextColor(Color.parseColor("#FF303030"))
                    } else {
                        iconBt_navBack.setTextColor(Color.parseColor("#FFFFFFFF"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
        }

        @JavascriptInterface
        fun setTitle(msg: Any) {
            runOnUiThread {
                // The UI-thread post is needed because bridge calls do not arrive on the main
                // thread.
                tv_title.text = msg.toString()
            }
        }

    }

    private lateinit var tv_title : TextView
    private lateinit var view_toolbar : View
    private lateinit var iconBt_navBack : IconButton

    private fun hasStorage() {
        // Calls the page's backInterception handler with no arguments and ignores its reply.
        dWebView.callHandler("backInterception", arrayOf<Any>()) {}
    }

    private fun submit() {
        // Uses the same pattern for the page's assessSubmit handler: no arguments, reply ignored.
        dWebView.callHandler("assessSubmit", arrayOf<Any>()) {}
    }


    override fun addBackAction(view: View) {
        view.setOnClickListener {
            // mWebView comes from the base class. Going back in its history takes priority over
            // closing the screen.
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {//返回键后退事件
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            } else {
                finish()
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the screen.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
