/*
 * Shows a popup calendar where the user picks days from a grid, one month at a time. Callers
 * supply months through setNewData. selectIndex marks the month on screen, and initBtnBgAndData
 * redraws the title, the arrow backgrounds and the adapter contents for that month. The arrow
 * buttons move selectIndex within the list. The next button closes the popup and hands the
 * adapter's start and end selections to onNextClickListener. setNewData and setTitleText use
 * lateinit views that initView assigns, so initView must run before either of them.
 */
package com.calderio.user_impl.ui.leave_absense.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.user_impl.R
import com.calderio.user_impl.models.TimeDayData
import com.calderio.user_impl.models.TimeMonthData
import com.calderio.user_impl.ui.leave_absense.adapter.SelectLeaveDayAdapter
import java.util.Calendar
import java.util.Date

class LeaveSelectDayPopup(context: Context) : BasePopup(context) {
    /**
     * Position in timeList of the month on screen; it starts at the first month.
     */
    private var selectIndex = 0
    private var timeList: List<TimeMonthData>? = null
    private lateinit var llWeekDate: LinearLayout
    private var mListAdapter: SelectLeaveDayAdapter? = null
    private lateinit var rcvDateList: RecyclerView
    private lateinit var tvDateTitle: TextView
    private lateinit var tvLeftBtn: TextView
    private lateinit var tvNextBtn: TextView
    private lateinit var tvRightBtn: TextView
    private lateinit var tvTitle: TextView
    /**
     * Receives the adapter's start day and end day; the end day may be null.
     */
    var onNextClickListener: ((TimeDayData?, TimeDayData?) -> Unit)? = null

    private fun initBtnBgAndData() {
        // Turns a month string such as "YYYY-MM" into "YYYY年MM月" for the header.
        tvDateTitle.text = "${timeList!![selectIndex].month.replace("-", "年")}月"
        if (selectIndex != 0) {
            tvLeftBtn.setBackgroundResource(R.drawable.ic_popup_left_select)
        } else {
            tvLeftBtn.setBackgroundResource(R.drawable.ic_popup_left_normal)
        }
        // The right arrow uses its active background unless the last month is showing; with three
        // months, index 2 gets the normal background.
        if (timeList!!.size != (selectIndex + 1)) {
            tvRightBtn.setBackgroundResource(R.drawable.ic_popup_right_select)
        } else {
            tvRightBtn.setBackgroundResource(R.drawable.ic_popup_right_normal)
        }
        mListAdapter?.setNewData(timeList!![selectIndex])
    }


    override fun getAnimStyle(): Int {
        return R.style.popup_anim
    }

    override fun getHideAnimResId() = 0

    override fun getInitHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getInitWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getIsInitTouchable() = true

    override fun getIsInternalMask() = false

    override fun getIsShowAnim() = true

    override fun getIsShowMask() = true

    override fun getLayoutResId() = R.layout.popup_leave_select_day

    override fun getShowAnimResId() = 0

    override fun initView(mPopupView: View) {
        mPopupView.findViewById<ImageView>(R.id.iv_popup_close).setOnClickListener {
            dismiss()
        }
        tvTitle = mPopupView.findViewById(R.id.tv_select_day_pop)
        tvLeftBtn = mPopupView.findViewById(R.id.tv_left_btn)
        tvRightBtn = mPopupView.findViewById(R.id.tv_right_btn)
        tvDateTitle = mPopupView.findViewById(R.id.tv_date_title)
        llWeekDate = mPopupView.findViewById(R.id.ll_week_date)
        rcvDateList = mPopupView.findViewById(R.id.rcv_date_list)
        tvNextBtn = mPopupView.findViewById(R.id.tv_next_btn)

        // Highlight today's weekday in the header row
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one picks header
        // child 0 to 6, with Sunday as the first child.
        val childAt = llWeekDate.getChildAt(calendar.get(Calendar.DAY_OF_WEEK) - 1)
        childAt as TextView
        childAt.setTextColor(Color.parseColor("#00C3AA"))

        // Seven columns, one per weekday, so the grid matches the header row.
        rcvDateList.layoutManager = GridLayoutManager(mContext, 7)
        mListAdapter = SelectLeaveDayAdapter(arrayListOf())
        rcvDateList.adapter = mListAdapter
        // The adapter records the tapped day through setSelectIndex and keeps the start and end
        // selections itself.
        mListAdapter?.setOnItemClickListener { adapter, view, position ->
            mListAdapter?.setSelectIndex((adapter.getItem(position) as TimeDayData))
        }

        tvLeftBtn.setOnClickListener {
            if (selectIndex == 0) return@setOnClickListener
            selectIndex--
            initBtnBgAndData()
        }

        tvRightBtn.setOnClickListener {
            // timeList!! throws if setNewData has not been called yet.
            if (timeList!!.size == (selectIndex + 1)) return@setOnClickListener
            selectIndex++
            initBtnBgAndData()
        }
        tvNextBtn.setOnClickListener {
            // Only the start day is required; the end day is passed on as it is.
            if (mListAdapter?.starObjects==null){
                Toast.makeText(mContext, "请选择请假时间", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The popup is dismissed before the callback runs, so the callback can open the next
            // screen.
            dismiss()
            onNextClickListener?.invoke(mListAdapter?.starObjects, mListAdapter?.endObjects)
        }

    }


    fun setNewData(data: List<TimeMonthData>) {
        timeList = data
        initBtnBgAndData()
    }

    fun setTitleText(type: Int) {
        // Any type other than 1 shows the training-date title.
        if (type == 1) {
            tvTitle.text = "选择请假日期"
        } else {
            tvTitle.text = "选择培训日期"
        }
    }

}
