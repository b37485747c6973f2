package com.calderio.basicres.statics

import org.junit.Assert.assertEquals
import org.junit.Test

class IndexTest {
    @Test
    fun theReleaseBuildTalksToTheReleaseHosts() {
        // basicres.BuildConfig.env_mtd 与应用的 release 构建一致
        assertEquals(Environment.RELEASE, Index.model())
        BaseUrl.initUrl(Index.model())
        assertEquals("https://apis.service.example/api/", BaseUrl.HOST)
        assertEquals("https://apis.service.example/lrpt/v1/", BaseUrl.HOST_V1)
        assertEquals("https://face.service.example/", BaseUrl.FACE)
        assertEquals("https://ptqos-app.service.example", BaseUrl.PTQOS)
    }

    @Test
    fun eachEnvironmentHasItsOwnHosts() {
        BaseUrl.initUrl(Environment.DEBUG)
        assertEquals("https://testapis.service.example/api/", BaseUrl.HOST)
        assertEquals("https://devface.service.example/", BaseUrl.FACE)
        BaseUrl.initUrl(Environment.PRE)
        assertEquals("https://preapis.service.example/api/v1/", BaseUrl.HOST_V1)
        // 本地环境：接口走测试服，页面走正式服
        BaseUrl.initUrl(Environment.LOCAL)
        assertEquals("https://testapis.service.example/api/", BaseUrl.HOST)
        assertEquals("https://ssr.service.example/", BaseUrl.H5)
    }
}
