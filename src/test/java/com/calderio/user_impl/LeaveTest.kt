package com.calderio.user_impl

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.backend.Backend
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.host.HostTestRunner
import com.calderio.power.common.widget.wheelpicker.WheelView
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.waitUntil
import com.calderio.user_impl.ui.leave_absense.LeaveAbsenseActivity
import com.calderio.user_impl.ui.leave_absense.LeaveApprovalActivity
import com.calderio.user_impl.ui.leave_absense.LeaveEditActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(HostTestRunner::class)
class LeaveTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        loginAs("189")
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** A finger taps a wheel at the row it shows at its centre, after it was scrolled to [text]. */
    private fun pick(wheel: WheelView<*>, text: String) {
        wheel.setSelectedItemPosition(wheel.data.indexOfFirst { it.wheelText == text })
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
    }

    /** Fills the edit screen: a day at least two days ahead (same month), [from] to [to] on it, and a reason. */
    private fun fill(edit: LeaveEditActivity, from: String, to: String) {
        edit.findViewById<EditText>(R.id.et_reasion).setText("家里有事需要请假一天处理")
        edit.findViewById<View>(R.id.rl_select_time).performClick()
        val days = shadowOf(app).latestPopupWindow.contentView
        val list = days.findViewById<RecyclerView>(R.id.rcv_date_list)
        waitUntil { list.adapter!!.itemCount > 27 }
        layout(days)
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        if (c.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            days.findViewById<View>(R.id.tv_right_btn).performClick()
            layout(days)
        }
        val day = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_date_num)?.text?.toString() == c.get(Calendar.DAY_OF_MONTH).toString() }
        day.performClick()
        days.findViewById<View>(R.id.tv_next_btn).performClick()
        for (time in listOf(from, to)) {
            val popup = shadowOf(app).latestPopupWindow.contentView
            layout(popup)
            pick(popup.findViewById(R.id.wheelV_hour), time.substringBefore(':') + "点")
            pick(popup.findViewById(R.id.wheelV_minute), time.substringAfter(':') + "分")
            popup.findViewById<View>(R.id.tv_next_btn).performClick()
        }
    }

    @Test
    fun aLeaveRequestIsListedAndShowsItsStatusOnceTheManagerAgrees() {
        val mine = Robolectric.buildActivity(LeaveAbsenseActivity::class.java).setup().get()
        mine.findViewById<View>(R.id.ll_leave_absense).performClick()
        val request = shadowOf(mine).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(LeaveEditActivity::class.java, request.intent).setup().get()
        fill(edit, "09:00", "18:00")
        edit.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { edit.isFinishing }
        shadowOf(mine).receiveResult(request.intent, Activity.RESULT_OK, null)
        val list = mine.findViewById<RecyclerView>(R.id.rec_msgList)
        waitUntil { list.adapter!!.itemCount == 1 && list.adapter!!.getItemViewType(0) != 0x555 }
        layout(list)
        assertEquals("待审批", list.getChildAt(0).findViewById<TextView>(R.id.tv_status).text.toString())

        // 经理在审批页同意
        val approval = Robolectric.buildActivity(LeaveApprovalActivity::class.java).setup().get()
        val pending = approval.findViewById<RecyclerView>(R.id.rec_msgList)
        waitUntil { pending.adapter!!.itemCount == 1 && pending.adapter!!.getItemViewType(0) != 0x555 }
        layout(pending)
        pending.getChildAt(0).findViewById<View>(R.id.tv_approval_agree).performClick()
        waitUntil { latestToast() == "已同意" }
        assertEquals(5, Backend.data.getAsJsonArray("leaves")[0].asJsonObject["status"].asInt)

        val again = Robolectric.buildActivity(LeaveAbsenseActivity::class.java).setup().get()
        val mineAgain = again.findViewById<RecyclerView>(R.id.rec_msgList)
        waitUntil { mineAgain.adapter!!.itemCount == 1 && mineAgain.adapter!!.getItemViewType(0) != 0x555 }
        layout(mineAgain)
        assertEquals("已同意", mineAgain.getChildAt(0).findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun theEditScreenRefusesNoTimeAnEndBeforeTheStartAndAShortReasonThenSubmits() {
        val edit = Robolectric.buildActivity(LeaveEditActivity::class.java,
            Intent(app, LeaveEditActivity::class.java).putExtra("type", 1)).setup().get()
        edit.findViewById<EditText>(R.id.et_reasion).setText("家里有事需要请假一天处理")
        edit.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择时间", latestToast())
        fill(edit, "18:00", "09:00")
        assertEquals("结束时间需要大于开始时间", latestToast())
        // 结束时间改到开始之后
        val end = shadowOf(app).latestPopupWindow.contentView
        pick(end.findViewById(R.id.wheelV_hour), "20点")
        end.findViewById<View>(R.id.tv_next_btn).performClick()
        edit.findViewById<EditText>(R.id.et_reasion).setText("有事")
        edit.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请填写请假原因（不少于10个字）", latestToast())
        assertEquals(0, Backend.data.getAsJsonArray("leaves").size())
        // 原因写够再提交
        edit.findViewById<EditText>(R.id.et_reasion).setText("家里有事需要请假一天处理")
        edit.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { edit.isFinishing }
        assertEquals(1, Backend.data.getAsJsonArray("leaves").size())
    }

    @Test
    fun aPendingRequestIsCancelledAndAnAgreedOneRevokedFromTheList() {
        val start = System.currentTimeMillis() + 3 * 24 * 3600_000L
        for ((id, status) in listOf(8001 to 5, 8002 to 4)) {
            Backend.data.getAsJsonArray("leaves").add(com.google.gson.JsonObject().apply {
                addProperty("applyId", id); addProperty("cid", "189"); addProperty("type", 1)
                addProperty("startTime", start.toString()); addProperty("endTime", (start + 3600_000L).toString())
                addProperty("reason", "家里有事需要请假一天处理"); addProperty("status", status)
                addProperty("createTime", System.currentTimeMillis().toString()); addProperty("isShowRevoke", if (status == 5) 1 else 0)
            })
        }
        fun list(): RecyclerView {
            val list = Robolectric.buildActivity(LeaveAbsenseActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rec_msgList)
            waitUntil { list.adapter!!.itemCount == 2 && list.adapter!!.getItemViewType(0) != 0x555 }
            layout(list)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return list
        }
        fun RecyclerView.status(row: Int): String { layout(this); return getChildAt(row).findViewById<TextView>(R.id.tv_status).text.toString() }
        // 同一列表上先取消待审批的，再撤销已同意的
        val first = list()
        first.getChildAt(0).findViewById<View>(R.id.tv_cancel).performClick()
        waitUntil { first.status(0) == "已取消" }
        first.getChildAt(1).findViewById<View>(R.id.tv_reset).performClick()
        waitUntil { first.status(1) == "已撤销" }
        // 再次打开列表：两条都是改过的状态
        val again = list()
        assertEquals(listOf("已取消", "已撤销"), listOf(again.status(0), again.status(1)))
        assertEquals(listOf(8, 6), Backend.data.getAsJsonArray("leaves").map { it.asJsonObject["status"].asInt })
    }
}
