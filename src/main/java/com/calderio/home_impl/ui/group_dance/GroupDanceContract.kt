package com.calderio.home_impl.ui.group_dance

import androidx.lifecycle.LiveData
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class GroupDanceContract {
    interface View : BaseView {
        fun showCourseInfo(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
        fun showRequestFail()
    }

    interface Presenter : BPresenter {
        fun onLeave()
        fun onStudentItemClick(uid: String)
    }

    interface ViewModel {
        fun getCourseDetailResult(): LiveData<HttpResult<PtCourseSchedule>>
        fun getLeaveResult(): LiveData<HttpResult<Any>>
        fun queryCourseDetail(coachId: String, sid: String, courseType: String)
        fun requestLeave()
    }
}
