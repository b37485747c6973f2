/*
 * Declares the remark screen's roles. The presenter takes commit and back requests with the
 * current text. The view shows the stored remark and the save prompt. The view model saves and
 * reports the outcome through LiveData.
 */
package com.calderio.students_impl.ui.modify_student_remark

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class ModifyStudentRemarkContract {


    interface Presenter : BPresenter {
        fun onCommit(input: String)
        fun onBack(input :String)
    }

    interface View : BaseView {
        fun showHistoryRemark(remark: String)
        fun showAlert()
    }

    interface ViewModel {
        val saveRemarkResult: LiveData<HttpResult<Any>>
        fun saveRemark(cid: String, uid: String,input :String)
    }
}
