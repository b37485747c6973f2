package com.calderio.lazycoach

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.backend.Backend
import com.calderio.backend.UserEndpointsAccess
import com.calderio.basicres.popup.piccode.PictureCodePopup
import com.calderio.host.HostTestRunner
import com.calderio.home_impl.ui.private_course.PrivateCourseActivity
import com.calderio.lazycoach.ui.LaunchActivity
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.students_impl.ui.search.SearchActivity
import com.calderio.testkit.latestToast
import com.calderio.testkit.waitUntil
import com.calderio.user_impl.ui.login.LoginActivity
import com.calderio.user_impl.ui.userinfo.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.calderio.basicres.R as BasicR
import com.calderio.home_impl.R as HomeR
import com.calderio.students_impl.R as StudentsR
import com.calderio.user_impl.R as UserR

/** 360×740 dp 的手机上从启动一路点下去：每个显示的控件和文字都有大小、在屏幕内，点击落在它身上 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun name(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

    private fun rect(v: View): Rect = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun scrolls(v: View): Boolean = generateSequence(v.parent) { it.parent }.any {
        it is RecyclerView || it is com.calderio.home_impl.components.table.AdaptiveTableLayout || it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is AbsListView
    }

    /** Every shown control (a view that takes a tap, or a text) has a size and, outside a scrolling list, lies on the screen. */
    private fun check(root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.hasOnClickListeners() || v is EditText || v is TextView && v.text.isNotBlank()) {
                assertTrue("${name(v)} is 0 px", v.width > 0 && v.height > 0)
                val r = rect(v)
                assertTrue("${name(v)} lies off the screen at $r", scrolls(v) || Rect(0, 0, root.width, root.height).contains(r))
            }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
    }

    /** A finger on the middle of the view: the tap must reach it, not a view over it. */
    private fun touch(v: View) {
        val r = rect(v)
        assertTrue("${name(v)} is not on the screen to touch", v.isShown && !r.isEmpty)
        var reached = false
        val click = View.OnTouchListener { _, _ -> reached = true; false }
        v.setOnTouchListener(click)
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        v.setOnTouchListener(null)
        assertTrue("a touch on ${name(v)} did not reach it", reached)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until a list has had no new rows for half a second: a reply that lands under a tap rebuilds the rows. */
    private fun settled(list: RecyclerView) {
        var changed = System.currentTimeMillis()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = System.currentTimeMillis() }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changed = System.currentTimeMillis() }
        })
        waitUntil { list.childCount > 0 && !list.hasPendingAdapterUpdates() && System.currentTimeMillis() - changed > 500 }
    }

    private inline fun <reified A : Activity> opened(from: Activity): A {
        var next: android.content.Intent? = null
        try {
            waitUntil { (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
        } catch (e: AssertionError) { throw AssertionError("${A::class.java.simpleName} did not open", e) }
        assertEquals(A::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, next).setup().get().also { check(it.window.decorView) }
    }

    @Test
    fun aNewCoachSignsInAndOpensEachTabAndTheirFirstScreensByTouch() {
        Backend.start()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val consent = shadowOf(app).latestPopupWindow.contentView.rootView
        check(consent)
        touch(consent.findViewById(BasicR.id.tv_protocol_sure))

        val login = opened<LoginActivity>(launch)
        login.findViewById<EditText>(UserR.id.et_input_mobile).setText("13800000001")
        touch(login.findViewById(UserR.id.tv_get_verify_code))
        // 滑块页面验证通过
        val web = shadowOf(app).latestPopupWindow.contentView.findViewById<com.tencent.smtt.sdk.WebView>(BasicR.id.wv_pic_code_web)
        (shadowOf(web.view as android.webkit.WebView).getJavascriptInterface("picCodeJsInterface") as PictureCodePopup.PicCodeJsInterface)
            .getVerifyResult("""{"bizResult":true,"captchaVerifyParam":"cv","sceneId":"login"}""")
        // "正在发送..." 的加载框挡着屏幕，发送完才能再点
        waitUntil { latestToast() == "验证码已发送" }
        login.findViewById<EditText>(UserR.id.et_input_verify_code).setText(UserEndpointsAccess.code("13800000001"))
        check(login.window.decorView)
        touch(login.findViewById(UserR.id.iv_agree_protocol))
        touch(login.findViewById(UserR.id.tv_to_bind))

        val main = opened<MainActivity>(login)
        // 课程：点当天的私教课，进课堂详情
        val courses = main.findViewById<RecyclerView>(HomeR.id.rec_courseList)
        settled(courses)
        check(main.window.decorView)
        // 早于第一节课时，最前面一行是"当前时间"
        touch((0 until courses.childCount).map { courses.getChildAt(it) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, "增肌私教课", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
        opened<PrivateCourseActivity>(main)
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)
        for (tab in listOf(1, 3, 4, 0)) {
            touch(bar.getItem(tab))
            assertEquals(tab, bar.currentItemPosition)
            check(main.window.decorView)
        }
        // 会员：搜索
        touch(bar.getItem(3))
        touch(main.findViewById(StudentsR.id.drawBt_toSearchStudent))
        opened<SearchActivity>(main)
        // 我的：编辑资料
        touch(bar.getItem(4))
        waitUntil { main.findViewById<TextView>(UserR.id.tv_userNickname).text.isNotEmpty() }
        check(main.window.decorView)
        touch(main.findViewById(UserR.id.bt_modifyUserInfo))
        opened<UserInfoActivity>(main)
    }
}
