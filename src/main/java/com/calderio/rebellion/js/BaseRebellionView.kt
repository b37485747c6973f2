/*
 * Defines the Android-side contract for a web page host that bridges a JavaScript object to native
 * behaviour, with default implementations for the common callbacks. Page navigation goes through
 * the getUrl lambda: a URL override replaces it and calls loadUrl() again. Permission results
 * reach the page through callHandler, using the handler name stored on javascriptObject. Image
 * saving and path creation also go through javascriptObject. Native alerts use AlertDialog on
 * activityContext, and status bar and fullscreen window flags are set there too.
 * setRequestPermissionsResult dispatches by request code to camera, album or file chooser actions,
 * and shows a toast when permission is refused.
 */
package com.calderio.rebellion.js

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.calderio.rebellion.utils.DownloadUtils
import com.calderio.rebellion.utils.PermissionsUtils
import com.calderio.rebellion.webclient.RebellionClientImp
import com.calderio.rebellion.widget.popup.AlertDialog
import com.tencent.smtt.export.external.interfaces.JsResult

interface BaseRebellionView : BaseViewImp,
        RebellionClientImp,
        DownloadUtils.OnHtmlH5Status,
        PermissionsUtils.PermissionCallbacks {

    /**
     * Kept so onSettingResult can ask for the same list again; when null, nothing is requested.
     */
    var permissions: List<String>?

    val javascriptObject: BaseRebellionJsApi

    //当前请求地址 android  调用 getUrl()
    var getUrl: () -> String

    //android  调用 param()
    var param: () -> String

    /**
     * Calls a named page-side handler with arguments; the permission callbacks pass a single
     * status number.
     */
    fun callHandler(handler: String, vararg jsonArray: Any?)

    fun addJavascriptObject(): BaseRebellionJsApi

    fun addJavascriptObject(`object`: Any, name: String)


    fun requestPermission(permissions: List<String>)

    fun setMinRebellionVersion(verion: Int)


    //提示更新的dialog关闭了
    fun versionDialogDismiss() {

    }


    fun openFileChooserImpl()

    fun setWebViewLongClick(enable: Boolean)


    fun downloadListener()


    fun loadUrl()

    fun loadUrl(url: String)

    //更新请求地址并重新加载
    override fun overrideUrlLoading(url: String) {
        // The URL is captured in a constant lambda before loadUrl() runs, so the no-argument
        // loadUrl() reads the new address and any later reload reuses it.
        getUrl = { url }
        loadUrl()
    }

    //在创建时调用js方法
    override fun pageStatusOnCreate() {
        callHandler("pageStatusOnCreate")
    }


    override fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
        // Read on every callback, so a handler name set by the page after the request still
        // receives the result; when null the result is dropped silently.
        val permissionMethodHandler = javascriptObject.permissionMethodHandler
        if (permissionMethodHandler != null) {
            // 0 signals a grant to the page; onPermissionsDenied sends -1 through the same
            // handler.
            callHandler(permissionMethodHandler, 0)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: Array<out String>) {
        val permissionMethodHandler = javascriptObject.permissionMethodHandler
        if (permissionMethodHandler != null) {
            callHandler(permissionMethodHandler, -1)
        }
    }


    override fun getRational(requestCode: Int): String {
        return "您已拒绝授予此权限，为保证应用正常使用，请到设置中打开权限"
    }

    override fun getToSetting(requestCode: Int): String {
        return "您已拒绝授予此权限，为保证应用正常使用，请到设置中打开权限"
    }


    override fun onSettingResult(requestCode: Int) {
        permissions?.let {
            // Always re-requests with code 16, whatever requestCode arrived.
            PermissionsUtils.requestPermission(activityContext, it, 16)
        }
    }

    override fun createNewPath(): String? {
        return javascriptObject.rebellionMethod.createNewPath()
    }


    override fun onJsAlert(message: String?, result: JsResult?) {

        AlertDialog.Builder(activityContext)
            .setTitle("提示")
            .setContent(message)
            .setConfirmButton("ok") { dialog ->
                dialog!!.dismiss()
                // The dialog is not cancelable, so this button is its dismissal path, and result
                // is confirmed only there.
                result?.confirm()
            }.apply {
                setCancelable(false)
                show("jsAlert")
            }
    }

    fun setStatusBarTranslucent() {
        // Window changes are posted to the UI thread, so callers on other threads can use this.
        activityContext.runOnUiThread {
            activityContext.window.apply {
                // The layout flags let content extend under the status bar, which is then drawn
                // transparent.
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = option
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    fun setConfigurationChanged(config: Configuration) {
        // Each branch clears the opposite flag before adding its own, so the two never stay set
        // together; other orientation values leave the window unchanged.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activityContext.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            activityContext.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun showInput() {}

    /**
     * 提示需要下载最新版APP的dialog
     */
    fun showLowVersionDialog() {
        AlertDialog.Builder(activityContext)
            .setTitle("版本更新提示")
            .setContent("该功能需要下载最新版APP才能使用")
            .setConfirmButton("好") { dialog ->
                dialog!!.dismiss()
                versionDialogDismiss()
            }.apply {
                setCancelable(false)
                show("UpdateTipDialog")
            }
    }

    /**
     * 保存图片到本地
     */
    fun saveImageLocal(extra: String, callback: (String) -> Unit) {
        // Each save gets a millisecond-based name such as lryj_H5_1700000000000.png, and a null
        // result reaches callback as an empty string.
        javascriptObject.rebellionMethod.saveImageByGlide(extra,"lryj_H5_${System.currentTimeMillis()}.png") { callback(it.orEmpty()) }
    }


    fun setRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        val jsObject = javascriptObject
        // Request codes other than 17, 18 and 20 are ignored.
        when (requestCode) {
            18 -> {
                // An empty grantResults, as after an interrupted request, counts as refusal; only
                // the first permission's result is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    jsObject.rebellionMethod.openCamera(requestCode)
                } else {
                    showToast("很遗憾你把相机权限禁用了,请前往设置中心开启权限!")
                }
            }

            17 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Passes imageSelectCount as stored on the JS object when the result arrives.
                    jsObject.rebellionMethod.openAlbum(requestCode, jsObject.imageSelectCount)
                } else {
                    showToast("很遗憾你把存储权限禁用了,请前往设置中心开启权限!")
                }
            }

            20 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooserImpl()
                } else {
                    showToast("很遗憾你把相机权限禁用了,请前往设置中心开启权限!")
                }
            }
        }

    }

}
