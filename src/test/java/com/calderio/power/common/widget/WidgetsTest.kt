package com.calderio.power.common.widget

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calderio.power.common.R
import com.calderio.power.common.widget.calendar.CalendarItemModel
import com.calderio.power.common.widget.calendar.MonthCalendar
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.iconbutton.IconButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calderio.host.HostTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View

@RunWith(HostTestRunner::class)
class WidgetsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun alertDialogShowsOnlyTheButtonsThatHaveListeners() {
        var confirmed = 0
        val dialog = AlertDialog.Builder(activity).setTitle("提示").setContent("确定退出登录？")
            .setConfirmButton("确定") { confirmed++; it.dismiss() }
        dialog.show()
        idle()
        val view = dialog.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_dialog_title).visibility)
        assertEquals("确定退出登录？", view.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.bt_dialog_cancel).visibility)
        view.findViewById<Button>(R.id.bt_dialog_confirm).performClick()
        idle()
        assertEquals(1, confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("MyAlertDialog"))
    }

    @Test
    fun monthCalendarSelectsThenReselectsADay() {
        val calendar = MonthCalendar(activity)
        activity.setContentView(calendar, android.view.ViewGroup.LayoutParams(700, 200))
        val days = (1..7).map { d ->
            CalendarItemModel().apply { dateString = "2026-12-0$d"; dayNumber = "$d"; chineseDay = "周$d"; isHavePlan = d % 2 == 0 }
        }
        val events = mutableListOf<String>()
        calendar.setOnCalenderSelectDayListener(object : MonthCalendar.OnCalendarSelectDayListener {
            override fun onSelected(dateString: String, position: Int) { events += "selected $dateString $position" }
            override fun onReselected(dateString: String, position: Int) { events += "reselected $dateString $position" }
        })
        calendar.setData(days, -1)
        idle()
        val list = calendar.getChildAt(0) as RecyclerView
        fun day(i: Int) = (list.findViewHolderForAdapterPosition(i)!!.itemView as LinearLayout).getChildAt(1) as TextView

        assertEquals("", calendar.currentSelectDate)
        day(2).performClick()
        idle()
        day(2).performClick()
        day(4).performClick()
        idle()

        assertEquals(listOf("selected 2026-12-03 2", "reselected 2026-12-03 2", "selected 2026-12-05 4"), events)
        assertEquals("2026-12-05", calendar.currentSelectDate)
        assertEquals(Color.WHITE, day(4).currentTextColor)
        assertEquals(Color.parseColor("#FFD3D3D8"), day(2).currentTextColor)
    }

    @Test
    fun iconButtonColoursOnlyTheIcon() {
        val button = IconButton(activity)
        button.setIconText("\ue601", Color.RED, "签到")
        val text = button.text as Spanned
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Color.RED, spans[0].foregroundColor)
        assertEquals(0, text.getSpanStart(spans[0]))
        assertEquals(1, text.getSpanEnd(spans[0]))
        assertEquals("\ue601签到", text.toString())
    }
}
