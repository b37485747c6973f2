/*
 * Splits the message detail screen into three roles. The view model exposes request results as
 * LiveData, the presenter reacts to refresh, and the view renders a message or a failure.
 */
package com.calderio.user_impl.ui.msg_detail

import androidx.lifecycle.LiveData

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.PtMessageList

class MessageDetailContract {


    interface ViewModel {
        fun readMessage(msgId: String,coachId: String)
        fun requestMessage(id: Int)

        /**
         * Carries the result of a fetch by id, whether it succeeded or failed.
         */
        val messageData: LiveData<HttpResult<PtMessageList.Message>>

        val readMessageResult: LiveData<HttpResult<String>>
    }

    interface Presenter : BPresenter {
        fun onRefresh()
    }

    interface View : BaseView {
        fun showMessageInfo(data: PtMessageList.Message)

        fun showNetworkFail()


    }
}
