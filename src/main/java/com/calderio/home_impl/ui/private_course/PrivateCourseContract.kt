/*
 * Defines the three roles of the private-course screen and how they talk to each other. The View
 * displays course, studio, coach-time and confirmation data and shows failure or leave alerts. The
 * Presenter receives user actions. The ViewModel runs the requests and publishes each outcome as
 * LiveData wrapping an HttpResult. The presenter calls ViewModel methods, observes its LiveData
 * and forwards the unwrapped results to the View.
 */
package com.calderio.home_impl.ui.private_course

import androidx.lifecycle.LiveData
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.StudioObj

class PrivateCourseContract {
    interface View : BaseView {
        fun showCourseInfo(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)

        fun showStudioListData(list: List<StudioObj>)

        fun showRequestFail()

        /**
         * Receives the chosen date and the raw "begin-end" time string so the view can ask the
         * user to confirm the change.
         */
        fun showConfirmTime(dateString: String, timeString: String)

        fun showReleaseTimeData(list: List<CoachTimeObj>)

        fun showLeaveAlert()

    }

    /**
     * Each method handles one user action; several only store a selection that a later
     * updatePreOrder or selectUserTimeSlotByParam call depends on.
     */
    interface Presenter : BPresenter {
        fun onStudentItemClick(studentUID: String)

        fun onAdjustOrderClick(param:String)

        fun onLeave()

        fun afterClassEvaluation(param: String)

        fun onConfirmLeave()

        fun selectUserTimeSlotByParam()

        fun updatePreOrder()

        fun onSelectTime(dateString: String, timeString: String, timePoints: IntArray)

        fun onMap()

        fun onSelectCoachRelease(releaseDate: String)

        fun onSlecetStudio(studioId: Int, studioName: String, studioSelPos: Int)
    }

    interface ViewModel {
        /**
         * Filled by queryCourseDetail, both on the first load and again after a successful order
         * change.
         */
        val courseDetailResult: LiveData<HttpResult<PtCourseSchedule>>
        val updateOrderResult: LiveData<HttpResult<String>>
        val leaveResult: LiveData<HttpResult<Any>>
        val studioList: LiveData<HttpResult<List<StudioObj>>>
        val coachTimeData:LiveData<HttpResult<CoachTimeData>>

        fun listSelectStudio()

        fun queryCourseDetail(coachId: String, sid: String, courseType: String)

        fun requestLeave(courseId: String, ptCoachId: String, ptUserId: String, scheduleId: String, startTime: String)

        /**
         * Needs a loaded course, a date string and a chosen studio; its answer arrives on
         * coachTimeData.
         */
        fun selectUserTimeSlotByParam(
            currentCouse: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse,
            releaseDate: String,
            studioObj: StudioObj
        )

        /**
         * The start and end strings come in the "date HH:mm:00" form that the presenter builds,
         * and the outcome lands on updateOrderResult.
         */
        fun updatePreOrder(
            currentCouse: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse,
            studioObj: StudioObj,
            courseStartTimeString: String,
            courseEndTimeString: String,
            timePoints: IntArray,
            versionName: String
        )
    }
}
