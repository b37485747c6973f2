package com.calderio.home_impl.ui.group_dance

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.home_impl.R
import com.calderio.home_impl.models.PtCourseSchedule
import unnamed.mc0

class StudentListAdapter(data: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean>?) : BaseQuickAdapter<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean, BaseViewHolder>(
    R.layout.home_item_student_seat, data) {

    override fun convert(helper: BaseViewHolder, item: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean) {
        mc0.u(mContext)
            .k(item.avatar)
            .V(R.drawable.bg_img_placeholder)
            .v0(helper.e(R.id.riv_student_avatar) as ImageView?)
        helper.j(R.id.tv_student_name, item.name)
        if (item.checkIn == "YES") helper.j(R.id.tv_student_signTag, "已签到")
        helper.l(R.id.tv_student_signTag, item.checkIn == "YES")

        if (!item.mobile.isEmpty()) {
            helper.l(R.id.ll_user_phone, true)
            helper.j(R.id.tv_user_phone, item.mobile)
            helper.c(R.id.ll_user_phone)
        }
        setTag(item.newManFlag, item.newCourseFlag, item.firstTimeFlag, helper)
    }

    private fun setTag(newManFlag: Int, newCourseFlag: Int, firstTimeFlag: Int, helper: BaseViewHolder) {

        if (newCourseFlag != 0 || newManFlag != 0 || firstTimeFlag != 0) {
            helper.h(R.id.tv_member_tag_one, newCourseFlag == 1)
            helper.h(R.id.tv_member_tag_two, firstTimeFlag == 1)
            helper.h(R.id.tv_member_tag_three, newManFlag == 1)
        } else {

            helper.h(R.id.tv_member_tag_one, false)
            helper.h(R.id.tv_member_tag_two, false)
            helper.h(R.id.tv_member_tag_three, false)
        }
    }
}
