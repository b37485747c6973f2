/*
 * Shows a full-screen popup that hosts a com.tencent.smtt WebView, loads a picture-captcha page,
 * and passes the verification result back to Kotlin listeners through a JavaScript bridge.
 * initView looks up the close button, the web view and the progress bar, then initWebView
 * configures the settings, turns off file and content access, registers PicCodeJsInterface under
 * the name "picCodeJsInterface" and loads the page. The page reports its result by calling
 * getVerifyResult with a JSON string, which leads to either onSuccessListener or onErrorListener.
 * Callers should assign both listeners before the page can report, or the result is dropped.
 */
package com.calderio.basicres.popup.piccode

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.ProgressBar
import com.calderio.basicres.R
import com.calderio.basicres.statics.BaseUrl
import com.calderio.power.common.widget.basewindow.BasePopup
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

class PictureCodePopup(context: Context) : BasePopup(context) {
    /**
     * Both lateinit views are assigned in initView before initWebView runs, because initWebView
     * and the progress callback dereference them.
     */
    private lateinit var mWebView: WebView
    private lateinit var mWebProgressBar: ProgressBar
    /**
     * Receives captchaVerifyParam and sceneId only when the page reports bizResult true.
     */
    var onSuccessListener: ((captchaVerifyParam: String, sceneId: String) -> Unit)? = null
    /**
     * Fires for a null result, malformed JSON, a missing or false bizResult, or a missing success
     * field.
     */
    var onErrorListener: (() -> Unit)? = null
    /**
     * The order matters: the views must be found before initWebView, which reads mWebView and
     * mWebProgressBar.
     */
    override fun initView(mPopupView: View) {
        mPopupView.findViewById<ImageView>(R.id.image_popup_close)
            .setOnClickListener { dismiss() }
        mWebView = mPopupView.findViewById(R.id.wv_pic_code_web)
        mWebProgressBar = mPopupView.findViewById(R.id.web_progress_bar)
        initWebView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.picture_code_popup
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getIsShowAnim(): Boolean {
        return false
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    /**
     * With MATCH_PARENT in both directions the popup spans its whole container.
     */
    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getAnimStyle(): Int {
        return 0
    }

    /***
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        //关闭调试
        WebView.setWebContentsDebuggingEnabled(false)
        // App cache and database are enabled, but LOAD_NO_CACHE still makes each load fetch the
        // page from the network.
        mWebView.settings.apply {
            //支持DOM
            domStorageEnabled = true
            //支持缓存
            setAppCacheEnabled(true)
            //支持数据库
            setDatabaseEnabled(true)
            //缓存模式：不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE

            // Suppresses the deprecation warning on setAppCachePath, which points the cache at
            // filesDir/webcache.
            @Suppress("DEPRECATION")
            setAppCachePath("${mContext.filesDir.absolutePath}/webcache")
            //是否保存密码
            savePassword = false
            //是否支持缩放
            setSupportZoom(true)
            //是否显示缩放按钮
            builtInZoomControls = false
            //是否使用概览扩充模式
            loadWithOverviewMode = true
            //是否使用UseWide视窗 -- true
            useWideViewPort = true
            //设置屏幕显示方式
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            //设置默认编码
            defaultTextEncodingName = "utf-8"
            //是否自动加载图片
            loadsImagesAutomatically = true
            //允许使用js脚本
            javaScriptEnabled = true
            //是否支持通过js打开新窗口
            javaScriptCanOpenWindowsAutomatically = true
            //是否支持使用定位定位
            setGeolocationEnabled(true)
        }
        // Passing false turns off all four file and content access flags together.
        initFileSetting(false)//初始化本地文件设置
        //@JsInterface注解，允许js协议调用Android代码
        mWebView.addJavascriptInterface(PicCodeJsInterface(this), "picCodeJsInterface")
        //设置WebChromeClient
        mWebView.webChromeClient = object : WebChromeClient() {
            // Shows the bar while loading and hides it half a second after progress reaches 100.
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    // A Handler created without arguments posts to the looper of the thread that
                    // runs this callback.
                    val handler = Handler()
                    handler.postDelayed({
                        mWebProgressBar.visibility = View.GONE
                    }, 500)
                } else {
                    // Makes the bar visible again only if an earlier completed load had hidden it.
                    if (mWebProgressBar.visibility == View.GONE) {
                        mWebProgressBar.visibility = View.VISIBLE
                    }
                }
                super.onProgressChanged(webView, newProgress)
            }
        }
        //加载Url
        mWebView.loadUrl(BaseUrl.PTQOS + "/index.html#/pictureCode")
    }

    //js交互接口
    class PicCodeJsInterface(private val popup: PictureCodePopup) {
        /**
         * For example, {"bizResult":true,"captchaVerifyParam":"a","sceneId":"b"} calls
         * onSuccessListener("a","b"), while {"bizResult":false} calls onErrorListener.
         */
        @JavascriptInterface
        fun getVerifyResult(result: String?) {
            // A null result goes through the elvis branch to onErrorListener.
            result?.let {
                try {
                    JSONObject(result).apply {
                        // The has check keeps a missing bizResult out of getBoolean, which would
                        // throw; a missing captchaVerifyParam or sceneId throws and ends up in the
                        // catch.
                        if (has("bizResult") && getBoolean("bizResult")) {
                            popup.onSuccessListener?.let { listener ->
                                val captchaVerifyParam = getString("captchaVerifyParam")
                                val sceneId = getString("sceneId")
                                listener.invoke(captchaVerifyParam, sceneId)
                            }
                        } else {
                            popup.onErrorListener?.invoke()
                        }
                    }
                } catch (e: Exception) {
                    popup.onErrorListener?.invoke()
                }
            } ?: popup.onErrorListener?.invoke()
        }
    }

    /**
     * 初始化本地文件设置
     */
    private fun initFileSetting(fileSetting: Boolean) {
        // Applies one flag to universal and file-URL access, content access and file access all at
        // once.
        mWebView.settings.apply {
            setAllowUniversalAccessFromFileURLs(fileSetting)
            setAllowFileAccessFromFileURLs(fileSetting)
            allowContentAccess = fileSetting
            allowFileAccess = fileSetting
        }
    }

}
