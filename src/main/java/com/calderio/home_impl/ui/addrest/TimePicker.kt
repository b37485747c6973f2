/*
 * A bottom popup for picking one of fourteen days, starting today, and a whole hour from 9 to 22;
 * confirm passes the popup and "date time" to a callback. initView binds the views and wires two
 * labels that switch which wheel is shown. Each wheel's selection updates both a stored string and
 * its label, and initView then calls initData to choose a default from the current hour and fill
 * both wheels. selectedDate later moves the wheels to a given date-time string. The callback is
 * read only when confirm is tapped, so it can be set at any time.
 */
package com.calderio.home_impl.ui.addrest

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.calderio.home_impl.R
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.common.widget.wheelpicker.WheelView
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class TimePicker(context: Context) : BasePopup(context) {
    /**
     * Both strings are assigned in every branch of initData, because the business-hours check only
     * returns -1, 0 or 1, so confirm never reads them uninitialised.
     */
    private lateinit var selectedDateString: String
    private lateinit var selectedTimeString: String
    private lateinit var tv_selectedDate: TextView
    private lateinit var tv_selectedTime: TextView
    private lateinit var wheelView_day: WheelView<DatePickerEntity>
    private lateinit var wheelView_hour: WheelView<TimePickerEntity>
    private lateinit var bt_confirm: Button
    /**
     * Stays null until setOnConfirmSelectedListener is called; confirm then does nothing.
     */
    private var listener: ((PopupWindow, String) -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.popup_leave_time_picker
    }

    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        // A fixed 259dp height, converted to pixels for the current screen density.
        return SizeUtils.dp2px(259.0f)
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun getIsShowMask(): Boolean {
        return false
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    override fun getAnimStyle(): Int {
        return R.style.popup_anim
    }

    private fun findView(contentView: View) {
        tv_selectedDate = contentView.findViewById(R.id.tv_selectedDate)
        tv_selectedTime = contentView.findViewById(R.id.tv_selectedTime)
        wheelView_day = contentView.findViewById(R.id.wheelV_day)
        wheelView_hour = contentView.findViewById(R.id.wheelV_hour)
        bt_confirm = contentView.findViewById(R.id.bt_confirm)
    }

    override fun initView(mPopupView: View) {
        findView(mPopupView)

        // Tapping the date label darkens it, dims the time label and leaves only the day wheel
        // visible; the time label's handler mirrors this.
        tv_selectedDate.setOnClickListener {
            tv_selectedTime.setTextColor(Color.parseColor("#4D303030"))
            tv_selectedDate.setTextColor(Color.parseColor("#FF333333"))
            wheelView_day.visibility = View.VISIBLE
            wheelView_hour.visibility = View.GONE
        }

        tv_selectedTime.setOnClickListener {
            tv_selectedTime.setTextColor(Color.parseColor("#FF333333"))
            tv_selectedDate.setTextColor(Color.parseColor("#4D303030"))
            wheelView_day.visibility = View.GONE
            wheelView_hour.visibility = View.VISIBLE
        }

        wheelView_day.setOnItemSelectedListener { picker, data, position ->
            selectedDateString = data.dateString
            tv_selectedDate.text = data.dateString
        }

        // Keeps the zero-padded "HH:00:00" value for the result but shows the shorter hour text on
        // the label.
        wheelView_hour.setOnItemSelectedListener { picker, data, position ->
            selectedTimeString = data.hhMMssString
            tv_selectedTime.text = data.chinaHour
        }

        // The result is the date part, a space and the time part, for example "2020-01-05
        // 14:00:00".
        bt_confirm.setOnClickListener {
            listener?.invoke(this, "${selectedDateString.toString()} ${selectedTimeString.toString()}")
        }

        initData()
    }

    private fun initData() {
        val calendar = GregorianCalendar()
        val currentDate = TimeUtils.getNowDate()
        val currentDateString = TimeUtils.getNowString()
        // Picks the default from the current hour: at 14 it is today 14:00:00, at 7 today
        // 09:00:00, and at 23 tomorrow 09:00:00.
        when (isCurrentTimeNotBusinessTime(currentDate.hours)) {
            0-> {
                selectedDateString = currentDateString.substring(0,10)
                selectedTimeString = if (currentDate.hours < 10) {
                    "0${currentDate.hours}:00:00"
                }else{
                    "${currentDate.hours}:00:00"
                }
            }
            1-> {
                calendar.time = currentDate
                // The day is added only to format tomorrow's date; the next line but two undoes
                // it.
                calendar.add(Calendar.DAY_OF_MONTH,1)
                selectedDateString = TimeUtils.date2String(calendar.time, SimpleDateFormat("yyyy-MM-dd"))
                selectedTimeString = "09:00:00"
                calendar.add(Calendar.DAY_OF_MONTH,-1)
            }
            -1-> {
                selectedDateString = currentDateString.substring(0,10)
                selectedTimeString = "09:00:00"
            }
        }

        tv_selectedDate.text = selectedDateString
        tv_selectedTime.text = "${currentDate.hours}点"


        val dateList = ArrayList<DatePickerEntity>()
        val timeList = ArrayList<TimePickerEntity>()

        calendar.time = currentDate
        // Builds fourteen consecutive days from today, advancing the calendar one day per entry,
        // so index 0 is today and index 1 is tomorrow.
        for (i in 0 until 14){
            dateList.add(DatePickerEntity().apply {
                val format = TimeUtils.date2String(calendar.time)
                dateString = format.substring(0,10)
                day = calendar.time.date
                mouth = calendar.time.month+1
                year = calendar.time.year
            })
            calendar.add(Calendar.DAY_OF_MONTH,1)
        }
        calendar.add(Calendar.DAY_OF_MONTH, -13)

        var selectedTimeInList = 0

        // Hours 9 to 22 give fourteen entries at index i-9, so "14:00:00" sits at index 5; without
        // a match the index stays 0.
        for (i in 9..22){
            timeList.add(TimePickerEntity().apply {
                hhMMssString = if (i < 10) {
                    "0$i:00:00"
                }else{
                    "$i:00:00"
                }
                chinaHour = "${i}点"
                hour = i

                if (selectedTimeString == hhMMssString){
                    selectedTimeInList = i-9
                }
            })
        }

        wheelView_day.setData(dateList)
        wheelView_hour.setData(timeList)
        // After closing hours the default date is tomorrow, which is index 1 in the day list.
        wheelView_day.setSelectedItemPosition(if (isCurrentTimeNotBusinessTime(currentDate.hours) == 1) 1 else 0)
        wheelView_hour.setSelectedItemPosition(selectedTimeInList)
        "init - > $selectedDateString $selectedTimeString"
    }

    // -1 before opening hours, 1 after closing hours, 0 within business hours
    private fun isCurrentTimeNotBusinessTime(hour : Int): Int{
        // Hours before 9 return -1, hours after 22 return 1, and 9 through 22 return 0.
        if (hour < 9){
            return -1
        }
        if (hour > 22){
            return 1
        }
        return 0
    }

    fun selectedDate(dateString: String){
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = TimeUtils.string2Date(dateString)

        // The whole-day span between the given date and today, with both formatted by sdf and
        // 86400000 ms as the unit, becomes the day wheel index.
        var dayPosition = TimeUtils.getTimeSpan(dateString, TimeUtils.getNowString(sdf),sdf,86400000).toInt()
        // Maps the hour to the wheel index, for example 9 to 0 and 14 to 5.
        var hourPosition = date.hours - 9

        // A negative offset falls back to index 0, as does an offset larger than the list size;
        // the hour index below is clamped the same way.
        dayPosition = if (dayPosition >= 0) {
            if (dayPosition > wheelView_day.data.size) 0 else dayPosition
        }else{
            0
        }

        hourPosition = if (hourPosition >= 0) {
            if (hourPosition > wheelView_hour.data.size) 0 else hourPosition
        }else{
            0
        }

        wheelView_day.setSelectedItemPosition(dayPosition)
        wheelView_hour.setSelectedItemPosition(hourPosition)

        // Expects "yyyy-MM-dd HH…" input: the first 11 characters give the date plus its trailing
        // space, and characters 11 to 13 give the hour.
        tv_selectedDate.text = dateString.substring(0,11)
        tv_selectedTime.text = "${dateString.substring(11,13)}点"
    }

    fun setOnConfirmSelectedListener(listener: (PopupWindow, String) -> Unit){
        this.listener = listener
    }

}
