/*
 * Defines the booking screen's MVP contract. View holds the calls the presenter makes to fill and
 * open the popups and labels. Presenter holds the calls the activity makes on each user choice,
 * and ViewModel holds the data calls, which take the selected schedule, studio, date and time.
 */
package com.calderio.students_impl.ui.appoint

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.ScheduleObj
import com.calderio.students_impl.models.StudioObj

class AppointContract {
    interface View : BaseView {
        fun showStudioListData(data: List<StudioObj>)

        fun showSelectStudioPopup()

        fun setChooseCourseNewData(data: List<ScheduleObj>)

        fun showChooseCoursePopup()

        fun showReleaseTimeData(data: List<CoachTimeObj>)

        /**
         * 显示时间选择框
         */
        fun showSelectTimePopup()

        /**
         * 设置选中的时间的文本属性
         */
        fun showConfirmTime(dateString: String, timeString: String)

        fun setScheduleType(scheduleObj: ScheduleObj)
    }

    interface Presenter : BPresenter {
        //选择门店操作
        fun studioIsNull(): Boolean
        //选择课程类型
        fun scheduleIsNull(): Boolean
        /**
         * position is the studio's index in the studio popup's list.
         */
        fun onSlecetStudio(studioId: Int, studioName: String, position: Int)

        fun onSelectCoachRelease(dateString: String)

        fun selectUserTimeSlotByParam()

        fun onSelectTime(dateString: String, timeString: String, timePoints: IntArray)

        fun selectScheduleObj(scheduleObjIndex: Int)

        fun addPreOrder()
    }

    interface ViewModel {
        fun listCoachCourse()

        fun listSelectStudio()

        /**
         * Submitting needs every selection together: uid, date, time text, time points, schedule
         * and studio.
         */
        fun addPreOrder(
            uid: String,
            dateString: String,
            timeString: String,
            timePoints: IntArray,
            scheduleObj: ScheduleObj,
            studio: StudioObj
        )

        /**
         * The result depends on schedule, date and studio. The activity asks for it again when a
         * date is tapped and each time the time popup is shown.
         */
        fun selectUserTimeSlotByParam(
            scheduleObj: ScheduleObj,
            dateString: String,
            selectStudioObj: StudioObj
        )
    }
}
