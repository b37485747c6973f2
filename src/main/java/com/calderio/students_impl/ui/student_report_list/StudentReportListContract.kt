/*
 * Groups the report list screen's interfaces: the view renders the reports, the presenter receives
 * tapped positions, and the view model publishes the fetch result as LiveData.
 */
package com.calderio.students_impl.ui.student_report_list

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.ReportList

class StudentReportListContract {
    interface View : BaseView {
        fun showReportList(data: List<ReportList.AssessListBean>)
    }

    interface Presenter : BPresenter {
        fun onReportListItemClick(position: Int)
    }

    interface ViewModel {
        val reportsResult: LiveData<HttpResult<ReportList>>
        /**
         * Takes the student uid; the outcome, success or failure, arrives only through
         * reportsResult.
         */
        fun requestReports(uid: String)
    }
}
