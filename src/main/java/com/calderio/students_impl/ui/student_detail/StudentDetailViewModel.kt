/*
 * Fetches one student's detail from the web service and publishes the HttpResult as LiveData for
 * the presenter to observe. The request runs on the io scheduler, and its callbacks arrive on the
 * main thread, so value can be set directly.
 */
package com.calderio.students_impl.ui.student_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.StudentDetial
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StudentDetailViewModel : ViewModel(), StudentDetailContract.ViewModel {
    /**
     * Mutable backing field, exposed read-only through studentDetailResult so that only this class
     * can publish.
     */
    private val mutableStudentDetailResult = MutableLiveData<HttpResult<StudentDetial>>()

    override val studentDetailResult: LiveData<HttpResult<StudentDetial>>
        get() = mutableStudentDetailResult

    override fun queryStudentDetail(cid: String, studentUId: String) {
        WebService.getInstance()
            .queryStudentDetail(cid, studentUId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<StudentDetial>("GET_MEMBER_DETAIL") {
                // Completion and subscription need no action here, because every outcome is
                // delivered through onSuccess or onFail.
                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable) {
                }

                override fun onSuccess(result: HttpResult<StudentDetial>) {
                    mutableStudentDetailResult.value = result
                }

                // Failures are published as well, so observers tell the outcomes apart by isOK and
                // not by whether a value arrives.
                override fun onFail(throwable: RetrofitException.ResponeThrowable,result: HttpResult<StudentDetial>) {
                    mutableStudentDetailResult.value = result
                }
            })
    }

}
