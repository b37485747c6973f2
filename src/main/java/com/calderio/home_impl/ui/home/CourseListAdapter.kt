/*
 * Renders a day's course schedule as a list whose rows use different layouts for private, group,
 * custom, live, rest and current-time items. The constructor registers one layout per type code on
 * the delegate. setNewData(data, nowData) may first insert a single current-time marker row and
 * then hands the list to the base adapter. The base adapter then calls convert for each row.
 * convert fills the fields shared by course rows and then branches on the row's view type. For
 * live rows it also uses liveService to decide the text and enabled state of the classroom button.
 */
package com.calderio.home_impl.ui.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.home_impl.R
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.jointcore.AppJoint
import com.calderio.live_export.LiveService
import com.calderio.power.utils.TimeUtils

/**
 * Rows are recycled, so each binding path in convert sets both states of the views it touches
 * (background, colours, visibility, enabled) instead of relying on layout defaults.
 */
class CourseListAdapter(list: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>) :
    BaseQuickAdapter<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse, BaseViewHolder>(list) {
    /**
     * Resolved once when the adapter is built; convert only uses it for a LIVE row in STAND status
     * that starts within the next 10 minutes.
     */
    val liveService: LiveService = AppJoint.service(LiveService::class.java)

    init {
        // The delegate must be installed before registering types, because multiTypeDelegate below
        // refers to the delegate set here; YJDZ reuses the private layout, so both share one
        // binding branch in convert.
        setMultiTypeDelegate(CourseListAdapterClosure()) //设置itemview的适配器，根据不同类型相应不同view
        multiTypeDelegate
            .registerItemType(PRIVATE, R.layout.home_item_course_private)
            .registerItemType(GROUP, R.layout.home_item_course_group)
            .registerItemType(YJDZ, R.layout.home_item_course_private)
            .registerItemType(LIVE, R.layout.home_item_course_live)
            .registerItemType(REST, R.layout.home_item_course_rest)
            .registerItemType(TIME, R.layout.home_item_course_time)

    }

    /**
     * Copies the list in order while dropping any existing TIME rows, so calling it again never
     * leaves two markers. It then inserts exactly one marker built from "TIME" and s before the
     * first course whose start is later than now. For example, with courses at 09:00, 14:00 and
     * 18:00 and now at 12:30, the result is 09:00, TIME, 14:00, 18:00. This relies on the input
     * being sorted by start time.
     */
    private fun removeAndAddNowTimeItem(
        list: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>,
        s: String,
    ): MutableList<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse> {
        val nowTime = System.currentTimeMillis()
        var isTimeAdded = false
        val _list: ArrayList<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse> = arrayListOf()
        list.forEach { scheduleCourse ->
            if (scheduleCourse.status != "TIME") {
                if (nowTime < TimeUtils.string2Millis(scheduleCourse.startTime)) {//当前时间对于某个子项前，前面所有子项的开始时间应早于当前时间
                    // The flag stops every later future course from adding another marker, since
                    // all of them also pass the time check.
                    if (!isTimeAdded) {
                        _list.add(_list.size, PtCourseSchedule.CourseScheduleListBean.ScheduleCourse("TIME", s))
                        isTimeAdded = true
                    }
                }
                _list.add(scheduleCourse)
            }
        }
        // No course starts after now (every course has begun, or only TIME rows were given), so
        // the marker goes at the end.
        if (!isTimeAdded) {
            _list.add(_list.size, PtCourseSchedule.CourseScheduleListBean.ScheduleCourse("TIME", s))
        }
        return _list
    }

    /**
     * Hidden when the evaluation status is null or the course is still STAND or DURING; otherwise
     * 1 shows the grey evaluated style, and any other value shows the teal prompt to evaluate.
     */
    private fun setCourseEveStatus(s: String, integer: Int?, view: TextView) {
        if (integer == null) {
            view.visibility = View.GONE
        } else {
            if (s == "STAND" || s == "DURING") {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                if (integer == 1) {
                    view.text = "已评"
                    view.setBackgroundResource(R.drawable.home_bg_course_eve_status02)
                    view.setTextColor(Color.parseColor("#FF999999"))
                } else {
                    view.text = "评价"
                    view.setBackgroundResource(R.drawable.home_bg_course_eve_status01)
                    view.setTextColor(Color.parseColor("#FF00C3AA"))
                }
            }
        }
    }

    /**
     * Any status outside the three listed, such as CANCEL, clears the text so a recycled view does
     * not keep an old label.
     */
    private fun setCourseStatus(s: String, view: TextView) {
        when (s) {
            "STAND" -> {//待上课
                view.text = "待上课"
            }
            "DURING" -> {//上课中
                view.text = "上课中"
            }
            "END" -> {//下课
                view.text = "已下课"
            }
            else -> {
                view.text = ""
            }
        }
    }

    /**
     * nowData is split at spaces: the first part is the date and the second part is the time shown
     * in the marker, e.g. "yyyy-MM-dd HH:mm" gives "yyyy-MM-dd" and "HH:mm". The marker is added
     * only when the first course's start time contains that date. The data must therefore be for
     * the same day as nowData. In that branch nowData needs a space, or split[1] is out of range.
     */
    fun setNewData(
        data: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>,
        nowData: String,
    ) {
        val split = nowData.split(" ")
        val mData: MutableList<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>
        if (data.isNotEmpty() && data[0].startTime.contains(split[0])) {
            mData = removeAndAddNowTimeItem(data, split[1])
            // This call takes one argument, so it goes to the base adapter's setNewData rather
            // than back into this overload.
            setNewData(mData)
        } else {
            setNewData(data)
        }
    }

    /**
     * Called by the base adapter for each row shown; the view type comes from the delegate set in
     * init.
     */
    public override fun convert(
        helper: BaseViewHolder,
        item: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse,
    ) {
        // Only course rows get the overtime, report and label fields; REST and TIME rows skip
        // them.
        if (helper.itemViewType != REST && helper.itemViewType != TIME) {
            helper.setText(R.id.tv_course_delayTime, "拖堂时间 ${item.delayTime}分钟")
            // A null report flag hides the report icon and text; "1" shows the submitted style,
            // and any other value shows the red pending style.
            if (item.submitReport == null) {
                helper.setVisible(R.id.iv_training_report, false)
                helper.setVisible(R.id.tv_training_report, false)
            } else {
                helper.setVisible(R.id.iv_training_report, true)
                helper.setVisible(R.id.tv_training_report, true)
                if (item.submitReport == "1") {//已提交
                    helper.setBackgroundRes(R.id.iv_training_report, R.drawable.home_training_bg_icon02)
                    helper.setTextColor(R.id.tv_training_report, Color.parseColor("#00C3AA"))
                } else {
                    helper.setBackgroundRes(R.id.iv_training_report, R.drawable.home_training_bg_icon01)
                    helper.setTextColor(R.id.tv_training_report, Color.parseColor("#FF6262"))
                }
            }
            helper.setVisible(R.id.tv_course_label, item.courseLabel != null)
            if (item.courseLabel != null) {
                helper.setText(R.id.tv_course_label, item.courseLabel)
            }
        }
        when (helper.itemViewType) {
            LIVE -> {
                // substring(11, 16) takes the HH:mm part, so start and end times must follow a
                // "yyyy-MM-dd HH:mm…" layout of at least 16 characters, or this throws.
                helper.setText(R.id.tv_course_startTime, item.startTime.substring(11, 16))
                helper.setText(R.id.tv_course_endTime, item.endTime.substring(11, 16))
                helper.setText(R.id.tv_course_studio, item.studioName)

                helper.setText(R.id.tv_course_title, item.title)
                // This replaces the studio name set just above, so a LIVE row always shows this
                // fixed online classroom text.
                helper.setText(R.id.tv_course_studio, "懒人线上教室")
                // Taps on the classroom button go to the adapter's child-click listener, which
                // receives the position and view id.
                helper.addOnClickListener(R.id.tv_course_status)
                //教练信息
                if (item.attendUserList.isNotEmpty()) {
                    helper.setText(R.id.tv_course_coachName, item.attendUserList[0].name)
                    Glide.with(mContext).load(item.attendUserList[0].avatar).placeholder(R.drawable.bg_img_placeholder)
                        .into(helper.getView<ImageView>(R.id.riv_course_coachAvatar))
                }

                // stateOk is the action button, stateOk1 is the hint under it, and stateNo is the
                // label shown for finished or cancelled courses.
                val stateOk = helper.getView<TextView>(R.id.tv_course_status)
                val stateOk1 = helper.getView<TextView>(R.id.tv_course_status_msg)
                val stateNo = helper.getView<TextView>(R.id.tv_course_status_other)

                // Finished or cancelled: greyed style, both action views hidden; END shows an
                // ended label, while CANCEL leaves stateNo visible but empty.
                if (item.status == "END" || item.status == "CANCEL") {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item_disabled)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_title, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_delayTime, Color.parseColor("#FF666666"))
                    stateOk.visibility = View.GONE
                    stateOk1.visibility = View.GONE
                    stateNo.visibility = View.VISIBLE
                    stateNo.text = when (item.status) {
                        "END" -> "已结束"
                        else -> ""
                    }
                } else {
                    stateNo.visibility = View.GONE
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_title, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_delayTime, Color.parseColor("#FF4A4A4A"))
                    stateOk.visibility = View.VISIBLE
                    stateOk1.visibility = View.VISIBLE
                    // Re-enabled here because a recycled view may still be disabled by the "not
                    // open" branch below.
                    stateOk.isEnabled = true

                    if (item.status == "STAND") {
                        // 距开课的分钟数
                        val longTime = TimeUtils.getTimeSpanByNow(item.startTime, 60000)
                        // The classroom opens 10 minutes before start. At 25 minutes to go, the
                        // button is disabled and the hint is shown. At 5 minutes it opens: if the
                        // device test for this schedule has passed, it offers to join the class,
                        // and otherwise it offers the device test. At 0 or fewer minutes, with the
                        // status still STAND, it offers to join directly.
                        if (longTime >= 10) {
                            stateOk.setBackgroundResource(R.drawable.home_bg_livecourse_status_close)
                            stateOk.text = "教室未开放"
                            stateOk1.text = "课前10分钟开放"
                            stateOk.isEnabled = false
                        } else {
                            stateOk1.visibility = View.GONE
                            stateOk.setBackgroundResource(R.drawable.home_bg_livecourse_status_open)
                            if (longTime <= 0) {
                                stateOk.text = "去上课"
                            } else {
                                if (liveService.getLivCourseHasTestedDevice(item.scheduleId)) {
                                    stateOk.text = "去上课"
                                } else {
                                    stateOk.text = "前往课程调试"
                                }
                            }

                        }
                    }
                    // A running course always offers to join, with the hint saying the class is in
                    // progress; the device-test check is skipped.
                    if (item.status == "DURING") {
                        stateOk.setBackgroundResource(R.drawable.home_bg_livecourse_status_open)
                        stateOk.text = "去上课"
                        stateOk1.text = "上课中"
                    }
                }
                val iv_course_call = helper.getView<ImageView>(R.id.iv_course_call)
                helper.addOnClickListener(R.id.iv_course_call)
                // The call button is enabled only when a virtual phone exists, its status is 0,
                // and the course is running.
                iv_course_call.isEnabled = (item.virtualPhone != null && item.virtualPhone.status == 0) && item.isCourseDuring

                val evaluation = helper.getView<TextView>(R.id.tv_eve_status)
                helper.addOnClickListener(R.id.tv_eve_status)
                // Passes the raw status and evaluation flag, so evaluation visibility follows the
                // same rules for LIVE, PRIVATE and YJDZ rows.
                setCourseEveStatus(item.status, item.evaluationStatus, evaluation)
            }
            // Status is shown as a text label here instead of an action button, and custom rows
            // get a fixed prefix before the title.
            PRIVATE, YJDZ -> {
                val stateOk = helper.getView<TextView>(R.id.tv_course_status_other)
                setCourseStatus(item.status, stateOk)
                helper.setText(R.id.tv_course_startTime, item.startTime.substring(11, 16))
                helper.setText(R.id.tv_course_endTime, item.endTime.substring(11, 16))
                helper.setText(R.id.tv_course_studio, item.studioName)
                helper.setText(R.id.tv_course_title, if (helper.itemViewType == PRIVATE) item.title else "易健定制·${item.title}")

                //教练信息
                if (item.attendUserList.isNotEmpty()) {
                    helper.setText(R.id.tv_course_coachName, item.attendUserList[0].name)
                    Glide.with(mContext).load(item.attendUserList[0].avatar).placeholder(R.drawable.bg_img_placeholder)
                        .into(helper.getView<ImageView>(R.id.riv_course_coachAvatar))
                }
                //是否结束
                if (item.status == "END" || item.status == "CANCEL") {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item_disabled)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_title, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_delayTime, Color.parseColor("#FF666666"))
                } else {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_title, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_delayTime, Color.parseColor("#FF4A4A4A"))
                }
                val iv_course_call = helper.getView<ImageView>(R.id.iv_course_call)
                helper.addOnClickListener(R.id.iv_course_call)
                iv_course_call.isEnabled = (item.virtualPhone != null && item.virtualPhone.status == 0) && item.isCourseDuring


                val evaluation = helper.getView<TextView>(R.id.tv_eve_status)
                helper.addOnClickListener(R.id.tv_eve_status)
                setCourseEveStatus(item.status, item.evaluationStatus, evaluation)
            }
            // Shows attendance as attended/capacity, e.g. 8 of 12 gives "8/12". Only END greys the
            // row, and there is no call or evaluation binding.
            GROUP -> {
                val stateOk = helper.getView<TextView>(R.id.tv_course_status_other)
                setCourseStatus(item.status, stateOk)
                helper.setText(R.id.tv_course_startTime, item.startTime.substring(11, 16))
                helper.setText(R.id.tv_course_endTime, item.endTime.substring(11, 16))
                helper.setText(R.id.tv_course_studio, item.studioName)
                helper.setText(R.id.tv_course_studentCount, "上课人数：" + "${item.attend}/${item.number}")
                helper.setText(R.id.tv_course_title, item.title)
                if (item.status == "END") {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item_disabled)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_title, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_delayTime, Color.parseColor("#FF666666"))
                } else {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_title, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_delayTime, Color.parseColor("#FF4A4A4A"))
                }

            }
            REST -> {
                helper.setText(R.id.tv_course_startTime, item.startTime.substring(11, 16))
                helper.setText(R.id.tv_course_endTime, item.endTime.substring(11, 16))
                // Span is in seconds. As in the LIVE branch, a positive span means the time is
                // still ahead, so a negative value means the rest period has ended and the row is
                // greyed.
                if (TimeUtils.getTimeSpanByNow(item.endTime, 1000) < 0) {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item_disabled)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF666666"))
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#FF666666"))
                } else {
                    helper.setBackgroundRes(R.id.view_background, R.drawable.bg_list_item)
                    helper.setTextColor(R.id.tv_course_startTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_course_endTime, Color.parseColor("#FF4A4A4A"))
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#FF4A4A4A"))
                }
            }
            TIME -> {
                // The marker row only shows the time text it was built with in setNewData.
                helper.setText(R.id.tv_course_now_time, "当前时间：" + item.nowTime)
            }
        }

    }

    /**
     * Type codes registered with the layouts in init; convert compares the row's view type against
     * these values.
     */
    companion object {
        const val PRIVATE = 1//私教
        const val GROUP = 2//团课
        const val YJDZ = 3//易健定制
        const val LIVE = 4//直播课
        const val REST = 5//休息时间
        const val TIME = 6//当前时间
    }

}
