package com.calderio.home_impl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calderio.backend.Backend
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.home_impl.ui.body_assess.BodyAssessActivity
import com.calderio.home_impl.ui.group_dance.GroupDanceActivity
import com.calderio.home_impl.ui.home.HomeFragment
import com.calderio.home_impl.ui.live_course.LiveCourseActivity
import com.calderio.home_impl.ui.private_course.PrivateCourseActivity
import com.calderio.home_impl.ui.report_qrcode.ReportQRCodeActivity
import com.calderio.home_impl.ui.rest_detail.RestDetailActivity
import com.calderio.host.HostTestRunner
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.common.widget.calendar.MonthCalendar
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.startMain
import com.calderio.testkit.waitUntil
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(HostTestRunner::class)
class HomeTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        loginAs("189")
    }

    private fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    private fun schedule(sid: Int): JsonObject = coach().getAsJsonArray("schedule")
        .map { it.asJsonObject }.first { it.has("sid") && it["sid"].asInt == sid }

    private fun coach(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }.first { it["cid"].asString == "189" }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home tab once its list shows a day. */
    private fun homeList(): RecyclerView {
        main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.rec_courseList)
        waitUntil { list.adapter!!.itemCount > 0 }
        layout(list)
        return list
    }

    /** Taps a day in the two-week strip. */
    private fun selectDay(date: String) {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val days = home.requireView().findViewById<MonthCalendar>(R.id.monthCalendar).getChildAt(0) as RecyclerView
        layout(days)
        // 两周：前七天、今天、后六天
        val position = 7 + (0..6).first { day(it) == date || day(-it) == date }.let { if (day(it) == date) it else -it }
        days.scrollToPosition(position)
        layout(days)
        (days.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(1).performClick()
    }

    private fun row(list: RecyclerView, title: String): View {
        layout(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
    }

    private inline fun <reified A : Activity> opened(): A {
        var next: Intent? = null
        waitUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(A::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, next).setup().get()
    }

    private fun alert(activity: AppCompatActivity): AlertDialog {
        waitUntil { activity.supportFragmentManager.fragments.any { it is AlertDialog } }
        return activity.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().last()
    }

    @Test
    fun theHomeTabListsTodaysClassesInOrderWithTheTimeMarker() {
        val list = homeList()
        val adapter = list.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }.filter { it != 6 }
        // 私教、休息、团课、直播课，按开始时间
        assertEquals(listOf(1, 5, 2, 4), types)
        assertEquals(1, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 6 })
        assertTrue("上课人数：2/12" in texts(row(list, "燃脂团课")))
        assertTrue("懒人线上教室" in texts(row(list, "居家燃脂直播课")))
        assertTrue("张三" in texts(row(list, "增肌私教课")))
    }

    @Test
    fun aDayWithNothingShowsTheEmptyViewWithTheCoachsStudios() {
        val list = homeList()
        selectDay(day(-3))
        layout(list)
        assertEquals(listOf("当前服务的门店为：南山旗舰店、福田中心店"), texts(list.getChildAt(0)).filter { it.startsWith("当前") })
    }

    @Test
    fun aPrivateCourseIsRescheduledAndTheListFollows() {
        val list = homeList()
        selectDay(day(1))
        row(list, "体态私教课").performClick()
        val course = opened<PrivateCourseActivity>()
        waitUntil { course.findViewById<TextView>(R.id.tv_course_title).text == "体态私教课" }
        // 还没上的课没有评价入口
        assertFalse(course.findViewById<View>(R.id.tv_eve_view).isShown)
        // 改签：门店，再选日期和时间，再确认
        course.findViewById<View>(R.id.tv_rebook).performClick()
        val change = shadowOf(app).latestPopupWindow.contentView
        change.findViewById<View>(com.calderio.basicres.R.id.rl_change_course).performClick()
        val studios = shadowOf(app).latestPopupWindow.contentView
        val studioList = studios.findViewById<RecyclerView>(com.calderio.basicres.R.id.rv_select_studio)
        waitUntil { studioList.adapter!!.itemCount == 2 }
        layout(studios)
        studioList.getChildAt(1).performClick()
        val times = shadowOf(app).latestPopupWindow.contentView
        val week = times.findViewById<ViewGroup>(com.calderio.basicres.R.id.weekCalender)
        ((week.getChildAt(2) as ViewGroup).getChildAt(1)).performClick()
        val grid = times.findViewById<RecyclerView>(com.calderio.basicres.R.id.gridTimeSelector)
        waitUntil { grid.adapter!!.itemCount > 10 }
        layout(times)
        val slot = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(com.calderio.basicres.R.id.radio_time) }
            .first { it.text.toString() == "11:00" }
        slot.performClick()
        times.findViewById<Button>(com.calderio.basicres.R.id.bt_confirm_time).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(com.calderio.basicres.R.id.tv_change_course_sure).performClick()
        waitUntil { latestToast() == "改签成功" }
        val moved = schedule(304)
        assertEquals("${day(2)} 11:00:00", moved["startTime"].asString)
        assertEquals("${day(2)} 12:00:00", moved["endTime"].asString)
        assertEquals(12, moved["studioId"].asInt)
        waitUntil { course.findViewById<TextView>(R.id.tv_course_studio).text == "福田中心店" }
        // 两秒后通知首页刷新：那一天已没有这节课
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitUntil { (0 until list.adapter!!.itemCount).none { list.adapter!!.getItemViewType(it) == 1 } }
    }

    @Test
    fun aLeaveWithinThreeHoursOfTheClassAsksFirstThenCancelsIt() {
        val inAnHour = Date(System.currentTimeMillis() + 3600_000)
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.CHINA).format(inAnHour)
        schedule(304).apply {
            addProperty("startTime", start)
            addProperty("endTime", SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.CHINA).format(Date(inAnHour.time + 3600_000)))
        }
        val list = homeList()
        selectDay(start.substring(0, 10))
        row(list, "体态私教课").performClick()
        val course = opened<PrivateCourseActivity>()
        waitUntil { course.findViewById<TextView>(R.id.tv_course_title).text == "体态私教课" }
        course.findViewById<View>(R.id.bt_leave).performClick()
        val alert = alert(course)
        assertEquals("将退还100%课时费，并对用户补偿一张100元代金券，是否继续请假",
            alert.requireView().findViewById<TextView>(com.calderio.power.common.R.id.tv_dialog_msg).text.toString())
        assertEquals("STAND", schedule(304).let { if (it.has("status")) it["status"].asString else "STAND" })
        alert.requireView().findViewById<View>(com.calderio.power.common.R.id.bt_dialog_confirm).performClick()
        waitUntil { latestToast() == "请假成功" }
        assertEquals("CANCEL", schedule(304)["status"].asString)
        // 从 9 点起每刻钟一格，请假占掉课程开始后的四格
        val hour = start.substring(11, 13).toInt()
        val first = (hour - 9) * 4 + start.substring(14, 16).toInt() / 15
        assertEquals("[${first + 1},${first + 2},${first + 3},${first + 4}]", schedule(304)["cancelCoachTime"].asString)
        assertTrue(course.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(course).resultCode)
    }

    @Test
    fun aRestIsOpenedFromTheListAndCancelled() {
        coach().getAsJsonArray("schedule").add(JsonObject().apply {
            addProperty("status", "REST")
            addProperty("startTime", "${day(1)} 20:00:00")
            addProperty("endTime", "${day(1)} 21:00:00")
        })
        val list = homeList()
        selectDay(day(1))
        row(list, "20:00").performClick()
        val rest = opened<RestDetailActivity>()
        assertEquals("${day(1)} 20:00:00", rest.findViewById<TextView>(R.id.tv_rest_startTime).text.toString())
        rest.findViewById<View>(R.id.bt_cancel).performClick()
        waitUntil { latestToast() == "撤销成功" }
        assertTrue(rest.isFinishing)
        assertTrue(coach().getAsJsonArray("schedule").none { it.asJsonObject.let { e -> e.has("startTime") && e["startTime"].asString.endsWith("20:00:00") } })
    }

    @Test
    fun aGroupClassShowsItsSeatsAndTheNotifySwitchSavesOnce() {
        val list = homeList()
        row(list, "燃脂团课").performClick()
        val group = opened<GroupDanceActivity>()
        waitUntil { group.findViewById<TextView>(R.id.tv_show_reserve_count).text == "2/12" }
        val seats = group.findViewById<RecyclerView>(R.id.rec_seatChart)
        layout(seats)
        assertEquals(listOf("李四", "王五"), (0 until seats.childCount).map { seats.getChildAt(it).findViewById<TextView>(R.id.tv_student_name).text.toString() })
        // 通知学员：选"是"后保存，之后不能再改
        val yes = group.findViewById<android.widget.RadioButton>(R.id.rg_btn_yes)
        waitUntil { yes.isClickable && (group.findViewById<View>(R.id.rsl_layout)).visibility == View.VISIBLE }
        yes.performClick()
        waitUntil { schedule(302).has("notify") }
        assertEquals("0", schedule(302)["notify"].asString)
        waitUntil { !yes.isClickable }
        assertTrue(yes.isChecked)
    }

    @Test
    fun aLiveClassSoonToStartOffersTheDeviceTestThenTheClassroom() {
        val inFiveMinutes = Date(System.currentTimeMillis() + 5 * 60_000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        schedule(303).apply {
            addProperty("startTime", format.format(inFiveMinutes))
            addProperty("endTime", format.format(Date(inFiveMinutes.time + 3600_000)))
        }
        val list = homeList()
        selectDay(format.format(inFiveMinutes).substring(0, 10))
        row(list, "居家燃脂直播课").performClick()
        val live = opened<LiveCourseActivity>()
        val start = live.findViewById<Button>(R.id.bt_startCourse)
        waitUntil { start.text.startsWith("前往课前调试（") }
        assertTrue(start.isEnabled)
        assertEquals("青禾线上教室", live.findViewById<TextView>(R.id.tv_course_studio).text.toString())
        // 调过设备后直接进教室
        com.calderio.live_impl.statics.LiveCourseHasTestCache.setScheduleId("7003", true)
        waitUntil { start.text == "去上课" }
    }

    @Test
    fun theAssessmentQrCodeWaitsForTheMemberThenOpensTheAssessment() {
        homeList()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.requireView().findViewById<View>(R.id.iconBt_more).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.bt_report).performClick()
        val qr = opened<ReportQRCodeActivity>()
        waitUntil { qr.findViewById<TextView>(R.id.tv_qrMsg).text == "请引导用户扫描以上二维码\n开始筛查" }
        assertNotNull(qr.findViewById<android.widget.ImageView>(R.id.iv_qrCode).drawable)
        val code = Backend.data.getAsJsonObject("assessQrCodes").keySet().single()
        Backend.data.getAsJsonObject("assessQrCodes").getAsJsonObject(code).addProperty("scanned", true)
        var next: Intent? = null
        waitUntil(8000) { shadowOf(qr).nextStartedActivity?.also { next = it } != null }
        assertEquals(BodyAssessActivity::class.java.name, next!!.component!!.className)
        assertEquals(code, next!!.getStringExtra("QR_CODE"))
        assertTrue(qr.isFinishing)
        val assess = Robolectric.buildActivity(BodyAssessActivity::class.java, next).setup().get()
        val web = shadowOf(assess.findViewById<com.calderio.rebellion.widget.dsbridge.DWebView>(R.id.webView).view as android.webkit.WebView)
        assertEquals(BaseUrl.H5 + "assess/pt/home?qrCode=$code&cid=189", web.lastLoadedUrl)
    }

    @Test
    fun anUnreadAppealIsShownAndReadOnceAcknowledged() {
        homeList()
        // 首页先显示的加载框也是对话框：等到申诉对话框
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idle()
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_appeal_text) != null }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("1、你 12 月 8 日的申诉已处理", dialog.findViewById<TextView>(R.id.tv_dialog_appeal_text).text.toString())
        waitUntil { coach().getAsJsonArray("appeals").size() == 0 }
        dialog.findViewById<View>(R.id.tv_dialog_appeal_sure).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BaseUrl.PTQOS + "/index.html#/appealCenter", opened.getStringExtra("linkUrl"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theVirtualNumberIsDialledAfterConfirming() {
        val inAnHour = Date(System.currentTimeMillis() + 3600_000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        schedule(304).apply {
            addProperty("startTime", format.format(inAnHour))
            addProperty("endTime", format.format(Date(inAnHour.time + 3600_000)))
        }
        val list = homeList()
        selectDay(format.format(inAnHour).substring(0, 10))
        row(list, "体态私教课").findViewById<View>(R.id.iv_course_call).performClick()
        val alert = alert(main)
        assertEquals("联系用户\n17000000001", alert.requireView().findViewById<TextView>(com.calderio.power.common.R.id.tv_dialog_msg).text.toString())
        alert.requireView().findViewById<View>(com.calderio.power.common.R.id.bt_dialog_confirm).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:17000000001", dial.dataString)
    }

    @Test
    fun theEvaluationOpensTheWebPageWithTheSchedule() {
        schedule(301).apply {
            addProperty("startTime", "${day(-1)} 09:00:00")
            addProperty("endTime", "${day(-1)} 10:00:00")
        }
        val list = homeList()
        selectDay(day(-1))
        row(list, "增肌私教课").findViewById<TextView>(R.id.tv_eve_status).apply { assertEquals("评价", text.toString()) }.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BaseUrl.PTQOS + "/index.html#/afterclassEvaluation", opened.getStringExtra("linkUrl"))
        val param = JSONObject(opened.getStringExtra("param")!!)
        assertEquals("7001", param.getString("scheduleId"))
        assertEquals(0, param.getInt("evaluationStatus"))
    }

    @Test
    fun theInBodyQrCodeOpensTheReportOnceTheScaleHasUploadedIt() {
        homeList()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.requireView().findViewById<View>(R.id.iconBt_more).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.bt_syncReport).performClick()
        val sync = opened<com.calderio.home_impl.ui.sync_body_report.SyncBodyReportActivity>()
        waitUntil { Backend.data.getAsJsonObject("inbodyScans").size() == 1 }
        waitUntil { sync.findViewById<android.widget.ImageView>(R.id.iv_qrCode).drawable != null }
        // 体测仪上传报告之前一直轮询
        val scan = Backend.data.getAsJsonObject("inbodyScans").entrySet().single().value.asJsonObject
        scan.addProperty("report", "https://h5.service.example/inbody/report?id=88")
        var next: Intent? = null
        waitUntil(8000) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals("https://h5.service.example/inbody/report?id=88", next!!.getStringExtra("linkUrl"))
    }

    @Test
    fun aRestIsAddedWithTheTwoTimePickers() {
        val add = Robolectric.buildActivity(com.calderio.home_impl.ui.addrest.AddRestActivity::class.java).setup().get()
        fun pick(picker: Int, dragDays: Int): String {
            add.findViewById<View>(picker).performClick()
            val popup = shadowOf(app).latestPopupWindow.contentView
            layout(popup)
            val days = popup.findViewById<com.calderio.power.common.widget.wheelpicker.WheelView<*>>(R.id.wheelV_day)
            val row = days.height / 5f
            for ((action, y) in listOf(android.view.MotionEvent.ACTION_DOWN to 3 * row, android.view.MotionEvent.ACTION_UP to (3 - dragDays) * row)) {
                days.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, y, 0))
            }
            popup.findViewById<View>(R.id.bt_confirm).performClick()
            return popup.findViewById<TextView>(R.id.tv_selectedDate).text.toString()
        }
        add.findViewById<View>(R.id.bt_commit).performClick()
        assertEquals("请选择开始/结束时间", latestToast())
        val startDay = pick(R.id.view_pickerStartTime, 0)
        val endDay = pick(R.id.view_pickerEndTime, 1)
        assertTrue(endDay > startDay)
        add.findViewById<View>(R.id.bt_commit).performClick()
        waitUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val rest = coach().getAsJsonArray("schedule").last().asJsonObject
        assertEquals("REST", rest["status"].asString)
        assertEquals(startDay, rest["startTime"].asString.substring(0, 10))
        assertEquals(endDay, rest["endTime"].asString.substring(0, 10))
    }
}
