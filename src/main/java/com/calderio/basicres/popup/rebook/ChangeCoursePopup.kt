/*
 * Shows a popup for changing a private course's studio and time. initView binds the close icon,
 * the change-course row and the confirm button, and the setters fill in the studio and time text
 * views. The time line is built from a weekday, a month and day, and then a start–end clock range.
 * Tapping the row only forwards to onChangeCourseClick. Confirm needs a non-empty time text, and
 * setStudioName clears that text, so a time setter must run again before confirm dismisses the
 * popup and calls onBottomSureClick.
 */
package com.calderio.basicres.popup.rebook

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.calderio.basicres.R
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.models.CoachPreOrder
import java.text.SimpleDateFormat

class ChangeCoursePopup(context: Context) : BasePopup(context) {
    /**
     * Called on each tap of the change-course row; the popup stays open, so the handler decides
     * what to show next.
     */
    var onChangeCourseClick: (() -> Unit)? = null
    /**
     * Called only after the popup has been dismissed, and only when the time text is non-empty.
     */
    var onBottomSureClick: (() -> Unit)? = null
    private var closeIcon:ImageView ?= null
    private var tvStore:TextView ?= null
    private var tvTime:TextView ?= null
    private var rlChangeCourse:RelativeLayout ?= null
    private var tvSure:TextView ?= null
    override fun getLayoutResId(): Int {
        return R.layout.popup_change_course
    }

    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The view fields stay null until this runs, and the setters use safe calls, so any text set
     * before this is lost.
     */
    override fun initView(mPopupView: View) {

        closeIcon = mPopupView.findViewById(R.id.iv_course_close)
        closeIcon?.setOnClickListener{
            this.dismiss()
        }
        tvStore = mPopupView.findViewById(R.id.tv_change_course_store)
        tvTime = mPopupView.findViewById(R.id.tv_change_course_time)
        rlChangeCourse = mPopupView.findViewById(R.id.rl_change_course)
        tvSure = mPopupView.findViewById(R.id.tv_change_course_sure)
        rlChangeCourse?.setOnClickListener{
            onChangeCourseClick?.invoke()
        }
        tvSure?.setOnClickListener{
            // An empty time text, for example right after setStudioName, shows a toast and keeps
            // the popup open.
            if(tvTime?.text.isNullOrEmpty()){
                Toast.makeText(mContext,"请选择预约时间",Toast.LENGTH_SHORT).show()
            }else{
                dismiss()
                onBottomSureClick?.invoke()
            }

        }
    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getAnimStyle(): Int {
        return R.style.PopupAnimation
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }


    /**
     * 设置私教课门店，时间
     */
    fun setPopupData(store: String, startTime: String, endTime: String) {
        tvStore?.text = store
        val datePattern1 = "yyyy-MM-dd hh:mm:ss"

        // 年月日
        val startDate1 = TimeUtils.string2Date(startTime, SimpleDateFormat(datePattern1))
        val weekDay = TimeUtils.getChineseWeekToday(endTime, SimpleDateFormat(datePattern1))

        val startTimeString = getTimeString(startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        val endTimeString = getTimeString(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        // The month is read zero-based, hence the +1, and the clock range is appended after the
        // day, as in 09:00-10:00.
        tvTime?.text =
            "${weekDay} ${startDate1.month + 1}月${startDate1.date}日 ${startTimeString}-${endTimeString}"


    }


    /**
     * 设置私教课门店，时间
     */
    fun setPopupData(coachPreOrder: CoachPreOrder) {
        tvStore?.text = coachPreOrder.studioName
        val datePattern1 = "yyyy-MM-dd hh:mm:ss"

        // 年月日
        val startDate1 = TimeUtils.string2Date(coachPreOrder.privCourseStartTime, SimpleDateFormat(datePattern1))
        val weekDay = TimeUtils.getChineseWeekToday(coachPreOrder.privCourseStartTime, SimpleDateFormat(datePattern1))

        // Both course times must be non-null here; !! throws NullPointerException otherwise.
        val startTimeString = getTimeString(coachPreOrder.privCourseStartTime!!, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        val endTimeString = getTimeString(coachPreOrder.privCourseEndTime!!, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        tvTime?.text =
            "${weekDay} ${startDate1.month + 1}月${startDate1.date}日 ${startTimeString}-${endTimeString}"
    }


    /**
     * Only a date is parsed here, and timeString is appended as given, so the caller formats the
     * clock range itself.
     */
    fun setTimeString(dateString:String, timeString:String,){
        val datePattern1 = "yyyy-MM-dd"

        // 年月日
        val startDate1 = TimeUtils.string2Date(dateString, SimpleDateFormat(datePattern1))
        val weekDay = TimeUtils.getChineseWeekToday(dateString, SimpleDateFormat(datePattern1))

        tvTime?.text =
            "${weekDay} ${startDate1.month + 1}月${startDate1.date}日 ${timeString}"
    }

    /**
     * Parses with from and reformats with to: a value ending in 14:30:00, read with yyyy-MM-dd
     * HH:mm:ss and written with HH:mm, gives 14:30. Unparsable input makes parse throw
     * ParseException.
     */
    private fun getTimeString(time: String, from: String, to: String): String {
        val date = SimpleDateFormat(from).parse(time)
        return SimpleDateFormat(to).format(date!!.time)
    }

    /**
     * Clearing the time makes the confirm button reject taps until one of the time setters runs
     * again.
     */
    fun setStudioName(name:String){
        tvStore?.text=name
        tvTime?.text=""
    }
}
