/*
 * Binds one attendee row per item: avatar, name, check-in tag, phone row and up to three member
 * tags. Because rows are recycled, every visibility is set explicitly on each bind, so no state is
 * carried over from a previous item. The phone row is registered as a child-click target, so
 * clicks on it reach the host's item-child click listener.
 */
package com.calderio.home_impl.ui.group_dance

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.home_impl.R
import com.calderio.home_impl.models.PtCourseSchedule
import com.bumptech.glide.Glide

class StudentListAdapter(data: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean>?) : BaseQuickAdapter<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean, BaseViewHolder>(
    R.layout.home_item_student_seat, data) {

    override fun convert(helper: BaseViewHolder, item: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean) {
        // The placeholder shows while the avatar loads and covers a recycled image from another
        // row.
        Glide.with(mContext)
            .load(item.avatar)
            .placeholder(R.drawable.bg_img_placeholder)
            .into(helper.getView(R.id.riv_student_avatar) as ImageView)
        helper.setText(R.id.tv_student_name, item.name)
        // The check is an exact, case-sensitive match on "YES". Any other value leaves the old
        // text in place, but the next line hides the tag anyway.
        if (item.checkIn == "YES") helper.setText(R.id.tv_student_signTag, "已签到")
        helper.setVisible(R.id.tv_student_signTag, item.checkIn == "YES")

        // A non-empty mobile shows the phone row and makes it clickable. An empty one hides the
        // row so a recycled row never shows a stale number.
        if (!item.mobile.isEmpty()) {
            helper.setVisible(R.id.ll_user_phone, true)
            helper.setText(R.id.tv_user_phone, item.mobile)
            helper.addOnClickListener(R.id.ll_user_phone)
        } else {
            helper.setVisible(R.id.ll_user_phone, false)
        }
        setTag(item.newManFlag, item.newCourseFlag, item.firstTimeFlag, helper)
    }

    private fun setTag(newManFlag: Int, newCourseFlag: Int, firstTimeFlag: Int, helper: BaseViewHolder) {

        // setGone shows a view when given true and removes it when given false. Example:
        // newCourseFlag=1 and the others 0 shows tag one and hides tags two and three. A flag of 2
        // is nonzero but still hides its own tag, since only 1 shows it.
        if (newCourseFlag != 0 || newManFlag != 0 || firstTimeFlag != 0) {
            helper.setGone(R.id.tv_member_tag_one, newCourseFlag == 1)
            helper.setGone(R.id.tv_member_tag_two, firstTimeFlag == 1)
            helper.setGone(R.id.tv_member_tag_three, newManFlag == 1)
        } else {

            helper.setGone(R.id.tv_member_tag_one, false)
            helper.setGone(R.id.tv_member_tag_two, false)
            helper.setGone(R.id.tv_member_tag_three, false)
        }
    }
}
