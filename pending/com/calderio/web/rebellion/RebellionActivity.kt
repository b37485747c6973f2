/*
 * Runs a routed web page whose URL, parameter string, online-only flag and minimum version all
 * come from intent extras. Each extra is read through a lambda, so the intent is read again on
 * every call. onCreate applies the local-HTML and version settings before the base class is
 * created, then pushes the activity onto the shared activity stack, and onDestroy pops it again.
 */
package com.calderio.web.rebellion

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.utils.ActivityManager
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.js.BaseRebellionView
import com.calderio.rebellion.ui.BaseRebellionActivity
import com.calderio.rebellion.utils.DownloadUtils
import com.tencent.bugly.beta.Beta

import org.json.JSONObject

@Route(path = "/web/rebellion/activity")
class RebellionActivity : BaseRebellionActivity(), BaseRebellionView {

    override fun title(): String {
        return "rebellion_activity"
    }

    /**
     * A missing linkUrl extra yields an empty string rather than null, and the param extra on the
     * next line works the same way.
     */
    override var getUrl: () -> String = { intent.getStringExtra("linkUrl")?:"" }

    override var param: () -> String = { intent.getStringExtra("param")?:"" }

    var onlineOnly: () -> Boolean = { intent.getBooleanExtra("onlineOnly",false) }

    var minRebellionVersion: () -> Int = { intent.getIntExtra("minRebellionVersion",1) }

    override fun addJavascriptObject(): BaseRebellionJsApi = RebellionJsApi(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // These run before super.onCreate, so both settings are already applied when the base
        // class's creation runs; onlineOnly true turns local HTML off.
        DownloadUtils.setUseLocalHtml(!onlineOnly())
        setMinRebellionVersion(minRebellionVersion())
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().pushActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getInstance().popActivity(this)
    }

    override fun path(): String {
        return getUrl().replace(DownloadUtils.getUrlHost(Uri.parse(getUrl())),"").split("?")[0]
    }

    override fun pageProperties() = JSONObject()

    override fun versionDialogDismiss() {
        //版本升级
        Beta.checkUpgrade(false,false)
        super.versionDialogDismiss()
    }
}
