package com.calderio.students_impl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.backend.Backend
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.host.HostTestRunner
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.map.MapActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.students_impl.ui.appoint.AppointActivity
import com.calderio.students_impl.ui.appoint_detail.AppointDetailActivity
import com.calderio.students_impl.ui.appoint_history.AppointHistoryActivity
import com.calderio.students_impl.ui.modify_student_remark.ModifyStudentRemarkActivity
import com.calderio.students_impl.ui.report_detail.BodyReportDetailActivity
import com.calderio.students_impl.ui.search.SearchActivity
import com.calderio.students_impl.ui.student_detail.StudentDetailActivity
import com.calderio.students_impl.ui.student_report_list.StudentReportListActivity
import com.calderio.students_impl.ui.students.StudentsFragment
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.startMain
import com.calderio.testkit.waitUntil
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostTestRunner::class)
class StudentsTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        // 已同意协议的教练再次打开应用：应用启动时初始化第三方组件（其中有刷新控件的头和尾）
        com.calderio.lazycoach.PtApp.instance.initThirdSdk(null)
        loginAs("189")
    }

    private fun coach(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }.first { it["cid"].asString == "189" }

    private fun order(pid: Int): JsonObject = coach().getAsJsonArray("preOrders").map { it.asJsonObject }.first { it["pid"].asInt == pid }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun names(list: RecyclerView): List<String> {
        layout(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_studentName)?.text?.toString() }
    }

    private fun studentsTab(): Pair<MainActivity, StudentsFragment> {
        val main = startMain()
        main.findViewById<BottomBar>(com.calderio.lazycoach.R.id.bottomBar).getItem(3).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is StudentsFragment } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StudentsFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rec_studentList)
        waitUntil { list.adapter!!.itemCount >= 20 }
        return main to tab
    }

    private inline fun <reified A : Activity> next(from: Activity): A {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun loadMore(refresh: SmartRefreshLayout) {
        // 页面显示一帧后，刷新控件才装上底部的加载视图
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(refresh.autoLoadMore())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun theStudentsTabListsTheCoachsMembersAndLoadsTheNextPage() {
        val (_, tab) = studentsTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rec_studentList)
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals(listOf("张三", "李四"), names(list).take(2))
        // 第二页没取到，再上拉时取的仍是第二页
        val students = coach().remove("students")
        loadMore(tab.requireView().findViewById(R.id.smartRefresh))
        waitUntil { latestToast() == "加载失败" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        coach().add("students", students)
        loadMore(tab.requireView().findViewById(R.id.smartRefresh))
        waitUntil { list.adapter!!.itemCount == 22 }
    }

    @Test
    fun aHistoryPageThatFailedToLoadIsAskedForAgain() {
        repeat(20) { i ->
            coach().getAsJsonArray("preOrders").add(JsonObject().apply {
                addProperty("pid", 9200 + i); addProperty("uid", 6001L); addProperty("orderNum", "P${9200 + i}")
                addProperty("courseOrderName", "拉伸放松课"); addProperty("privateClassId", 502); addProperty("courseId", 502)
                addProperty("status", 0); addProperty("day", 2); addProperty("start", "11:00"); addProperty("end", "11:30")
                addProperty("studioId", 12); addProperty("price", "150"); addProperty("classMinute", 30)
                addProperty("buyCoachTime", "[9,10]"); addProperty("createTime", "2026-12-01 10:00:00")
            })
        }
        val history = Robolectric.buildActivity(AppointHistoryActivity::class.java,
            Intent(app, AppointHistoryActivity::class.java).putExtra("uid", "6001")).setup().get()
        val orders = history.findViewById<RecyclerView>(R.id.rec_appointList)
        waitUntil { orders.adapter!!.itemCount == 20 }
        val preOrders = coach().remove("preOrders")
        loadMore(history.findViewById(R.id.smartRefresh))
        waitUntil { latestToast() != null }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        coach().add("preOrders", preOrders)
        loadMore(history.findViewById(R.id.smartRefresh))
        waitUntil { orders.adapter!!.itemCount == 21 }
        layout(orders)
        orders.scrollToPosition(20)
        layout(orders)
        orders.findViewHolderForAdapterPosition(20)!!.itemView.performClick()
        assertEquals(9001L, shadowOf(history).nextStartedActivityForResult.intent.getLongExtra("pid", 0))
    }

    @Test
    fun theTagTabsShowOnlyForCustomCoachesAndSwitchTheSelection() {
        val (_, tab) = studentsTab()
        val view = tab.requireView()
        val tabs = listOf(R.id.tv_student_top_tab01, R.id.tv_student_top_tab02, R.id.tv_student_top_tab03, R.id.tv_student_top_tab04)
            .map { view.findViewById<TextView>(it) }
        assertTrue(tabs.all { it.visibility == View.VISIBLE })
        assertEquals(android.graphics.Color.WHITE, tabs[0].currentTextColor)
        tabs[1].performClick()
        assertEquals(android.graphics.Color.WHITE, tabs[1].currentTextColor)
        assertEquals(android.graphics.Color.parseColor("#666666"), tabs[0].currentTextColor)
        // 不是易健定制教练：只有"全部"
        coach().remove("yjdz")
        val other = studentsTab().second.requireView()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.tv_student_top_tab01, R.id.tv_student_top_tab02, R.id.tv_student_top_tab03)
            .map { other.findViewById<View>(it).visibility })
        assertEquals(android.graphics.Color.WHITE, other.findViewById<TextView>(R.id.tv_student_top_tab04).currentTextColor)
    }

    @Test
    fun bookingOpensTheWebCourseListOrShowsTheBlacklistNotice() {
        val (main, tab) = studentsTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rec_studentList)
        layout(list)
        list.getChildAt(1).findViewById<View>(R.id.tv_reserveCourse).performClick()
        assertEquals("该会员已被拉黑，不能帮约", latestToast())
        list.getChildAt(0).findViewById<View>(R.id.tv_reserveCourse).performClick()
        val opened = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(BaseUrl.CUSTOMPTPATH + "/courseList", opened.getStringExtra("linkUrl"))
        val from = JSONObject(JSONObject(opened.getStringExtra("param")!!).getString("fromPage"))
        assertEquals(6001L, from.getLong("uid"))
        // 点会员进会员主页（H5）
        list.getChildAt(0).performClick()
        val member = shadowOf(app).nextStartedActivity
        assertEquals(BaseUrl.PTQOS + "/index.html#/memberInfo", member.getStringExtra("linkUrl"))
    }

    @Test
    fun searchFindsAMemberByName() {
        val (main, tab) = studentsTab()
        tab.requireView().findViewById<View>(R.id.drawBt_toSearchStudent).performClick()
        val search = next<SearchActivity>(main)
        search.findViewById<EditText>(R.id.edit_search).setText("钱")
        val list = search.findViewById<RecyclerView>(R.id.rec_studentList)
        waitUntil { names(list) == listOf("钱同学") }
    }

    @Test
    fun aSearchThatCannotReachTheServerSaysSo() {
        val (main, tab) = studentsTab()
        tab.requireView().findViewById<View>(R.id.drawBt_toSearchStudent).performClick()
        val search = next<SearchActivity>(main)
        Backend.stop()
        search.findViewById<EditText>(R.id.edit_search).setText("钱")
        waitUntil { latestToast() == "搜索失败" }
    }

    @Test
    fun aBookingMadeForAMemberShowsInTheHistoryWithItsDetail() {
        val (main, tab) = studentsTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rec_studentList)
        layout(list)
        list.getChildAt(0).findViewById<View>(R.id.rl_studentOrderHistory).performClick()
        val history = next<AppointHistoryActivity>(main)
        val orders = history.findViewById<RecyclerView>(R.id.rec_appointList)
        waitUntil { orders.adapter!!.itemCount == 1 }
        history.findViewById<View>(R.id.tv_schedule_class).performClick()
        val appoint = next<AppointActivity>(history)
        // 课程类型、门店、日期和时间
        appoint.findViewById<View>(R.id.rl_choose_course).performClick()
        val courses = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rec_courseList)
        waitUntil { courses.adapter!!.itemCount == 2 }
        layout(courses)
        courses.getChildAt(0).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val studios = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(com.calderio.basicres.R.id.rv_select_studio)
        waitUntil { studios.adapter!!.itemCount == 2 }
        layout(studios)
        studios.getChildAt(0).performClick()
        val times = shadowOf(app).latestPopupWindow.contentView
        ((times.findViewById<ViewGroup>(com.calderio.basicres.R.id.weekCalender).getChildAt(4) as ViewGroup).getChildAt(1)).performClick()
        val grid = times.findViewById<RecyclerView>(com.calderio.basicres.R.id.gridTimeSelector)
        waitUntil { grid.adapter!!.itemCount > 10 }
        layout(times)
        (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(com.calderio.basicres.R.id.radio_time) }
            .first { it.text.toString() == "10:00" }.performClick()
        times.findViewById<View>(com.calderio.basicres.R.id.bt_confirm_time).performClick()
        appoint.findViewById<View>(R.id.tv_schedule_class).performClick()
        waitUntil { appoint.isFinishing }
        val booked = coach().getAsJsonArray("preOrders").last().asJsonObject
        assertEquals("增肌私教课", booked["courseOrderName"].asString)
        assertTrue(booked["privCourseStartTime"].asString.endsWith("10:00:00"))
        // 回到帮约记录，新订单在最前，点开是待支付
        shadowOf(history).receiveResult(shadowOf(history).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitUntil { orders.adapter!!.itemCount == 2 }
        layout(orders)
        orders.getChildAt(0).performClick()
        val detail = next<AppointDetailActivity>(history)
        waitUntil { detail.findViewById<TextView>(R.id.tv_course_name).text == "增肌私教课" }
        assertEquals("撤销", detail.findViewById<TextView>(R.id.tv_course_cancel).text.toString())
    }

    @Test
    fun anUnpaidBookingIsCancelledAndAPaidOneRefunded() {
        val uid = 6001L
        coach().getAsJsonArray("preOrders").add(JsonObject().apply {
            addProperty("pid", 9100); addProperty("uid", uid); addProperty("orderNum", "P9100")
            addProperty("courseOrderName", "拉伸放松课"); addProperty("privateClassId", 502); addProperty("courseId", 502)
            addProperty("status", 0); addProperty("day", 2); addProperty("start", "11:00"); addProperty("end", "11:30")
            addProperty("studioId", 12); addProperty("price", "150"); addProperty("classMinute", 30)
            addProperty("buyCoachTime", "[9,10]"); addProperty("createTime", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date()))
        })
        fun open(pid: Int) = Robolectric.buildActivity(AppointDetailActivity::class.java,
            Intent(app, AppointDetailActivity::class.java).putExtra("pid", pid.toLong())).setup().get()
        val unpaid = open(9100)
        waitUntil { unpaid.findViewById<TextView>(R.id.tv_course_cancel).text == "撤销" }
        unpaid.findViewById<View>(R.id.tv_course_cancel).performClick()
        waitUntil { order(9100)["status"].asInt == 3 }

        val paid = open(9001)
        waitUntil { paid.findViewById<TextView>(R.id.tv_course_cancel).text == "退课" }
        paid.findViewById<View>(R.id.tv_course_cancel).performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        waitUntil { popup.findViewById<TextView>(R.id.tv_back_course_price).text.isNotEmpty() }
        popup.findViewById<View>(R.id.tv_back_course_sure).performClick()
        waitUntil { order(9001)["status"].asInt == 5 }
    }

    @Test
    fun theBookingDetailsMapGuidesToTheStudio() {
        val detail = Robolectric.buildActivity(AppointDetailActivity::class.java,
            Intent(app, AppointDetailActivity::class.java).putExtra("pid", 9001L)).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_course_cancel).text == "退课" }
        detail.findViewById<View>(R.id.rl_router_map).performClick()
        val route = shadowOf(detail).nextStartedActivity
        val studio = Backend.data.getAsJsonArray("studios").map { it.asJsonObject }.first { it["id"].asInt == order(9001)["studioId"].asInt }
        assertEquals(studio["latitude"].asDouble, route.getDoubleExtra("endLat", 0.0), 0.0)
        assertEquals(studio["longitude"].asDouble, route.getDoubleExtra("endLon", 0.0), 0.0)
        assertFalse(Robolectric.buildActivity(MapActivity::class.java, route).setup().get().isFinishing)
    }

    @Test
    fun aRemarkEditIsSavedAndShownOnTheMemberPage() {
        val detail = Robolectric.buildActivity(StudentDetailActivity::class.java,
            Intent(app, StudentDetailActivity::class.java).putExtra("uid", "6001")).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_studentRemark).text.contains("膝盖旧伤") }
        detail.findViewById<View>(R.id.iconBt_modifyNote).performClick()
        val request = shadowOf(detail).nextStartedActivityForResult
        val modify = Robolectric.buildActivity(ModifyStudentRemarkActivity::class.java, request.intent).setup().get()
        val input = modify.findViewById<EditText>(R.id.edit_remark)
        input.setText("")
        modify.findViewById<View>(R.id.bt_commit).performClick()
        assertEquals("请输入备注内容", latestToast())
        input.setText("周三晚上有空")
        modify.findViewById<View>(R.id.bt_commit).performClick()
        waitUntil { modify.isFinishing }
        assertEquals("周三晚上有空", coach().getAsJsonArray("students")[0].asJsonObject["remark"].asString)
        shadowOf(detail).receiveResult(request.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
        assertTrue(detail.findViewById<TextView>(R.id.tv_studentRemark).text.contains("周三晚上有空"))
    }

    @Test
    fun aReportOpensTheAssessmentForOwnReportsAndTheRecordPageOtherwise() {
        val reports = Robolectric.buildActivity(StudentReportListActivity::class.java,
            Intent(app, StudentReportListActivity::class.java).putExtra(StudentReportListActivity.STUDENT_UID, "6001")).setup().get()
        val list = reports.findViewById<RecyclerView>(R.id.rec_reportList)
        waitUntil { list.adapter!!.itemCount == 3 }
        layout(list)
        list.getChildAt(1).performClick()
        val own = next<BodyReportDetailActivity>(reports)
        val web = shadowOf(own.findViewById<com.calderio.rebellion.widget.dsbridge.DWebView>(R.id.webView).view as android.webkit.WebView)
        assertEquals(BaseUrl.H5 + "assess/pt/home?assessId=AS1&cid=189", web.lastLoadedUrl)
        list.getChildAt(2).performClick()
        assertEquals("https://h5.service.example/assess/record?id=AS2", shadowOf(app).nextStartedActivity.getStringExtra("linkUrl"))
    }

    @Test
    fun theOldReportPagesLoadTheirAddress() {
        for ((page, extra) in listOf(com.calderio.students_impl.ui.report_detail.ReadReportActivity::class.java to "url",
            com.calderio.students_impl.ui.inbody_detail.InBodyDetailActivity::class.java to "report_url",
            com.calderio.students_impl.ui.dimension_report.DimensionReportActivity::class.java to "report_url")) {
            val url = "https://h5.service.example/report/${page.simpleName}"
            val activity = Robolectric.buildActivity(page, Intent(app, page).putExtra(extra, url)).setup().get()
            val web = shadowOf(activity.findViewById<com.calderio.rebellion.widget.dsbridge.DWebView>(R.id.webView).view as android.webkit.WebView)
            assertEquals(url, web.lastLoadedUrl)
        }
    }
}
