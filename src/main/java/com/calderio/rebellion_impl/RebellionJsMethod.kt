/*
 * Implements the native side of a bridge between page script and the host FragmentActivity: each
 * override answers one call by acting on the activity, the shared activity stack, stored values,
 * routing or the baseView wrapper. Calls that change the window, dialogs or views are posted with
 * runOnUiThread, while stack, storage and routing work runs on the calling thread. Camera capture
 * keeps state between calls: openCamera has createImageUri make a cache file and record its path,
 * and getImageCameraAbsolutePath returns that path until the next capture. Popping pages reads the
 * stack from ActivityManager and can hand a result to the RebellionActivity being returned to.
 * Several overrides only defer to the interface's default behavior.
 */
package com.calderio.rebellion_impl

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonObject
import com.calderio.basicres.eventbus.TabChangeEvent
import com.calderio.basicres.statics.LocationStatic
import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.wxapi.WxShareUtils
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
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * activity supplies context, results, permissions and finishing. baseView takes the UI requests
 * (loading, title bar, keyboard, toasts) and the callHandler messages sent back to the page.
 */
class RebellionJsMethod constructor(private val activity: FragmentActivity, private val baseView: BaseRebellionView) : RebellionJsImp {

    /**
     * Set each time createImageUri runs and never cleared in this class, so it keeps the last
     * capture's path until the next openCamera.
     */
    var imageCameraPath: String? = null
    /**
     * Points at the same file as imageCameraPath and is handed to the camera as EXTRA_OUTPUT.
     */
    private var imageCameraUri: Uri? = null

    companion object {
        /**
         * ARouter path of the web container page that goRebellionPage opens.
         */
        const val rebellionActivityUrl = "/web/rebellion/activity"
        const val TAG = "RebellionJsMethod"
    }

