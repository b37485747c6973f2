/*
 * Shows a confirmation popup for withdrawing from a private course. initView binds the views and
 * wires the close and confirm buttons. setPopupData then fills in the course time, refund amount
 * and refund method from a CoachPreOrder and an OrderRefundData. setPopupData must run after
 * initView, because the text views stay null until then and the null-safe assignments would
 * silently do nothing. Confirming dismisses the popup first and then calls onBottomSureClick.
 */
package com.calderio.students_impl.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.R
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.models.OrderRefundData
import java.text.SimpleDateFormat

/**
 * 功能描述: 退课弹框
 *
 */
class BackCoursePopup(context: Context) : BasePopup(context) {
    private var closeIcon: ImageView? = null
    private var tvTime: TextView? = null
    private var tvContent: TextView? = null
    private var tvPrice: TextView? = null
    private var tvWay: TextView? = null
    private var tvTip: TextView? = null
    private var tvSure: TextView? = null
    /**
     * Runs after the popup has been dismissed by the confirm button; left null, confirming only
     * closes the popup.
     */
    var onBottomSureClick: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.popup_back_course
    override fun getInitHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getInitWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getIsInternalMask(): Boolean = false
    override fun getIsShowMask(): Boolean = true
    override fun getIsShowAnim(): Boolean = true
    override fun getShowAnimResId(): Int = 0
    override fun getHideAnimResId(): Int = 0
    override fun getAnimStyle(): Int = R.style.PopupAnimation
    override fun getIsInitTouchable(): Boolean = true

    override fun initView(mPopupView: View) {
        closeIcon = mPopupView.findViewById(R.id.iv_course_close)
        closeIcon?.setOnClickListener { dismiss() }
        tvTime = mPopupView.findViewById(R.id.tv_back_course_time)
        tvContent = mPopupView.findViewById(R.id.tv_back_course_content)
        tvPrice = mPopupView.findViewById(R.id.tv_back_course_price)
        tvWay = mPopupView.findViewById(R.id.tv_back_course_way)
        tvTip = mPopupView.findViewById(R.id.tv_back_course_tip)
        tvSure = mPopupView.findViewById(R.id.tv_back_course_sure)
        tvSure?.setOnClickListener {
            dismiss()
            onBottomSureClick?.invoke()
        }
    }

    fun setPopupData(order: CoachPreOrder?, data: OrderRefundData?) {
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        val startDate = TimeUtils.string2Date(order?.privCourseStartTime, sdf)
        val week =
            TimeUtils.getChineseWeekToday(order?.privCourseStartTime, sdf)
        // The !! makes a null order, or a null start or end time, throw NullPointerException, so
        // callers must pass a complete order.
        val startTime = getTimeString(order?.privCourseStartTime!!, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        val endTime = getTimeString(order?.privCourseEndTime!!, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        // Joins weekday, month and day, and a start-end range. The month counts from zero, hence
        // the +1: month 2 and date 7 give 3月7日.
        tvTime?.text = "$week ${startDate.month + 1}月${startDate.date}日 $startTime-$endTime"
        tvContent?.text = "私教课"
        tvPrice?.text = "现金 ¥${data?.refundPrice}、优惠券${data?.refundTicketCount}张"
        // This branch also runs when data or its refundDesc is null, because the safe call then
        // yields null, which is not -1. The marker is split off: the remaining text goes to tvWay
        // and the marker to tvTip.
        if (data == null || data?.refundDesc?.indexOf("（私教券、懒豆不退）") != -1) {
            tvWay?.text = data?.refundDesc?.replace("（私教券、懒豆不退）", "")
            tvTip?.text = "（私教券、懒豆不退）"
        } else {
            // The same split for the refundable marker. With neither marker present, the whole
            // description is shown and the tip is cleared.
            if (data.refundDesc?.indexOf("（私教券、懒豆可退）") != -1) {
                tvWay?.text = data!!.refundDesc?.replace("（私教券、懒豆可退）", "")
                tvTip?.text = "（私教券、懒豆可退）"
            } else {
                tvWay?.text = data!!.refundDesc
                tvTip?.text = ""
            }
        }
    }

    /**
     * Converts a time string between patterns by parsing it to epoch milliseconds and
     * reformatting. For example, a value ending in 09:05:00 with output HH:mm gives 09:05. Text
     * that doesn't match parseFormat makes parse throw ParseException.
     */
    private fun getTimeString(
        value: String,
        parseFormat: String,
        outputFormat: String
    ): String {
        return SimpleDateFormat(parseFormat).parse(value).time.let { it ->
            SimpleDateFormat(outputFormat).format(it)
        }
    }
}
