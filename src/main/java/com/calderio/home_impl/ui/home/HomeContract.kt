/*
 * Defines the home screen contract. View is what the screen shows: the calendar, a day's course
 * plan, the status bar style and an error state. Presenter receives the user's actions, and
 * ViewModel runs the course query. queryCourse returns nothing, so its outcome can only be seen by
 * observing the LiveData from getCourseResult.
 */
package com.calderio.home_impl.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.home_impl.models.PtCourseSchedule.CourseScheduleListBean.ScheduleCourse
import com.calderio.home_impl.models.PtCourseSchedule.CourseScheduleListBean.StudioListBean
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.common.widget.calendar.CalendarItemModel
import com.calderio.power.http.HttpResult

class HomeContract {
    interface View : BaseView {
        fun showCalendarInfo(dateModelList: List<CalendarItemModel>, currentPosition: Int)
        /**
         * courseList is non-null but studioList may be null, so implementations must handle a
         * missing studio list.
         */
        fun showNowDatePtCoursePlan(courseList: List<ScheduleCourse>, studioList: List<StudioListBean>?)
        fun showLightStatusBar()
        fun showDataError()
    }

    interface Presenter : BPresenter {
        fun onRefresh()
        fun onSelectedDate(date: String)
        fun onLocation(context: Context)
        fun onCourseItemClicked(course: ScheduleCourse)
        fun onCourseChildClicked(eventType: Int, course: ScheduleCourse)
        fun onRestItemClicked(course: ScheduleCourse)
        fun onAddRest()
        fun onSyncBodyReport()
        fun onCallUp(phone: String)
        fun onScanQRCode()
        fun onBodyReport()
        /**
         * Unlike onCourseChildClicked, eventType here is a String, not an Int.
         */
        fun onEveRebellionClick(eventType: String, packageSign: String)
    }

    interface ViewModel {
        fun getCourseResult(): LiveData<HttpResult<PtCourseSchedule>>
        fun queryCourse(organCode: String, userCode: String, dateTime: String)
    }
}
