/*
 * Implements RebellionJsImp for a FragmentActivity and the BaseRebellionView it hosts; its methods
 * either return strings (device info, version JSON, location, token, user data) or act on the
 * activity, its window, routing and the view. Window and view changes are mostly posted with
 * runOnUiThread, and results go back to the page through baseView.callHandler or through activity
 * results. The camera flow keeps state between calls: openCamera builds the output file with
 * createImageUri, which records imageCameraPath for getImageCameraAbsolutePath to return later.
 * Page popping reads ActivityManager's shared activity stack, picks a target index with
 * getRebellionIndex, then finishes every activity above it.
 */
package com.calderio.web.rebellion

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.calderio.basicres.eventbus.TabChangeEvent
import com.calderio.basicres.statics.LocationStatic
import com.calderio.jointcore.AppJoint
import com.calderio.power.utils.ActivityManager
import com.calderio.power.utils.CleanUtils
import com.calderio.power.utils.FileUtils
import com.calderio.power.utils.ImageUtils
import com.calderio.power.utils.KeyboardUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.rebellion.js.BaseRebellionView
import com.calderio.rebellion.js.RebellionJsImp
import com.calderio.rebellion.widget.popup.AlertDialog
import com.calderio.user_export.UserService
import com.tencent.bugly.Bugly

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import unnamed.JsonObject
import unnamed.SpUtils

/**
 * Both constructor values are held for the object's lifetime; nearly every method reaches the
 * screen through activity, and view-level work (loading, title bar, keyboard, JS callbacks) goes
 * through baseView.
 */
