/*
 * Shows a booking time picker in which the user chooses one of seven days and then a time slot,
 * and reports the chosen date and time back through listener callbacks. Picking a day clears the
 * slot grid, shows the progress bar, disables the confirm button and passes the day to
 * selectDateListener. The caller is expected to load that day's slots and hand them back through
 * setCurrDayReleaseData, which hides the progress bar and fills the grid. Picking a slot stores
 * its label, start time and time points and enables the confirm button. Confirming passes the
 * date, label and points to confirmSelectListener.
 */
package com.calderio.basicres.popup.rebook

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.calderio.basicres.R
import com.calderio.basicres.widget.gridtimeselector.GridTimeSelector
import com.calderio.basicres.widget.gridtimeselector.TimeGroup
import com.calderio.basicres.widget.weekcalender.WeekCalender
import com.calderio.basicres.widget.weekcalender.WeekDayItem
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.utils.ScreenUtils
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.models.CoachTimeObj
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * 预约时间选择器
 */
@SuppressLint("SetTextI18n")
class SelectTimePopup : BasePopup {
    /**
     * Passed through to every GridTimeSelector.setData call, so the grid lays out slots in this
     * unit.
     */
    var timeUnit: Int

    constructor(context: Context, timeUnit: Int) : super(context) {
        this.timeUnit = timeUnit
    }

    override fun getLayoutResId(): Int {
        return R.layout.reserver_popup_select_time
    }

    override fun initView(mPopupView: View) {
        // Every later method reaches these views through !!, so initView must run before
        // setCurrDayReleaseData, setLastChecedData, setStudioName or currDateString are used.
        navBackButton = mPopupView.findViewById<View>(R.id.bt_navBack) as Button?
        weekCalender = mPopupView.findViewById<View>(R.id.weekCalender) as WeekCalender?
        mGridTimeSelector =
            mPopupView.findViewById<View>(R.id.gridTimeSelector) as GridTimeSelector?
        mConfirmButton = mPopupView.findViewById<View>(R.id.bt_confirm_time) as Button?
        mProgress = mPopupView.findViewById<View>(R.id.progress) as ProgressBar?

        //关闭按钮点击
        mPopupView.findViewById<View>(R.id.bt_popup_close).setOnClickListener { dismiss() }
        //导航栏返回点击
        navBackButton!!.setOnClickListener { v ->
            if (navBackClickListener != null) navBackClickListener!!.onClick(
                v
            )
        }
        //日期选择
        weekCalender!!.setOnSelectDayListener { day, tag ->
            currDate = day
            // Empties the grid right away so slots from the previous day cannot be picked while
            // the new day's data is loading.
            mGridTimeSelector!!.setData(ArrayList(), timeUnit)
            mProgress!!.visibility = View.VISIBLE
            mConfirmButton!!.isEnabled = false
            mConfirmButton!!.text = "请选择一个时间"
            // Loading the new day is left to the listener; without it the progress bar stays
            // visible until setCurrDayReleaseData is called.
            if (selectDateListener != null) {
                selectDateListener!!.selectDate(day)
            }
        }
        mGridTimeSelector!!.setOnSelectTimeListener { timeGroup ->
            showCurrSelectTime(
                timeGroup
            )
        }
        // The !! reads are safe only because the button is enabled solely after showCurrSelectTime
        // has filled selectTime and currTimePoints, and every reset path disables it again.
        mConfirmButton!!.setOnClickListener { v ->
            if (confirmSelectListener != null) confirmSelectListener!!.confirmSelect(
                currDate!!,
                selectTime!!,
                currTimePoints!!
            )
        }
        mConfirmButton!!.isEnabled = false
        mConfirmButton!!.text = "请选择一个时间"
        // The calendar needs its data before currDateString is read on the next line.
        weekCalender!!.setData(initWeekCalendar())
        currDate = currDateString
    }

    var navBackClickListener: View.OnClickListener? = null
    var selectDateListener: onSeclectDateListener? = null
    var confirmSelectListener: onConfrimSelectListener? = null


    private var navBackButton:Button ?= null
    private var mConfirmButton:Button ?= null
    private var mProgress:ProgressBar ?= null
    private var selectTime: String? = null
    /**
     * Kept across day changes so setCurrDayReleaseData can give it to the grid as the
     * last-selection cache.
     */
    private var currStartTime: String? = null
    private var currDate: String? = null
    private var currTimePoints: IntArray? = null
    private var mGridTimeSelector: GridTimeSelector? = null
    private var weekCalender: WeekCalender? = null

    /**
     * Builds seven entries: today plus each of the next six days, moving one calendar day per
     * step.
     */
    private fun initWeekCalendar():List<WeekDayItem> {
        val mWeekDate = ArrayList<WeekDayItem>()
        var mCalendar = GregorianCalendar()
        val today = TimeUtils.getNowDate()
        mCalendar.setTime(today)
        mWeekDate.add(getWeekItem(today))
        //后六天
        for (i in 1..6) {
            mCalendar.add(Calendar.DAY_OF_MONTH, 1)
            val tmpDate = mCalendar.getTime()
            mWeekDate.add(getWeekItem(tmpDate))
        }
        mCalendar.add(Calendar.DAY_OF_MONTH, -6)
        return mWeekDate
    }

    private fun getWeekItem(date: Date): WeekDayItem {
        // The yyyy-MM-dd string, for example "2024-03-05", is the day value that the day listener
        // and setLastChecedData work with.
        val day = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        // Date.date is the day of the month, so the value named month holds, for example, "5" for
        // the fifth.
        val month = date.date.toString()
        val week = TimeUtils.getChineseWeek(date)
        return WeekDayItem.init(true, false, month, week.substring(1), day)
    }

    private fun showCurrSelectTime(timeGroup: TimeGroup) {
        // For a group from "09:00" to "10:00" this gives "09:00-10:00", and the button reads
        // "确定（09:00-10:00）".
        selectTime = timeGroup.startTime.toString() + "-" + timeGroup.endTime
        currStartTime = timeGroup.startTime
        currTimePoints = timeGroup.timePoint
        mConfirmButton!!.isEnabled = true
        mConfirmButton!!.text = "确定（$selectTime）"
    }

    /**
     * The grid gets the cached start time before its data, so setData can mark that slot again,
     * and the button stays disabled until the user picks a slot.
     */
    fun setCurrDayReleaseData(data: List<CoachTimeObj>) {
        mProgress!!.visibility = View.GONE
        mConfirmButton!!.isEnabled = false
        mConfirmButton!!.text = "请选择一个时间"
        if (currStartTime != null) {
            mGridTimeSelector!!.setLastSelectTimeCache(currStartTime)
        }
        mGridTimeSelector!!.setData(data, timeUnit)
    }

    /**
     * Stores the earlier date and start time and then moves the calendar to that day, so the next
     * data load can restore the earlier slot.
     */
    fun setLastChecedData(dateString:String, startTime:String) {
        currDate = dateString
        currStartTime = startTime
        weekCalender!!.setSelectDay(dateString)
    }

    fun setStudioName(studioName:String) {
        navBackButton!!.text = studioName
    }

    interface onSeclectDateListener {
        fun selectDate(dateString: String)
    }

    interface onConfrimSelectListener {
        fun confirmSelect(
            dateString: String,
            selectTime: String,
            timePoints: IntArray
        )
    }

    val currDateString: String
        get() = weekCalender!!.currDateString

    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        // The popup fills the screen height minus 80dp, leaving a strip of the screen above it.
        return ScreenUtils.getScreenHeight(mContext) - SizeUtils.dp2px(80f)
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getIsShowAnim(): Boolean {
        return true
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
}
