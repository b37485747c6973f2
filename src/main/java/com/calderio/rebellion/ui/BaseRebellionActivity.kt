/*
 * Hosts a DWebView page in an activity and bridges it to native code. onCreate finds the views,
 * wires the back button, builds the dialogs and web clients, and registers the JS API under
 * "RebellionJsApi". It then asks DownloadUtils to resolve the page, and the URL that comes back
 * through onLinkUrl is the one actually loaded. Native events such as lifecycle changes, back
 * presses and activity results reach the page through callHandler by handler name. pathMd5 and
 * urlHost, set in onLinkUrl, steer back navigation and decide whether onResume reloads a changed
 * local copy.
 */
package com.calderio.rebellion.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.calderio.rebellion.R
import com.calderio.rebellion.http.LinkUrlData
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.js.BaseRebellionView
import com.calderio.rebellion.utils.DownloadUtils
import com.calderio.rebellion.utils.PermissionsUtils
import com.calderio.rebellion.utils.RebellionUtils
import com.calderio.rebellion.webclient.WebChromeClientImp
import com.calderio.rebellion.webclient.WebViewClientImp
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.calderio.rebellion.widget.popup.LoadingDialog
import com.calderio.rebellion.widget.popup.ProgressDialog
import com.tencent.smtt.sdk.WebView
import com.google.gson.JsonArray

abstract class BaseRebellionActivity : AppCompatActivity(), View.OnLongClickListener, BaseRebellionView {

    /**
     * Open so a subclass can inflate its own layout; that layout must still contain every view id
     * below, since initViewById looks each one up.
     */
    open val layoutRes get() = R.layout.rebe_activity_rebellion

    private lateinit var mWebViewClient: WebViewClientImp
    private lateinit var mWebViewChromeClient: WebChromeClientImp
    override val javascriptObject: BaseRebellionJsApi get() = jsApi
    override val activityContext: FragmentActivity get() = this
    /**
     * Holds the list from the last requestPermission call; null until one is made.
     */
    override var permissions: List<String>? = null
    private lateinit var jsApi: BaseRebellionJsApi
    /**
     * Written by onShowFileChooser and reset by openFileChooser, then read by openFileChooserImpl
     * to choose single or multiple selection.
     */
    private var multiple: Boolean = false
    /**
     * False while the current URL starts with the prefix checked in loadUrl(url);
     * onProgressChanged then leaves the progress bar untouched.
     */
    private var progressVisibility = true
    lateinit var dWebView: DWebView
    lateinit var progressBar: ProgressBar
    lateinit var constraintLayout: ConstraintLayout
    lateinit var titleLayout: FrameLayout
    lateinit var navBack: TextView
    lateinit var titleView: TextView
    lateinit var rightView: TextView
    lateinit var bottomLine: View
    /**
     * Reported with each loaded URL; null or empty lets both back handlers use plain goBack,
     * otherwise history goes through mWebViewClient.webViewCanGoBack.
     */
    private var pathMd5: String? = null
    /**
     * Only changed through setMinRebellionVersion; onCreate compares it against 7 once.
     */
    private var minRebellionVersion = 1
    private var urlHost: String? = null
    /**
     * Lets onResume skip the reload check on the first resume after onCreate.
     */
    private var isPageFirstLoading = true
    lateinit var progressDialog: ProgressDialog
    lateinit var loadingDialog: LoadingDialog
    lateinit var videoContainer: FrameLayout // 视频播放容器

    open val constraintLayoutId get() = R.id.cl_rebellion_tencent_x5
    open val titleLayoutId get() = R.id.rebellion_toolbar
    open val navBackId get() = R.id.bt_navBack
    open val titleViewId get() = R.id.tv_title
    open val rightBtnId get() = R.id.tv_right
    open val bottomLineId get() = R.id.tv_line
    open val webViewId get() = R.id.dWebView
    open val progressBarId get() = R.id.progressBar
    open val videoContainerId get() = R.id.fl_video_container

    companion object {
        private val TAG = BaseRebellionActivity::class.java.simpleName
    }

