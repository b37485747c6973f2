package com.calderio.user_impl

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.backend.Backend
import com.calderio.backend.UserEndpointsAccess
import com.calderio.basicres.popup.piccode.PictureCodePopup
import com.calderio.host.HostTestRunner
import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.testkit.blankButtons
import com.calderio.testkit.latestToast
import com.calderio.testkit.waitUntil
import com.calderio.user_export.UserService
import com.calderio.user_impl.models.Pt
import com.calderio.user_impl.ui.applyforcoach.ApplyForCoachActivity
import com.calderio.user_impl.ui.login.LoginActivity
import com.orhanobut.hawk.Hawk
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.calderio.basicres.R as BasicR
import com.calderio.power.common.R as PowerR
import com.calderio.user_impl.R as UserR

@RunWith(HostTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        Backend.start()
        ARouter.getInstance().build("/user/userLogin").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun view(id: Int) = activity.findViewById<TextView>(id)

    /** 点"获取验证码"，滑块页面验证通过 */
    private fun requestCode(mobile: String) {
        view(UserR.id.et_input_mobile).text = mobile
        view(UserR.id.tv_get_verify_code).performClick()
        val popup = shadowOf(app).latestPopupWindow
        val web = popup.contentView.findViewById<WebView>(BasicR.id.wv_pic_code_web)
        val js = shadowOf(web.view as android.webkit.WebView).getJavascriptInterface("picCodeJsInterface")
                as PictureCodePopup.PicCodeJsInterface
        js.getVerifyResult("""{"bizResult":true,"captchaVerifyParam":"cv","sceneId":"login"}""")
    }

    private fun login(code: String) {
        activity.findViewById<EditText>(UserR.id.et_input_verify_code).setText(code)
        activity.findViewById<android.view.View>(UserR.id.iv_agree_protocol).performClick()
        view(UserR.id.tv_to_bind).performClick()
    }

    @Test
    fun aCoachLogsInWithAnSmsCodeAndReachesTheMainScreen() {
        val userService = AppJoint.service(UserService::class.java)
        assertFalse(userService.isLogin)
        requestCode("13800000001")
        // 手机号按 3-4-4 显示
        assertEquals("138 0000 0001", view(UserR.id.et_input_mobile).text.toString())
        waitUntil { UserEndpointsAccess.code("13800000001") != null }
        waitUntil { latestToast() == "验证码已发送" }
        assertFalse(view(UserR.id.tv_get_verify_code).isEnabled)

        login(UserEndpointsAccess.code("13800000001")!!)
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next ->
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        } != null }

        assertEquals("189", Hawk.get<Pt>("ptUser").cid)
        assertEquals("189", Backend.tokens[Hawk.get<String>("token")])
        assertTrue(userService.isLogin)
        assertTrue(userService.isPtLogin)
        assertEquals("189", userService.ptCoachId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        requestCode("13800000001")
        waitUntil { UserEndpointsAccess.code("13800000001") != null }
        login("000000".takeIf { it != UserEndpointsAccess.code("13800000001") } ?: "999999")
        waitUntil { latestToast() == "验证码错误" }
        assertNull(Hawk.get<Pt>("ptUser"))
        assertFalse(AppJoint.service(UserService::class.java).isLogin)
    }

    @Test
    fun anEmptyPhoneIsCaughtBeforeAnyCodeIsSent() {
        requestCode("")
        waitUntil { latestToast() == "手机号码不能为空" }
        assertTrue(UserEndpointsAccess.noCodes())
    }

    @Test
    fun aUserWhoIsNotYetACoachIsSentToTheApplication() {
        requestCode("13800000002")
        waitUntil { UserEndpointsAccess.code("13800000002") != null }
        login(UserEndpointsAccess.code("13800000002")!!)
        var next: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(ApplyForCoachActivity::class.java.name, next!!.component!!.className)
        assertEquals(200, next!!.getIntExtra("COACH_ID", -1))
        assertTrue(AppJoint.service(UserService::class.java).isLogin)
        assertFalse(AppJoint.service(UserService::class.java).isPtLogin)
    }

    @Test
    fun aDisabledAccountIsOfferedTheHotline() {
        activity.findViewById<TextView>(UserR.id.tv_login_password).performClick()
        view(UserR.id.et_input_mobile).text = "13800000003"
        activity.findViewById<EditText>(UserR.id.et_input_password).setText("lazy123")
        activity.findViewById<android.view.View>(UserR.id.iv_agree_protocol).performClick()
        view(UserR.id.tv_to_bind).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("customService") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("customService")!!.requireView()
        assertEquals("此账号已被注销禁用，可联系客服400-555-0100",
            dialog.findViewById<TextView>(PowerR.id.tv_dialog_msg).text.toString())
        dialog.findViewById<TextView>(PowerR.id.bt_dialog_confirm).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-555-0100", dial.dataString)
    }

    /** 登录页的每个按钮都有字或图；同意框和密码显示开关点过后样子不同 */
    @Test
    fun everyControlOfTheLoginScreenShowsSomethingAndTheTogglesShowTheirState() {
        assertEquals(emptyList<String>(), blankButtons(activity.window.decorView))
        for (id in listOf(UserR.id.iv_agree_protocol, UserR.id.iv_show_hide_password)) {
            val toggle = activity.findViewById<ImageView>(id)
            fun colour() = (toggle.drawable.current as GradientDrawable).color!!.defaultColor
            val off = colour()
            toggle.performClick()
            assertTrue(toggle.isSelected)
            assertNotEquals(off, colour())
        }
    }
}
