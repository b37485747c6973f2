package com.calderio.lazycoach

import android.os.Looper
import android.widget.TextView
import com.calderio.backend.Backend
import com.calderio.basicres.R
import com.calderio.lazycoach.ui.LaunchActivity
import com.calderio.user_impl.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calderio.host.HostTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(HostTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        Backend.start()
    }

    @Test
    fun firstRunAsksForConsentThenGoesToLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PtApp::class.java, app.javaClass)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<TextView>(R.id.tv_protocol_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
