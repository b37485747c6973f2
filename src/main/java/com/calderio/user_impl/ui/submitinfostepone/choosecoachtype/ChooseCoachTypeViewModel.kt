/*
 * Fetches the coach types from WebService and publishes each outcome, success or failure, as an
 * HttpResult on one LiveData that the presenter observes.
 */
package com.calderio.user_impl.ui.submitinfostepone.choosecoachtype

import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.CoachTypeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class ChooseCoachTypeViewModel : ViewModel(), ChooseCoachTypeContract.ViewModel {
    private val ptTypesLiveData = MutableLiveData<HttpResult<List<CoachTypeBean>>>()
    override fun requestPtTypes() {
        val observable = WebService.getInstance()
            .getPtTypes()
        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // setValue requires.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<List<CoachTypeBean>>("") {
                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable) {
                }

                override fun onSuccess(data: HttpResult<List<CoachTypeBean>>) {
                    ptTypesLiveData.setValue(data)
                }

                // A failure still publishes its HttpResult, so the observer tells success from
                // failure by isOK rather than by which callback fired.
                override fun onFail(e: RetrofitException.ResponeThrowable, data: HttpResult<List<CoachTypeBean>>) {
                    ptTypesLiveData.setValue(data)
                }
            })
    }

    /**
     * Exposed as read-only LiveData, so only this class can set values.
     */
    override val ptTypes: LiveData<HttpResult<List<CoachTypeBean>>>
        get() = ptTypesLiveData
}
