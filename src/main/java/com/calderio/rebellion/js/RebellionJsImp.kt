/*
 * Defines the native capabilities a web page can ask the host app for, such as dialogs, tokens,
 * navigation, camera and album, sharing, payments and status bar control, as one interface whose
 * methods all have default bodies. Each default other than showErrorTip passes a text label to
 * showErrorTip and then returns a neutral value (null, false or an empty string), or nothing for
 * Unit methods. An implementing class can therefore override only the calls it supports, and the
 * rest still compile and run. Callers must treat these neutral results as "not provided" rather
 * than as real data. No state is held here; any shared state belongs to the implementing class.
 */
package com.calderio.rebellion.js

import android.graphics.Bitmap
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Because this is an interface with method bodies rather than an abstract class, it can be added
 * to a class that already extends an Android base class.
 */
interface RebellionJsImp {
    /**
     * Every other default method passes its label here, so overriding just this one method decides
     * how all unimplemented calls are reported.
     */
    fun showErrorTip(errorMsg: String) {
        // 只拼接提示文本，不做输出
        "原生未实现业务方法错误提示: " + errorMsg
    }

    /**
     * 展示提示
     */
    fun showSystemDialog(
        title: String?,
        content: String?,
        positiveText: String?,
        negativeText: String?,
        msg: JSONObject,
        callback: (Int) -> Unit
    ) {
        // The default never invokes callback, so a caller waiting for the chosen button gets no
        // answer unless this method is overridden.
        showErrorTip("showSystemDialog()")
    }

    /**
     * 清除原生的token和profile
     */
    fun cleanTokenAndMsg() {
        showErrorTip("cleanTokenAndMsg()")
    }

    /**
     * 需要登录的接口获取token
     */
    fun getToken(params: Any?): String? {
        showErrorTip("getToken()")
        // Null without an override matches the nullable return type, so callers must null-check
        // before attaching the token to a request.
        return null
    }

    /**
     * 获取profile_id
     */
    fun getUid(params: Any?): String? {
        showErrorTip("getUid()")
        return null
    }

    /**
     * H5点赞通知原生  --- yamato
     */
    fun yamatoNotify(notifyName: String, params: java.util.HashMap<String, Any>) {
        showErrorTip("yamatoNotify()")
    }

    /**
     * H5跳原生对应tab页  --- yamato
     */
    fun yamatoNavigator(
        routerUrl: String, params: Map<String, Any?>, animated: Boolean
    ) {
        showErrorTip("yamatoNavigator()")
    }

    /**
     * 返回原生导航栏
     */
    fun setNavigationBar(isVisible: Boolean, color: Int) {
        showErrorTip("yamatoNotify()")
    }

    /**
     * 从原生拿到封装的必传参数
     */
    @Throws(JSONException::class)
    fun getAppConfig(params: Any?): String? {
        // The @Throws annotation puts JSONException into the Java-visible signature, so Java
        // callers must handle it even though this default body never throws.
        showErrorTip("getAppConfig()")
        return null
    }

    /**
     * APP接口升级
     */
    fun getAppVersionConfig(params: Any?): String? {
        showErrorTip("getAppVersionConfig()")
        return null
    }

    /**
     * 打开相机
     */
    fun openCamera(requestCode: Int) {
        showErrorTip("openCamera()")
    }

    /**
     * 打开相册
     */
    fun openAlbum(requestCode: Int, maxCount: Int) {
        showErrorTip("openAlbum()")
    }

    fun getImageCameraAbsolutePath(): String? {
        // Null is the default, so code that reads the captured image path after openCamera must
        // check it before building a File from it.
        showErrorTip("getImageCameraAbsolutePath()")
        return null
    }

    /**
     * 创建新文件路径
     */
    fun createNewPath(): String? {
        showErrorTip("createNewPath()")
        return null
    }

    /**
     * 拨打电话
     */
    fun callPhone(phoneNum: String) {
        showErrorTip("callPhone()")
    }