    /**
     * Makes an empty, timestamp-named file in the external cache dir and returns a URI that the
     * camera app can write to.
     */
    private fun createImageUri(): Uri {
        // 生成带时间戳的临时文件名（格式：H5_Camera_169xxxxxx.jpg）
        val imageFile = File(activity.getExternalCacheDir(), "H5_Camera_" + System.currentTimeMillis() + ".jpg")
        // The path is recorded before the file is created, so it is set even if creation then
        // fails.
        imageCameraPath = imageFile.absolutePath
        // 确保文件创建成功
        try {
            // A leftover file with the same name is deleted so createNewFile starts empty. An
            // IOException here is swallowed and the URI is still returned.
            if (imageFile.exists()) {
                imageFile.delete()
            }
            imageFile.createNewFile()
        } catch (e: IOException) {
        }

        // Android 7.0+ 必须使用FileProvider，低版本直接用Uri.fromFile
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is packageName plus ".fileProvider", and it must match a declared
            // provider. If it does not, getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                activity,
                activity.getPackageName() + ".fileProvider",
                imageFile
            )
        } else {
            Uri.fromFile(imageFile)
        }
    }

    /**
     * Finds the stack index to pop back to and sends the result to that page's onActivityResult JS
     * handler. With hasPage null, the target is the entry just below the top (size - 2). Otherwise
     * the stack is scanned from the bottom for the first RebellionActivity whose URL contains
     * hasPage. Example: in a stack of 4 with a match at index 1, it returns 1 and callers finish
     * indices 3 and 2. If nothing matches, it returns size - 2 and sends no result. A one-entry
     * stack returns 0.
     */
    private fun getRebellionIndex(hasPage: String?, data: String?, resultCode: Int): Int {
        val size = ActivityManager.getActivityStack()!!.size
        if (ActivityManager.getActivityStack() == null || size == 1) return 0
        if (hasPage == null) {
            val activity = ActivityManager.getActivityStack()!![size - 2]
            if (activity is RebellionActivity) {
                activity.callHandler("onActivityResult", resultCode, -1, data)
            }
            return size - 2
        }
        for (i in ActivityManager.getActivityStack()!!.indices) {
            val activity = ActivityManager.getActivityStack()!![i]
            if (activity is RebellionActivity) {
                if (activity.getUrl.invoke().contains(hasPage)) {
                    activity.callHandler("onActivityResult", resultCode, -1, data)
                    return i
                }
            }
        }
        return size - 2
    }


    /**
     * Returns null if openCamera was never called on this instance.
     */
    override fun getImageCameraAbsolutePath(): String? {
        return imageCameraPath
    }

    /**
     * Only "WXCircle" and "WXFriend" are handled. Any other platform string does nothing.
     */
    override fun onNativeShareAction(
        platform: String,
        shareUrl: String,
        title: String?,
        content: String?,
        thumbImage: ByteArray?,
        webpageUrl: String?,
    ) {
        // 根据不同的平台实现原生分享功能
        if (platform == "WXCircle") {
            // 当调用微信分享时
            WxShareUtils.shareMedia2WeCircle(shareUrl, title, content, thumbImage)
        } else if (platform == "WXFriend") {
            WxShareUtils.shareMedia2WeFriend(shareUrl, title, content, thumbImage)
        }
    }

    /**
     * Glide loads the image asynchronously, and the bitmap is shared only in onResourceReady. If
     * the load fails, that callback never runs and nothing is shared.
     */
    override fun onNativeShareImage(platform: String, shareImageUrl: String) {
        Glide.with(activity).asBitmap().load(shareImageUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (platform == "WXCircle") {
                    WxShareUtils.shareImg2WxCricle(resource)
                } else if (platform == "WXFriend") {
                    WxShareUtils.shareImg2WxFriend(resource)
                }
            }
        })
    }

    /**
     * Unlike onNativeShareImage, the image comes inline as Base64 text and is decoded
     * synchronously on the calling thread.
     */
    override fun onNativeShareImageThumb(platform: String, shareImageThumb: String) {
        val byteArray = Base64.decode(shareImageThumb, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        if (platform == "WXCircle") {
            WxShareUtils.shareImg2WxCricle(bitmap)
        } else if (platform == "WXFriend") {
            WxShareUtils.shareImg2WxFriend(bitmap)
        }
    }

    override fun openAlbum(albumType: Int, requestCode: Int) {
        super.openAlbum(albumType, requestCode)
    }

    /**
     * Closes the top index entries of the stack. Example: with size 5 and index 2, the loop
     * finishes positions 4 and 3. If index is larger than the stack, finishAllEndActivity takes
     * over and the method returns early.
     */
    override fun popPageCount(index: Int) {
        var countIndex = index
        val size = ActivityManager.getActivityStack()!!.size
        // 当前页面数小于需要返回的页面数, 关闭所有页面
        if (countIndex > size) {
            finishAllEndActivity()
            return
        }
        // 需要关闭所有页面
        if (countIndex == size) {
            // After this, the loop still runs and finishes whatever entries remain, from the new
            // top down to index 0.
            finishAllActivity()
        }
        // The range is built once. Its top comes from the live stack and its bottom from the size
        // captured above. Going downward means removing upper entries leaves lower indices
        // unchanged.
        for (i in ActivityManager.getActivityStack()!!.size - 1 downTo size - countIndex) {
            ActivityManager.getInstance().finishActivity(ActivityManager.getActivityStack()!![i])
        }
    }

    /**
     * Pops back to the page chosen by getRebellionIndex, which also delivers param and resultCode
     * to it. Every entry above that index is finished, top first.
     */
    override fun popPageRebellion(hasPage: String?, param: String, resultCode: Int) {
        // Both branches make the same call, because hasPage is passed through unchanged.
        val index = if (hasPage != null) {
            getRebellionIndex(hasPage, param, resultCode)
        } else {
            getRebellionIndex(null, param, resultCode)
        }

        // For a one-entry stack the index is 0, so the range 0 downTo 1 is empty and nothing
        // closes.
        for (i in ActivityManager.getActivityStack()!!.size - 1 downTo index + 1) {
            ActivityManager.getInstance().finishActivity(ActivityManager.getActivityStack()!![i])
        }
    }

    override fun activityFinish() {
        activity.finish()
    }

    /**
     * A requestCode of -1000 means plain navigation with no result expected. Any other value
     * starts the page for a result, which comes back to this activity under that code.
     */
    override fun goRebellionPage(linkUrl: String, param: String?, requestCode: Int) {
        if (requestCode == -1000) {
            ARouter.getInstance().build(rebellionActivityUrl).withString("linkUrl", linkUrl).withString("param", param).navigation()
        } else {
            ARouter.getInstance().build(rebellionActivityUrl).withString("linkUrl", linkUrl).withString("param", param).navigation(activity, requestCode)
        }
    }

    /**
     * The previous activity receives msg as the "jsonData" string extra when this one finishes.
     * Calling again before finishing replaces the earlier result.
     */
    override fun setActivityResultOk(msg: String, resultCode: Int) {
        val intent = Intent()
        intent.putExtra("jsonData", msg)
        activity.setResult(resultCode, intent)
    }

    /**
     * darkMode true calls StatusBarUtil.setLightMode, and false calls setDarkMode.
     */
    override fun setStatusBarMode(darkMode: Boolean) {
        activity.runOnUiThread {
            if (darkMode) {
                StatusBarUtil.setLightMode(activity)
            } else {
                StatusBarUtil.setDarkMode(activity)
            }
        }
    }

    /**
     * Returns true without waiting. If called off the UI thread, the posted logout and navigation
     * may not have run yet.
     */
    override fun goLoginPage(): Boolean {
        activity.runOnUiThread {
            cleanTokenAndMsg()
            // The login route is started after finishAllActivity, so the new page is not among the
            // activities it finishes.
            finishAllActivity()
            ARouter.getInstance().build("/user/userLogin").navigation(activity)
        }
        return true
    }

    /**
     * An alpha of -1 is sent as 0, and any other value passes through. Color.parseColor throws
     * IllegalArgumentException for unrecognized text. That exception is caught, so a bad color
     * leaves the bar unchanged.
     */
    override fun setStatusBarColor(alpha: Int, barColor: String) {
        activity.runOnUiThread {
            try {
                if (alpha != -1) {
                    StatusBarUtil.setColor(activity, Color.parseColor(barColor), alpha)
                } else {
                    StatusBarUtil.setColor(
                        activity,
                        Color.parseColor(barColor),
                        0
                    )
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    override fun scanQRCodeDspose(scanContent: String) {
        super.scanQRCodeDspose(scanContent)
    }

    override fun requestPermission(permissions: List<String>) {
        baseView.requestPermission(permissions)
    }

    override fun getNetworkType(): String {
        return ""
    }

    /**
     * Reads the values last cached in LocationStatic and returns them as JSON with keys cityId,
     * lat and lng. params is ignored and no new location fix is requested.
     */
    override fun getLocation(params: Any?): String {
        val location = JsonObject()
        location.addProperty("cityId", LocationStatic.cityId)
        location.addProperty("lat", LocationStatic.latitude)
        location.addProperty("lng", LocationStatic.longitude)
        return location.toString()
    }

    override fun getAppConfig(params: Any?): String {
        return ReadDeviceInfoUtils(activity).getDeviceInfo()
    }

    /**
     * The JSON always has platform. versionName and versionCode are added only if the package
     * lookup succeeds; otherwise platform is the only key.
     */
    override fun getAppVersionConfig(params: Any?): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("platform", "android")
        try {
            val manager = activity.packageManager
            val packageInfo = manager.getPackageInfo(activity.packageName, 0)
            jsonObject.addProperty("versionName", packageInfo.versionName)
            jsonObject.addProperty("versionCode", packageInfo.versionCode)
        } catch (e: Exception) {
        }
        return jsonObject.toString()
    }


    override fun getUid(params: Any?): String {
        return AppJoint.service(UserService::class.java).getPtUserId()
    }

    override fun fullScreenChange(fullScreen: Boolean) {
        activity.runOnUiThread {
            val attr: WindowManager.LayoutParams = activity.window.attributes
            if (fullScreen) {
                // The attributes object is edited and then assigned back, because changes only
                // reach the window when it is set again.
                attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                activity.window.attributes = attr
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                activity.window.attributes = attr
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }


    /**
     * getToken reads the same "token" key, so it returns an empty string after this runs.
     */
    override fun cleanTokenAndMsg() {
        AppJoint.service(UserService::class.java).deleteJPushAlias()
        Hawk.delete("ptUser")
        Hawk.delete("token")
    }

    /**
     * Covers the internal files dir and the external cache dir, which also holds camera files from
     * createImageUri.
     */
    override fun getCacheTotal(): String {
        var cacheSize = 0L
        cacheSize += FileUtils.getDirLength(activity.getFilesDir())
        cacheSize += FileUtils.getDirLength(activity.getExternalCacheDir())
        return FileUtils.byte2FitMemorySize(cacheSize)
    }

    override fun cleanCacheTotal() {
        CleanUtils.cleanExternalCache(activity.getApplicationContext())
        CleanUtils.cleanInternalFiles(activity.getApplicationContext())
    }

    /**
     * Saved images go to lrpt/h5_images under the app's external files dir when storage is mounted
     * and that dir exists. Otherwise they go to h5_images in the internal cache. The returned path
     * ends in a slash and the folder is not created here.
     */
    override fun createNewPath(): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val sdDir = Bugly.applicationContext.getExternalFilesDir(null)
            if (sdDir != null && sdDir.isDirectory) {
                sdDir.absolutePath + "/lrpt/h5_images/"
            } else {
                Bugly.applicationContext.getCacheDir().path + "/h5_images/"
            }
        } else {
            Bugly.applicationContext.getCacheDir().path + "/h5_images/"
        }
    }

    /**
     * callBlock runs only after Glide's load succeeds. It receives the saved path, or null if
     * saving failed. A failed load never invokes it.
     */
    override fun saveImageByGlide(
        imageUrl: String,
        imageName: String,
        callBlock: ((String?) -> Unit)?,
    ) {
        Glide.with(activity).asBitmap().load(imageUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                val path = saveImageLocal(resource, imageName)
                callBlock?.invoke(path)
            }
        })
    }

    /**
     * The target file is created first, so imageCameraPath is set before the camera starts. The
     * photo result returns to the activity's onActivityResult under requestCode.
     */
    override fun openCamera(requestCode: Int) {
        this.imageCameraUri = createImageUri()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From N on, the content URI needs read and write grants so the camera app can write into
        // the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCameraUri)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * PNG is used only when the name ends in ".png", and the check is case-sensitive. So "a.PNG"
     * is written as JPEG data. On success the file is also added to the gallery and its absolute
     * path is returned; on failure the result is null.
     */
    override fun saveImageLocal(bitmap: Bitmap, fileName: String): String? {
        val path = createNewPath();
        val imgFile = File(path, fileName)
        val result = ImageUtils.save(
            bitmap,
            imgFile,
            if (fileName.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        )
        if (result) {
            insertImage(imgFile, fileName)
        }
        return if (result) imgFile.absolutePath else null
    }

    /**
     * The file is copied into MediaStore images, then a scan broadcast names the original file. A
     * FileNotFoundException from insertImage is swallowed and also skips the broadcast.
     */
    override fun insertImage(file: File, fileName: String) {
        try {
            MediaStore.Images.Media.insertImage(
                activity.getContentResolver(),
                file.getAbsolutePath(),
                fileName,
                null
            )
            // 最后通知图库更新
            val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scannerIntent.data = Uri.fromFile(file)
            activity.sendBroadcast(scannerIntent)
        } catch (e: FileNotFoundException) {
        }
    }

    /**
     * Request code 18 is used both for the permission request and for openCamera, so the host
     * tells them apart by callback: onRequestPermissionsResult versus onActivityResult. When
     * permission is missing, only the request is made and the camera is not opened here.
     */
    override fun checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    18
                )
            } else {
                openCamera(18)
            }
        } else {
            openCamera(18)
        }
    }

    /**
     * Follows the same pattern as checkCameraPermission, using WRITE_EXTERNAL_STORAGE and code 17.
     * When access is granted, openAlbum receives 17 as albumType along with the caller's
     * requestCode.
     */
    override fun checkReadSdCardPermission(requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    17
                )
            } else {
                openAlbum(17, requestCode)
            }
        } else {
            openAlbum(17, requestCode)
        }
    }

    override fun popPageNative(toUrl: String?) {
        super.popPageNative(toUrl)
    }

    /**
     * Each param becomes a typed ARouter extra according to its runtime type. String, Boolean,
     * Int, Double and Long get their own setters. Anything else, including null, goes to
     * withObject. Example: {"id": 5} holding an Int uses withInt.
     */
    override fun yamatoNavigator(
        routerUrl: String,
        params: Map<String, Any?>,
        isClose: Boolean,
    ) {
        val postcard = ARouter.getInstance().build(routerUrl)
        for (key in params.keys) {
            val value = params.get(key)
            if (value is String) {
                postcard.withString(key, value)
                continue
            }
            if (value is Boolean) {
                postcard.withBoolean(key, value)
                continue
            }
            if (value is Int) {
                postcard.withInt(key, value)
                continue
            }
            if (value is Double) {
                postcard.withDouble(key, value.toDouble())
                continue
            }
            if (value is Long) {
                postcard.withLong(key, value.toLong())
                continue
            }
            postcard.withObject(key, value)
        }
        postcard.navigation()
        if (isClose) {
            activityFinish()
        }
    }

    override fun openWeiXinMini(appId: String, pagePath: String?) {
        WxShareUtils.openWxMiniProgram(appId, pagePath)
    }

    /**
     * 弹出微信授权弹窗,准备跳转微信小程序
     * appId 微信小程序原始id
     * appPath 拉起微信小程序后，小程序启动页面(例如pages/test/test?a=1&b=2)
     * isClose 在弹窗中确认跳转后是否关闭当前界面
     */
    override fun openWXMiniAlert(
        alertContent: String?,
        appId: String,
        appPath: String,
        isClose: Boolean,
    ) {
        // A null or empty alertContent skips the dialog, opens the mini program at once and
        // ignores isClose. Otherwise, both the open and the optional finish wait for the confirm
        // button.
        activity.runOnUiThread {
            if (alertContent == null || alertContent.isEmpty()) {
                openWeiXinMini(appId, appPath)
                return@runOnUiThread
            }
            AlertDialog.Builder(activity)
                .setContent(alertContent)
                .setCancelButton("取消") { dialog ->
                    dialog.dismiss()
                }
                .setConfirmButton("允许") { dialog ->
                    dialog.dismiss()
                    openWeiXinMini(appId, appPath)
                    if (isClose) {
                        activity.finish()
                    }
                }
                .show()
        }
    }

    override fun scanQRCode(requestCode: Int) {
        super.scanQRCode(requestCode)
    }
    /**
     * message and confirmText are read from msg with getString, which throws JSONException if
     * either key is missing. The callback receives -1 for cancel and 0 for confirm.
     */
    override fun showSystemDialog(
        title: String?,
        cancelTxt: String?,
        cancelColor: String?,
        confirmColor: String?,
        msg: JSONObject,
        callback: (Int) -> Unit,
    ) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setContent(msg.getString("message"))
                .setCancelButtonAndColor(cancelTxt, cancelColor) { dialog ->
                    dialog.dismiss()
                    callback(-1)
                }
                .setConfirmButtonAndColor(msg.getString("confirmText"), confirmColor) { dialog ->
                    dialog.dismiss()
                    callback(0)
                }.show()
        }
    }

    /**
     * The result shows whether the clipboard holds any clip after the set, not whether it holds
     * this text.
     */
    override fun setClipboardData(text: String): Boolean {
	 val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        return clipboardManager.hasPrimaryClip()
    }

    /**
     * Falls back to an empty string when no token is stored, as after cleanTokenAndMsg.
     */
    override fun getToken(params: Any?): String {
        return Hawk.get("token", "")
    }

    override fun finishAllActivity() {
        ActivityManager.getInstance().finishAllActivity()
    }

    override fun finishAllEndActivity() {
        ActivityManager.getInstance().finishAllEndActivity()
    }

    @SuppressLint("WrongConstant")
    override fun fetchBatteryLevel(params: Any?): Int? {
        val batteryManager = activity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return battery
    }
	
    override fun getUserInfo(params: Any?): String {
        return AppJoint.service(UserService::class.java).getPtUserJson()
    }

    override fun initGpsLocationStatus() {
        super.initGpsLocationStatus()
    }

    override fun showErrorTip(errorMsg: String) {
        super.showErrorTip(errorMsg)
        // Besides the default handling, the page is told through its showErrorNativeMethod
        // handler, with fixed text placed before errorMsg.
        baseView.callHandler("showErrorNativeMethod", "原生未实现业务方法错误提示: $errorMsg")
    }

    override fun setTitleBarStatus(
        show: Boolean,
        leftName: String?,
        icon: String?,
        title: String?,
        titleColor: String?,
    ) {
        activity.runOnUiThread {
            baseView.setTitleBarStatus(show, leftName, icon, title, titleColor)
        }
    }

    override fun setKeyboardStatus(show: Boolean) {
        activity.runOnUiThread {
            if (show) {
                baseView.showInput()
            } else {
                KeyboardUtils.hideSoftInput(activity)
            }
        }
    }

    override fun setWebViewLongClick(show: Boolean) {
        activity.runOnUiThread {
            baseView.setWebViewLongClick(show)
        }
    }

    override fun setTitleBarRightBtn(
        isShow: Boolean,
        rightBtnText: String,
        backMethodHandler: String,
        title: String?,
    ) {
        activity.runOnUiThread {
            baseView.setRightBtnStatus(isShow, rightBtnText, backMethodHandler, title)
        }
    }

    /**
     * The TabChangeEvent is posted sticky, so a subscriber that registers after this call still
     * receives router.
     */
    override fun backTabPage(router: Int) {
        finishAllEndActivity()
        EventBus.getDefault()
            .postSticky(TabChangeEvent(router))
    }

    override fun routerLocalPage(routerUrl: String, requestCode: Int) {
        // Always navigates for a result, so the returned value reaches this activity under
        // requestCode.
        ARouter.getInstance().build(routerUrl).navigation(activity, requestCode)
    }

    override fun setNavigationBar(isShow: Boolean, color: Int) {
        super.setNavigationBar(isShow, color)
    }

    override fun setLoadingStatus(loading: Boolean, msg: String?) {
        activity.runOnUiThread {
            if (loading) {
                baseView.showLoading(msg)
            } else {
                baseView.hideLoading()
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and it needs no call
     * permission. If no app handles it, startActivity throws and a toast asks the user to dial
     * manually.
     */
    override fun callPhone(phoneNum: String) {
        try {
            val phoneIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum)
            )
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(phoneIntent)
        } catch (e: Exception) {
            baseView.showToast("设备无通话功能，请手动拨号")
        }
    }

}
