/*
 * Binds one attending student per row: avatar through Glide, name, check-in label and booking
 * count. It then decides whether to show a phone line. While `isCourseDuring` is set and the
 * student has a virtual phone with status 0, the number is shown with colored digits and becomes
 * clickable. Otherwise an `isZSCourse` row shows the mobile suffix, and any other row hides the
 * line. `setCourseDuring` only changes the flag, so only rows bound afterwards reflect it.
 */
package com.calderio.home_impl.ui.private_course

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.home_impl.R
import com.calderio.home_impl.models.PtCourseSchedule

class StudentListAdapter(
    list: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean>,
    private var isCourseDuring: Boolean,
    private val isZSCourse: Boolean
) :
    BaseQuickAdapter<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean, BaseViewHolder>(
        R.layout.home_item_private_course_student, list
    ) {

    /**
     * 设置Text的属性
     */
    private fun setTextColor(tv: TextView, color: String, prefix: String, busyTime: String) {
        // The span starts at the first occurrence of `busyTime` in the joined text. With the
        // prefix "虚拟号码：" (5 chars), a number starts at index 5 and only the digits are colored.
        // `Color.parseColor` throws on a malformed color string.
        val text = prefix + busyTime
        val style = SpannableStringBuilder(text)
        val whiteSpan = ForegroundColorSpan(Color.parseColor(color))
        var start = text.indexOf(busyTime)
        style.setSpan(whiteSpan, start, start + busyTime.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.text = style
    }

    public fun setCourseDuring(courseDuring: Boolean) {
        isCourseDuring = courseDuring
    }


    override fun convert(
        helper: BaseViewHolder,
        item: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean
    ) {
        Glide.with(mContext)
            .load(item.avatar)
            .placeholder(R.drawable.bg_img_placeholder)
            .into(helper.getView<ImageView>(R.id.riv_student_avatar))
        helper.setText(R.id.tv_student_name, item.name)
            .setText(
                R.id.tv_student_signTag,
                if (item.checkIn == "YES") "已签到" else "未签到"
            )//是否签到状态
            .setText(
                R.id.tv_student_learnCount,
                "第${if (item.bookCount == 0) 1 else item.bookCount}次约课"
            )

        // All three conditions must hold. The explicit null check makes the later `!!` on
        // `virtualPhone` non-null at this point.
        if (isCourseDuring
            && item.virtualPhone != null
            && item.virtualPhone?.status == 0
        ) {
            helper.setVisible(R.id.tv_student_phone, true)
            // Registers the child view, so taps arrive at the owner's item-child click handler
            // rather than being handled here.
            helper.addOnClickListener(R.id.tv_student_phone)   //虚拟电话点击
            setTextColor(
                helper.getView<TextView>(R.id.tv_student_phone),
                "#00c3aa",
                "虚拟号码：",
                item.virtualPhone!!.phone
            )
        } else if (isZSCourse && !item.mobile.isNullOrEmpty()) {
            helper.setVisible(R.id.tv_student_phone, true)
            // `mobile` is shown exactly as stored, inside the "手机尾号" wording.
            helper.setText(R.id.tv_student_phone, "(手机尾号${item.mobile})")
        } else {
            // The line must be hidden explicitly because recycled rows may still be showing it
            // from an earlier binding.
            helper.setVisible(R.id.tv_student_phone, false)
        }

    }

}
