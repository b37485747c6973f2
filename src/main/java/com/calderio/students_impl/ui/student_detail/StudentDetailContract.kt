/*
 * Groups the three roles of the student detail screen. The view forwards taps to the presenter and
 * shows the detail, a remark or a failure. The view model queries a detail by uid and time and
 * exposes the result as LiveData.
 */
package com.calderio.students_impl.ui.student_detail

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.StudentDetial

class StudentDetailContract {
    interface Presenter : BPresenter {
        fun onCheckReportClick()
        fun onModifyRemark()
        fun onCallPhone()
    }

    interface View : BaseView {
        fun showStudentDetail(detail: StudentDetial)
        fun showRemark(remark: String)
        fun showRequestFail()
    }

    interface ViewModel {
        fun queryStudentDetail(uID: String, time: String)
        val studentDetailResult: LiveData<HttpResult<StudentDetial>>
    }
}
