/*
 * Defines the three roles of the message center. The view renders pages and restarts a refresh,
 * the presenter takes user events, and the view model runs the page query and the mark-all-read
 * request. The view model hands each result back through LiveData.
 */
package com.calderio.user_impl.ui.msg_center

import androidx.lifecycle.LiveData

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.PtMessageList

class MessageCenterContract {
    interface View : BaseView {
        /**
         * The list is vararg so that a failed result can be reported without any data.
         */
        fun showMessage(unReadNum: String, isRefresh: Boolean, isNoMore: Boolean, isSuccess: Boolean, vararg data: List<PtMessageList.Message>)
        fun resetRefreshNoMore()
    }

    interface Presenter : BPresenter {
        fun onRefresh()
        fun onCleanAll()
        fun onListItemClick(position: Int)
        fun onLoadMore()
    }

    interface ViewModel {
        /**
         * Page numbers start at 1, which is how the presenter treats a refresh.
         */
        fun queryPtMessage(coachId: String, currentPageNum: Int, pageSize: Int)
        fun getPtMessageResult(): LiveData<HttpResult<PtMessageList>>
        fun cleanAll(coachId: String)
        fun cleanAllResult(): LiveData<HttpResult<Any?>>
    }
}
