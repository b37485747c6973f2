/*
 * Asks the web service for the release build of a given type for the current coach and exposes the
 * answer as LiveData. The request runs on the RxJava IO scheduler, and results are delivered on
 * the Android main thread. Success and failure both post the whole HttpResult to the same stream.
 * Observers such as the presenter therefore tell the two apart through isOK.
 */
package com.calderio.lazycoach.ui

import androidx.lifecycle.LiveData

import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.http.WebService
import com.calderio.lazycoach.model.CheckAppData
import com.calderio.power.common.base.BaseViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_export.UserService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

class MainViewModel : BaseViewModel(), MainContract.ViewModel {

    private val _updateAppResult = MutableLiveData<HttpResult<CheckAppData>>()
    /**
     * Read-only view of the backing MutableLiveData, so only this class can publish results.
     */
    override val updateAppResult: LiveData<HttpResult<CheckAppData>> get() = _updateAppResult

    override fun requestUpdateApp(page: String) {
        // The coach id is fetched from the user module's service through AppJoint each time a
        // request is made, not cached.
        WebService.instance
            .queryBuildReleaseByType(page,AppJoint.service(UserService::class.java).getPtCoachId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<CheckAppData>("GET_APP_BUILD_UPDATE") {
                override fun dOnSubscribe(d: Disposable?) {
                }

                override fun dOnCompleted() {
                }

                // The failure result is posted unchanged, so failures reach observers through the
                // same channel as successes.
                override fun onFail(e: RetrofitException.ResponeThrowable?, result: HttpResult<CheckAppData>?) {
                    _updateAppResult.postValue(result)
                }

                override fun onSuccess(result: HttpResult<CheckAppData>) {
                    _updateAppResult.postValue(result)
                }

            })
    }
}
