/*
 * Binds each booked lesson to a list row showing its course name, studio and start time.
 */
package com.calderio.students_impl.ui.student_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.students_impl.R
import com.calderio.students_impl.models.StudentDetial

class LearnRecordAdapter constructor(list: List<StudentDetial.BookScheduleListBean>) : BaseQuickAdapter<StudentDetial.BookScheduleListBean, BaseViewHolder>(R.layout.students_item_student_detail_learn_record, list) {


    override fun convert(helper: BaseViewHolder, item: StudentDetial.BookScheduleListBean) {
        // The start time is cut to its first 16 characters, which drops any text after that point.
        // A non-null value shorter than 16 characters makes subSequence throw.
        helper.setText(R.id.tv_courseName, item.courseName)
                .setText(R.id.tv_courseStudio, item.studio_name)
                .setText(R.id.tv_courseTime, item.start_time?.subSequence(0, 16))
    }
}
