/*
 * Sends the request that deletes a coach's rest period and publishes its outcome in one LiveData.
 * The request runs on the IO scheduler and is delivered on the main thread through an HttpObserver
 * tagged "REST_DELETE", whose callbacks write into cancelLeaveResult.
 */
package com.calderio.home_impl.ui.rest_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.home_impl.http.WebService
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RestDetailViewModel: ViewModel(), RestDetailContract.ViewModel {

    private val cancelLeaveResult: MutableLiveData<HttpResult<Any>> = MutableLiveData()

    override fun getCancelLeaveResult(): LiveData<HttpResult<Any>> = cancelLeaveResult

    override fun cancelLeave(coachId: String, startTime: String, endTime: String) {
        WebService.getInstance().deletePtRestTime(coachId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: HttpObserver<Any>("REST_DELETE"){
                    override fun dOnCompleted() {
                    }

                    override fun dOnSubscribe(d: Disposable) {
                    }

                    // Success and failure both land in cancelLeaveResult, and the presenter tells
                    // them apart only by isOK on the posted result.
                    override fun onSuccess(t: HttpResult<Any>) {
                        cancelLeaveResult.value = t
                    }

                    // Failure posts the HttpResult that HttpObserver supplies, so the observer
                    // sees the same type as on success.
                    override fun onFail(exception: RetrofitException.ResponeThrowable?, result: HttpResult<Any>) {
                        cancelLeaveResult.value = result
                    }

                })
    }
}
