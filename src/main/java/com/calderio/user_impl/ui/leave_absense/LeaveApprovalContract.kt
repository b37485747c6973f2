/*
 * Groups the View, Presenter and ViewModel interfaces for the approval screen. The activity
 * implements View, calls into Presenter, and Presenter uses ViewModel. Here changeLeaveStatus
 * takes (applyId, status, position), which is not the order the leave-absence presenter uses.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.ManageLeaveData
import com.calderio.user_impl.models.ManageLeaveList

class LeaveApprovalContract {
    interface View : BaseView {
        /**
         * isSuccess tells the view whether to read data. Only data[0] is used, and only when the
         * call succeeded.
         */
        fun showMessage(
            isRefresh: Boolean, noMoreData: Boolean, isSuccess: Boolean, vararg data: MutableList<ManageLeaveData>
        )

        fun changeStatusSuccess(position: Int, status: Int)
    }

    interface Presenter : BPresenter {
        fun setTabSelectIndex(tabSelectIndex: Int)
        fun changeLeaveStatus(applyId: Long, status: Int, position: Int)
        fun onListItemClick(position: Int)
        fun onLoadMore()
        fun onRefresh()
    }

    interface ViewModel {
        /**
         * Unlike the leave-absence query, this one takes a status along with the paging values.
         */
        fun queryPtMessage(coachId: String, pageNum: Int, pageSize: Int, status: Int)
        fun changeLevaeStatus(coachId: String, applyId: Long, status: Int)
        fun getPtMessageResult(): LiveData<HttpResult<ManageLeaveList>>
        fun getPtChangeResult(): LiveData<HttpResult<Boolean>>

    }
}
