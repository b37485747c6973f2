/*
 * Groups the view, presenter and view-model interfaces of the rest detail screen: the presenter
 * drives the view and calls cancelLeave, whose outcome arrives through the LiveData from
 * getCancelLeaveResult.
 */
package com.calderio.home_impl.ui.rest_detail

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class RestDetailContract{

    interface View : BaseView {

        fun showRestTime(startTime: String, endTime: String)

    }

    interface Presenter : BPresenter {

        fun onCancel()
    }

    interface ViewModel {
        fun getCancelLeaveResult(): LiveData<HttpResult<Any>>

        fun cancelLeave(coachId: String, startTime: String, endTime: String)
    }

}
