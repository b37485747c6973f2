/*
 * Hosts an H5 page in a bridge-enabled WebView fragment and connects its JavaScript to native
 * Android features. On view creation it finds the views, builds the two dialogs and registers the
 * JS API with the web and chrome clients. It then either shows a low-version dialog or asks
 * DownloadUtils to resolve the page, which reports back through onLinkUrl; that method records the
 * md5 and host and loads the final URL on the UI thread. Lifecycle events and activity results for
 * payment, image picking, scanning and permissions go to the page through callHandler. Page
 * progress drives a progress bar and onProgressChange drives a loading dialog, and both close
 * through the delayed dismissProgressDialog. initViewById and initProgressDialog must run before
 * initWebView and loadUrl, because their lateinit fields are read everywhere after.
 */
package com.calderio.rebellion.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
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
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebView
import org.json.JSONArray
import com.blankj.utilcode.util.BarUtils

/**
 * 整个 Rebellion 核心类
 **/
abstract class BaseRebellionFragment : Fragment(), BaseRebellionView, View.OnLongClickListener {

    companion object {
        private val TAG = BaseRebellionFragment::class.java.simpleName
    }

    /**
     * Both clients and jsApi are assigned only in initWebView, so any method that touches them
     * before that call throws on the uninitialized lateinit.
     */
    private lateinit var mWebViewChromeClient: WebChromeClientImp
    private lateinit var mWebViewClient: WebViewClientImp
    private lateinit var jsApi: BaseRebellionJsApi
    /**
     * Set by onShowFileChooser or openFileChooser just before openFileChooserImpl reads it, so it
     * only holds the mode of the latest request.
     */
    private var multiple = false
    lateinit var constraintLayout: ConstraintLayout
    lateinit var dWebView: DWebView
    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: ProgressDialog
    lateinit var loadingDialog: LoadingDialog
    /**
     * Filled in onLinkUrl; onResume compares pathMd5 with DownloadUtils.getMd5DirName(urlHost) to
     * decide whether the page has a newer version.
     */
    private var pathMd5: String? = null
    private var urlHost: String? = null

    /**
     * Recomputed on every loadUrl(url); when false, onProgressChanged leaves the bar alone but
     * still closes the loading dialog at 100.
     */
    private var progressVisibility = true
    /**
     * Read only once, in onViewCreated, so setMinRebellionVersion must be called before the view
     * is created to have any effect.
     */
    private var minRebellionVersion = 1

    //订阅权限管理
    override var permissions: List<String>? = null
    /**
     * Cleared at the end of the first onResume, so the update check there skips the resume that
     * follows the initial load.
     */
    private var isPageFirstLoading = true
    lateinit var statusBarSpace: View

    /**
     * 获取当前布局资源文件
     */
    open fun getLayoutRes() = R.layout.rebe_fragment_rebellion

    /**
     * 获取 ProgressBar 的 id
     */
    open fun getProgressBarId() = R.id.progressBar

    /**
     * 获取 ConstraintLayout 的 id
     */
    open fun getConstraintLayoutId() = R.id.cl_rebellion_tencent_x5

