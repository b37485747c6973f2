package com.calderio.home_impl

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.calderio.backend.Backend
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.home_impl.components.table.AdaptiveTableLayout
import com.calderio.home_impl.ui.course_table.CourseTableActivity
import com.calderio.home_impl.ui.course_table.CourseTableV1Fragment
import com.calderio.home_impl.ui.course_table.heat_map.HeatMap
import com.calderio.host.HostTestRunner
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.power.common.widget.dialog.NotificationDialog
import com.calderio.rebellion_impl.RebellionActivity
import com.calderio.rebellion_impl.ui.courseDetail.CourseDetailRebellionActivity
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.startMain
import com.calderio.testkit.waitUntil
import com.google.gson.JsonObject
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(HostTestRunner::class)
class CourseTableTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var root: View

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        loginAs("189")
    }

    private fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    private fun coach(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }.first { it["cid"].asString == "189" }

    private var screen = 1080 to 1920

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.first, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.second, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, screen.first, screen.second)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val table get() = root.findViewById<AdaptiveTableLayout>(R.id.tableLayout)

    /** The timetable tab of the main screen, once it shows the week. */
    private fun openTab(): CourseTableV1Fragment {
        main = startMain()
        main.findViewById<BottomBar>(com.calderio.lazycoach.R.id.bottomBar).getItem(1).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is CourseTableV1Fragment } }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<CourseTableV1Fragment>().single()
        root = fragment.requireView()
        waitUntil { layout(root); table.childCount > 100 }
        return fragment
    }

    private fun px(dimen: Int) = app.resources.getDimensionPixelSize(dimen)

    /** The centre of a cell (row 1 = 09:00-09:30, column 3 = today), in the table; half 1 = upper, 2 = lower. */
    private fun point(row: Int, column: Int, half: Int = 0): Pair<Float, Float> {
        val x = px(R.dimen.row_header_width) + (column - 1) * px(R.dimen.column_width) + px(R.dimen.column_width) / 2f
        val top = px(R.dimen.column_header_height) + (row - 1) * px(R.dimen.row_height)
        val y = top + when (half) { 1 -> px(R.dimen.row_height) / 4f; 2 -> px(R.dimen.row_height) * 3 / 4f; else -> px(R.dimen.row_height) / 2f }
        return x to y
    }

    private fun touch(action: Int, at: Pair<Float, Float>, downTime: Long = SystemClock.uptimeMillis()) {
        table.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.first, at.second, 0))
    }

    private fun tap(at: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, at, down)
        touch(MotionEvent.ACTION_UP, at, down)
    }

    private fun cell(row: Int, column: Int): View {
        layout(root)
        val (x, y) = point(row, column)
        return (0 until table.childCount).map { table.getChildAt(it) }
            .single { x >= it.left && x < it.right && y >= it.top && y < it.bottom && it.top >= px(R.dimen.column_header_height) }
    }

    private fun cellTexts(row: Int, column: Int): List<String> = texts(cell(row, column))

    /** Enters reset mode with the status "开放" (0) or "休息" (1). */
    private fun resetMode(status: Int) {
        root.findViewById<View>(R.id.rl_course_choice).performClick()
        root.findViewById<View>(R.id.tv_table_operation02).performClick()
        root.findViewById<View>(R.id.rl_table_change).performClick()
        root.findViewById<View>(if (status == 0) R.id.tv_table_status01 else R.id.tv_table_status07).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.bt_submit).visibility)
    }

    private fun released(date: String): JsonObject? = coach().getAsJsonObject("released")?.getAsJsonObject(date)

    @Test
    fun theTabShowsTheStandInsWeekAndATapOnAClassOpensItsDetail() {
        openTab()
        // 列头：前两天、今天……；行头从 09:00 起每半小时
        assertTrue(texts(root).any { it.startsWith(day(0).substring(8) + "\n") })
        assertEquals(listOf("张三\n09:00"), cellTexts(1, 3))
        assertEquals(listOf("张三\n10:00"), cellTexts(3, 4))
        assertEquals(listOf("燃脂团课\n14:00"), cellTexts(11, 3))
        assertEquals(listOf("开放"), cellTexts(5, 4))

        tap(point(1, 3))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(CourseDetailRebellionActivity::class.java.name, detail.component!!.className)
        val param = JSONObject(detail.getStringExtra("param")!!)
        assertEquals(301, param.getInt("sid"))
        assertEquals("PRIVATE_COURSE", param.getString("courseType"))

        root.findViewById<View>(R.id.tv_leave_absense).performClick()
        val leave = shadowOf(main).nextStartedActivity
        assertEquals(RebellionActivity::class.java.name, leave.component!!.className)
        assertTrue(leave.getStringExtra("linkUrl")!!.endsWith("#/askForLeave"))
    }

    @Test
    fun resetModeSetsTwoQuartersToRestAndTheNextLoadShowsThem() {
        openTab()
        resetMode(1)
        tap(point(5, 4, 1))
        tap(point(5, 4, 2))
        root.findViewById<View>(R.id.bt_submit).performClick()
        waitUntil { latestToast() == "更新排班成功" }
        assertEquals(mapOf("9" to 3, "10" to 3), released(day(1))!!.entrySet().associate { it.key to it.value.asInt })
        assertEquals(View.GONE, root.findViewById<View>(R.id.bt_submit).visibility)

        // 重新打开课表：这两格是休息
        openTab()
        assertEquals(listOf("休息"), cellTexts(5, 4))
    }

    @Test
    fun aRestOpenedInResetModeStaysOpenOnTheNextLoad() {
        // 首页加的休息：明天 12:00-12:30
        coach().getAsJsonArray("schedule").add(JsonObject().apply {
            addProperty("status", "REST"); addProperty("startTime", "${day(1)} 12:00:00"); addProperty("endTime", "${day(1)} 12:30:00")
        })
        openTab()
        assertEquals(listOf("休息"), cellTexts(7, 4))
        resetMode(0)
        tap(point(7, 4, 1))
        tap(point(7, 4, 2))
        root.findViewById<View>(R.id.bt_submit).performClick()
        waitUntil { latestToast() == "更新排班成功" }
        openTab()
        assertEquals(listOf("开放"), cellTexts(7, 4))
    }

    @Test
    fun aDoubleTappedDayHeaderSelectsTheWholeDayButNeverItsClasses() {
        openTab()
        resetMode(1)
        val header = point(1, 5).let { it.first to px(R.dimen.column_header_height) / 2f }
        tap(header)
        tap(header)
        root.findViewById<View>(R.id.bt_submit).performClick()
        waitUntil { latestToast() == "更新排班成功" }
        assertEquals(52, released(day(2))!!.size())

        // 有课的格子在调整时不能选，只有它时提示先选时间
        resetMode(0)
        tap(point(3, 4, 1))
        root.findViewById<View>(R.id.bt_submit).performClick()
        assertEquals("请选择时间之后再发布", latestToast())
        assertEquals(null, released(day(1)))
    }

    @Test
    fun aLongPressDragSelectsEachQuarterItPasses() {
        openTab()
        resetMode(1)
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, point(7, 6, 1), down)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        for (half in listOf(point(7, 6, 2), point(8, 6, 1), point(8, 6, 2))) touch(MotionEvent.ACTION_MOVE, half, down)
        touch(MotionEvent.ACTION_UP, point(8, 6, 2), down)
        root.findViewById<View>(R.id.bt_submit).performClick()
        waitUntil { latestToast() == "更新排班成功" }
        assertEquals(setOf("13", "14", "15", "16"), released(day(3))!!.keySet())
    }

    @Test
    fun searchKeepsOnlyTheStudentsClassesAndAnUnknownNameIsReported() {
        openTab()
        val search = root.findViewById<EditText>(R.id.et_course_search)
        search.setText("张三")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { cellTexts(11, 3).none { "燃脂团课" in it } }
        assertEquals(listOf("张三\n09:00"), cellTexts(1, 3))

        search.setText("没有这个人")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("查询不到该用户", latestToast())
    }

    @Test
    fun theHeatMapIsAnnouncedOnceAndItsButtonTogglesItAndTheCellShades() {
        openTab()
        val heatMap = root.findViewById<HeatMap>(R.id.heatMap)
        assertEquals(View.VISIBLE, heatMap.visibility)
        // 今天 09:00 三位教练中一位有课：格子底色是概率 1/3 的热力色
        fun shade() = (cell(1, 3).findViewById<View>(R.id.view_background).background as android.graphics.drawable.ColorDrawable).color
        assertEquals(android.graphics.Color.parseColor("#5500C3AA"), shade())

        // 第一次打开时介绍热力图，"我知道了"后不再介绍
        waitUntil { main.supportFragmentManager.findFragmentByTag("MyAlertDialog") is NotificationDialog }
        val alert = main.supportFragmentManager.findFragmentByTag("MyAlertDialog")!!.requireView()
        assertEquals("优动定制热力图上线了~", alert.findViewById<TextView>(com.calderio.power.common.R.id.tv_dialog_title).text.toString())
        alert.findViewById<View>(com.calderio.power.common.R.id.bt_dialog_confirm).performClick()
        assertFalse(com.orhanobut.hawk.Hawk.get("heatMapUpdate", true))

        val button = root.findViewById<View>(R.id.imgBt_heatMap)
        button.performClick()
        assertEquals(View.INVISIBLE, heatMap.visibility)
        assertEquals(android.graphics.Color.WHITE, shade())
        button.performClick()
        assertEquals(View.VISIBLE, heatMap.visibility)
    }

    @Test
    fun onASmallScreenADragScrollsTheTableAndTheHeatMapFrameScrollsItBack() {
        openTab()
        screen = 480 to 800
        layout(root)
        val down = SystemClock.uptimeMillis()
        val from = point(4, 4)
        touch(MotionEvent.ACTION_DOWN, from, down)
        for (step in 1..4) touch(MotionEvent.ACTION_MOVE, from.first - step * 32f to from.second - step * 48f, down)
        touch(MotionEvent.ACTION_UP, from.first - 128f to from.second - 192f, down)
        // 左移两列、上移四行：左上的格子是后天 11:00
        layout(root)
        assertEquals(listOf("开放"), cellTexts(1, 1))
        assertTrue(texts(root).any { it.startsWith(day(1).substring(8) + "\n") })
        assertFalse(texts(root).any { it.startsWith(day(-1).substring(8) + "\n") })

        // 热力图上的框跟着课表走；把框拖回左上，课表回到今天 09:00
        val area = root.findViewById<com.calderio.home_impl.ui.course_table.heat_map.VisualArea>(R.id.visualArea)
        val ratioW = px(R.dimen.column_width_heat_map).toFloat() / (px(R.dimen.column_width) + com.calderio.power.utils.SizeUtils.dp2px(1f))
        val ratioH = px(R.dimen.row_height_heat_map).toFloat() / (px(R.dimen.row_height) + com.calderio.power.utils.SizeUtils.dp2px(1.5f))
        val inside = 128 * ratioW to 384 * ratioH
        area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, inside.first, inside.second, 0))
        area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, inside.first - 200 * ratioW, inside.second - 200 * ratioH, 0))
        assertEquals(listOf("张三\n09:00"), cellTexts(1, 1))
    }

    @Test
    fun someoneWhoIsNotYetACoachSeesTheEmptyTable() {
        loginAs("200")
        val activity = Robolectric.buildActivity(CourseTableActivity::class.java).setup().get()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<CourseTableV1Fragment>().single().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_table_empty).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.rootView).visibility)
        assertFalse(view.findViewById<View>(R.id.tv_leave_absense).isEnabled)
    }
}