    /**
     * 关闭当前页面
     */
    fun finishAllActivity() {
        showErrorTip("finishAllActivity()")
    }

    /**
     * 关闭当前页面
     */
    fun finishAllEndActivity() {
        showErrorTip("finishAllEndActivity()")
    }

    /**
     * 关闭当前页面
     */
    fun backTabPage(position: Int) {
        showErrorTip("backTabPage()")
    }

    /**
     * 禁止用户长按页面
     */
    fun setWebViewLongClick(isEnabled: Boolean) {
        showErrorTip("setWebViewLongClick()")
    }

    /**
     * 当前页面关闭并回传参数给上级页面
     */
    fun setActivityResultOk(msg: String, resultCode: Int) {
        showErrorTip("setActivityResultOk()")
    }

    /**
     * 打开相机权限检查弹框
     */
    fun checkCameraPermission() {
        showErrorTip("checkCameraPermission()")
    }

    /**
     * 微信小程序弹框
     */
    fun openWXMiniAlert(title: String?, appId: String, appPath: String, type: Boolean) {
        showErrorTip("openWXMiniAlert()")
    }

    /**
     *   调起微信小程序
     */
    fun openWeiXinMini(appId: String, mPath: String?) {
        showErrorTip("openWeiXinMini()")
    }

    /**
     * 获取电池电量
     */
    fun fetchBatteryLevel(params: Any?): Int? {
        showErrorTip("fetchBatteryLevel()")
        // The Int? return type lets null mean "no reading"; a caller that unboxes it to a plain
        // Int without a check would fail here.
        return null
    }

    /**
     *    获取地理位置
     */
    fun getLocation(msg: Any?): String? {
        showErrorTip("getLocation()")
        return null
    }

    /**
     *    文件存储
     */
    fun checkReadSdCardPermission(requestCode: Int) {
        showErrorTip("checkReadSdCardPermission()")
    }

    /**
     *    原生分享
     */
    fun onNativeShareImage(platform: String, shareImageUrl: String) {
        showErrorTip("onNativeShareImage()")
    }

    /**
     *     原生分享  -- 是否为分享小图 分享主按钮还是生成图片按钮
     */
    fun onNativeShareImageThumb(platform: String, shareImageThumb: String) {
        showErrorTip("onNativeShareImageThumb()")
    }

    /**
     * H5分享给原生
     *
     * @param bitmap            H5中生成的bitmap
     * @param fileName          文件名
     */
    fun saveImageLocal(bitmap: Bitmap, fileName: String): String? {
        showErrorTip("saveImageLocal()")
        return null
    }

    /**
     *  原生分享Link
     *
     * @param platform       分享平台，如微信、朋友圈等等
     * @param shareUrl       分享内嵌页面
     * @param image          pic target 页面分享来的值
     */
    fun onNativeShareAction(
        platform: String, shareUrl: String, description: String?,
        msg: String?, icon: ByteArray?, image: String?
    ) {
        showErrorTip("onNativeShareAction()")
    }

    /**
     * H5端分享给原生
     *
     * @param imageUrl      图片地址
     * @param imageName     图片名称
     */
    fun saveImageByGlide(imageUrl: String, imageName: String, callback: ((String?) -> Unit)?) {
        // The callback is nullable and the default never calls it, so a caller that needs the
        // saved path must not rely on this default.
        showErrorTip("saveImageByGlide()")
    }

    /**
     * H5调用原生登录
     */
    fun goLoginPage(): Boolean {
        showErrorTip("goLoginPage()")
        // False is the default result, so a caller that branches on whether the login page was
        // opened takes the not-opened path.
        return false
    }

    /**
     * 扫描二维码
     */
    fun scanQRCode(requestCode: Int) {
        showErrorTip("scanQRCode()")
    }

    fun scanQRCodeDspose(url: String) {
        showErrorTip("scanQRCode()")
    }

    /**
     * 打开本地移动端页面
     */
    fun routerLocalPage(routerUrl: String, tabIndex: Int) {
        showErrorTip("routerLocalPage()")
    }

