/*
 * Fetches a student's report list from the web service and publishes the HttpResult as LiveData
 * for the report list presenter. The request runs on the io scheduler, and its callbacks arrive on
 * the main thread, so value can be set directly.
 */
package com.calderio.students_impl.ui.student_report_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.ReportList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StudentReportListViewModel : ViewModel(), StudentReportListContract.ViewModel {
    /**
     * Mutable backing field behind the read-only reportsResult, so that only this class can
     * publish.
     */
    private val mutableReportsResult = MutableLiveData<HttpResult<ReportList>>()

    override val reportsResult: LiveData<HttpResult<ReportList>>
        get() = mutableReportsResult

    override fun requestReports(uid: String) {
        WebService.getInstance()
            .queryStudentReports(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<ReportList>("GET_TEST_REPORT") {
                // Completion and subscription need no action, because every outcome is delivered
                // through onSuccess or onFail.
                override fun dOnCompleted() {

                }

                override fun dOnSubscribe(d: Disposable) {
                }

                override fun onSuccess(result: HttpResult<ReportList>) {
                    mutableReportsResult.value = result
                }

                // Failures are published too, so the presenter tells outcomes apart by isOK and
                // shows msg as a toast.
                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable, result: HttpResult<ReportList>
                ) {
                    mutableReportsResult.value = result
                }
            })

    }
}
