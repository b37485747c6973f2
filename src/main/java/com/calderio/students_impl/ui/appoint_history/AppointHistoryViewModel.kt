/*
 * Fetches one page of a student's booked orders. The request runs on the IO scheduler and the
 * result is delivered on the main thread into courseListResult. Success and error both end as an
 * HttpResult value, so one LiveData observer handles both cases through isOK. The subscription is
 * not kept.
 */
package com.calderio.students_impl.ui.appoint_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.CoachPreOrder
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppointHistoryViewModel : ViewModel(), AppointHistoryContract.ViewModel {

    /**
     * Holds the last page result or error; new observers get the latest value right away.
     */
    override val courseListResult: MutableLiveData<HttpResult<List<CoachPreOrder>>> =
        MutableLiveData()

    override fun queryCourseList(studentId: String, pageNum: Int, pageSize: Int) {
        WebService.getInstance()
            .userPreOrder(studentId, pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<List<CoachPreOrder>>> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Errors become an empty HttpResult that carries only the converted code and
                    // message, so data stays unset.
                    val result = HttpResult<List<CoachPreOrder>>()
                    val throwable = RetrofitException.retrofitException(e)
                    result.code = throwable.code
                    result.msg = throwable.message
                    courseListResult.value = result
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<List<CoachPreOrder>>) {
                    courseListResult.value = t
                }

            })
    }


}
