/*
 * Shows a bottom popup with two wheels for picking a year and a month of income records, and
 * reports them as strings on confirm. initView finds the views, wires the listeners, then fills
 * the year wheel, which in turn fills the month wheel for the current year. Choosing another year
 * rebuilds the month list and resets the month selection. selectedYear and selectedMonth track the
 * wheels and are what the confirm listener receives.
 */
package com.calderio.user_impl.ui.income

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.common.widget.wheelpicker.WheelView
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.TimeUtils
import com.calderio.user_impl.R
import java.util.Calendar
import java.util.Date

class TimePicker(context: Context) : BasePopup(context) {

    /**
     * Set by initYearWheel before any wheel callback, so it is initialised by the time confirm can
     * be pressed.
     */
    private lateinit var selectedYear: String
    private var selectedYearIndex: Int = 0
    private var selectedMonthIndex: Int = 0
    private lateinit var selectedMonth: String

    private lateinit var bt_cancel: Button
    private lateinit var bt_confirm: Button
    private lateinit var wheelView_year: WheelView<YearEntity>
    private lateinit var wheelView_month: WheelView<MonthEntity>

    override fun getInitWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getInitHeight(): Int = SizeUtils.dp2px(259f)

    override fun getAnimStyle(): Int = R.style.popup_anim

    override fun getHideAnimResId(): Int = 0

    override fun getLayoutResId(): Int = R.layout.popup_income_time_picker

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getShowAnimResId(): Int = 0

    override fun getIsShowMask(): Boolean {
        return false
    }


    private fun findView(view: View) {
        bt_cancel = view.findViewById(R.id.bt_cancel)
        bt_confirm = view.findViewById(R.id.bt_confirm)
        wheelView_year = view.findViewById(R.id.wheelV_year)
        wheelView_month = view.findViewById(R.id.wheelV_month)

    }

    override fun initView(mPopupView: View) {

        findView(mPopupView)

        // A year change discards the month choice, because initMonthWheel rebuilds the list and
        // reselects a month.
        wheelView_year.setOnItemSelectedListener { _, item, position ->
            selectedYear = item.yearString
            var nowData = TimeUtils.getNowDate()
            initMonthWheel(nowData, item.yaer)
        }

        wheelView_month.setOnItemSelectedListener { _, item, position ->
            selectedMonth = item.monthString
        }

        bt_cancel.setOnClickListener {
            dismiss()
        }
        initData()
    }

    private fun initData() {
        val nowDate = TimeUtils.getNowDate()
        initYearWheel(nowDate)
    }

    /**
     * Builds zero-padded month entries from min to max and preselects one. For a past year the
     * range runs to 12, and for the current year it stops at the current month. In 2019 it starts
     * at 3. Example with today in May 2021: year 2020 gives 01..12, and 2021 gives 01..05.
     */
    private fun initMonthWheel(date: Date, year: Int) {
        val monthList = mutableListOf<MonthEntity>()
        val calendar = Calendar.getInstance()
        calendar.time = date
        val nowMonth = calendar.get(Calendar.MONTH) + 1
        var min = 1
        var max = 12
        val calendar2 = Calendar.getInstance()
        calendar2.time = date
        // 2019 only offers months from March on
        if (year < calendar2.get(Calendar.YEAR)) {
            if (year == 2019) {
                min = 3
            }
            max = 12
        } else {
            if (year == 2019) {
                min = 3
            }
            max = nowMonth
        }
        for (i in min..max) {
            val monthEntity = MonthEntity()
            // Pads single digits, so 3 becomes "03" and 11 stays "11".
            if (i < 10) {
                monthEntity.monthString = "0$i"
            } else {
                monthEntity.monthString = "$i"
            }
            monthEntity.month = i
            monthList.add(monthEntity)
        }
        // Index of the current month within the list. For example, May and 2019 give 5-3=2, which
        // is "05". In January for 2019 the index is 1-3=-2, which is clamped to 0, which is "03".
        selectedMonthIndex = nowMonth - min
        if (selectedMonthIndex < 0) {
            selectedMonthIndex = 0
        }
        selectedMonth = monthList[selectedMonthIndex].monthString
        wheelView_month.setData(monthList)
        wheelView_month.setSelectedItemPosition(selectedMonthIndex)
    }

    private fun initYearWheel(date: Date) {
        val yearList = mutableListOf<YearEntity>()
        val calendar = Calendar.getInstance()
        calendar.time = date
        val nowYear = calendar.get(Calendar.YEAR)
        var min = 2019
        var max = nowYear
        // Inserting at index 0 reverses the order so the newest year comes first. For example,
        // 2019..2021 gives [2021, 2020, 2019], so index 0 is always the current year.
        for (i in min..max) {
            val yearEntity = YearEntity()
            yearEntity.yearString = "$i"
            yearEntity.yaer = i
            yearList.add(0, yearEntity)
        }
        selectedYearIndex = 0
        wheelView_year.setData(yearList)
        wheelView_year.setSelectedItemPosition(selectedYearIndex)
        selectedYear = nowYear.toString()
        initMonthWheel(date, nowYear)

    }

    /**
     * bt_confirm is assigned in findView, so this must be called after initView. Otherwise the
     * lateinit access throws. The popup is dismissed before the listener is called.
     */
    fun setConfirmListener(listener: (year: String,month:String) -> Unit) {
        bt_confirm.setOnClickListener {
            dismiss()
            listener.invoke(selectedYear,selectedMonth)
        }
    }

}
