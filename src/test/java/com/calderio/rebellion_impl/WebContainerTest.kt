package com.calderio.rebellion_impl

import android.Manifest
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.backend.Backend
import com.calderio.basicres.statics.BaseUrl
import com.calderio.host.HostTestRunner
import com.calderio.rebellion.R
import com.calderio.rebellion.webclient.RebellionWebViewClient
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.calderio.testkit.loginAs
import com.calderio.testkit.waitUntil
import com.orhanobut.hawk.Hawk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(HostTestRunner::class)
class WebContainerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        loginAs("189")
    }

    private fun open(linkUrl: String, onlineOnly: Boolean = true): RebellionActivity {
        ARouter.getInstance().build("/web/rebellion/activity").withString("linkUrl", linkUrl)
            .withBoolean("onlineOnly", onlineOnly).navigation()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(RebellionActivity::class.java, intent).setup().get()
    }

    private fun bridge(activity: RebellionActivity): DWebView.Bridge {
        val web = activity.findViewById<DWebView>(R.id.dWebView)
        return shadowOf(web.view as android.webkit.WebView).getJavascriptInterface(DWebView.BRIDGE_NAME) as DWebView.Bridge
    }

    /** H5 调 RebellionJsApi 上的方法，返回其 data */
    private fun DWebView.Bridge.page(method: String, data: Any? = JSONObject()): Any? {
        val reply = JSONObject(call("RebellionJsApi.$method", JSONObject().put("data", data).toString()))
        assertEquals(reply.toString(), 0, reply.getInt("code"))
        return reply.opt("data")
    }

    @Test
    fun theBridgeAnswersWithTheLoggedInCoach() {
        val activity = open(BaseUrl.PTQOS + "/index.html#/messageCenter")
        val js = bridge(activity)
        assertEquals("5001", JSONObject(js.page("getUserInfo") as String).getString("uid"))
        assertEquals(Hawk.get<String>("token"), js.page("getToken"))
        assertEquals(7, js.page("getBaseLibraryVersion"))
        val device = JSONObject(js.page("getAppConfig") as String)
        assertEquals(android.os.Build.BRAND, device.getString("brand"))
        assertEquals("3.6.40", JSONObject(js.page("getAppVersionConfig") as String).getString("versionName"))
    }

    @Test
    fun aPageDownloadsAFileIntoTheAppsFiles() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val js = bridge(open(BaseUrl.PTQOS + "/index.html#/priceList"))
        assertEquals(true, js.page("downLoadFiles", JSONObject().put("fileUrl", BaseUrl.PTQOS + "/files/price-list.txt")
            .put("fileName", "价目表.txt").put("insertFileType", 0)))
        val file = File(app.getExternalFilesDir("")!!.absolutePath + "/h5_file", "价目表.txt")
        waitUntil { file.exists() && file.length() > 0 }
        assertTrue(file.readText().startsWith("私教课价目表"))
    }

    @Test
    fun aPageShowsTheImageTakenForItButNoPrivateFile() {
        val activity = open(BaseUrl.PTQOS + "/index.html#/feedback")
        val client = com.calderio.rebellion.ui.BaseRebellionActivity::class.java.getDeclaredField("mWebViewClient")
            .apply { isAccessible = true }.get(activity) as RebellionWebViewClient
        fun load(path: String) = client.shouldInterceptRequest(null, object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("lrclubimage://$path")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val photo = File(app.externalCacheDir, "H5_Camera_1.jpg").apply { writeText("jpeg") }
        assertEquals("jpeg", load(photo.absolutePath)!!.data.reader().readText())
        val secret = File(app.filesDir, "token.txt").apply { writeText("secret") }
        assertEquals(null, load(secret.absolutePath))
        assertEquals(null, load(photo.parent + "/..".repeat(20) + secret.absolutePath))
    }

    @Test
    fun logoutFromAPageClearsTheSession() {
        val js = bridge(open(BaseUrl.PTQOS + "/index.html#/setting"))
        js.page("cleanTokenAndMsg")
        assertEquals(null, Hawk.get<String>("token"))
        assertEquals(null, Hawk.get<Any>("ptUser"))
    }

    @Test
    fun theOfflinePackageIsDownloadedUnzippedAndServedLocally() {
        val activity = open(BaseUrl.PTQOS + "/index.html#/messageCenter", onlineOnly = false)
        var service: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.also { service = it } != null }
        Robolectric.buildService(com.calderio.rebellion.service.DownloadIntentService::class.java, service).create()
            .startCommand(0, 1)
        val web = activity.findViewById<DWebView>(R.id.dWebView)
        val system = shadowOf(web.view as android.webkit.WebView)
        waitUntil { system.lastLoadedUrl?.startsWith("file://") == true }
        val local = File(system.lastLoadedUrl.removePrefix("file://").substringBefore("#"))
        assertEquals("index.html", local.name)
        assertTrue(local.readText().contains("<title>教练端</title>"))
        assertTrue(system.lastLoadedUrl.endsWith("index.html#/messageCenter"))
    }
}
