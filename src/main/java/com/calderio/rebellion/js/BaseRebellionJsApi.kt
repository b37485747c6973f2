/*
 * Exposes native Android abilities to H5 pages as a JavaScript bridge. Most @JavascriptInterface
 * methods take the page's options as an org.json JSONObject, check the required keys and types,
 * then pass plain values to RebellionJsImp or act directly on the hosting Activity from
 * BaseRebellionView. A failed check first sends a reason to the page through consoleLog and then
 * throws IllegalArgumentException. For asynchronous features the method does not answer inline. It
 * stores a JS callback name or a flag in a public field, such as payMethodHandler,
 * imageSelectMethodHandler or scanQRCodeCallBackHandler, and other native code reads that field
 * when the result arrives, so the storing call has to come first. A few methods, such as
 * downPicture and showSystemDialog, call the page back themselves through baseView.callHandler.
 */
package com.calderio.rebellion.js

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.LocationManager
import android.provider.Settings
import android.util.Base64
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calderio.rebellion.http.H5AppFileLoad
import com.calderio.rebellion.utils.DiskSPUtils
import com.calderio.rebellion.utils.RebellionUtils
import org.json.JSONArray
import org.json.JSONObject
import com.blankj.utilcode.util.BarUtils

open class BaseRebellionJsApi(@JvmField val baseView: BaseRebellionView, @JvmField val rebellionImp: RebellionJsImp) {

    /**
     * Holds the last requestCode received by appNavigateTo, routerLocalPage or
     * startActivityForResult. It is -1 until one of them gets a requestCode and is never reset
     * here.
     */
    var activityRequestCode = -1
    /**
     * Name of the JS function to run on back presses. Only navigationBackClick sets it, and it
     * stays null until then.
     */
    var backClickMethod: String? = null
    /**
     * JS callback name for payment results. onNativePayAction writes it before it runs the
     * per-platform checks.
     */
    var payMethodHandler: String? = null
    /**
     * JS callback name for permission results. requestPermission writes it and sets it back to
     * null when a call omits backMethodHandler.
     */
    var permissionMethodHandler: String? = null

    /**
     * 图片选择的回调方法名称
     */
    var imageSelectMethodHandler: String? = null

    /**
     * 图片选择的数量
     */
    var imageSelectCount: Int = 1

    /**
     * 控制自定义多图选择 or 使用第三方还是系统
     */
    var isUseThirdPhotoAlbum: Boolean = false

    /**
     * 是否刷新前一个页面
     */
    var canRefresh: Boolean = false

    /**
     * 当前是否正在下载文件
     */
    @JvmField
    var isFileDownloading: Boolean = false

    /**
     * 是否允许长按H5的图片进行保存本地
     */
    var isSaveImagePop: Boolean = false

    /**
     * 定义弹窗样式是否是强提示  isStrongToast = true - 弹窗提示 /  isStrongToast = false - Toast提示
     */
    var isStrongToast: Boolean = false

    /**
     * 扫码H5回调
     */
    var scanQRCodeCallBackHandler: String? = null

    /**
     * 长按保存本地的图片回调
     */
    var localSaveImageCallBackHandler: String? = null

    /**
     * 扫码时 needResult 是否为 0
     */
    var scanQRCodeNeeddDspose: Boolean = false

    /**
     * 获取原生能力
     */
    val rebellionMethod: RebellionJsImp get() {
        // Returns the constructor's rebellionImp reference itself, so both names reach the same
        // object.
        return rebellionImp
    }


    /**
     * 将Json字符串格式化成为Map类型
     */
    private fun getJsonToMap(defNavUrl: String): HashMap<String, Any> {
        // Builds the map recursively. Any value that is itself a JSONObject is turned back into
        // text and parsed again into a nested HashMap. Other values, including JSONArray and
        // JSONObject.NULL, are stored as they are. For {"a":1,"b":{"c":"x"}} the result is {a=1,
        // b={c=x}}. Text that is not a JSON object makes the JSONObject constructor throw
        // JSONException.
        val maps = HashMap<String, Any>()
        val json = JSONObject(defNavUrl)
        json.keys().forEach {
            if (json.get(it) is JSONObject) {
                maps[it] = getJsonToMap(json.get(it).toString())
            } else {
                maps[it] = json.get(it)
            }
        }
        return maps
    }

    /**
     * 【使用方式】window.lryjApi.appNavigateTo(options)
     *
     * 【能力描述】直接跳转短域名，如：课程页、商品详情页等
     *
     * 【参数】
     * routerUrl     String     是    短域名路由跳转
     * requestData   String    否     传递的参数 以json字符串传入
     * requestCode   Int       否     回调请求码
     * popThisPage   Boolean   否     是否弹出当前页 默认false
     * popAllPage    Boolean   否     是否弹出所有页面 默认false
     */
    @JavascriptInterface
    fun appNavigateTo(param: Any?) {
        // The cast throws ClassCastException unless the bridge hands over a JSONObject, and nearly
        // every bridge method in this class relies on the same precondition.
        val json: JSONObject = param as JSONObject
        if (!json.has("routerUrl")) {
            consoleLog("appNavigateTo() -> 缺少参数 routerUrl")
            // Unit.toString() yields "kotlin.Unit", so the exception message carries no detail.
            // The reason reaches the page only through the consoleLog call above, and the same
            // pattern is used throughout.
            throw IllegalArgumentException(Unit.toString())
        }
        //判断是了否需要弹出所有页面 true -> 弹出全部页面
        if (json.has("popAllPage") && json.getBoolean("popAllPage")) {
            rebellionImp.finishAllEndActivity()
        }
        //传入请求码时按本地页面跳转
        if (json.has("requestCode")) {
            activityRequestCode = json.getInt("requestCode")
            rebellionImp.routerLocalPage(json.getString("routerUrl"), activityRequestCode)
        } else {
            var intent = HashMap<String, Any>()
            // getString turns a nested object into its JSON text, so requestData may arrive either
            // as an object or as a JSON string. Either way getJsonToMap turns it into a HashMap.
            // Without requestData the map passed on stays empty.
            if (json.has("requestData")) {
                intent = getJsonToMap(json.getString("requestData"))
            }
            //是否需要关闭当前页面
            if (json.has("popThisPage") && json.getBoolean("popThisPage")) {
                rebellionImp.yamatoNavigator(json.getString("routerUrl"), intent, true)
            } else {
                rebellionImp.yamatoNavigator(json.getString("routerUrl"), intent, false)
            }
        }
    }

    /**
     * 【使用方式】window.lryjApi.routerLocalPage(options)
     *
     * 【能力描述】跳转本地页面
     *
     * 【参数】
     * routerUrl     String     是    路由地址
     * requestCode   Int       否     回调请求码
     */
    @JavascriptInterface
    fun routerLocalPage(param: Any?) {
        val json: JSONObject = param as JSONObject
        if (!json.has("routerUrl")) {
            consoleLog("routerLocalPage() -> 缺少参数 routerUrl")
            throw IllegalArgumentException(Unit.toString())
        }
        // Works like appNavigateTo without requestData, popThisPage or popAllPage. A requestCode
        // selects routerLocalPage; otherwise yamatoNavigator gets an empty map and false.
        if (json.has("requestCode")) {
            activityRequestCode = json.getInt("requestCode")
            rebellionImp.routerLocalPage(json.getString("routerUrl"), activityRequestCode)
        } else {
            rebellionImp.yamatoNavigator(json.getString("routerUrl"), HashMap(), false)
        }
    }

    /**
     * 【使用方式】window.lryjApi.backTabPage(Options)
     *
     * 【能力描述】切换 Tab 到指定页面
     *
     * 【参数】
     * index   Int   是   指定tab索引
     */
    @JavascriptInterface
    fun backTabPage(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        var index = 0
        // index falls back to 0 when it is absent or not an Int, without throwing. So
        // {"index":"2"} switches to tab 0, because the string fails the is Int check.
        if (jsonObject.has("index") && jsonObject["index"] is Int) {
            index = jsonObject.getInt("index")
        }
        rebellionImp.backTabPage(index)
    }


    /*****************************  跨应用交互  **************************************/

    /**
     * 【使用方式】window.lryjApi.finishAllActivity(Options)
     *
     * 【能力描述】关闭所有页面
     */
    @JavascriptInterface
    fun finishAllActivity(baseOptions: Any?) {
        // The options are ignored. The same holds for activityFinish, cleanCacheTotal and
        // cleanTokenAndMsg, which only forward a call with no arguments.
        rebellionImp.finishAllActivity()
    }

    /**
     * 【使用方式】window.lryjApi.activityFinish(Options)
     *
     * 【能力描述】关闭当前页面
     */
    @JavascriptInterface
    fun activityFinish(baseOptions: Any?) {
        rebellionImp.activityFinish()
    }

