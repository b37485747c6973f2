/*
 * Sets out how the leave-edit screen, its presenter and a view model talk to each other. The view
 * model also takes a shopGuid and returns the calendar and submit results as LiveData wrapped in
 * HttpResult.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.TimeMonthData

class LeaveEditContract{
    interface View : BaseView{
        fun setPopupData(data: List<TimeMonthData>)
        fun showSelectDayPopup()
        fun showSelectStarTimePopup()
        fun showSelectEndTimePopup()
        fun finishActivity()
    }

    interface Presenter : BPresenter{
        fun applyLeaveEdit(type: Int, starTime: String, endTime: String, reason: String)
    }

    interface ViewModel{
        fun initCalendar(monthString: String)
        /**
         * Unlike the Presenter's method of the same name, this one also takes shopGuid.
         */
        fun applyLeaveEdit(shopGuid:String, type: Int, starTime: String, endTime: String, reason: String)
        fun getCalendarResult():LiveData<HttpResult<List<TimeMonthData>>>
        fun getLeaveApplyResult():LiveData<HttpResult<Boolean>>
    }
}