    override fun addJavascriptObject(jsApi: Any, namespace: String) {
        dWebView.addJavascriptObject(jsApi, namespace)
    }

    override fun callHandler(method: String, vararg parameter: Any?) {
        // The check is asynchronous: the call reaches the page only if the callback reports the
        // method as registered, otherwise nothing is sent.
        dWebView.hasJavascriptMethod(method) {
            if (it) {
                dWebView.callHandler(
                        method,
                        parameter
                ) { value -> "Rebellion.callHandler method = $method, Rebellion.callHandler result = $value" }
            } else {
                "H5 未注册该方法: $method}"
                parameter.forEach { arg -> "$method, parameter = ${arg}" }
            }
        }
    }


    override fun downloadListener() {
        // webview下载监听
        dWebView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            // Downloads started by the page are handed to another app as a browsable VIEW intent
            // instead of being fetched here; the ignored arguments are user agent, content
            // disposition, MIME type and length.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url) //设置下载路径
            startActivity(intent)
        }
    }

    // 全屏
    private fun fullScreen() {
        // Toggles rather than forces: portrait becomes landscape and anything else becomes
        // portrait, so the paired calls in onShowCustomView and onHideCustomView return the screen
        // to its starting orientation.
        requestedOrientation = if (resources.configuration.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun setTitleText(title: String) {
        titleView.text = title
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        setConfigurationChanged(config)
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        loadingDialog = LoadingDialog(this)
        loadingDialog.setLoadingIcon(RebellionUtils.getResId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        // Order matters: views must be found before clicks and the web view are wired, and the
        // dialogs must exist before any load, since loadUrl(url) dismisses the loading dialog.
        initViewById()
        initViewClick()
        initProgressDialog()
        initWebView()
        // With the default of 1 the page loads; only a value above 7 set through
        // setMinRebellionVersion shows the low-version dialog instead.
        if (minRebellionVersion > 7) {
            showLowVersionDialog()
        } else {
            loadUrl()
        }
    }

    override fun initWebView() {
        jsApi = addJavascriptObject()// dWebView js、kotlin通信接口方法
        // The page reaches this object under the namespace "RebellionJsApi"; the web client built
        // next receives the same instance.
        addJavascriptObject(jsApi, "RebellionJsApi")
        mWebViewClient = dWebView.initWebViewClient(jsApi, this)
        mWebViewChromeClient = dWebView.initWebChromeClient(this)
    }

    override fun loadUrl() {
        // Does not load directly: DownloadUtils resolves the page for getUrl() and reports back
        // through onLinkUrl, which performs the load.
        DownloadUtils.getHtmlMd5Status(this, LinkUrlData(getUrl()), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 16 is the one requestPermission hands to PermissionsUtils, so those results go
        // there and no branch below runs.
        if (requestCode == 16) {
            PermissionsUtils.onActivityResult(this, requestCode, resultCode, data)
            return
        }
        when {
            // 支付结果
            (requestCode == 2 || requestCode == 1 || requestCode == 3 || requestCode == 4)
                    && resultCode == Activity.RESULT_OK -> {
                // Branches are tried top-down, so if jsApi.activityRequestCode is 1 to 4, an OK
                // result is treated as a payment and only a non-OK one reaches the next branch.
                val payStatus = data?.getStringExtra("payStatus")
                jsApi.payMethodHandler?.let { callHandler(it, payStatus) }
            }
            requestCode == jsApi.activityRequestCode -> { // 特定业务
                // Forwards the raw result code and the jsonData extra, falling back to "{}" when
                // the intent or extra is missing.
                callHandler(
                    "onActivityResult",
                    jsApi.activityRequestCode,
                    resultCode,
                    data?.getStringExtra("jsonData") ?: "{}"
                )
            }
            requestCode == 17 && resultCode == Activity.RESULT_OK -> { // 图片再选(已选图片)
                // Code 17 is what onShowFileChooser passes to openAlbum; a missing path list ends
                // the method without notifying the page.
                val imPaths = data?.getStringArrayListExtra("imgFilePaths") ?: return
                if (jsApi.isUseThirdPhotoAlbum) {
                    mWebViewChromeClient.setThirdPhotoChoose(imPaths)
                } else {
                    val jsonArray = JsonArray()
                    for (imPath in imPaths) {
                        jsonArray.add("lrclubimage://" + imPath)
                    }
                    jsApi.imageSelectMethodHandler?.let { callHandler(it, jsonArray.toString()) }
                }
            }
            requestCode == 18 && resultCode == Activity.RESULT_OK -> { // 拍照上传第三方(拍摄图片)
                val jsonArray = JsonArray()
                // The camera result intent is not read; the single entry comes from the path
                // rebellionMethod stored for the capture.
                jsonArray.add("lrclubimage://" + jsApi.rebellionMethod.getImageCameraAbsolutePath())
                jsApi.imageSelectMethodHandler?.let { callHandler(it, jsonArray.toString()) }
            }
            requestCode == 259 -> { // 拍照上传第三方(系统相册)
                // Passed on for every resultCode, cancellation included.
                mWebViewChromeClient.setSystemPhotoChoose(this, resultCode, data)
            }
            // Needs non-null data with isSuccess true; a missing url extra becomes an empty
            // string, which still reaches the callback handler.
            requestCode == 280 && data != null && data.getBooleanExtra("isSuccess", false) -> { // 扫码
                val urlStr = data.getStringExtra("url") ?: ""
                // 扫码成功
                if (jsApi.scanQRCodeNeeddDspose) {
                    jsApi.rebellionMethod.scanQRCodeDspose(urlStr)
                }
                jsApi.scanQRCodeCallBackHandler?.let { callHandler(it, urlStr) }
            }
        }

    }

    // 初始化控件
    private fun initViewById() {
        constraintLayout = findViewById(constraintLayoutId)
        titleLayout = findViewById(titleLayoutId)
        navBack = findViewById(navBackId)
        titleView = findViewById(titleViewId)
        rightView = findViewById(rightBtnId)
        bottomLine = findViewById(bottomLineId)
        dWebView = findViewById(webViewId)
        progressBar = findViewById(progressBarId)
        videoContainer = findViewById(videoContainerId)
    }

    private fun initViewClick() {
        navBack.setOnClickListener {
            // A page-registered back handler takes over completely; only without one does the
            // default navigation below run.
            val backMethod = jsApi.backClickMethod
            if (backMethod != null) {
                callHandler(backMethod)
            } else {
                callHandler("navBackClick")
                // 网页返回点击
                if (dWebView.canGoBack()) {
                    // A non-empty pathMd5 skips plain goBack; history is then left to
                    // mWebViewClient.webViewCanGoBack, which consumes the click when true, and
                    // otherwise the activity finishes.
                    if (pathMd5.isNullOrEmpty()) {
                        dWebView.goBack()
                        return@setOnClickListener
                    }
                }
                if (dWebView.canGoBack()) {
                    if (mWebViewClient.webViewCanGoBack(dWebView)) return@setOnClickListener
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Sent before super.onDestroy and the teardown below, while the page can still receive it.
        callHandler("pageStatusOnDestroy")
        super.onDestroy()
        progressDialog.dismiss()
        loadingDialog.dismiss()
        // Detaching from the parent first means the view is no longer in the hierarchy when
        // loading stops and destroy runs.
        val parentView = (dWebView.parent as ViewGroup?)
        parentView?.removeView(dWebView)
        dWebView.stopLoading()
        dWebView.settings.javaScriptEnabled = false
        dWebView.clearHistory()
        dWebView.removeAllViews()
        dWebView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 硬件返回按钮点击
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {

            callHandler("keyBackClick")

            // Same decision as the toolbar back button, except that falling through returns the
            // default key handling instead of calling finish.
            if (dWebView.canGoBack()) {
                if (pathMd5.isNullOrEmpty()) {
                    dWebView.goBack()
                    return true
                }
            }
            if (dWebView.canGoBack()) {
                if (mWebViewClient.webViewCanGoBack(dWebView)) return true
            }
            return super.onKeyDown(keyCode, event)
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 低版本强制更新 回退
     */
    override fun versionDialogDismiss() {
        finish()
    }


    /**
     * 回到页面时若本地页面版本已变化则重新加载
     */
    override fun onResume() {
        dWebView.onResume()
        callHandler("pageStatusOnResume")
        super.onResume()
        // Example: after returning from another screen with no dialog showing and the bar hidden,
        // a stored md5 "a1" against a current directory name "b2" triggers a reload; equal names
        // or a load in progress do nothing.
        if (!isPageFirstLoading) {
            if (!loadingDialog.isShowing && progressBar.visibility == View.GONE) {
                urlHost?.let { host ->
                    pathMd5?.let { md5 ->
                        if (md5 != DownloadUtils.getMd5DirName(host)) {
                            // Marks the client for a forced load; loadUrl then re-resolves the
                            // page, and onLinkUrl updates pathMd5 to the new value.
                            mWebViewClient.setOverLoadUrl(true)
                            loadUrl()
                        }
                    }
                }
            }
        }
        isPageFirstLoading = false
    }

    override fun onLinkUrl(url: String, pathMd5: String?) {
        // Stored before loading so the back handlers and onResume see the new copy's state.
        this.pathMd5 = pathMd5
        val parse = Uri.parse(getUrl())
        urlHost = DownloadUtils.getUrlHost(parse)
        // Marshalled to the UI thread because this callback may arrive from DownloadUtils off the
        // main thread.
        runOnUiThread { loadUrl(url) }
    }


    override fun onLongClick(v: View?): Boolean {
        val result = dWebView.hitTestResult
        // Only image hits with http or https addresses are saved; the result string goes to the
        // page handler if one is set.
        if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            val url = result.extra
            if (url.startsWith("http://") || url.startsWith("https://")) {
                saveImageLocal(url) {
                    jsApi.localSaveImageCallBackHandler?.let { handler -> callHandler(handler, it) }
                }
            } else {
                jsApi.consoleLog("图片地址有误 path = ${result.extra}")
            }
        }
        // Returning false lets the WebView's own long-press handling run as well.
        return false
    }

    override fun setWebViewLongClick(set: Boolean) {
        if (set) {
            dWebView.setOnLongClickListener(this)
        } else {
            dWebView.setOnLongClickListener(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Read on every start, the first included, so a page that sets canRefresh reloads each
        // time the activity returns to the foreground.
        if (jsApi.canRefresh) {
            dWebView.reload()
        }
    }

    override fun onPause() {
        callHandler("pageStatusOnPause")
        super.onPause()
        dWebView.onPause()
    }

    override fun onShowCustomView(view: View?) {
        //全屏播放
        fullScreen()
        // The title bar and page are hidden while the video container shows the player view;
        // onHideCustomView reverses each step.
        titleLayout.visibility = View.GONE
        dWebView.visibility = View.GONE
        videoContainer.visibility = View.VISIBLE
        videoContainer.addView(view)
    }

    override fun onHideCustomView() {
        //退出全屏播放
        fullScreen()
        titleLayout.visibility = View.VISIBLE
        dWebView.visibility = View.VISIBLE
        videoContainer.visibility = View.GONE
        videoContainer.removeAllViews()
    }

    override fun onProgressChanged(newProgress: Int) {
        // Example: progress 40 shows a hidden bar at 40; 100 hides it. The loading dialog closes
        // at 100 even when the bar is suppressed.
        if (progressVisibility) {
            if (newProgress == 100) {
                progressBar.visibility = View.GONE//加载完网页进度条消失
            } else {
                if (progressBar.visibility == View.GONE) {
                    progressBar.visibility = View.VISIBLE//开始加载网页时显示进度条
                }
            }
            progressBar.progress = newProgress//设置进度值
        }
        if (newProgress == 100) {
            dismissLoadingDialog()
        }
    }

    override fun onProgressChange(newProgress: Int) {
        // Marshalled to the UI thread so the dialog can be shown and updated from any caller.
        runOnUiThread { setLoadingProgress(newProgress) }
    }

    /**
     * LoadingDialog
     */
    open fun setLoadingProgress(progress: Int) {
        if (!loadingDialog.isShowing)
            loadingDialog.show()
        loadingDialog.setDialogProgress(progress)
        // A value of 100 or more schedules dismissal right after the dialog shows its final value.
        if (progress >= 100) dismissLoadingDialog()
    }

    /**
     * 延迟关闭 LoadingDialog
     */
    open fun dismissLoadingDialog() {
        // Handler() binds to the calling thread's looper; loadUrl(url) and setLoadingProgress
        // reach here through runOnUiThread, so the dismissal runs there 100 ms later.
        val handler = Handler()
        handler.postDelayed({ loadingDialog.dismiss() }, 100)
    }

    override fun onShowFileChooser(multiple: Boolean): Boolean {
        // The third-party album returns through request code 17 in onActivityResult; otherwise the
        // chrome client opens the system chooser.
        if (jsApi.isUseThirdPhotoAlbum) {
            jsApi.rebellionMethod.openAlbum(17, jsApi.imageSelectCount)
        } else {
            this.multiple = multiple
            openFileChooserImpl()
        }
        // Always returns true, telling the WebView the chooser request is handled.
        return true
    }

    override fun openFileChooser() {
        multiple = false
        openFileChooserImpl()
    }

    override fun openFileChooserImpl() {
        mWebViewChromeClient.openFileChooserImpl(this, multiple)
    }

    override fun requestPermission(permissions: List<String>) {
        this.permissions = permissions
        // Code 16 routes the later activity result to PermissionsUtils in onActivityResult.
        PermissionsUtils.requestPermission(this, permissions, 16)
    }

    override fun setRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        super.setRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code and grants go on; the permission names are not forwarded.
        setRequestPermissionsResult(requestCode, grantResults)
    }

    override fun setTitleBarStatus(show: Boolean, colorRgb: String?, navColorRgb: String?,
                                   titleColorRgb: String?, title: String?) {
        runOnUiThread {
            // Each optional argument left null keeps the current value; Color.parseColor accepts
            // forms such as #RRGGBB and #AARRGGBB.
            titleLayout.visibility = if (show) View.VISIBLE else View.GONE
            colorRgb?.let {
                // A custom background also hides the bottom divider line.
                titleLayout.setBackgroundColor(Color.parseColor(it))
                bottomLine.visibility = View.GONE
            }
            navColorRgb?.let { navBack.setTextColor(Color.parseColor(it)) }
            titleColorRgb?.let { titleView.setTextColor(Color.parseColor(it)) }
            title?.let { titleView.text = it }
        }
    }

    override fun setRightBtnStatus(show: Boolean, rightBtnText: String, backMethodHandler: String, color: String?) {
        rightView.visibility = if (show) View.VISIBLE else View.GONE
        rightView.text = rightBtnText
        color?.let { rightView.setTextColor(Color.parseColor(it)) }
        // Each call replaces the previous listener, so the button always calls the most recently
        // given handler name.
        rightView.setOnClickListener { callHandler(backMethodHandler) }
    }

    override fun showLoading(message: String?) {
        progressDialog.show()
        progressDialog.setDialogMsg(message)
    }

    override fun overLoadUrl() {
        mWebViewClient.setOverLoadUrl(true)
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun setMinRebellionVersion(minRebellionVersion: Int) {
        this.minRebellionVersion = minRebellionVersion
    }

    override fun loadUrl(url: String) {
        dismissLoadingDialog()
        // URLs under this prefix load without the progress bar; every other URL shows it.
        progressVisibility = !url.startsWith("https://webapp.example/")
        // Cleared before each load so a previous page's error state does not carry over.
        mWebViewClient.loadError = false
        dWebView.loadUrl(url)
    }
}
