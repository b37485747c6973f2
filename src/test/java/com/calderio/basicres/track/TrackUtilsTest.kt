package com.calderio.basicres.track

import android.os.Bundle
import android.view.LayoutInflater
import com.calderio.backend.Backend
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.databinding.TestBinding
import com.calderio.power.http.HttpHelper
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calderio.host.HostTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(HostTestRunner::class)
class TrackUtilsTest {
    class SchedulePage : BaseActivity<TestBinding>() {
        override fun getViewBinding() = TestBinding.inflate(LayoutInflater.from(this))
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            pageId = intent.getStringExtra("pageId")
        }
    }

    @Before
    fun setUp() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app).build()
        Hawk.put("token", Backend.issueToken("189"))
        Hawk.put("ptUser", mapOf("cid" to "189"))
        HttpHelper.init(app, "https://apis.service.example/api/")
        HttpApis.retrofit = null
        TrackUtils.init()
    }

    private fun triggers(expected: Int): String {
        val end = System.currentTimeMillis() + 5000
        while (Backend.data.getAsJsonArray("questionnaireTriggers").size() < expected && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        return Backend.data.getAsJsonArray("questionnaireTriggers").toString()
    }

    @Test
    fun aPageWithAPageIdReportsItsStartForTheLoggedInCoach() {
        val intent = android.content.Intent().putExtra("pageId", PageIds.schedule.id.toString())
        Robolectric.buildActivity(SchedulePage::class.java, intent).setup()
        assertEquals("""[{"cid":"189","pageId":"4"}]""", triggers(1))
        assertEquals("4", TrackUtils.currentEnv["pageId"])
    }

    @Test
    fun aPageWithoutAPageIdReportsNothing() {
        Robolectric.buildActivity(SchedulePage::class.java).setup()
        Thread.sleep(300)
        assertEquals("[]", triggers(0))
    }
}
