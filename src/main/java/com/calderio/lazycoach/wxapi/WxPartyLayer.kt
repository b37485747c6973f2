/*
 * Holds the Application and the WeChat API handle that the share utilities use. initModuleApp must
 * run before either is read, because both are lateinit and throw if read earlier. It registers the
 * app id right away and again each time WeChat broadcasts its refresh action.
 */
package com.calderio.lazycoach.wxapi

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxPartyLayer {

    lateinit var application : Application

    lateinit var wxApi: IWXAPI

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    fun initModuleApp(application: Application) {
        this.application = application
        this.wxApi = WXAPIFactory.createWXAPI(application, WX_APP_ID, true)

        wxApi.registerApp(WX_APP_ID)

        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                wxApi.registerApp(WX_APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
}