    /**
     * 获取 DWebView 的 id
     */
    open fun getWebViewId() = R.id.dWebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarSpace = view.findViewById(R.id.re_status_bar_space)
        // The spacer is sized to the status bar height but starts hidden; subclasses can show it
        // through setBarSpaceVisibility.
        statusBarSpace.layoutParams.height = BarUtils.getStatusBarHeight()
        setBarSpaceVisibility(View.GONE)
        initViewById(view)// 通过 findViewById 初始化相关 view
        initProgressDialog()
        initWebView()
        // Any value above 7 shows the dialog instead of loading, so no URL is requested in that
        // case.
        if (minRebellionVersion > 7) { //H5 页面要求的最低版本过高时弹框
            showLowVersionDialog()
        } else {
            loadUrl()
        }
    }

    /**
     * 关闭Loading，会有一个100ms延时
     */
    open fun dismissProgressDialog() {
        // Each call posts its own dismissal 100 ms later on the current thread's looper;
        // loadUrl(url) and progress 100 may both post one, and dismissing twice is harmless here.
        Handler().postDelayed({
            loadingDialog.dismiss()
        }, 100)
    }

    /**
     *  初始化相关 view
     */
    private fun initViewById(view: View) {
        // The layout from getLayoutRes must contain views with all three ids, and subclasses that
        // change the layout must override these getters to match.
        constraintLayout = view.findViewById(getConstraintLayoutId())
        dWebView = view.findViewById(getWebViewId())
        progressBar = view.findViewById(getProgressBarId())
    }

    /**
     * 初始化加载框
     */
    private fun initProgressDialog() {
        // activity!! throws if the fragment is detached; onViewCreated runs while it is attached.
        progressDialog = ProgressDialog(activity!!)
        //Loading对话框初始化状态
        loadingDialog = LoadingDialog(activity!!)
        loadingDialog.setLoadingIcon(RebellionUtils.getResId())
    }

    override fun addJavascriptObject(jsApi: Any, namespace: String) {
        dWebView.addJavascriptObject(jsApi, namespace)
    }

    override fun callHandler(method: String, vararg parameter: Any?) {
        // The existence check is asynchronous, and the handler is called only when the page
        // reports the method exists. The varargs are copied into an array, so
        // callHandler("onHiddenChanged", true) sends [true] and ignores the return value.
        dWebView.hasJavascriptMethod(method) {
            if (it) {
                // 返回值不做处理
                dWebView.callHandler(method, arrayOf(*parameter)) { _: Any? -> }
            }
        }
    }

    override fun createNewPath(): String? {
        return super.createNewPath()
    }

    override fun downloadListener() {
        // Downloads are handed to an external browsable activity as a VIEW intent on the URL; the
        // other listener arguments are unused, and if no activity matches, the caught exception
        // ends the attempt.
        dWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override val activityContext: FragmentActivity get() = activity!!

    override val javascriptObject: BaseRebellionJsApi get() = jsApi

    override fun getRational(requestCode: Int): String {
        return super.getRational(requestCode)
    }

    override fun getToSetting(requestCode: Int): String {
        return super.getToSetting(requestCode)
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun initWebView() {
        // The API object is kept in jsApi and exposed to the page under the "RebellionJsApi"
        // namespace before the clients are created, since both clients receive references.
        jsApi = this.addJavascriptObject()
        dWebView.addJavascriptObject(jsApi, "RebellionJsApi")
        mWebViewClient = dWebView.initWebViewClient(jsApi, this)
        mWebViewChromeClient = dWebView.initWebChromeClient(this)
    }

    override fun loadUrl() {
        // getUrl() is resolved asynchronously with this fragment as the callback; the final URL
        // arrives in onLinkUrl, not here.
        DownloadUtils.getHtmlMd5Status(activity!!, LinkUrlData(getUrl()), this)
    }

    override fun loadUrl(url: String) {
        dismissProgressDialog() // 加载新的 Url，关闭 Loading
        progressVisibility = !url.startsWith("https://h5.example/") //判断是否有底部加载框
        // Resetting the flag stops onHiddenChanged from reloading a page that is being freshly
        // loaded.
        mWebViewClient.loadError = false
        dWebView.loadUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 16 is the code requestPermission uses, so its result goes only to PermissionsUtils and
        // skips the branches below.
        if (requestCode == 16) {
            PermissionsUtils.onActivityResult(this, requestCode, resultCode, data)
            return
        }
        // Branch order matters: a code from 1 to 4 with RESULT_OK is treated as payment even if it
        // equals jsApi.activityRequestCode, and payStatus may be null when the extra is absent.
        if ((requestCode == 1 || requestCode == 3 || requestCode == 2 || requestCode == 4) && resultCode == Activity.RESULT_OK) {
            // 支付结果回传
            val payStatus = data?.getStringExtra("payStatus")
            jsApi.payMethodHandler?.let { callHandler(it, payStatus) }
        } else if (requestCode == jsApi.activityRequestCode) {
            //ActivityResult 回传给 H5
            val content = data?.getStringExtra("jsonData") ?: "{}"
            // A missing "jsonData" extra becomes "{}", so the page always gets the request code,
            // result code and a JSON string.
            callHandler("onActivityResult", jsApi.activityRequestCode, resultCode, content)
        } else if (requestCode == 17 && resultCode == Activity.RESULT_OK) { // 图片选择：多图片
            // With no path list, the whole method returns and no JS handler is called.
            val list = data?.getStringArrayListExtra("imgFilePaths") ?: return
            if (jsApi.isUseThirdPhotoAlbum) {
                mWebViewChromeClient.setThirdPhotoChoose(list)
            } else {
                val jsonArray = JSONArray()
                for (i in list.indices) {
                    jsonArray.put("lrclubimage://${list[i]}")
                }
                jsApi.imageSelectMethodHandler?.let {
                    callHandler(it, jsonArray.toString())
                }
            }
        } else if (requestCode == 18 && resultCode == Activity.RESULT_OK) { //图片选择：单图片
            val jsonArray = JSONArray()
            // The single-image result ignores the intent data and uses the camera path kept by
            // rebellionMethod.
            jsonArray.put("lrclubimage://${jsApi.rebellionMethod.getImageCameraAbsolutePath()}")
            jsApi.imageSelectMethodHandler?.let { callHandler(it, jsonArray.toString()) }
        } else if (requestCode == 259) {
            // Unlike the branches above, this passes every result code on, and the chrome client
            // decides how to handle it.
            mWebViewChromeClient.setSystemPhotoChoose(activity!!, resultCode, data)
        } else if (requestCode == 280) { //扫一扫
            // Only a result flagged "isSuccess" reaches the page; a missing url becomes an empty
            // string and is still sent.
            if (data != null && data.getBooleanExtra("isSuccess", false)) {
                val url = data.getStringExtra("url") ?: ""
                if (jsApi.scanQRCodeNeeddDspose) {
                    jsApi.rebellionMethod.scanQRCodeDspose(url)
                }
                jsApi.scanQRCodeCallBackHandler?.let { callHandler(it, url) }
            }
        }
    }

    override fun onDestroy() {
        // The page is told before teardown. The WebView is then removed from its parent, stopped,
        // and has JavaScript disabled and history cleared before destroy.
        callHandler("pageStatusOnDestroy")
        super.onDestroy()
        progressDialog.dismiss()
        loadingDialog.dismiss()
        val parent = dWebView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(dWebView)
        }
        dWebView.stopLoading()
        dWebView.settings.setJavaScriptEnabled(false)
        dWebView.clearHistory()
        dWebView.removeAllViews()
        dWebView.destroy()
    }

    override fun onHideCustomView() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible after a failed load, the page reloads once and the
        // flag is cleared so it does not reload again.
        callHandler("onHiddenChanged", hidden)
        if (mWebViewClient.loadError && !hidden) {
            mWebViewClient.loadError = false
            dWebView.reload()
        }
    }

    override fun onJsAlert(message: String?, result: JsResult?) {
        super.onJsAlert(message, result)
    }

    /**
     * 请求  linkUrl的回调
     * @param url url
     * @param pathMd5 返回成功的 pathMd5
     */
    override fun onLinkUrl(url: String, pathMd5: String?) {
        this.pathMd5 = pathMd5
        // The host comes from getUrl(), the requested address, not from the resolved url passed
        // in.
        val uri = Uri.parse(getUrl())
        urlHost = DownloadUtils.getUrlHost(uri)
        activity!!.runOnUiThread { loadUrl(url) }
    }

    //长按事件
    override fun onLongClick(view: View?): Boolean {
        val hitTestResult = dWebView.hitTestResult
        // Only image hits are handled. Extras that are not http or https addresses, such as inline
        // base64 images, are logged and rejected.
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 若存在图片，左边base64位的图片加载不出来，extra不以http开头，
            if (!hitTestResult.extra.startsWith("http://") && !hitTestResult.extra.startsWith("https://")) {
                jsApi.consoleLog("图片地址有误 path = ${hitTestResult.extra}")
                return false
            }
            // The saved file's path goes to the page's handler if one is registered.
            saveImageLocal(hitTestResult.extra) { path ->
                jsApi.localSaveImageCallBackHandler?.let { callHandler(it, path) }
            }
        }
        // Returning false leaves the long press unconsumed in every case.
        return false
    }

    override fun onPause() {
        // The page hears about the pause first; both dialogs are then closed so none stays over a
        // paused page.
        callHandler("pageStatusOnPause")
        super.onPause()
        progressDialog.dismiss()
        loadingDialog.dismiss()
        dWebView.onPause()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsGranted(requestCode, perms)
    }

    override fun onProgressChange(progress: Int) {
        // Progress is marshalled to the UI thread because setLoadingProgress touches the dialog.
        activity!!.runOnUiThread { setLoadingProgress(progress) }
    }

    override fun onProgressChanged(progress: Int) {
        // For example, progress 40 makes the bar visible at 40, and 100 hides it and schedules the
        // dialog dismissal.
        if (progressVisibility) {
            if (progress == 100) {
                progressBar.visibility = View.GONE
            } else {
                if (progressBar.visibility == View.GONE) {
                    progressBar.visibility = View.VISIBLE
                }
            }
            progressBar.progress = progress
        }
        if (progress == 100) {
            dismissProgressDialog() // 加载完成，关闭 Loading
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to setRequestPermissionsResult after the framework's own handling.
        setRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        // The WebView resumes and the page is notified before super.onResume.
        dWebView.onResume()
        callHandler("pageStatusOnResume")
        super.onResume()
        // The check runs only after the first resume, and only while no dialog shows and the bar
        // is hidden, so a load in progress is not restarted.
        if (!isPageFirstLoading && !loadingDialog.isShowing && progressBar.visibility == View.GONE) {
            //APP拉起页面加裁完成后才去判断有无更新，非第一次加载时，防止重复加载html
            if (urlHost != null && pathMd5 != null && pathMd5 != DownloadUtils.getMd5DirName(urlHost!!)) { //版本更新
                // A changed md5 sets the override flag and reruns the whole resolution through
                // loadUrl().
                mWebViewClient.setOverLoadUrl(true)
                this.loadUrl()
            }
        }
        isPageFirstLoading = false
    }

    override fun onSettingResult(code: Int) {
        super.onSettingResult(code)
    }

    override fun onShowCustomView(view: View?) {
    }

    override fun onShowFileChooser(isMulti: Boolean): Boolean {
        if (jsApi.isUseThirdPhotoAlbum) {
            // The album opens with request code 17, which onActivityResult routes to the
            // multi-image branch.
            jsApi.rebellionMethod.openAlbum(17, jsApi.imageSelectCount)
        } else {
            multiple = isMulti
            openFileChooserImpl()
        }
        // Returning true in both branches claims the chooser request.
        return true
    }

    override fun openFileChooser() {
        // This entry always opens the chooser in single-selection mode.
        multiple = false
        openFileChooserImpl()
    }

    override fun openFileChooserImpl() {
        mWebViewChromeClient.openFileChooserImpl(activity!!, multiple)
    }

    override fun overLoadUrl() {
        mWebViewClient.setOverLoadUrl(true)
    }

    override fun overrideUrlLoading(url: String) {
        super.overrideUrlLoading(url)
    }

    override fun pageStatusOnCreate() {
        super.pageStatusOnCreate()
    }

    override fun requestPermission(permissions: List<String>) {
        this.permissions = permissions
        // The list is stored before the request so the permissions property reflects what was last
        // asked for.
        PermissionsUtils.requestPermission(this, permissions, 16)
    }

    override fun saveImageLocal(urlPath: String, q: (paramValue: String) -> Unit) {
        super.saveImageLocal(urlPath, q)
    }

    open fun setBarSpaceVisibility(visibility: Int) {
        this.statusBarSpace.visibility = visibility
    }

    override fun setConfigurationChanged(newConfig: Configuration) {
        super.setConfigurationChanged(newConfig)
    }

    override fun setMinRebellionVersion(minRebellionVersion: Int) {
        this.minRebellionVersion = minRebellionVersion
    }

    open fun setLoadingProgress(progress: Int) {
        // The dialog is shown on the first update; any value of 100 or more, such as 120,
        // schedules its dismissal.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        loadingDialog.setDialogProgress(progress)
        if (progress >= 100) {
            dismissProgressDialog()
        }
    }

    override fun setRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        super.setRequestPermissionsResult(requestCode, grantResults)
    }

    override fun setRightBtnStatus(isShowRight: Boolean, rightBtnText: String, backMethodHandler: String, rightBtnIcon: String?) {
    }

    override fun setStatusBarTranslucent() {
        super.setStatusBarTranslucent()
    }

    /**
     * Title bar and right-button requests from the page do nothing in this class unless a subclass
     * overrides them.
     */
    override fun setTitleBarStatus(isTitleBarShow: Boolean, title: String?, backMethodHandler: String?, backBtnIcon: String?, rightBtnIcon: String?) {
    }

    override fun setTitleText(title: String) {
    }

    override fun setWebViewLongClick(enable: Boolean) {
        if (enable) {
            // Registering this fragment routes long presses to onLongClick, and null removes that
            // handling.
            dWebView.setOnLongClickListener(this)
        } else {
            dWebView.setOnLongClickListener(null)
        }
    }

    override fun showInput() {
        super.showInput()
    }

    override fun showLoading(content: String?) {
        // The dialog is shown before its message is set, and content may be null.
        progressDialog.show()
        progressDialog.setDialogMsg(content)
    }

    override fun showLowVersionDialog() {
        super.showLowVersionDialog()
    }

    override fun showToast(text: String?) {
        super.showToast(text)
    }

    override fun versionDialogDismiss() {
        super.versionDialogDismiss()
    }
}
