package com.calderio.basicres.popup

import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calderio.basicres.R
import com.calderio.basicres.popup.rebook.ChangeCoursePopup
import com.calderio.basicres.popup.rebook.SelectStudioPopup
import com.calderio.basicres.popup.rebook.SelectTimePopup
import com.calderio.basicres.widget.gridtimeselector.GridTimeSelector
import com.calderio.basicres.widget.weekcalender.WeekCalender
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.StudioObj
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calderio.host.HostTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(HostTestRunner::class)
class RebookPopupsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** 09:00 到 11:00 的 8 个一刻钟，10:15 那一刻已被占用 */
    private fun quarters(desc: Map<Int, String> = emptyMap()) = (0 until 8).map { i ->
        val start = 9 * 60 + 15 * i
        fun hm(m: Int) = String.format("%02d:%02d", m / 60, m % 60)
        CoachTimeObj("s$i", "t", "${hm(start)}~${hm(start + 15)}", i + 1, desc[i] ?: "", if (i == 5) 0 else 1, "d")
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun slots(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .mapNotNull { it.findViewById<RadioButton>(R.id.radio_time) }

    @Test
    fun selectTimePopupConfirmsTheChosenHourWithItsTimePoints() {
        val popup = SelectTimePopup(activity, GridTimeSelector.ONE_HOUR)
        var picked: Triple<String, String, IntArray>? = null
        popup.confirmSelectListener = object : SelectTimePopup.onConfrimSelectListener {
            override fun confirmSelect(dateString: String, selectTime: String, timePoints: IntArray) {
                picked = Triple(dateString, selectTime, timePoints)
            }
        }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        assertEquals(today, popup.currDateString)
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        popup.setCurrDayReleaseData(quarters())
        val root = popup.contentView
        layout(root)

        val list = root.findViewById<RecyclerView>(R.id.gridTimeSelector)
        val radios = slots(list)
        // 一小时一格，每半小时起一格：09:00 可约，09:30 和 10:00 含已占用的 10:15
        assertEquals(listOf("09:00", "09:30", "10:00"), radios.map { it.text.toString() })
        assertEquals(listOf(true, false, false), radios.map { it.isEnabled })
        val confirm = root.findViewById<Button>(R.id.bt_confirm_time)
        assertFalse(confirm.isEnabled)

        radios[0].performClick()
        assertEquals("确定（09:00-10:00）", confirm.text.toString())
        confirm.performClick()
        assertEquals(today, picked!!.first)
        assertEquals("09:00-10:00", picked!!.second)
        assertArrayEquals(intArrayOf(1, 2, 3, 4), picked!!.third)
    }

    @Test
    fun gridTimeSelectorMarksBookedAndUnavailableQuarters() {
        val selector = GridTimeSelector(activity)
        activity.setContentView(selector)
        selector.setData(quarters(mapOf(2 to "已约")), GridTimeSelector.MIN_15)
        layout(selector)

        val radios = slots(selector)
        assertEquals(8, radios.size)
        // 有说明的时段显示为已预约样式，值不为 1 的时段不可选
        assertEquals("09:30\n已约", radios[2].text.toString())
        assertEquals(Color.parseColor("#FF00C3AA"), radios[2].currentTextColor)
        assertFalse(radios[5].isEnabled)
        assertTrue(radios[4].isEnabled)
        // 整点 12:00 之前只有"上午"分组标题
        val titles = (0 until selector.childCount).mapNotNull { selector.getChildAt(it).findViewById<TextView>(R.id.tv_title) }
        assertEquals(listOf("上午"), titles.map { it.text.toString() })
    }

    @Test
    fun weekCalenderSwitchesDaysAndReportsTheNewOne() {
        val popup = SelectTimePopup(activity, GridTimeSelector.HALF_HOUR)
        val chosen = mutableListOf<String>()
        popup.selectDateListener = object : SelectTimePopup.onSeclectDateListener {
            override fun selectDate(dateString: String) { chosen += dateString }
        }
        val week = popup.contentView.findViewById<WeekCalender>(R.id.weekCalender)
        val days = (0 until 7).map { ((week.getChildAt(it) as ViewGroup).getChildAt(1)) as TextView }
        assertEquals("今天", days[0].text.toString())

        days[2].performClick()
        days[2].performClick()

        val expected = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expected.time)
        assertEquals(listOf(date), chosen)
        assertEquals(2, week.currDateIndex)
        assertEquals(date, popup.currDateString)
        assertEquals(Color.WHITE, days[2].currentTextColor)
    }

    @Test
    fun selectStudioPopupReportsTheTappedStudio() {
        val popup = SelectStudioPopup(activity)
        val picked = mutableListOf<String>()
        popup.setOnSelectStudioListener(object : SelectStudioPopup.OnSelectStudioListener {
            override fun selectStudio(id: Int, studioName: String, distance: String, position: Int) {
                picked += "$id $studioName $distance $position"
            }
        })
        popup.setData(listOf(StudioObj(7, "福田店", "", 440300, "22.5", "114.0", "福华路 1 号", "1.2km", 1),
            StudioObj(9, "南山店", "", 440300, "22.5", "113.9", "科技园 2 号", "", 2)), 0)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rv_select_studio)
        layout(popup.contentView)

        list.getChildAt(1).performClick()
        assertEquals(listOf("9 南山店  1"), picked)
        assertEquals("企业Club", list.getChildAt(1).findViewById<TextView>(R.id.tv_studio_type).text.toString())
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.rv_select_studio).visibility)

        popup.setData(emptyList(), 0)
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.tv_select_studio_hint).visibility)
    }

    @Test
    fun changeCoursePopupWritesTheWeekdayDateAndTimes() {
        val popup = ChangeCoursePopup(activity)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        popup.setPopupData("福田店", "$today 09:00:00", "$today 10:00:00")
        val c = Calendar.getInstance()
        assertEquals("福田店", popup.contentView.findViewById<TextView>(R.id.tv_change_course_store).text.toString())
        assertEquals("今天 ${c.get(Calendar.MONTH) + 1}月${c.get(Calendar.DAY_OF_MONTH)}日 09:00-10:00",
            popup.contentView.findViewById<TextView>(R.id.tv_change_course_time).text.toString())
    }
}
