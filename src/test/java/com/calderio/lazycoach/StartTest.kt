package com.calderio.lazycoach

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.calderio.backend.Backend
import com.calderio.basicres.R
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.lazycoach.ui.LaunchActivity
import com.calderio.lazycoach.ui.RuleWebActivity
import com.calderio.user_impl.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    @Test
    fun theConsentLinksOpenTheRulePagesAndCancelClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = shadowOf(app).latestPopupWindow.contentView
        val text = content.findViewById<TextView>(R.id.tv_protocol_text)
        val spanned = text.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).maxBy { spanned.getSpanStart(it) }.onClick(text)
        val rules = Robolectric.buildActivity(RuleWebActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        assertEquals("示例应用隐私政策协议", rules.findViewById<TextView>(com.calderio.lazycoach.R.id.tv_title).text.toString())
        assertEquals(BaseUrl.h5 + "rules/privacyPt", shadowOf(rules.findViewById<WebView>(com.calderio.lazycoach.R.id.webView)).lastLoadedUrl)

        content.findViewById<TextView>(R.id.tv_protocol_cancel).performClick()
        assertTrue(launch.isFinishing)
        assertFalse(SharedPreferencesUtils.getInstances().isAgreeProtocol(app))
    }
}
