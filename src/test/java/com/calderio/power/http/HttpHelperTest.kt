package com.calderio.power.http

import com.calderio.backend.Backend
import com.calderio.lazycoach.http.Apis
import com.orhanobut.hawk.Hawk
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.calderio.host.HostTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(HostTestRunner::class)
class HttpHelperTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        Hawk.init(app).build()
        OAuthStatic.token = null
        HttpHelper.isTokenOutTimeTip = false
        HttpHelper.init(app, "https://apis.service.example/api/")
    }

    private fun apis() = HttpHelper.hostRetrofit!!.create(Apis::class.java)

    @Test
    fun sendsTheAppHeadersWithTheStoredToken() {
        val token = Backend.issueToken("189")
        Hawk.put("token", token)
        var sent: Request? = null
        val client = (HttpHelper.hostRetrofit!!.callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { sent = it.request(); it.proceed(it.request()) }.build()
        val api = HttpHelper.hostRetrofit!!.newBuilder().client(client).build().create(Apis::class.java)

        val result = api.queryBuildReleaseByType("dingdanye", "189", "Android").blockingFirst()

        assertEquals(0, result.code)
        assertEquals("3.7.0", result.data!!.terminalVersion)
        val headers = sent!!.headers()
        assertEquals(token, headers["x-authorization"])
        assertEquals(token, headers["Authorization"])
        assertEquals("Android", headers["client-type"])
        assertEquals("3.6.40", headers["version"])
        assertNotNull(headers["app_id"])
        assertNotNull(headers["timestamp"])
    }

    @Test
    fun aCode401ReplyCallsTheExpiryListenerOnce() {
        Hawk.put("token", "expired")
        var expired = 0
        HttpHelper.onTokenExpiredListener = { expired++ }

        val first = apis().queryBuildReleaseByType("dingdanye", "189", "Android").blockingFirst()
        apis().queryBuildReleaseByType("dingdanye", "189", "Android").blockingFirst()

        // 回复体仍可读：拦截器读过之后重建了 body
        assertEquals(401, first.code)
        assertEquals("登录已过期，请重新登录", first.msg)
        assertEquals(1, expired)
    }

    @Test
    fun aReplyIsOkByItsCodeOrByItsMetaCode() {
        assertEquals(true, HttpResult<Any>(code = 0).isOK())
        assertEquals(true, HttpResult<Any>(code = -1, meta = Meta(0, "", 0)).isOK())
        assertEquals(false, HttpResult<Any>(code = 401).isOK())
        assertEquals(false, HttpResult<Any>(code = -1, meta = Meta(500, "", 0)).isOK())
    }
}
