/*
 * Declares the three roles of the add-rest screen. The presenter takes user events and picked
 * dates, the view opens the pickers with an optional preset time, and the view model performs the
 * save and exposes its result.
 */
package com.calderio.home_impl.ui.addrest

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class AddRestContract {
    interface Presenter : BPresenter {
        fun onStartTimeViewClick()
        fun onEndTimeViewClick()
        fun onCommitLeave()
        fun onStartTimeConfirm(date: String)
        fun onEndTimeConfirm(date: String)
    }

    interface View : BaseView {
        fun showEndTimePicker(time: String?)
        fun showStartTimePicker(time: String?)
    }

    interface ViewModel {
        fun requestAddLeave(coachId: String, startTime: String, endTime: String)
        fun getAddLeaveResult(): LiveData<HttpResult<String>>
    }
}
