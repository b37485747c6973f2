/*
 * Declares the three roles of the leave list screen. The View shows pages and row updates. The
 * Presenter reacts to user actions and paging. The ViewModel queries pages and status changes and
 * exposes their results as LiveData for the presenter to observe.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.CoachLeaveData
import com.calderio.user_impl.models.CoachLeaveList

class LeaveAbsenseContract {

    interface View: BaseView {
        /**
         * Declared as vararg, but the activity reads only the first list.
         */
        fun showMessage(isRefresh: Boolean, noMoreData: Boolean, success: Boolean, vararg data: MutableList<CoachLeaveData>)
        fun changeResetStatus(position:Int)
        fun changeStatusSuccess(position:Int,status:Int)
    }

    interface Presenter: BPresenter {
        fun starLeaveEditActivity(type:Int)
        fun onListItemClick(position:Int)
        /**
         * Position lets the view update the same row once the change succeeds.
         */
        fun changeLeaveStatus(applyId:Long,position:Int,status:Int)
        fun onRefresh()
        fun onLoadMore()
    }

    interface ViewModel {
        fun queryPtMessage(status:String,page:Int,size:Int)
        /**
         * Takes applyId as a String and the status as a Long, unlike the Presenter's Long id and
         * Int status.
         */
        fun changeLevaeStatus(applyId: String,changeStatus:Long,position:Int)
        /**
         * Each emission carries the result of the latest queryPtMessage call.
         */
        fun getPtMessageResult(): LiveData<HttpResult<CoachLeaveList>>
        fun getPtChangeResult(): LiveData<HttpResult<Boolean>>
    }
}