    /**
     * 打开casual移动端页面
     */
    fun goRebellionPage(linkUrl: String, params: String?, type: Int) {
        showErrorTip("goRebellionPage()")
    }

    fun setLoadingStatus(isShown: Boolean, message: String?) {
        showErrorTip("setLoadingStatus()")
    }

    fun getCacheTotal(): String {
        showErrorTip("getCacheTotal()")
        // Unlike most getters in this interface, the return type is non-null, so the default falls
        // back to an empty string and a caller showing the cache size gets blank text.
        return ""
    }

    fun cleanCacheTotal() {
        showErrorTip("cleanCacheTotal()")
    }

    fun setTitleBarStatus(
        isVisible: Boolean,
        backMethodHandler: String?,
        titleBgColor: String?,
        titleTextColor: String?,
        title: String?
    ) {
        showErrorTip("setTitleBarStatus()")
    }

    fun setTitleBarRightBtn(
        isVisible: Boolean, rightBtnText: String,
        backMethodHandler: String, title: String?
    ) {
        showErrorTip("setTitleBarRightBtn()")
    }

    fun getUserInfo(currentPage: Any?): String? {
        showErrorTip("getUserInfo()")
        return null
    }

    fun getNetworkType(): String {
        showErrorTip("getNetworkType()")
        // The return type is non-null like getCacheTotal, so an empty string rather than null
        // stands for an unknown network type.
        return ""
    }

    fun setKeyboardStatus(status: Boolean) {
        showErrorTip("setKeyboardStatus()")
    }

    /**
     * 跳转mogul Payment页面
     */
    fun goPaymentPage(msg: JSONObject) {
        showErrorTip("goPaymentPage()")
    }

    fun activityFinish() {
        showErrorTip("activityFinish()")
    }

    fun setStatusBarColor(alpha: Int, barColor: String) {
        showErrorTip("setStatusBarColor()")
    }

    fun insertImage(file: File, fileName: String) {
        showErrorTip("insertImage()")
    }

    fun popPageNative(routePageParams: String?) {
        showErrorTip("popPageNative()")
    }

    fun popPageRebellion(routePageParams: String?, param: String, routePage: Int) {
        showErrorTip("popPageNative()")
    }

    fun popPageCount(count: Int) {
        showErrorTip("popPageCount()")
    }

    fun setStatusBarMode(fontDark: Boolean) {
        showErrorTip("setStatusBarMode()")
    }

    fun fullScreenChange(fullScreen: Boolean) {
        showErrorTip("fullScreenChange()")
    }

    fun setClipboardData(text: String): Boolean {
        showErrorTip("setClipboardData()")
        // False tells the web side that nothing was copied, the same answer a failed copy would
        // give.
        return false
    }

    fun requestPermission(permissions: List<String>) {
        showErrorTip("requestPermission()")
    }

    fun initGpsLocationStatus() {
        showErrorTip("initGpsLocationStatus()")
    }

    /**
     * The payment entry points return Unit, so the outcome of a payment cannot come back through
     * these calls and has to reach the page some other way.
     */
    fun toWxPay(wxObj: JSONObject) {
        showErrorTip("toWxPay()")
    }

    fun toAliPay(aliPayOrder: String) {
        showErrorTip("toAliPay()")
    }

    /**
     * 打开原生商家码小程序支付
     */
    fun toZhaoShangMiniPay(
        cmbOrderId: String, orderId: String, merId: String, encryptedTradeInfo: String,
        encryptedCmbOrderId: String, cmbMiniAppId: String, isSandbox: Boolean
    ) {
        showErrorTip("toZhaoShangMiniPay()")
    }

    /**
     * Only the transaction number string is passed in, unlike toZhaoShangMiniPay, which needs
     * several order and app identifiers plus a sandbox flag.
     */
    fun toUnionPay(unionPayTN: String) {
        showErrorTip("toUnionPay()")
    }


}