    /**
     * 【使用方式】window.lryjApi.callPhone(baseOptions)
     *
     * 【能力描述】拨打电话
     *
     * 【参数】
     * phoneNumber   String     是     电话号码
     */
    @JavascriptInterface
    fun callPhone(baseOptions: Any?) {
        val json: JSONObject = baseOptions as JSONObject
        if (!json.has("phoneNumber")) {
            consoleLog("callPhone() -> 缺少参数 phoneNumber")
            throw IllegalArgumentException(Unit.toString())
        }
        // Only the presence of phoneNumber is checked. getString turns a numeric value such as
        // 12345 into the text "12345" before it is handed on.
        rebellionImp.callPhone(json.getString("phoneNumber"))
    }

    /**
     * 【使用方式】window.lryjApi.getUserInfo(baseOptions)
     *
     * 【能力描述】 获取用户信息
     *
     * 【返回参数信息】用户信息
     */
    @JavascriptInterface
    fun getUserInfo(baseOptions: Any?):String? {
        // The raw options go to RebellionJsImp untouched, and its string is returned as it is.
        return rebellionImp.getUserInfo(baseOptions)
    }


    //开启或关闭navigationBar的状态
    @JavascriptInterface
    fun setBottomSafeAreaBar(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // status must be a real Boolean. bgColor is optional. When present, Color.parseColor
        // accepts #RRGGBB, #AARRGGBB or a colour name and throws IllegalArgumentException for
        // anything else.
        if (!jsonObject.has("status") || jsonObject.get("status") !is Boolean) {
            consoleLog("couponNativeJumpPage() -> 缺少参数/参数类型不对 status Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        // "#FF0000" becomes 0xFFFF0000. Without bgColor the value 0 is passed, which is the same
        // int as Color.TRANSPARENT.
        val backColor = if (jsonObject.has("bgColor")) {
            Color.parseColor(jsonObject.getString("bgColor"))
        } else 0
        rebellionImp.setNavigationBar(jsonObject.getBoolean("status"), backColor)
    }


    /*****************************  标题栏和加载框  **************************************/

    /**
     * 【使用方式】window.lryjApi.setTitleBarStatus(options)
     *
     * 【能力描述】设置标题栏
     *
     * 【参数】
     * titleBarStatus   Boolean  否  是否展示标题栏 默认true
     * titleBarBgColor  String   否  背景颜色
     * navBackColor     String   否  返回按钮颜色
     * titleColor       String   否  标题颜色
     * titleText        String   否  标题内容
     */
    @JavascriptInterface
    fun setTitleBarStatus(options: Any?) {
        val jsonObject = options as JSONObject
        // A titleBarStatus that is present but not a Boolean is rejected rather than coerced,
        // unlike the optional string keys below.
        if (jsonObject.has("titleBarStatus") && jsonObject.get("titleBarStatus") !is Boolean) {
            consoleLog("setTitleBarStatus() -> 参数类型错误 titleBarStatus: Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        val status = if (jsonObject.has("titleBarStatus")) jsonObject.getBoolean("titleBarStatus") else true
        // The colours and the title go to setTitleBarStatus as raw strings. Nothing is parsed or
        // checked here, and null only means the key was absent.
        val backColor = if (jsonObject.has("titleBarBgColor")) jsonObject.getString("titleBarBgColor") else null
        val navBackColor = if (jsonObject.has("navBackColor")) jsonObject.getString("navBackColor") else null
        val titleColor = if (jsonObject.has("titleColor")) jsonObject.getString("titleColor") else null
        val titleText = if (jsonObject.has("titleText")) jsonObject.getString("titleText") else null
        rebellionImp.setTitleBarStatus(status, backColor, navBackColor, titleColor, titleText)
    }

    /**
     * 【使用方式】window.lryjApi.setTitleBarRightBtn(options)
     *
     * 【能力描述】设置标题栏右侧按钮
     *
     * 【参数】
     * rightBtnStatus   Boolean  是
     * rightBtnText     String   是 （按钮文案 -> 例：annul 作废）
     * rightBtnColor    String   否 （按钮颜色 -> 例：#ffffff）
     * backMethodHandler   String  是 （点击按钮事件回调函数）
     */
    @JavascriptInterface
    fun setTitleBarRightBtn(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // All three checks run before any value is read, so a rejected call never reaches
        // setTitleBarRightBtn. rightBtnColor stays null when absent.
        if (!jsonObject.has("rightBtnStatus") || jsonObject.get("rightBtnStatus") !is Boolean) {
            consoleLog("rightBtnStatus() -> 缺少参数/参数类型错误 rightBtnStatus: Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("rightBtnText")) {
            consoleLog("setTitleBarRightBtn() -> 缺少参数 rightBtnText 按钮名称")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("backMethodHandler")) {
            consoleLog("setTitleBarRightBtn() -> 缺少参数 backMethodHandler 按钮点击回调函数")
            throw IllegalArgumentException(Unit.toString())
        }

        val rightBtnStatus = if (jsonObject.has("rightBtnStatus")) jsonObject.getBoolean("rightBtnStatus") else true
        val rightBtnText = jsonObject.getString("rightBtnText")
        val backMethodHandler = jsonObject.getString("backMethodHandler")
        val rightBtnColor = if (jsonObject.has("rightBtnColor")) jsonObject.getString("rightBtnColor") else null
        rebellionImp.setTitleBarRightBtn(rightBtnStatus, rightBtnText, backMethodHandler, rightBtnColor)
    }


    /**
     * 【使用方式】window.lryjApi.setLoadingStatus(options)
     *
     * 【能力描述】设置加载框
     *
     * 【参数】
     * isShowLoading boolean  是  是否显示加载框
     * loadingMsg    String   否  加载提示文案
     */
    @JavascriptInterface
    fun setLoadingStatus(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // isShowLoading must be a real Boolean. loadingMsg is optional, stays null when missing,
        // and any value present is coerced to text by getString.
        if (!jsonObject.has("isShowLoading") || jsonObject.get("isShowLoading") !is Boolean) {
            consoleLog("setLoadingStatus() -> 缺少参数/参数类型错误 isShowLoading: boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        val isShowLoading = jsonObject.getBoolean("isShowLoading")
        var loadingMsg: String? = null
        if (jsonObject.has("loadingMsg")) {
            loadingMsg = jsonObject.getString("loadingMsg")
        }
        rebellionImp.setLoadingStatus(isShowLoading, loadingMsg)
    }

    /**
     * 【使用方式】window.lryjApi.showOrHideKeyboard(options)
     *
     * 【能力描述】显示或隐藏软键盘
     *
     * 【参数】
     * keyboardStatus Boolean  是  是否显示软键盘
     */
    @JavascriptInterface
    fun showOrHideKeyboard(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // Text such as "true" fails the is Boolean check, so only a real JSON boolean opens or
        // closes the keyboard.
        if (!jsonObject.has("keyboardStatus") || jsonObject.get("keyboardStatus") !is Boolean) {
            consoleLog("showOrHideKeyboard() -> 缺少参数/参数类型错误 keyboardStatus: Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        rebellionImp.setKeyboardStatus(jsonObject.getBoolean("keyboardStatus"))
    }


    /***************************** 调用系统能力  *************************************/

    /**
     * 【使用方式】window.lryjApi.cleanCacheTotal(options)
     *
     * 【能力描述】清除App缓存
     *
     * 【参数】
     * 无
     */
    @JavascriptInterface
    fun cleanCacheTotal(baseOptions: Any?) {
        rebellionImp.cleanCacheTotal()
    }

    /**
     * 【使用方式】window.lryjApi.cleanTokenAndMsg(options)
     *
     * 【能力描述】清除用户Token和用户信息
     */
    @JavascriptInterface
    fun cleanTokenAndMsg(baseOptions: Any?) {
        rebellionImp.cleanTokenAndMsg()
    }

    /**
     * 【使用方式】window.lryjApi.getMemoryValue(options)
     *
     * 【能力描述】获取储存在内存中的字面量的值
     *
     * 【参数】
     * key String 是 要获取的数据对应的key值
     */
    @JavascriptInterface
    fun getMemoryValue(baseOptions: Any?): Any? {
        var result: Any? = null
        val hashMap: JSONObject = baseOptions as JSONObject
        if (!hashMap.has("key")) {
            consoleLog("getMemoryValue() -> 缺少参数 key")
            throw IllegalArgumentException(Unit.toString())
        }
        // result stays null when the key is not in the in-memory map, so the page gets null rather
        // than an error. This is the same map that saveMemoryValue writes.
        if (RebellionUtils.getLocalHashMap().containsKey(hashMap.getString("key"))) {
            result = RebellionUtils.getLocalHashMap().get(hashMap.getString("key"))
        }
        return result
    }

    /**
     * 【使用方式】window.lryjApi.saveMemoryValue(options)
     *
     * 【能力描述】 保存对应的参数至内存
     *
     * 【参数】
     * {
     * key String 必传 如果传递了key 相同的key 会覆盖之前的数据
     * value String 否 如果没传递 则 会直接移除内存中的数据
     * }
     */
    @JavascriptInterface
    fun saveMemoryValue(baseOptions: Any?) {
        val hashMap: JSONObject = baseOptions as JSONObject
        if (!hashMap.has("key")) {
            consoleLog("saveMemoryValue() -> 缺少参数 key")
            throw IllegalArgumentException(Unit.toString())
        }
        // A present value is stored as text because getString coerces it, so 5 is saved as "5".
        // Leaving out value removes the key instead, and a repeated key overwrites the old entry.
        if (hashMap.has("value")) {
            val hash = RebellionUtils.getLocalHashMap()
            hash[hashMap.getString("key")] = hashMap.getString("value")
        } else {
            RebellionUtils.getLocalHashMap().remove(hashMap.getString("key"))
        }
    }

    /**
     * 【使用方式】window.lryjApi.getDiskValue(options)
     *
     * 【能力描述】获取本地存储的值
     *
     * 【参数】
     * key String 是 要获取的数据对应的key值
     */
    @JavascriptInterface
    fun getDiskValue(baseOptions: Any?): Any? {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("key")) {
            consoleLog("getDiskValue() -> 缺少参数 key")
            throw IllegalArgumentException(Unit.toString())
        }
        // Returns whatever DiskSPUtils holds for the key. No default is supplied here.
        return DiskSPUtils.getDiskValue(jsonObject.getString("key"))
    }

    /**
     * 【使用方式】window.lryjApi.saveDiskValue(options)
     *
     * 【能力描述】添加、删除本地文件中的持久化数据,如果value为空 则为删除操作
     *
     * 【参数】
     * 参数                 类型             必填      说明
     * key                String            是       需要持久化的对应的key
     * value              String            否       需要持久化的字面量 如果该值为null 则为 删除操作
     */
    @JavascriptInterface
    fun saveDiskValue(baseOptions: Any?) {
        val isJSon = baseOptions is JSONObject
        val jsonObject = baseOptions as JSONObject
        // Works like saveMemoryValue but persists the data. A present value goes to
        // DiskSPUtils.saveDiskValue as text, and a call without value sends only the key to
        // DiskSPUtils.moveDiskValue.
        if (isJSon && jsonObject.has("key")) {
            if (jsonObject.has("value")) {
                DiskSPUtils.saveDiskValue(jsonObject.getString("key"), jsonObject.getString("value"))
            } else {
                DiskSPUtils.moveDiskValue(jsonObject.getString("key"))
            }
        } else {
            consoleLog("saveDiskValue() -> 缺少参数 key")
            throw IllegalArgumentException(Unit.toString())
        }
    }

    /**
     * 【使用方式】window.lryjApi.setStatusBarColor(options)
     *
     * 【能力描述】设置状态栏颜色s
     *
     * 【参数】
     * param-参数 Object
     * barColor    String  必传
     * barAlpha    Int    可不传
     */
    @JavascriptInterface
    fun setStatusBarColor(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("barColor")) {
            consoleLog("setStatusBarColor() -> 缺少参数 barColor")
            throw IllegalArgumentException(Unit.toString())
        }
        // barAlpha defaults to -1 when absent and must otherwise be an Int. barColor is passed on
        // as an unparsed string.
        if (jsonObject.has("barAlpha") && jsonObject.get("barAlpha") !is Int) {
            consoleLog("setStatusBarColor() -> 参数类型错误 barAlpha: Int")
            throw IllegalArgumentException(Unit.toString())
        }
        val barAlpha = if (jsonObject.has("barAlpha")) jsonObject.getInt("barAlpha") else -1
        rebellionImp.setStatusBarColor(barAlpha, jsonObject.getString("barColor"))
        // isLightMode is checked only after setStatusBarColor has already run. A non-Boolean
        // isLightMode therefore throws with the new colour already applied and setStatusBarMode
        // skipped. When the key is absent the mode defaults to true.
        if (jsonObject.has("isLightMode") && jsonObject.get("isLightMode") !is Boolean) {
            consoleLog("setStatusBarColor() -> 参数类型错误 isLightMode: Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        val lightMode = if (jsonObject.has("isLightMode")) jsonObject.getBoolean("isLightMode") else true
        rebellionImp.setStatusBarMode(lightMode)
    }


    /***************************** 版本配置和获取缓存**********************************/

    /**
     * 【使用方式】window.lryjApi.getAppConfig(options)
     *
     * 【能力描述】获取应用配置
     */
    @JavascriptInterface
    fun getAppConfig(baseOptions: Any?): String? {
        return rebellionImp.getAppConfig(baseOptions)
    }

    /**
     * 【使用方式】window.lryjApi.getAppVersionConfig(options)
     *
     * 【能力描述】获取应用版本号信息配置
     */
    @JavascriptInterface
    fun getAppVersionConfig(baseOptions: Any?): String? {
        return rebellionImp.getAppVersionConfig(baseOptions)
    }

    /**
     * 【使用方式】window.lryjApi.getBaseLibraryVersion(options)
     *
     * 【能力描述】获取原生框架版本号
     */
    @JavascriptInterface
    fun getBaseLibraryVersion(baseOptions: Any?): Int {
        // Returns the fixed value 7 whatever the options hold.
        return 7
    }

    /**
     * 【使用方式】window.lryjApi.getCacheTotal(options)
     *
     * 【能力描述】获取App缓存总量
     */
    @JavascriptInterface
    fun getCacheTotal(baseOptions: Any?): String? {
        return rebellionImp.getCacheTotal()
    }


    /************************  打开原生的WebView ***********************************/
    @JavascriptInterface
    fun isNgw(baseOptions: Any?): Boolean {
        // Answers true for any options.
        return true
    }

    /**
     * 【使用方式】window.lryjApi.fullScreenChange(baseOptions)
     *
     * 【能力描述】 控制H5的WebView是否全屏
     *
     * 【参数】
     * isFullScreen  Boolean  是  true:全屏   false:半屏
     */
    @JavascriptInterface
    fun fullScreenChange(baseOptions: Any?) {
        val jsonObject: JSONObject? = baseOptions as JSONObject
        // A missing or non-Boolean isFullScreen is rejected before fullScreenChange runs, so the
        // call below only ever receives a real boolean.
        if (!jsonObject!!.has("isFullScreen") || jsonObject["isFullScreen"] !is Boolean) {
            consoleLog("fullScreenChange() -> 缺少参数/参数类型错误 isFullScreen: Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        if (jsonObject.has("isFullScreen")) {
            rebellionImp.fullScreenChange(jsonObject.getBoolean("isFullScreen"))
        }
    }

    /**
     * 【使用方式】window.lryjApi.getParamData()
     *
     * 【能力描述】通过跳转中的参数 获取当前需要的参数值 暂定String类型
     *
     * 【参数】无
     */
    @JavascriptInterface
    fun getParamData(baseOptions: Any?): String {
        // baseView.param is a function, and its result is cast to String. A null or non-String
        // result therefore throws instead of being returned.
        return baseView.param.invoke() as String
    }

    /**
     * Reports a result to the opening page. resultCode must be an Int, and the whole options
     * object, resultCode included, is handed over as JSON text. The method returns true once
     * setActivityResultOk has been called; failures show up as exceptions, never as false.
     */
    @JavascriptInterface
    fun setActivityResultOk(baseOptions: Any?): Boolean {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("resultCode") || jsonObject.get("resultCode") !is Int) {
            consoleLog("setActivityResultOk() -> 缺少参数/参数类型错误 resultCode: 结果码 Int")
            throw IllegalArgumentException(Unit.toString())
        }
        rebellionImp.setActivityResultOk(jsonObject.toString(), jsonObject.getInt("resultCode"))
        return true
    }

    /**
     * Lets the page switch isStrongToast and confirms the new value with a toast. Unlike the other
     * methods, it reports a bad argument through showToast rather than consoleLog. The base
     * showToast reads neither isStrongToast nor point, so the setting only affects overrides or
     * other readers of the field.
     */
    @JavascriptInterface
    fun showErrorToastEnabled(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("strongShowToast") || jsonObject.get("strongShowToast") !is Boolean) {
            showToast("缺少参数/参数类型错误 strongShowToast: boolean", 2)
            throw IllegalArgumentException(Unit.toString())
        }
        isStrongToast = jsonObject.getBoolean("strongShowToast")
        showToast("设置成功 strongShowToast = $isStrongToast", 2)
    }


    /**
     * 【使用方式】baseRebellionJsApi.showToast(message)
     *
     * 【能力描述】展示错误的Toast
     */
    @JavascriptInterface
    open fun showToast(message: String, point: Int) {
        // Shows a short Toast on the hosting Activity for every call. point is not read here; it
        // is passed to subclasses that override this method.
        Toast.makeText(baseView.activityContext, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Checks that orderNum, orderName, price and costBalance exist and that remainingSeconds and
     * type are Ints, then passes the whole JSON to goPaymentPage. price and costBalance are only
     * checked for presence, so their type is left to the receiver.
     */
    @JavascriptInterface
    fun payment(param: Any) {
        val json: JSONObject = param as JSONObject
        if (!json.has("orderNum")) {
            consoleLog("payment() -> 缺少参数 orderNum")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!json.has("orderName")) {
            consoleLog("payment() -> 缺少参数 orderName")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!json.has("price")) {
            consoleLog("payment() -> 缺少参数/参数类型错误 price: Double")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!json.has("costBalance")) {
            consoleLog("payment() -> 缺少参数/参数类型错误 costBalance: Double")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!json.has("remainingSeconds") || json.get("remainingSeconds") !is Int) {
            consoleLog("payment() -> 缺少参数/参数类型错误  remainingSeconds: Int")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!json.has("type") || json.get("type") !is Int) {
            consoleLog("payment() -> 缺少参数/参数类型错误  type: Int")
            throw IllegalArgumentException(Unit.toString())
        }
        //是否需要对上一个Activity进行刷新 默认 false 不刷新
        canRefresh = if (json.has("refresh")) {
            json.getBoolean("refresh")
        } else false
        rebellionImp.goPaymentPage(json)
    }


    /**
     * 【使用方式】baseRebellionJsApi.goLogin(param)
     *
     * 【能力描述】去登录页面
     *
     * 【参数】
     * 参数                 类型             必填      说明
     * refresh            Boolean           否       是否刷新前一个页面
     */
    @JavascriptInterface
    fun goLogin(param: Any?): Boolean {
        //处理对应的参数问题
        val json = param as JSONObject
        // Unlike payment, refresh is type-checked first, so only a real Boolean is accepted.
        // canRefresh is reset to false when the key is missing, and goLoginPage then decides the
        // return value.
        if (json.has("refresh")) {
            if (json.get("refresh") !is Boolean) {
                consoleLog("goLogin() -> 参数类型错误 refresh: boolean")
                throw IllegalArgumentException(Unit.toString())
            }
        }
        canRefresh = if (json.has("refresh")) {
            json.getBoolean("refresh")
        } else false
        return rebellionImp.goLoginPage()
    }


    /**
     * 【使用方式】baseRebellionJsApi.consoleLog()
     *
     * 【能力描述】日志输出，一般调试时使用
     *
     * 【参数】
     * 参数                 类型             必填      说明
     * log                String           是       要输出的日志内容
     */
    @JavascriptInterface
    open fun consoleLog(log: String) {
        // Sends the text to the page-side handler named "consoleLog" rather than to Logcat. Every
        // validation failure in this class calls this method just before throwing, so overriding
        // it changes where all of those messages go.
        baseView.callHandler("consoleLog", log)
    }


    /****************************** 获取用户信息 ********************************************/

    /**
     * 获取用户Token
     */
    @JavascriptInterface
    fun getToken(baseOptions: Any?): String? {
        // The token, uid, network type, location, battery and config getters all return whatever
        // RebellionJsImp reports. Those that take options pass them on unchanged.
        return rebellionImp.getToken(baseOptions)
    }

    /**
     * 【使用方式】window.lryjApi.getUid(options)
     *
     * 【能力描述】获取用户Uid
     */
    @JavascriptInterface
    fun getUid(baseOptions: Any?): String? {
        return rebellionImp.getUid(baseOptions)
    }


    /***************************** 对外开放网络信息  **********************************************/

    /**
     * 【使用方式】window.lryjApi.getNetworkType(static)
     *
     * 【能力描述】获取网络状态
     */
    @JavascriptInterface
    fun getNetworkType(baseOptions: Any?): String? {
        return rebellionImp.getNetworkType()
    }


    /******************************* 下载和分享  ***************************************/


    /**
     * getStatusBarHeight
     *
     * 【使用方式】lryjApi.getStatusBarHeight(options)
     *
     * 【能力描述】 页面的状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(baseOptions: Any?): Int {
        // BarUtils supplies the height in pixels. The options are ignored.
        return BarUtils.getStatusBarHeight()
    }

    /**
     * onNativeShareAction(options)
     *
     * 【使用方式】window.lryjApi.onNativeShareAction(options)
     *
     * 【能力描述】 原生-分享
     *
     * 【参数】
     * 参数                  类型             必填      说明
     * platform             String           是       WXCircle微信朋友圈 WXFriend微信好友 QQFriend QQ好友 QQZone QQ空间
     * shareUrl             String           是       分享链接
     * shareTitle           String           否       分享标题
     * shareDescription     String           否       分享内容
     * shareImageThumb      String?          否       分享图标 Base64格式
     * qqShareImageUrl      String?          否       QQ分享图片地址
     */
    @JavascriptInterface
    fun onNativeShareAction(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // platform and shareUrl are required. The optional fields stay null when missing. platform
        // is passed on unchecked, so values other than the four listed reach onNativeShareAction
        // as they are.
        if (!(jsonObject.has("platform"))) {
            consoleLog("onNativeShareAction() -> 缺少参数 platform: WXCircle-微信朋友圈  WXFriend-微信好友  QQFriend-QQ好友  QQZone-QQ空间")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("shareUrl")) {
            consoleLog("onNativeShareAction() -> 缺少参数 shareUrl: 分享链接")
            throw IllegalArgumentException(Unit.toString())
        }
        val platform = jsonObject.getString("platform")
        val shareUrl = jsonObject.getString("shareUrl")
        var shareTitle: String? = null
        if (jsonObject.has("shareTitle")) {
            shareTitle = jsonObject.getString("shareTitle")
        }
        var shareDescription: String? = null
        if (jsonObject.has("shareDescription")) {
            shareDescription = jsonObject.getString("shareDescription")
        }
        var shareImageThumb: String? = null
        if (jsonObject.has("shareImageThumb")) {
            shareImageThumb = jsonObject.getString("shareImageThumb")
        }

        var shareImageThumbByteArray: ByteArray? = null
        if (shareImageThumb != null) {
            // shareImageThumb is Base64-decoded here with Base64.DEFAULT, so the receiver gets raw
            // bytes. Malformed Base64 makes decode throw IllegalArgumentException before any share
            // starts.
            shareImageThumbByteArray = Base64.decode(shareImageThumb, Base64.DEFAULT)
        }

        var qqShareImageUrl: String? = null
        if (jsonObject.has("qqShareImageUrl")) {
            qqShareImageUrl = jsonObject.getString("qqShareImageUrl")
        }
        rebellionImp.onNativeShareAction(platform, shareUrl, shareTitle, shareDescription, shareImageThumbByteArray, qqShareImageUrl)
    }

    /**
     * onNativeShareImage
     *
     * 【使用方式】window.lryjApi.onNativeShareImage(options)
     *
     * 【能力描述】 原生-分享-图片
     *
     * 【参数】
     * 参数                   类型             必填      说明
     * platform             String            是        WXCircle微信朋友圈 WXFriend微信好友 QQFriend QQ好友 QQZone QQ空间
     * shareImageUrl        String            是        分享图片的url
     */
    @JavascriptInterface
    fun onNativeShareImage(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("platform")) {
            consoleLog("onNativeShareImage() -> 缺少参数 platform: WXCircle-微信朋友圈  WXFriend-微信好友  QQFriend-QQ好友  QQZone-QQ空间")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("shareImageUrl")) {
            consoleLog("onNativeShareImage() -> 缺少参数 shareImageUrl: 图片Url")
            throw IllegalArgumentException(Unit.toString())
        }
        // Both strings are forwarded without any check on their content.
        rebellionImp.onNativeShareImage(jsonObject.getString("platform"), jsonObject.getString("shareImageUrl"))
    }

    /**
     * onNativeShareImageThumb
     *
     * 【使用方式】window.lryjApi.onNativeShareImageThumb(options)
     *
     * 【能力描述】 原生-分享-图片（传入Image的ByteArray值）
     *
     * 【参数】
     * 参数                    类型             必填      说明
     * platform               String            是       WXCircle微信朋友圈 WXFriend微信好友 QQFriend QQ好友 QQZone QQ空间
     * shareImageThumb        String            是       分享图片的数据
     */
    @JavascriptInterface
    fun onNativeShareImageThumb(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("platform")) {
            consoleLog("onNativeShareImageThumb() -> 缺少参数 platform: WXCircle-微信朋友圈  WXFriend-微信好友  QQFriend-QQ好友  QQZone-QQ空间")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("shareImageThumb")) {
            consoleLog("onNativeShareImageThumb() -> 缺少参数 shareImageThumb: 图片Url")
            throw IllegalArgumentException(Unit.toString())
        }
        // Unlike onNativeShareAction, shareImageThumb is forwarded as the original string, without
        // Base64 decoding.
        rebellionImp.onNativeShareImageThumb(jsonObject.getString("platform"), jsonObject.getString("shareImageThumb"))
    }

    /**
     * onNativePayAction
     *
     * 【使用方式】window.lryjApi.onNativePayAction(options)
     *
     * 【能力描述】	支付
     *
     * 【参数】
     *参数             		类型            必填       说明
     * payPlatform		    String			 是          toAliPay ： 阿里支付 是否必传   toWxPay ： 微信支付 是否必传
     *
     * 【阿里支付】
     *字段               		    类型              必传      说明
     * aliPayOrder			    String             是        是否需要支付的订单号
     *
     * 【微信支付】
     *字段            				类型             必传      	说明
     *wxPayObj					  Object             是      	微信支付对象 WEChatPayData { String partnerId 等等,具体的信息看 WEChatPayData }
     *
     * 【通用参数】
     *字段                  		类型            必传      说明
     * backMethodHandler    		String          是        支付结果返回回调方法名称
     */
    @JavascriptInterface
    fun onNativePayAction(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("payPlatform")) {
            consoleLog("onNativePayAction() -> 缺少参数 payPlatform: \"toAliPay\"-阿里支付  \"toWxPay\"-微信支付  \"toUnionPay\"-云闪付")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("backMethodHandler")) {
            consoleLog("onNativePayAction() -> 缺少参数 backMethodHandler: 支付结果返回回调方法名称")
            throw IllegalArgumentException(Unit.toString())
        }
        //设置JS的回调方法名称
        payMethodHandler = jsonObject.getString("backMethodHandler")
        // payMethodHandler has already been overwritten at this point. So a branch that throws
        // below, or a payPlatform that matches none of the four branches and does nothing, still
        // replaces the previous callback name.
        when (jsonObject.getString("payPlatform")) {
            "toAliPay" -> {
                if (!jsonObject.has("aliPayOrder")) {
                    consoleLog("onNativePayAction() -> 缺少参数 aliPayOrder: 阿里支付订单号")
                    throw IllegalArgumentException(Unit.toString())
                }
                rebellionImp.toAliPay(jsonObject.getString("aliPayOrder"))
            }
            "toWxPay" -> {
                // wxPayObj must be a nested JSON object, not JSON text. Each field below is
                // checked for presence only.
                if (!jsonObject.has("wxPayObj") || jsonObject.get("wxPayObj") !is JSONObject) {
                    consoleLog("onNativePayAction() -> 缺少参数/参数类型错误 微信支付 wxPAyObj")
                    throw IllegalArgumentException(Unit.toString())
                }
                val wxPayObj = jsonObject.getJSONObject("wxPayObj")
                if (!wxPayObj.has("partnerId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 微信支付 partnerId")
                    throw IllegalArgumentException(Unit.toString())
                }
                // Either spelling, prepayId or prePayId, passes the check. The whole wxPayObj goes
                // to toWxPay, so the receiver has to handle whichever key arrived.
                if (!wxPayObj.has("prepayId") && !wxPayObj.has("prePayId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 微信支付 prepayId")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!wxPayObj.has("nonceStr")) {
                    consoleLog("onNativePayAction() -> 缺少参数 微信支付 nonceStr")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!wxPayObj.has("timeStamp")) {
                    consoleLog("onNativePayAction() -> 缺少参数 微信支付 timeStamp")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!wxPayObj.has("sign")) {
                    consoleLog("onNativePayAction() -> 缺少参数 微信支付 sign")
                    throw IllegalArgumentException(Unit.toString())
                }
                rebellionImp.toWxPay(wxPayObj)
            }
            "toUnionPay" -> {
                if (!jsonObject.has("unionPayTN")) {
                    consoleLog("onNativePayAction() -> 请添加参数 unionPayTN: 云支付订单TN")
                    throw IllegalArgumentException(Unit.toString())
                }
                rebellionImp.toUnionPay(jsonObject.getString("unionPayTN"))
            }
            "toZhaoShangMini" -> {
                // zsPayObj must likewise be a nested object. Its six required keys are checked for
                // presence only, in the order they are passed on.
                if (!jsonObject.has("zsPayObj") || jsonObject.get("zsPayObj") !is JSONObject) {
                    consoleLog("onNativePayAction() -> 缺少参数/参数类型错误 招商小程序 zsPayObj")
                    throw IllegalArgumentException(Unit.toString())
                }
                val zsPayObj = jsonObject.getJSONObject("zsPayObj")
                if (!zsPayObj.has("cmbOrderId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 招商小程序 cmbOrderId")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!zsPayObj.has("orderId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 招商小程序 orderId")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!zsPayObj.has("merId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 招商小程序 merId")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!zsPayObj.has("encryptedTradeInfo")) {
                    consoleLog("onNativePayAction() -> 缺少参数 招商小程序 encryptedTradeInfo")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!zsPayObj.has("encryptedCmbOrderId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 招商小程序 encryptedCmbOrderId")
                    throw IllegalArgumentException(Unit.toString())
                }
                if (!zsPayObj.has("cmbMiniAppId")) {
                    consoleLog("onNativePayAction() -> 缺少参数 招商小程序 cmbMiniAppId")
                    throw IllegalArgumentException(Unit.toString())
                }
                // isYjdzOrder is the only lenient field of zsPayObj. If it is absent or not a
                // Boolean, the value is simply false rather than an error.
                val isYjdzOrder = if (zsPayObj.has("isYjdzOrder") && zsPayObj.get("isYjdzOrder") is Boolean) {
                    zsPayObj.getBoolean("isYjdzOrder")
                } else false
                // The six required values go to toZhaoShangMiniPay in a fixed order, with numeric
                // ids coerced to text by getString.
                rebellionImp.toZhaoShangMiniPay(zsPayObj.getString("cmbOrderId"), zsPayObj.getString("orderId"),
                        zsPayObj.getString("merId"), zsPayObj.getString("encryptedTradeInfo"),
                        zsPayObj.getString("encryptedCmbOrderId"), zsPayObj.getString("cmbMiniAppId"), isYjdzOrder)
            }
        }
    }


    /**
     * onPhotoAlbumButtonClick
     *
     * 【使用方式】window.lryjApi.onPhotoAlbumButtonClick(options)
     *
     * 【能力描述】图片  int selectImageCount 最多9 最少1 手机相册
     *
     * 【参数】
     * 参数                      类型             必填      说明
     * backMethodHandler        String           是        设置JS的回调方法名称
     * selectImageCount         Int              否        选择相片的数量 默认为1
     */
    @JavascriptInterface
    fun onPhotoAlbumButtonClick(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("backMethodHandler")) {
            consoleLog("onPhotoAlbumButtonClick() -> 缺少参数 backMethodHandler: 图片选择的回调函数")
            throw IllegalArgumentException(Unit.toString())
        }
        var selectImageCount = 1
        if (jsonObject.has("selectImageCount")) {
            if (jsonObject.get("selectImageCount") !is Int) {
                consoleLog("onPhotoAlbumButtonClick() -> 参数类型错误 selectImageCount: 选择的图片数量(最多9张) Int")
                throw IllegalArgumentException(Unit.toString())
            }
            selectImageCount = jsonObject.getInt("selectImageCount")
            //多图选择的数量控制，防止传错
            if (selectImageCount > 9) {
                selectImageCount = 9
            } else if (selectImageCount < 1) {
                selectImageCount = 1
            }
        }
        // onCameraButtonClick writes the same callback name, so whichever call came last owns
        // imageSelectMethodHandler.
        imageSelectMethodHandler = jsonObject.getString("backMethodHandler")
        //设置多图选择是否使用第三方
        isUseThirdPhotoAlbum = false
        // isUseThirdPhotoAlbum has just been reset to false, so an earlier choice made through
        // inputUseThirdPhotoAlbum does not survive this call. imageSelectCount takes the clamped
        // value before checkReadSdCardPermission receives the same count.
        imageSelectCount = selectImageCount
        rebellionImp.checkReadSdCardPermission(selectImageCount)
    }

    /**
     * inputUseThirdPhotoAlbum
     *
     * 【使用方式】window.lryjApi.inputUseThirdPhotoAlbum(options)
     *
     * 【能力描述】设置是否使用第三方图库及选择的图片数量
     *
     * 【参数】
     * 参数                      类型             必填      说明
     * isUseThird               Boolean          是        是否使用第三方图库
     * selectImageCount         Int              否        选择相片的数量 默认为1 最多9
     */
    @JavascriptInterface
    fun inputUseThirdPhotoAlbum(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("isUseThird") || jsonObject.get("isUseThird") !is Boolean) {
            consoleLog("inputUseThirdPhotoAlbum() -> 缺少参数/参数类型错误 isUseThird: 是否使用第三方图库")
            throw IllegalArgumentException(Unit.toString())
        }
        var selectImageCount = 1
        if (jsonObject.has("selectImageCount")) {
            if (jsonObject.get("selectImageCount") !is Int) {
                consoleLog("inputUseThirdPhotoAlbum() -> 参数类型错误 selectImageCount: 选择的图片数量(最多9张) Int")
                throw IllegalArgumentException(Unit.toString())
            }
            // Only stores settings and calls no native method. The same 1..9 clamping applies, and
            // a later onPhotoAlbumButtonClick overwrites both fields again.
            selectImageCount = jsonObject.getInt("selectImageCount")
            //多图选择的数量控制，防止传错
            if (selectImageCount > 9) {
                selectImageCount = 9
            } else if (selectImageCount < 1) {
                selectImageCount = 1
            }
        }
        isUseThirdPhotoAlbum = jsonObject.getBoolean("isUseThird")
        imageSelectCount = selectImageCount
    }

    /**
     * onCameraButtonClick
     *
     * 【使用方式】window.lryjApi.onCameraButtonClick(options)
     *
     * 【能力描述】调用相机拍摄照片
     *
     * 【参数】
     * 参数                      类型             必填      说明
     * backMethodHandler        String           是        拍摄照片的回调函数
     */
    @JavascriptInterface
    fun onCameraButtonClick(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("backMethodHandler")) {
            consoleLog("onCameraButtonClick() -> 缺少参数 backMethodHandler: 拍摄照片的回调函数")
            throw IllegalArgumentException(Unit.toString())
        }
        // Overwrites the callback name that onPhotoAlbumButtonClick also uses. imageSelectCount
        // and isUseThirdPhotoAlbum are left as they are.
        imageSelectMethodHandler = jsonObject.getString("backMethodHandler")
        rebellionImp.checkCameraPermission()
    }


    /****************************  营销 action 通知  **************************************/

    /**
     * yamatoNotify
     *
     * 【使用方式】	yamatoNotify(options)
     *
     * 【能力描述】	页面通知
     *
     * 【参数】
     *字段            		           类型                    必传      	说明
     * notifyName				      String				  是		  页面对应的名称标识
     * notifyParam			          Map				      否          通知事件的回调参数
     *
     * @param param 携带参数
     */
    @JavascriptInterface
    fun yamatoNotify(param: Any?) {
        val json: JSONObject = param as JSONObject
        if (!json.has("notifyName")) {
            consoleLog("yamatoNotify() -> 缺少参数 notifyName")
            throw IllegalArgumentException(Unit.toString())
        }

        var notifyParam: HashMap<String, Any>? = HashMap()
        // notifyParam is read with getString, so it may be a nested object or its JSON text.
        // Anything that is not a JSON object throws JSONException inside getJsonToMap.
        if (json.has("notifyParam")) {
            //解析JSONOBject To HashMap
            notifyParam = getJsonToMap(json.getString("notifyParam"))
            json.getString("notifyParam")
        }
        // notifyName is then written under "name", overriding any name inside notifyParam. For
        // example, notifyName "cart" with notifyParam {"id":3,"name":"x"} yields {id=3,
        // name=cart}.
        notifyParam!!["name"] = json.getString("notifyName")
        rebellionImp.yamatoNotify(json.getString("notifyName"), notifyParam)
    }


    /****************************** 影景联动 **************************************/

    /**
     * 【使用方式】window.lryjApi.scanQRCode()
     *
     * 【能力描述】调用客户端的扫码进行扫描
     *
     * 【参数】
     * 参数                       类型             必填      说明
     * backMethodHandler        String            否        扫码结果回调
     * needResult               Int               是        扫码是否需要回显 0-不需要回显(只回调到 H5) 1-需要扫码结果回显(在需要整个页面中展示扫码之后的结果) 默认-0
     */
    @JavascriptInterface
    fun scanQRCode(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // needResult is required and must be an Int, even though backMethodHandler is optional.
        if (!jsonObject.has("needResult") || jsonObject.get("needResult") !is Int) {
            consoleLog("scanQRCode() -> 参数类型错误 needResult 是 Int")
            throw IllegalArgumentException(Unit.toString())
        }
        var isAllow = true
        // If either the storage-write or the camera permission is missing, both are requested, and
        // the method returns without scanning or touching the callback fields. Nothing here
        // resumes the scan after a grant, so the page must call again.
        if (ContextCompat.checkSelfPermission(baseView.activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(baseView.activityContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(baseView.activityContext, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 2184)
            isAllow = false
        }
        if (isAllow) {
            //开始进行操作
            scanQRCodeNeeddDspose = jsonObject.getInt("needResult") == 0
            // needResult 0 sets scanQRCodeNeeddDspose to true, and any other Int, such as 1, sets
            // it to false. The callback name becomes null when backMethodHandler is absent,
            // replacing any earlier one.
            scanQRCodeCallBackHandler = if (jsonObject.has("backMethodHandler")) {
                jsonObject.getString("backMethodHandler")
            } else null
            //开始进行跳转
            rebellionImp.scanQRCode(280)
        }
    }


    /**
     * 【使用方式】window.lryjApi.getLocation()
     *
     * 【能力描述】获取用户当前位置信息
     */
    @JavascriptInterface
    fun getLocation(baseOptions: Any?): String? {
        return rebellionImp.getLocation(baseOptions)
    }

    /**
     * 【使用方式】window.lryjApi.goToOpenGps()
     *
     * 【能力描述】使用系统跳转进行设置开启Gps
     */
    @JavascriptInterface
    fun goToOpenGps(baseOptions: Any?) {
        // Opens the system location settings screen from the hosting Activity. The page is not
        // told when the user comes back.
        val mIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        baseView.activityContext.startActivity(mIntent)
    }

    /**
     * 【使用方式】window.lryjApi.initGpsLocationStatus()
     *
     * 【能力描述】初始化系统的定位
     */
    @JavascriptInterface
    fun initGpsLocationStatus(baseOptions: Any?) {
        rebellionImp.initGpsLocationStatus()
    }

    /**
     * 【使用方式】window.lryjApi.getGpsStatus()
     *
     * 【能力描述】获取GPS状态值
     */
    @JavascriptInterface
    fun getGpsStatus(baseOptions: Any?) : Boolean{
        val gpsStutus: Boolean
        val locationManager = baseView.activityContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // isProviderEnabled only reports whether the GPS provider is switched on, not whether a
        // position fix is available.
        gpsStutus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gpsStutus
    }

    /**
     * 【使用方式】window.lryjApi.fetchBatteryLevel()
     *
     * 【能力描述】获取系统电池信息
     */
    @JavascriptInterface
    fun fetchBatteryLevel(baseOptions: Any?): Int? {
       return rebellionImp.fetchBatteryLevel(baseOptions)
    }



    /****************************** 弹窗  ***********************************/
    //  获取系统能力

    @JavascriptInterface
    fun openWXMini(baseOptions: Any?) {
        // appId, appPath and alertMsg are required, and backHome defaults to false.
        // openWXMiniAlert receives alertMsg first, then appId, appPath and backHome.
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("appId")) {
            consoleLog("openWXMini() -> 缺少参数 appId")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("appPath")) {
            consoleLog("openWXMini() -> 缺少参数 appPath")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("alertMsg")) {
            consoleLog("openWXMini() -> 缺少参数 alertMsg")
            throw IllegalArgumentException(Unit.toString())
        }
        if (jsonObject.has("backHome") && jsonObject.get("backHome") !is Boolean) {
            consoleLog("openWXMini() -> 参数类型错误 backHome: Boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        val backHome = if (jsonObject.has("backHome")) jsonObject.getBoolean("backHome") else false
        rebellionImp.openWXMiniAlert(jsonObject.getString("alertMsg"), jsonObject.getString("appId")
                , jsonObject.getString("appPath"), backHome)
    }

    /**
     * 【使用方式】window.lryjApi.openAssistant(options)
     *
     * 【能力描述】	弹出运营活动助手
     *
     * 【参数】
     *参数                  	类型             必填      	说明
     * appId				    String			是		微信Id
     * appPath					String          是		进入的路径
     */
    @JavascriptInterface
    fun openAssistant(baseOptions: Any) {
        // Runs the same appId/appPath checks as openWXMini, but without alert text or backHome,
        // and calls openWeiXinMini directly.
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("appId")) {
            consoleLog("openAssistant() -> 缺少参数 appId")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("appPath")) {
            consoleLog("openAssistant() -> 缺少参数 appPath")
            throw IllegalArgumentException(Unit.toString())
        }
        rebellionImp.openWeiXinMini(jsonObject.getString("appId"), jsonObject.getString("appPath"))
    }


    /**
     * 【使用方式】window.lryjApi.requestPermission(options)
     *
     * 【能力描述】	弹出原生的手机权限框
     *
     * 【参数】
     *字段                  		类型               必传            			说明
     * permissionList			   Array<String>	    是						请求权限的列表
     * backMethodHandler		   String				否						权限请求结果返回 授权通过、拒绝授权
     */
    @JavascriptInterface
    fun requestPermission(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // permissionList must be a JSONArray. Each element is read with getString, so non-string
        // entries become their text, and an empty array sends an empty list.
        if (!jsonObject.has("permissionList") || jsonObject.get("permissionList") !is JSONArray) {
            consoleLog("requestPermission() -> 缺少参数/参数类型错误 permissionList: JSONArray")
            throw IllegalArgumentException(Unit.toString())
        }
        val jsonArray = jsonObject.getJSONArray("permissionList")
        val per: ArrayList<String> = ArrayList()
        for (i in 0 until jsonArray.length()) {
            per.add(jsonArray.getString(i))
        }
        // permissionMethodHandler is replaced on every call and becomes null when
        // backMethodHandler is absent.
        permissionMethodHandler = if (jsonObject.has("backMethodHandler")) {
            jsonObject.getString("backMethodHandler")
        } else null
        rebellionImp.requestPermission(per)
    }


    /**
     * 【使用方式】window.lryjApi.showSystemDialog(options)
     *
     * 【能力描述】	弹出原生的弹框
     *
     * 【参数】
     *参数                  	类型             必传            			说明
     * title					String			否               提示语
     * message				    String			是               信息提示
     * confirmText			    String			是			    显示的内容
     * cancelText				string			否				取消的提示语
     * cancelTextColor		    string			否				取消提示色
     * confirmTextColor		    String			否				确定提示色
     * backMethodHandler	    String			是				H5-回调处理的方法名（在正常的完成或者回调中处理该内容)
     */
    @JavascriptInterface
    fun showSystemDialog(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // message and confirmText are only checked here. They reach showSystemDialog inside the
        // whole jsonObject, while the optional texts and colours are extracted and passed
        // separately as strings or null.
        if (!jsonObject.has("message")) {
            consoleLog("showSystemDialog() -> 缺少参数 message: 弹窗提示")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("confirmText")) {
            consoleLog("showSystemDialog() -> 缺少参数 confirmText: 确定按钮文案")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("backMethodHandler")) {
            consoleLog("showSystemDialog() -> 缺少参数 backMethodHandler: 按钮回调方法")
            throw IllegalArgumentException(Unit.toString())
        }
        var title: String? = null
        if (jsonObject.has("title")) {
            title = jsonObject.getString("title")
        }

        var cancelText: String? = null
        if (jsonObject.has("cancelText")) {
            cancelText = jsonObject.getString("cancelText")
        }

        var cancelTextColor: String? = null
        if (jsonObject.has("cancelTextColor")) {
            cancelTextColor = jsonObject.getString("cancelTextColor")
        }

        var confirmTextColor: String? = null
        if (jsonObject.has("confirmTextColor")) {
            confirmTextColor = jsonObject.getString("confirmTextColor")
        }
        // The lambda forwards its argument unchanged to the page function named by
        // backMethodHandler. That name is read from jsonObject each time the lambda runs.
        rebellionImp.showSystemDialog(title, cancelText, cancelTextColor, confirmTextColor, jsonObject) {
            val methodHandler = jsonObject.getString("backMethodHandler")
            baseView.callHandler(methodHandler, it)
        }
    }

    /**
     * 【使用方式】window.lryjApi.popPage(options)
     *
     * 【能力描述】关闭当前页面，跳转到应用内的某个页面。
     *
     * 【参数】
     *参数                  	类型             必传            			说明
     * routeUrl		        String		   		 否				指定需要返回的对应的页面
     * delta				Int 		   		 否				返回的页面数 (默认是1)
     */
    @JavascriptInterface
    fun popPage(baseOptions: Any?) {
        val json: JSONObject = baseOptions as JSONObject
        // params defaults to "{}" and requestCode to -1. A param that is present must be a JSON
        // object, or getJSONObject throws JSONException.
        var params = "{}"
        var requestCode = -1
        if (json.has("param")) {
            params = json.getJSONObject("param").toString()
        }
        if (json.has("requestCode")) {
            requestCode = json.getInt("requestCode")
        }
        // routeUrl and delta do not exclude each other. With routeUrl set, popPageRebellion runs
        // first and popPageCount can still follow.
        if (json.has("routeUrl")) {
            rebellionImp.popPageRebellion(json.getString("routeUrl"), params, requestCode)
        }
        //判断是否跳转前一个页面
        if (json.has("delta") && json["delta"] is Int && json.getInt("delta") > 1) {
            rebellionImp.popPageCount(json.getInt("delta"))
        } else if (!json.has("routeUrl")) {
            rebellionImp.popPageRebellion(null, params, requestCode)
        }
    }

    /**
     * 【使用方式】window.lryjApi.popPageNative(options)
     *
     * 【能力描述】关闭当前页面，跳转到应用内的某个原生界面
     *
     * 【参数】
     *参数                  	类型             必传            			说明
     * routeUrl		        String		   		  否			   	指定需要返回的对应的页面
     * delta				  Int 		   		  否			   		返回的页面数
     */
    @JavascriptInterface
    fun popPageNative(baseOptions: Any?) {
        val json: JSONObject = baseOptions as JSONObject
        // Unlike popPage, param and requestCode are not read here.
        if (json.has("routeUrl")) {
            rebellionImp.popPageNative(json.getString("routeUrl"))
        }
        //判断是否跳转前一个页面
        if (json.has("delta") && json["delta"] is Int) {
            rebellionImp.popPageCount(json.getInt("delta"))
        } else if (!json.has("routeUrl")) {
            // Runs only when there is neither a routeUrl nor an Int delta, and passes null to
            // popPageNative.
            rebellionImp.popPageNative(null)
        }
    }


    /**
     * 【使用方式】window.lryjApi.startActivityForResult()
     *
     * 【能力描述】根据链接开启一个新的Activity页面
     *
     * 【参数】
     *参数                 	类型             必传             说明
     * linkUrl		          String		   		 是		   App匹配的路径逻辑
     * requestCode			   Int 		   		 否		   请求码
     * popThisPage			Boolean 		   	     否		   是否关闭当前的页面
     * popAllPage		        Boolean 		   	 否		   是否关闭所有页面
     */
    @JavascriptInterface
    fun startActivityForResult(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("linkUrl")) {
            consoleLog("startActivityForResult() -> 缺少参数 linkUrl: 跳转链接")
            throw IllegalArgumentException(Unit.toString())
        }
        //判断是了否需要弹出所有页面 true -> 弹出全部页面
        if (jsonObject.has("popAllPage") && jsonObject.getBoolean("popAllPage")) {
            rebellionImp.finishAllEndActivity()
        }
        // requestData stays a raw string, with nested objects turned into their JSON text by
        // getString. It is not parsed into a map as in appNavigateTo.
        var requestData: String? = null
        if (jsonObject.has("requestData")) {
            requestData = jsonObject.getString("requestData")
        }
        // A requestCode must be an Int and is kept in activityRequestCode. Without one,
        // goRebellionPage receives -1000 and activityRequestCode keeps its old value. No range is
        // checked here.
        if (jsonObject.has("requestCode")) {
            if (!jsonObject.has("requestCode") || jsonObject.get("requestCode") !is Int) {
                consoleLog("startActivityForResult() -> 参数类型错误 requestCode: 请求码 Int 1000~2000 不可重复使用")
                throw IllegalArgumentException(Unit.toString())
            }
            activityRequestCode = jsonObject.getInt("requestCode") //设置请求码，原生需要回传对应的请求码
            rebellionImp.goRebellionPage(jsonObject.getString("linkUrl"), requestData, activityRequestCode) //设置对应的跳转路径
        } else {
            rebellionImp.goRebellionPage(jsonObject.getString("linkUrl"), requestData, -1000) //设置对应的跳转路径
        }
        if (jsonObject.has("popThisPage") && jsonObject.getBoolean("popThisPage")) {
            rebellionImp.activityFinish()
        }
    }

    /**
     * 【使用方式】window.lryjApi.showActivityToast()
     *
     * 【能力描述】跳出来原生的Toast信息
     *
     * 【参数】
     *参数                 	类型             必传             说明
     * message		          String		   		 是		   弹窗的信息
     * point			      Int 		   		 否		   弹窗类型展示
     */
    @JavascriptInterface
    fun showActivityToast(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("message")) {
            consoleLog("showActivityToast() -> 缺少参数 message")
            throw IllegalArgumentException(Unit.toString())
        }
        if (jsonObject.has("point") && jsonObject.get("point") !is Int) {
            consoleLog("showActivityToast() -> 参数类型错误 point: Int")
            throw IllegalArgumentException(Unit.toString())
        }
        // point defaults to 2 when absent, and a present non-Int point is rejected. The base
        // showToast ignores point, so the value only matters to overrides.
        val point = if (jsonObject.has("point")) jsonObject.getInt("point") else 2
        showToast(jsonObject.getString("message"), point)
    }


    /*****************************  添加操作  **************************************/
    @JavascriptInterface
    fun setClipboardData(baseOptions: Any?): Boolean {
        val jsonObject = baseOptions as JSONObject
        // This is the only check in this class that returns false instead of throwing when a
        // required key is missing. Otherwise the result comes from rebellionImp.setClipboardData.
        if (!jsonObject.has("textContent")) {
            consoleLog("setClipboardData() -> 缺少参数 textContent")
            return false
        }
        return rebellionImp.setClipboardData(jsonObject.getString("textContent"))
    }


    //页面是否允许截屏，默认允许
    @JavascriptInterface
    fun setScreenshotEnable(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // enable falls back to true, which allows screenshots, when it is missing or not a
        // Boolean. Adding FLAG_SECURE keeps the window out of screenshots and screen recordings,
        // and the flag applies to the whole Activity window.
        val status = if (jsonObject.has("enable") && jsonObject.get("enable") is Boolean) {
            jsonObject.getBoolean("enable")
        } else true
        if (status) {
            baseView.activityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            baseView.activityContext.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * 【使用方式】window.lryjApi.setStatusBarTranslucent(options)
     *
     * 【能力描述】	设置状态栏透明
     */
    @JavascriptInterface
    fun setStatusBarTranslucent(baseOptions: Any?) {
        // Makes the status bar translucent, then forces light mode with setStatusBarMode(true).
        // The options are ignored.
        baseView.setStatusBarTranslucent()
        rebellionImp.setStatusBarMode(true)
    }


    /**
     * 【使用方式】window.lryjApi.downPicture(baseOptions)
     *
     * 【能力描述】  下载图片直接在移动端中保存图片
     *
     *  imageThumb 和 imageUrl 两个参数一个选则一个直接使用即可
     *
     * 【参数】
     *参数                  类型             必传            说明
     * imageThumb      String               否          图片数据保存为Base64格式
     * imageUrl        String               否          图片的url
     * backMethodHandler  String             否          回调函数
     */
    @JavascriptInterface
    fun downPicture(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        val currentTimeMillis = System.currentTimeMillis()
        // The name uses the current millisecond count, so a count of 123456 gives
        // "lryj_H5_123456.png".
        val fileName = "lryj_H5_$currentTimeMillis.png"
        //采用一种方式
        if (jsonObject.has("imageThumb")) {
            val bitmapArray: ByteArray = Base64.decode(jsonObject.getString("imageThumb"), Base64.DEFAULT)
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            val url = rebellionImp.saveImageLocal(bitmap, fileName)
            if (url != null) {
                consoleLog("downPicture -> 图片下载地址 = $url")
            }
            //直接回调方法
            if (jsonObject.has("backMethodHandler")) {
                baseView.callHandler(jsonObject.getString("backMethodHandler"), "file://$url")
            }
        } else if (jsonObject.has("imageUrl")) {
            val imageUrl = jsonObject.getString("imageUrl")
            // The extension comes from the URL alone, and endsWith is case-sensitive. So "a/b.png"
            // gives .png, while "a/b.webp" or "a/b.PNG" gives .jpg.
            val name = if (imageUrl.endsWith(".png")) {
                "lryj_H5_${System.currentTimeMillis()}.png"
            } else {
                "lryj_H5_${System.currentTimeMillis()}.jpg"
            }
            // saveImageByGlide reports the saved path through this lambda. The page callback
            // therefore runs whenever the lambda is invoked, not when downPicture returns.
            rebellionImp.saveImageByGlide(jsonObject.getString("imageUrl"), name) {
                if (it != null) {
                    consoleLog("downPicture -> 图片下载地址 = $it")
                }
                //直接回调方法
                if (jsonObject.has("backMethodHandler")) {
                    baseView.callHandler(jsonObject.getString("backMethodHandler"), "file://$it")
                }
            }
        } else {
            // The call is rejected only when neither image key is present. backMethodHandler is
            // optional in both branches.
            consoleLog("downPicture() -> 缺少参数 imageUrl")
            throw IllegalArgumentException(Unit.toString())
        }
    }

    /**
     * 【使用方式】window.lryjApi.downLoadFiles(options)
     *
     * 【能力描述】	下载文件
     *
     * 【参数】
     *参数                  类型           必传     说明
     * fileUrl				String         是     下载地址
     * fileName             String         是     文件名称
     * backMethodHandler    String         否      下载结果返回
     * insertFileType    	 Int           是      下载的文件保存类型  0 -> 图片类型  1 -> 文件类型
     */
    @JavascriptInterface
    fun downLoadFiles(baseOptions: Any?): Boolean {
        val jsonObject = baseOptions as JSONObject
        if (!jsonObject.has("fileUrl")) {
            consoleLog("downLoadFiles() -> 缺少参数 fileUrl")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("fileName")) {
            consoleLog("downLoadFiles() -> 缺少参数 fileName")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("insertFileType") || jsonObject.get("insertFileType") !is Int) {
            consoleLog("downLoadFiles() -> 参数类型错误 insertFileType: Int")
            throw IllegalArgumentException(Unit.toString())
        }
        // callBackHandler is null when backMethodHandler is missing. It is handed to
        // DownLoadFilesCallback together with the file type, this API and the original options.
        var callBackHandler: String? = null
        if (jsonObject.has("backMethodHandler")) {
            callBackHandler = jsonObject.getString("backMethodHandler")
        }
        val insertFileType = if (jsonObject.has("insertFileType")) jsonObject.getInt("insertFileType") else 0
        // isFileDownloading works as a one-at-a-time lock: while it is true, every call returns
        // false without downloading. This class only ever sets it to true, so the code that
        // handles the finished download must clear it before another download can start.
        if (isFileDownloading) {
            return false
        } else {
            //如果用户已经允许访问
            if (ContextCompat.checkSelfPermission(baseView.activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(baseView.activityContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // Both storage permissions must be granted. The flag is raised before downloadFile
                // is called, and true means the download was started, not that it finished.
                isFileDownloading = true
                //开始下载文件
                H5AppFileLoad.downloadFile(jsonObject.getString("fileUrl"), jsonObject.getString("fileName"), DownLoadFilesCallback(callBackHandler, this, insertFileType, baseOptions))
                return true
            } else {
                //请求存储权限
                ActivityCompat.requestPermissions(baseView.activityContext, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 2184)
                // Missing permissions trigger a request and a false return. The download is not
                // retried after a grant, so the page has to call again.
                return false
            }
        }
    }


    /**
     * 【使用方式】window.lryjApi.longPressSaveImageShowEnabled(options)
     * 【能力描述】
     * 是否允许长按H5的图片保存到本地
     * 【参数】
     * 参数                             类型                    是否必填              说明
     * isSaveImagePop                 Boolean                 是                   是否开启图片的长按保存
     * backMethodHandler              String                  是                   保存图片的回调函数
     */
    @JavascriptInterface
    fun longPressSaveImageShowEnabled(baseOptions: Any?): Boolean {
        val jsonObject = baseOptions as JSONObject
        // Both the flag and the callback name are required. The flag goes to setWebViewLongClick
        // and is also returned, so the page sees the value now in effect.
        if (!jsonObject.has("isSaveImagePop") || jsonObject.get("isSaveImagePop") !is Boolean) {
            consoleLog("缺少参数/参数类型错误 isSaveImagePop: boolean")
            throw IllegalArgumentException(Unit.toString())
        }
        if (!jsonObject.has("backMethodHandler")) {
            consoleLog("longPressSaveImageShowEnabled() -> 缺少参数 backMethodHandler(保存图片的回调函数)")
            throw IllegalArgumentException(Unit.toString())
        }
        isSaveImagePop = jsonObject.getBoolean("isSaveImagePop")
        localSaveImageCallBackHandler = jsonObject.getString("backMethodHandler")
        rebellionImp.setWebViewLongClick(isSaveImagePop)
        return isSaveImagePop
    }

    /**
     * 【使用方式】baseRebellionJsApi.navigationBackClick(baseOptions)
     * 【能力描述】
     * 监听返回按钮事件
     * 【参数】
     * 参数                             类型                    是否必填              说明
     * backClickMethod                String                  是                    回调函数
     */
    @JavascriptInterface
    fun navigationBackClick(baseOptions: Any?) {
        val jsonObject = baseOptions as JSONObject
        // Only records the function name, and a later call replaces it. This class offers no way
        // to set it back to null.
        if (!jsonObject.has("backClickMethod")) {
            consoleLog("navigationBackClick() -> 缺少参数 backClickMethod(监听事件回调函数)")
            throw IllegalArgumentException(Unit.toString())
        }
        backClickMethod = jsonObject.getString("backClickMethod")
    }
}
