/*
 * Sends the rest-time save request and publishes its outcome through one LiveData. The call runs
 * on the io scheduler, and results arrive on the Android main thread, where assigning
 * LiveData.value is allowed. Success and failure both store an HttpResult, so observers tell them
 * apart by the result itself, as the presenter does with isOK.
 */
package com.calderio.home_impl.ui.addrest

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

class AddRestViewModel : ViewModel(), AddRestContract.ViewModel {
    private val mAddLeaveResult = MutableLiveData<HttpResult<String>>()
    override fun getAddLeaveResult(): LiveData<HttpResult<String>> {
        return mAddLeaveResult
    }

    override fun requestAddLeave(coachId: String, startTime: String, endTime: String) {
        WebService.getInstance()
            .savePtRestTime(coachId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<String>("pt.course.manage.rest.save") {
                override fun dOnCompleted() {

                }

                override fun dOnSubscribe(d: Disposable) {

                }

                // A failure still carries an HttpResult, and the presenter shows its msg as a
                // toast.
                override fun onFail(e: RetrofitException.ResponeThrowable, error: HttpResult<String>) {
                    mAddLeaveResult.value = error
                }

                override fun onSuccess(result: HttpResult<String>) {
                    mAddLeaveResult.value = result
                }

            })
    }
}
