/*
 * Hosts a Tencent X5 WebView and a progress bar, looked up by ids that the subclass supplies.
 * onCreate finds both views, sets zoom, layout, JavaScript, storage and window options, then
 * attaches a page client and a chrome client. The page client and loadHostUrl push URLs onto
 * urlCacheList, and both back paths pop its tail before going back, so the list and the WebView
 * history together decide whether Back navigates or leaves the screen. The chrome client drives
 * the progress bar and turns JavaScript alerts into native dialogs. loadHostUrl,
 * loadDataWithBaseURL and both back paths dereference mWebView with !!, so they must run after
 * onCreate.
 */
package com.calderio.power.common.base

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.LinkedList

/**
 * 基于TencentX5WebView封装
 */
abstract class TencentX5WebActivity<T:ViewBinding>:BaseActivity<T>() {

    /**
     * Must be the id of a WebView in the activity layout, or the cast in onCreate throws.
     */
    abstract fun getMWebViewId(): Int

    /**
     * Must be the id of a ProgressBar, for the same cast reason as the WebView id.
     */
    abstract fun getMProgressBarId():Int

    /**
     * Null until onCreate assigns it, and later members use !!, so any call before then throws.
     */
    var mWebView: WebView? = null
    var mProgressBar: ProgressBar? = null

    /**
     * Holds only the most recent alert dialog, because each onJsAlert replaces it.
     */
    var dialog: AlertDialog? = null

    /**
     * Works as a stack: URLs are added at the tail by onPageStarted and loadHostUrl and removed
     * from the tail by back navigation.
     */
    val urlCacheList = LinkedList<String>()

    private fun newWin(settings: WebSettings) {
        // 不支持多窗口
        settings.setSupportMultipleWindows(false)
        // 允许 JavaScript 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
    }

    private fun saveData(settings: WebSettings) {
        // LOAD_NO_CACHE fetches every resource from the network, while DOM storage and the
        // database keep page data between loads.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // 开启本地 DOM存储
        settings.setDomStorageEnabled(true)
        // 存储数据(localStorage)
        settings.setDatabaseEnabled(true)

        // The application cache goes under the app's cache directory, which the system may clear.
        settings.setAppCacheEnabled(true)
        val appCachePath: String = applicationContext.cacheDir.absolutePath
        settings.setAppCachePath(appCachePath)
    }

    /**
     * Goes back only when the WebView has history and the list is non-empty, otherwise closes the
     * screen; e.g. list ["a","b"] with history pops to ["a"] and calls goBack.
     */
    override fun addBackAction(view: View) {
        view.setOnClickListener {
            if (mWebView!!.canGoBack()) {
                if (urlCacheList.isNotEmpty()) {
                    urlCacheList.removeAt(urlCacheList.size-1)
                    mWebView!!.goBack()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Each page start records its URL, and url!! throws if the engine passes null.
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            urlCacheList.add(url!!)
            super.onPageStarted(view, url, favicon)
        }
    }


    private val mWebChromeClient:WebChromeClient = object: WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // Hands this same WebView back through the transport, so a requested new window loads
            // in place; returning true reports that the window was created, and a null message
            // fails the cast.
            val webViewTransport = resultMsg?.obj as WebView.WebViewTransport
            webViewTransport.setWebView(view)
            resultMsg!!.sendToTarget()
            return true
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Shows the alert as a native dialog, and confirm() on ok lets the page's script
            // continue. Because the dialog can't be cancelled, ok is the only way out; returning
            // true suppresses the engine's own alert.
            dialog = AlertDialog.Builder(this@TencentX5WebActivity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("ok") { _, _ ->
                    if (result != null) {
                        result.confirm()
                    }
                }
                .create()
            dialog!!.setCancelable(false)
            dialog!!.show()
            return true
        }

        // Progress 100 hides the bar; any other value shows it again and sets it, e.g. 45 makes it
        // visible at 45.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 100) {
                mProgressBar!!.visibility = View.GONE
            } else {
                if (mProgressBar!!.visibility == View.GONE) mProgressBar!!.visibility = View.VISIBLE
                mProgressBar!!.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebView = (findViewById<View>(this.getMWebViewId())) as WebView
        mProgressBar = (findViewById<View>(this.getMProgressBarId())) as ProgressBar

        // A static call, not tied to this WebView instance.
        WebView.setWebContentsDebuggingEnabled(false)

        val settings = mWebView!!.settings
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)

        // Wide viewport plus overview mode zooms out so the page width fits the screen.
        settings.setLoadWithOverviewMode(true)
        settings.setUseWideViewPort(true)

        settings.setDefaultTextEncodingName("utf-8")
        settings.setLoadsImagesAutomatically(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // 开启地理定位
        settings.setGeolocationEnabled(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // JavaScript must be on for the alerts and window requests that the chrome client handles.
        settings.setJavaScriptEnabled(true)
        // 保存网页数据
        saveData(settings)

        // 窗口设置
        newWin(settings)

        mWebView?.setWebViewClient(mWebViewClient)

        mWebView?.setWebChromeClient(mWebChromeClient)
    }


    /**
     * Loads an HTML string with no base URL and no history URL, and adds nothing to urlCacheList
     * itself.
     */
    fun loadDataWithBaseURL(htmlStr: String){
        mWebView!!.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null)
    }


    /**
     * The URL is pushed before loading, so the list already holds it when the page starts.
     */
    fun loadHostUrl(url: String){
        urlCacheList.add(url)
        mWebView!!.loadUrl(url)
    }



    /**
     * Handles Back like the toolbar action, but when there is no history or the list is empty it
     * falls through to the default key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView!!.canGoBack() && urlCacheList.isNotEmpty()) {
                urlCacheList.removeAt(urlCacheList.size-1)
                mWebView!!.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
