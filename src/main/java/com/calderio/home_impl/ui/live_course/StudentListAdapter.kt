/*
 * Binds each attending student to a list row: a Glide avatar with a placeholder, the name, a
 * sign-in label taken from checkIn and a booking count. The virtual phone row is shown and made
 * clickable only when courseStatus is set and the student's virtualPhone status is 0. In that case
 * the number is coloured by a local TextView extension that highlights it after its prefix.
 */
package com.calderio.home_impl.ui.live_course

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.home_impl.R
import com.calderio.home_impl.models.PtCourseSchedule

import com.bumptech.glide.Glide

class StudentListAdapter(list: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean>?)
    : BaseQuickAdapter<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean, BaseViewHolder>(R.layout.home_item_private_course_student, list) {
    /**
     * Read only inside convert, so rows that are already bound keep their old phone state until
     * they are bound again.
     */
    var courseStatus: Boolean = false

    override fun convert(helper: BaseViewHolder, item: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean) {
        Glide.with(mContext)
                .load(item.avatar)
                .placeholder(R.drawable.bg_img_placeholder)
                .into(helper.getView<ImageView>(R.id.riv_student_avatar))

        // A bookCount of 0 is displayed as 1, so a first booking never reads as zero.
        helper.setText(R.id.tv_student_name, item.name)
                .setText(R.id.tv_student_signTag, if (item.checkIn == "YES") "已签到" else "未签到")
                .setText(R.id.tv_student_learnCount, "第${if (item.bookCount == 0) 1 else item.bookCount}次约课")
        // setGone with true shows the view, and taps on it reach the adapter's child click
        // listener.
        if (courseStatus && item.virtualPhone?.status == 0) {
            helper.setGone(R.id.tv_student_phone, true)
            helper.addOnClickListener(R.id.tv_student_phone)
            helper.getView<TextView>(R.id.tv_student_phone).setTextColor("#00c3aa", "虚拟号码：", item.virtualPhone.phone)
        } else {
            helper.setGone(R.id.tv_student_phone, false)
        }
    }

    private fun TextView.setTextColor(colorStr: String, oprationStr: String, str: String) {
        val tip = "$oprationStr$str"
        val builder = SpannableStringBuilder(tip)
        val fcs = ForegroundColorSpan(Color.parseColor(colorStr))
        // Colours only the number after the prefix: a 5-character prefix with an 11-digit number
        // gives a span from 5 to 16. indexOf finds the first match, so the span would land inside
        // the prefix if str also appeared there.
        val beginIndex = tip.indexOf(str)
        val endIndex = beginIndex + str.length
        builder.setSpan(fcs, beginIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text = builder
    }

}
