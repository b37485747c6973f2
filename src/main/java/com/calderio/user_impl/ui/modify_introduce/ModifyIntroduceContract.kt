/*
 * Declares the view, presenter and view model roles of the introduction editor. The presenter
 * receives the raw text on back and on commit and chooses between exiting, prompting and
 * submitting.
 */
package com.calderio.user_impl.ui.modify_introduce

import androidx.lifecycle.LiveData

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class ModifyIntroduceContract {
    interface View:BaseView{
        fun showAlert()
        fun showIntroduce(introduce: String)
    }
    interface Presenter : BPresenter{
        fun onBack(input:String)
        fun onCommit(input:String)
    }
    interface ViewModel{
        fun getModifyResult():LiveData<HttpResult<Any>>
        fun modifyCoachInfo(coachId:String,introduce:String)
    }
}
