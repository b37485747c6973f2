/*
 * Holds process-wide values that initLoadingIcon and initAppContext must set before use. It also
 * holds the shared request codes, event-name strings and a common map.
 */
package com.calderio.rebellion.utils

import android.content.Context

object RebellionUtils {
    /**
     * Stays 0 until initLoadingIcon is called.
     */
    var resId: Int = 0
   @JvmStatic
   fun initLoadingIcon(resId: Int) {
       RebellionUtils.resId = resId;
   }
    /**
     * Stays null until initAppContext runs, and then keeps whatever Context was passed.
     */
    var appContext: Context? = null
    @JvmStatic
    fun initAppContext(context: Context) {
        this.appContext = context
    }

    const val LOCAL_VERSION = 7
    const val RC_PERMISSIONS_PERM = 16
    const val RECODE_QR_CODE = 280

    const val REQUEST_CODE_TAKE_PHOTO = 20
    const val REQUEST_CODE_FILE_CHOOSER = 259

    const val imageScheme = "lrclubimage://"
    const val virtualDomain = "https://virtual.example/"

    const val KEY_BACK_CLICK = "keyBackClick"
    const val NAV_BACK_CLICK = "navBackClick"
    const val ON_HIDDEN_CHANGED = "onHiddenChanged"
    const val ON_ACTIVITY_RESULT = "onActivityResult"

    const val PAGE_NOTIFY = "pageNotify"


    const val CONSOLE_LOG = "consoleLog"

    const val REQUEST_TAKE_PHOTO = 18
    const val WRITE_EXTERNAL_STORAGE = 17

    const val PAGE_STATUS_ON_CREATE = "pageStatusOnCreate"
    const val PAGE_STATUS_ON_RESUME = "pageStatusOnResume"
    const val PAGE_STATUS_ON_PAUSE = "pageStatusOnPause"
    const val PAGE_STATUS_ON_DESTROY = "pageStatusOnDestroy"

    const val TO_WX_PAY = 1
    const val TO_ALI_PAY = 2
    const val TO_UNION_PAY = 3
    const val TO_ZHANG_SHANG_PAY = 4
    /**
     * This is one shared instance that localHashMapOf returns directly, so every caller reads and
     * writes the same entries.
     */
    val localHashMap = HashMap<String,Any>()
    // 以 Java 形式调用的地方
    @JvmName("localHashMapOf") fun getLocalHashMap() = localHashMap
    @JvmName("resIdOf") fun getResId() = resId
    @JvmName("appContextOf") fun getAppContext() = appContext


}