class RebellionJsMethod(private val activity: FragmentActivity, private val baseView: BaseRebellionView) :
    RebellionJsImp {

    companion object {
        const val TAG = "RebellionJsMethod"

        /**
         * ARouter path that goRebellionPage opens, passing linkUrl and param as string extras.
         */
        const val rebellionActivityUrl = "/web/rebellion/activity"
    }

    /**
     * Assigned only in openCamera; reading it before the first openCamera call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageCameraUri: Uri
    /**
     * Null until createImageUri runs; after that it holds the file path of the most recent camera
     * output, even if the capture is cancelled.
     */
    var imageCameraPath: String? = null

    private fun createImageUri(): Uri {
        // The millisecond timestamp gives each capture its own name, e.g.
        // H5_Camera_1700000000000.jpg, inside the app's external cache.
        val file = File(activity.externalCacheDir,"H5_Camera_" + System.currentTimeMillis() + ".jpg")
        imageCameraPath = file.absolutePath
        // An IOException is swallowed, so a URI is still returned even if the file could not be
        // created.
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        } catch (e: IOException) {
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity, activity.packageName.toString() + ".fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Returns the stack index of the page to keep and, where a target is found, first sends
     * "onActivityResult" with request code i, RESULT_OK and s1 to the page through baseView. With
     * a single activity it returns 0 and sends nothing.
     */
    private fun getRebellionIndex(url: String?, s1: String, i: Int): Int {
        val size = ActivityManager.activityStack!!.size
        "size = $size"
        if (ActivityManager.activityStack == null || size == 1) {
            return 0
        }
        if (url == null) {
            if (ActivityManager.activityStack!!.get(size - 1) is RebellionActivity) {
                baseView.callHandler("onActivityResult", i, Activity.RESULT_OK, s1)
            }
            // With stack [Main, Web, Web] and url null, this returns 1, so popPageRebellion
            // finishes only index 2.
            return size - 2 // 直接关闭当前页面，返回上一个页面
        }

        // 查找链接包含 url 的第一个页面
        for (i2 in 0 until size) {
            // This local activity shadows the constructor property for the rest of the loop body.
            val activity = ActivityManager.activityStack!!.get(i2)
            val isRebellion = activity is RebellionActivity
            if (isRebellion) {
                "i = $i2, url = ${(activity as RebellionActivity).getUrl()}"
            }
            // Matching uses substring containment and scans from the bottom, so the page nearest
            // the root wins: with [Main, Web(a/x), Web(a/x/y)] and url "a/x", index 1 is returned.
            if (isRebellion && (activity as RebellionActivity).getUrl().contains(url)) {
                baseView.callHandler("onActivityResult", i, Activity.RESULT_OK, s1)
                return i2
            }
        }
        // When no page matches, the previous page is kept as for a null url, but no result is
        // sent.
        return size - 2
    }

    override fun activityFinish() {
        activity.finish()
    }

    override fun backTabPage(index: Int) {
        // Activities are finished before the TabChangeEvent is posted, so subscribers receive the
        // tab index once the stack above has been closed.
        ActivityManager.getInstance().finishAllEndActivity()
        EventBus.getDefault().post(TabChangeEvent(index))
    }

    override fun callPhone(phoneNum: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call,
        // so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The same code 18 is used for the permission request and for the camera request;
                // when permission is missing only the request is made here, and the camera is not
                // opened by this method.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 18)
            } else {
                openCamera(18)
            }
        } else {
            openCamera(18)
        }
    }

    override fun checkReadSdCardPermission(requestCode: Int) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Below Android M, permissions are granted at install time, so the album opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Code 17 is used both as the permission request code and as openAlbum's first
                // argument, while the caller's requestCode is passed through unchanged.
                ActivityCompat.requestPermissions(activity, arrayOf(permission), 17)
            } else {
                openAlbum(17, requestCode)
            }
        } else {
            openAlbum(17, requestCode)
        }
    }

    override fun cleanCacheTotal() {
        CleanUtils.cleanExternalCache(activity.applicationContext)
        CleanUtils.cleanInternalFiles(activity.applicationContext)
    }

    override fun createNewPath(): String {
        var pathName: String
        // Prefers the app's external files directory when storage is mounted and that directory
        // exists, otherwise falls back to internal cache; both paths end in a slash, and no
        // directory is created here.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val path = Bugly.applicationContext.getExternalFilesDir(null)
            if (path != null && path.isDirectory) {
                pathName = path.absolutePath + "/lrpt/h5_images/"
            } else {
                pathName = Bugly.applicationContext.cacheDir.path + "/h5_images/"
            }
        } else {
            pathName = Bugly.applicationContext.cacheDir.path + "/h5_images/"
        }
        return pathName
    }

    /**
     * This and the other overrides that only call super keep the RebellionJsImp default behaviour.
     */
    override fun fetchBatteryLevel(obj: Any?): Int? {
        return super.fetchBatteryLevel(obj)
    }

    override fun fullScreenChange(fullScreen: Boolean) {
        activity.runOnUiThread {
            val lp = activity.window.attributes
            if (fullScreen) {
                // Only the FLAG_FULLSCREEN bit is set here, and the inv() mask below clears just
                // that bit, so the other window flags are left intact; the new attributes take
                // effect only once they are assigned back to the window.
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                activity.window.attributes = lp
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                activity.window.attributes = lp
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    @Throws(JSONException::class)
    override fun getAppConfig(obj: Any?): String {
        return ReadDeviceInfoUtils(activity).deviceInfo
    }

    override fun getAppVersionConfig(obj: Any?): String {
        val json = JsonObject()
        json.j("platform", "android")
        // Any exception from the package lookup is caught, so a JSON string is always returned.
        try {
            val pm = activity.packageManager
            val pi = pm.getPackageInfo(activity.packageName, 0)
            json.j("versionName", pi.versionName)
            json.i("versionCode", pi.versionCode)
        } catch (e: Exception) {
            "getAppVersionConfig -> ${e.message}"
        }
        return json.toString()
    }

    override fun getCacheTotal(): String {
        // Sums the sizes of the internal files directory and the external cache, then formats the
        // total into a readable size string.
        val size = FileUtils.getDirLength(activity.filesDir) + FileUtils.getDirLength(activity.externalCacheDir)
        return FileUtils.byte2FitMemorySize(size)
    }

    override fun getImageCameraAbsolutePath(): String? {
        return imageCameraPath
    }

    override fun getLocation(obj: Any?): String {
        val json = JsonObject()
        json.j("cityId", LocationStatic.cityId)
        json.j("lat", LocationStatic.latitude)
        json.j("lng", LocationStatic.longitude)
        return json.toString()
    }

    override fun getToken(obj: Any?): String {
        return SpUtils.e("token", "")
    }

    override fun getUid(obj: Any?): String {
        val userService = AppJoint.service(UserService::class.java)
        return userService.getPtUserId()
    }

    override fun getUserInfo(obj: Any?): String {
        val userService = AppJoint.service(UserService::class.java)
        return userService.getPtUserJson()
    }

    /**
     * Returns true at once; clearing the stored values, finishing every activity, showing the
     * "login expired, please log in again" toast and routing to the login page all run later on
     * the UI thread.
     */
    override fun goLoginPage(): Boolean {
        activity.runOnUiThread {
            SpUtils.c("ptUser")
            SpUtils.c("token")
            ActivityManager.getInstance().finishAllActivity()
            Toast.makeText(activity, "登录过期，请重新登录", Toast.LENGTH_SHORT).show()
            ARouter.getInstance().build("/user/userLogin").navigation(activity)
        }
        return true
    }

    override fun goPaymentPage(obj: JSONObject?) {
        super.goPaymentPage(obj)
    }

    override fun goRebellionPage(linkUrl: String, param: String?, requestCode: Int) {
        // -1000 表示无需返回结果
        if (requestCode == -1000) {
            // No activity is passed here, so the opened page returns no result.
            ARouter.getInstance()
                .build(rebellionActivityUrl)
                .withString("linkUrl", linkUrl)
                .withString("param", param)
                .navigation()
        } else {
            // Passing the activity and requestCode starts the page for result, so its result comes
            // back to this activity.
            ARouter.getInstance()
                .build(rebellionActivityUrl)
                .withString("linkUrl", linkUrl)
                .withString("param", param)
                .navigation(activity, requestCode)
        }
    }

    override fun initGpsLocationStatus() {
        super.initGpsLocationStatus()
    }

    override fun insertImage(file: File, fileName: String) {
        try {
            // insertImage copies the file into the media store; it declares FileNotFoundException,
            // which is swallowed here, skipping the scan broadcast.
            MediaStore.Images.Media.insertImage(activity.contentResolver, file.absolutePath, fileName, null)
            // 最后通知图库更新
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            activity.sendBroadcast(intent)
        } catch (e: FileNotFoundException) {
        }
    }

    override fun onNativeShareAction(platform: String?, title: String?, desc: String?, url: String?, imageData: ByteArray?, vibrantColor: String?) {
        super.onNativeShareAction(platform, title, desc, url, imageData, vibrantColor)
    }

    override fun onNativeShareImage(platform: String?, imageData: String?) {
        super.onNativeShareImage(platform, imageData)
    }

    override fun onNativeShareImageThumb(platform: String?, thumData: String?) {
        super.onNativeShareImageThumb(platform, thumData)
    }

    override fun openAlbum(loadReadPermissionCode: Int, requestCode: Int) {
        super.openAlbum(loadReadPermissionCode, requestCode)
    }

    override fun openCamera(requestCode: Int) {
        // A fresh file and URI are made on each call, overwriting the path kept from any earlier
        // capture.
        imageCameraUri = createImageUri()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // EXTRA_OUTPUT makes the camera app write the full-size photo to imageCameraUri, and on N
        // and above the grant flags let it write through the content URI.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageCameraUri)
        activity.startActivityForResult(captureIntent, requestCode)
    }

    override fun openWXMiniAlert(appId: String?, content: String?, data: String?, direct: Boolean) {
        super.openWXMiniAlert(appId, content, data, direct)
    }

    override fun openWeiXinMini(appId: String?, data: String?) {
        super.openWeiXinMini(appId, data)
    }

    override fun popPageNative(param: String?) {
        super.popPageNative(param)
    }

    override fun popPageRebellion(routeUrl: String?, param: String, requestCode: Int) {
        // Both branches forward routeUrl unchanged, so the result is the same as passing it
        // directly.
        val index = if (routeUrl != null) getRebellionIndex(routeUrl, param, requestCode) else getRebellionIndex(null, param, requestCode)
        "routeUrl = $routeUrl, index = $index"

        // This is the top index of the stack, not its size: four activities give 3.
        val size = ActivityManager.activityStack!!.size - 1

        // 从栈顶关闭到目标页面之上
        if (index + 1 <= size) {
            // Finishing from the top downward means that if finishActivity removes entries, the
            // lower indices still to be read do not shift; with index 1 and top 3, indices 3 and 2
            // are finished.
            for (i in size downTo index + 1) {
                ActivityManager.getInstance().finishActivity(ActivityManager.activityStack!!.get(i))
            }
        }
    }


    override fun requestPermission(permissions: List<String>) {
        baseView.requestPermission(permissions)
    }

    override fun routerLocalPage(isLogin: Boolean, linkUrl: String) {
        ARouter.getInstance().build(linkUrl).navigation()
    }

    override fun saveImageByGlide(imageUrl: String, imageName: String, callBack: ((imagePath: String?) -> Unit)?) {
        // Glide loads the bitmap asynchronously and calls onResourceReady on the main thread; a
        // failed load never reaches the callback.
        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val imagePath = saveImageLocal(resource, imageName)
                    if (callBack != null)
                        // The callback receives null when the download succeeded but the save
                        // failed.
                        callBack(imagePath)
                }
            })
    }

    override fun saveImageLocal(bitmap: Bitmap, fileName: String): String? {
        val path = createNewPath()
        val imageFile = File(path, fileName)
        // The format depends on the name's ending, case-sensitively: "a.png" is saved as PNG,
        // while "a.PNG" or "a.jpg" is saved as JPEG.
        val saveSuccess = ImageUtils.save(bitmap, imageFile, if (fileName.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG)
        if (saveSuccess) {
            // Only a successfully written file is added to the gallery.
            insertImage(imageFile, fileName)
        }
        return if (saveSuccess) imageFile.absolutePath else null
    }

    override fun setActivityResultOk(msg: String, requestCode: Int) {
        val data = Intent()
        // The message travels under the "jsonData" extra of the result Intent.
        data.putExtra("jsonData", msg)
        activity.setResult(requestCode, data)
    }

    override fun setClipboardData(text: String): Boolean {
        val cmb: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", text))
        "setClipboardData === ${cmb.hasPrimaryClip()}"
        // The return value reports whether the clipboard holds any clip after the write, not that
        // it holds this text.
        return cmb.hasPrimaryClip()
    }

    override fun setKeyboardStatus(open: Boolean) {
        // The keyboard, loading, status bar and title bar changes below are all posted to the UI
        // thread, since views and the window may only be changed there.
        activity.runOnUiThread {
            if (open) {
                baseView.showInput()
            } else {
                KeyboardUtils.hideSoftInput(activity)
            }
        }
    }

    override fun setLoadingStatus(status: Boolean, msg: String?) {
        activity.runOnUiThread {
            if (status) {
                baseView.showLoading(msg)
            } else {
                baseView.hideLoading()
            }
        }
    }

    override fun setStatusBarColor(type: Int, barColor: String) {
        activity.runOnUiThread {
            // A type of -1 is mapped to 0, and any other value is passed on as given;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "red1".
            if (type != -1) {
                StatusBarUtil.setColor(activity, Color.parseColor(barColor), type)
            } else {
                StatusBarUtil.setColor(activity, Color.parseColor(barColor), 0)
            }
        }
    }

    override fun setStatusBarMode(isDarkMode: Boolean) {
        activity.runOnUiThread {
            if (isDarkMode) {
                StatusBarUtil.setLightMode(activity)
            } else {
                StatusBarUtil.setDarkMode(activity)
            }
        }
    }

    override fun setTitleBarRightBtn(show: Boolean, rightBtnText: String, backMethodHandler: String, method: String?) {
        activity.runOnUiThread {
            baseView.setRightBtnStatus(show, rightBtnText, backMethodHandler, method)
        }
    }

    override fun setTitleBarStatus(show: Boolean, color: String?, title: String?, textColor: String?, iconColor: String?) {
        activity.runOnUiThread {
            baseView.setTitleBarStatus(show, color, title, textColor, iconColor)
        }
    }

    override fun setWebViewLongClick(openLongClick: Boolean) {
        activity.runOnUiThread {
            baseView.setWebViewLongClick(openLongClick)
        }
    }

    override fun showErrorTip(errorMsg: String) {
        super.showErrorTip(errorMsg)
        // After the default handling, the message is also sent to the page's
        // "showErrorNativeMethod" handler, prefixed with "native business method not implemented,
        // error tip:".
        baseView.callHandler("showErrorNativeMethod", "原生未实现业务方法错误提示: $errorMsg")
    }

    override fun showSystemDialog(title: String?, cancelText: String?, cancelColor: String?, confirmColor: String?, msg: JSONObject, callback: (type: Int) -> Unit) {
        activity.runOnUiThread {
            // msg must hold "message" and "confirmText"; if either is missing, getString throws
            // JSONException on the UI thread. The callback receives -1 for cancel and 0 for
            // confirm, after the dialog is dismissed.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setContent(msg.getString("message"))
                .setCancelButtonAndColor(cancelText, cancelColor) { dialog ->
                    dialog.dismiss()
                    callback(-1)
                }
                .setConfirmButtonAndColor(msg.getString("confirmText"), confirmColor) { dialog ->
                    dialog.dismiss()
                    callback(0)
                }
                .show()
        }
    }

    override fun toAliPay(data: String?) {
        super.toAliPay(data)
    }

    override fun toUnionPay(data: String?) {
        super.toUnionPay(data)
    }

    override fun toWxPay(obj: JSONObject?) {
        super.toWxPay(obj)
    }

    override fun toZhaoShangMiniPay(appKey: String?, appId: String?, oId: String?, timestamp: String?, sign: String?, payContent: String?, direct: Boolean) {
        super.toZhaoShangMiniPay(appKey, appId, oId, timestamp, sign, payContent, direct)
    }

    override fun trackData(obj: Any?) {
        super.trackData(obj)
    }

    override fun routerLocalPage(isLogin: Boolean, requestCode: Int, linkUrl: String) {
        // Unlike the overload without requestCode, this one starts the route for result from this
        // activity.
        ARouter.getInstance().build(linkUrl).navigation(activity, requestCode)
    }
}
