/*
 * MVP contract for the live-course screen. The presenter receives user actions from the View and
 * answers with the View callbacks. The ViewModel interface declares the two requests, a
 * course-detail query and a leave request that takes the schedule, course and coach identifiers
 * plus a leave reason.
 */
package com.calderio.home_impl.ui.live_course

import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView

class LiveCourseContract {
    interface View : BaseView {
        fun showCourseInfo(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
        fun showLeaveAlert()
        fun showRequestFail()
    }

    interface Presenter : BPresenter {
        fun toStartLiveCourse()
        fun onLeave()
        fun onConfirmLeave()
        fun onStudentItemClick(uid: String)
        fun afterClassEvaluation(param: String)
    }

    interface ViewModel {
        fun queryCourseDetail(coachId: String, sid: String, courseType: String)
        fun requestLeave(
            scheduleId: String, sid: String,
            courseType: String, coachId: String, leaveReason: String
        )
    }
}
