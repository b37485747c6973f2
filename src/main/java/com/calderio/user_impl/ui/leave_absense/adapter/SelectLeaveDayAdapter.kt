/*
 * Shows one month of day cells and lets taps pick a start day and an end day, drawing the range
 * between them. setNewData loads a month's day list and records its month number, which
 * isThisMonth then uses to refuse or grey out days from other months. setSelectIndex moves
 * starObjects and endObjects according to where the tapped day falls, then redraws every cell.
 * convert styles each cell by comparing its date with those two fields. All date ordering goes
 * through the shared format, and a date that fails to parse makes each comparison return false.
 */
package com.calderio.user_impl.ui.leave_absense.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.utils.TimeUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.models.TimeDayData
import com.calderio.user_impl.models.TimeMonthData
import java.text.SimpleDateFormat

class SelectLeaveDayAdapter(list: List<TimeDayData>?) :
    BaseQuickAdapter<TimeDayData, BaseViewHolder>(
        R.layout.user_item_select_time,
        list
    ) {
    /**
     * Shared by isChangeStar, isEqualTime and isSmollTime to turn date strings into milliseconds
     * for comparison.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Holds 0 until setNewData runs.
     */
    private var month = 0
    /**
     * Selection start, null when nothing is picked; setSelectIndex keeps it non-null whenever
     * endObjects is non-null and not later than endObjects.
     */
    var starObjects: TimeDayData? = null
        private set
    var endObjects: TimeDayData? = null
        private set
    /**
     * The selection is not cleared here, so start and end carry over when a different month is
     * loaded.
     */
    fun setNewData(data: TimeMonthData) {
        super.setNewData(data.dayList)
        // Reads the two characters at index 5 and 6, the MM part of a yyyy-MM style string; a
        // shorter string throws.
        month = data.month.substring(5, 7).toInt()
    }

    /**
     * With no end set, a first tap sets the start, and a later or earlier tap completes the range,
     * swapping so the earlier day is the start. Tapping an endpoint again removes it: removing the
     * start promotes the end. With a full range, a tap outside it widens the range on that side,
     * and a tap inside it moves the nearer endpoint.
     */
    fun setSelectIndex(select: TimeDayData) {
        // Days with status -1 cannot be selected.
        if (select.status == -1) return
        // Days shown from a neighbouring month are ignored.
        if (!isThisMonth(select.date)) return
        if (starObjects == null) {
            starObjects = select
        } else if (endObjects == null && isSmollTime(starObjects!!.date, select.date)) {
            endObjects = select
        } else if (endObjects == null && isSmollTime(select.date, starObjects!!.date)) {
            endObjects = starObjects
            starObjects = select
        } else if (isEqualTime(select.date, starObjects!!.date)) {
            starObjects = endObjects
            endObjects = null
        } else if (isEqualTime(select.date, endObjects!!.date)) {
            endObjects = null
        } else if (isSmollTime(select.date, starObjects!!.date)) {
            starObjects = select
        } else if (isSmollTime(endObjects!!.date, select.date)) {
            endObjects = select
        } else if (isChangeStar(starObjects!!.date, endObjects!!.date, select.date)) {
            starObjects = select
        } else {
            endObjects = select
        }
        // Every cell is redrawn because a single tap can change the shading of every day in the
        // range.
        notifyDataSetChanged()
    }

    /**
     * 判断日期离结束日期是否比离开始日期更远
     *
     * @param s 开始日期
     * @param e 结束日期
     * @param c 判断日期
     * @return Boolean 离结束日期更远返回true
     */
    private fun isChangeStar(s: String, e: String, c: String): Boolean {
        var change = false
        try {
            val sDate: Long = TimeUtils.string2Millis(s, format)
            val eDate: Long = TimeUtils.string2Millis(e, format)
            val cDate: Long = TimeUtils.string2Millis(c, format)
            // Example with days 1 to 10: tapping day 4 gives 6 > 3, so the start moves. Tapping
            // day 6 gives 4 > 5, false, so the end moves. For days 1 to 9, tapping day 5 gives a 4
            // to 4 tie, which also moves the end.
            if (eDate - cDate > cDate - sDate) {
                change = true
            }
        } catch (e1: Exception) {
        }
        return change
    }

    /**
     * 判断日期是否相等
     *
     * @param s 开始日期
     * @param e 结束日期
     * @return Boolean 相等返回true
     */
    private fun isEqualTime(s: String, e: String): Boolean {
        var isEqual = false
        try {
            val sDate: Long = TimeUtils.string2Millis(s, format)
            val eDate: Long = TimeUtils.string2Millis(e, format)
            if (sDate == eDate) {
                isEqual = true
            }
        } catch (e1: Exception) {
        }
        return isEqual
    }

    /**
     * 判断日期是否小
     *
     * @param s 开始日期
     * @param e 结束日期
     * @return Boolean s 早于 e 返回true
     */
    private fun isSmollTime(s: String, e: String): Boolean {
        var isSmall = false
        try {
            val sDate: Long = TimeUtils.string2Millis(s, format)
            val eDate: Long = TimeUtils.string2Millis(e, format)
            // The check is strict, so two equal dates return false in either order.
            if (sDate < eDate) {
                isSmall = true
            }
        } catch (e1: Exception) {
        }
        return isSmall
    }

    /**
     * 是否是当前的月份
     */
    private fun isThisMonth(date: String): Boolean {
        // Only the month is compared, not the year, and the date needs the same yyyy-MM prefix
        // layout as in setNewData.
        return month == date.substring(5, 7).toInt()
    }

    /**
     * Each branch sets the text colour, background and visibility of every view, because recycled
     * holders would otherwise keep the previous day's look.
     */
    override fun convert(helper: BaseViewHolder, item: TimeDayData) {
        val tv_work_status = helper.getView<TextView>(R.id.tv_work_status)
        val tv_date_num = helper.getView<TextView>(R.id.tv_date_num)
        val tv_select_status = helper.getView<TextView>(R.id.tv_select_status)
        val tv_select_status_center = helper.getView<TextView>(R.id.tv_select_status_center)
        val tv_select_text = helper.getView<TextView>(R.id.tv_select_text)
        val view_bg_left = helper.getView<View>(R.id.view_bg_left)
        val view_bg_right = helper.getView<View>(R.id.view_bg_right)
        // Statuses 1 and 2 get a coloured badge in all three badge views; only the visible one is
        // chosen below. Other statuses clear the text.
        when (item.status) {
            1 -> {
                setTextView(tv_work_status, "#00C3AA", "#3300c3aa", "班")
                tv_select_status.text = "班"
                setTextView(tv_select_status_center, "#00C3AA", "#3300c3aa", "班")
            }
            2 -> {
                //假
                setTextView(tv_work_status, "#FF7575", "#33FF7575", "假")
                tv_select_status.text = "假"
                setTextView(tv_select_status_center, "#FF7575", "#33FF7575", "假")
            }
            else -> {
                tv_work_status.text = ""
                tv_select_status.text = ""
                tv_select_status_center.text = ""
            }
        }
        tv_date_num.text = item.day
        // The first branch handles an endpoint cell: it shows the selected background and moves
        // the badge to tv_select_status.
        if (starObjects?.date == item.date || endObjects?.date == item.date) {
            tv_date_num.setBackgroundResource(R.drawable.ic_popup_select_bg)
            tv_date_num.setTextColor(Color.parseColor("#ffffff"))
            tv_work_status.setVisibility(View.GONE)
            tv_select_status.setVisibility(if (item.status == 1 || item.status == 2) View.VISIBLE else View.GONE)
            tv_select_status_center.setVisibility(View.GONE)
            // While only one day is picked, no start or end label is shown.
            if (endObjects == null) {
                tv_select_text.setVisibility(View.GONE)
            } else {
                tv_select_text.setVisibility(View.VISIBLE)
                tv_select_text.text = if (starObjects?.date == item.date) "开始" else "结束"
            }
            // The start cell shows only its right connector and the end cell only its left, so the
            // bars join the shaded days in between. A lone start shows neither.
            if (starObjects?.date == item.date && endObjects != null) {
                view_bg_left.setVisibility(View.GONE)
                view_bg_right.setVisibility(View.VISIBLE)
            } else if (endObjects?.date == item.date) {
                view_bg_left.setVisibility(View.VISIBLE)
                view_bg_right.setVisibility(View.GONE)
            } else {
                view_bg_left.setVisibility(View.GONE)
                view_bg_right.setVisibility(View.GONE)
            }
        } else if (starObjects == null || endObjects == null) {
            if (item.current) {
                tv_date_num.setTextColor(Color.parseColor("#00C3AA"))
            } else if (item.status == -1 || !isThisMonth(item.date)) {
                tv_date_num.setTextColor(Color.parseColor("#4D909090"))
            } else {
                tv_date_num.setTextColor(Color.parseColor("#333333"))
            }
            tv_select_text.setVisibility(View.GONE)
            tv_date_num.setBackgroundColor(Color.parseColor("#ffffff"))
            tv_work_status.setVisibility(if (item.status == 1 || item.status == 2) View.VISIBLE else View.GONE)
            tv_select_status.setVisibility(View.GONE)
            tv_select_status_center.setVisibility(View.GONE)
            view_bg_left.setVisibility(View.GONE)
            view_bg_right.setVisibility(View.GONE)
        } else {
            if (item.current) {
                tv_date_num.setTextColor(Color.parseColor("#00C3AA"))
            } else if (item.status == -1 || !isThisMonth(item.date)) {
                tv_date_num.setTextColor(Color.parseColor("#4D909090"))
            } else {
                tv_date_num.setTextColor(Color.parseColor("#333333"))
            }
            tv_select_text.setVisibility(View.GONE)
            // With a complete range, days before the start or after the end look like unselected
            // days.
            if (isSmollTime(item.date, starObjects!!.date)) {
                tv_date_num.setBackgroundColor(Color.parseColor("#ffffff"))
                tv_work_status.setVisibility(if (item.status == 1 || item.status == 2) View.VISIBLE else View.GONE)
                tv_select_status.setVisibility(View.GONE)
                tv_select_status_center.setVisibility(View.GONE)
                view_bg_left.setVisibility(View.GONE)
                view_bg_right.setVisibility(View.GONE)
            } else if (isSmollTime(endObjects!!.date, item.date)) {
                tv_date_num.setBackgroundColor(Color.parseColor("#ffffff"))
                tv_work_status.setVisibility(if (item.status == 1 || item.status == 2) View.VISIBLE else View.GONE)
                tv_select_status.setVisibility(View.GONE)
                tv_select_status_center.setVisibility(View.GONE)
                view_bg_left.setVisibility(View.GONE)
                view_bg_right.setVisibility(View.GONE)
            } else {
                tv_date_num.setBackgroundColor(Color.parseColor("#E5FFF6"))
                tv_work_status.setVisibility(View.GONE)
                tv_select_status.setVisibility(View.GONE)
                tv_select_status_center.setVisibility(if (item.status == 1 || item.status == 2) View.VISIBLE else View.GONE)
                view_bg_left.setVisibility(View.VISIBLE)
                view_bg_right.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The view's background must be a GradientDrawable, or the cast throws.
     */
    private fun setTextView(textView: TextView, textColor: String, fillColor: String, text: String) {
        textView.text = text
        textView.setTextColor(Color.parseColor(textColor))
        (textView.background as GradientDrawable).setColor(Color.parseColor(fillColor))
    }
}
