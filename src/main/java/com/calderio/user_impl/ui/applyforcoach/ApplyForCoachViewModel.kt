/*
 * Runs the two coach-application network calls and publishes each outcome through LiveData that
 * the presenter observes. Each call runs on the io scheduler and is delivered on the main thread.
 * There, success and failure both post the HttpResult, so observers use isOK to tell them apart. A
 * posted result stays in its LiveData, so an observer that attaches later still gets the latest
 * value.
 */
package com.calderio.user_impl.ui.applyforcoach

import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.ApplyStatusBean
import com.calderio.user_impl.models.Pt
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class ApplyForCoachViewModel : ViewModel(), ApplyForCoachContract.ViewModel {

    private val applyStatusData = MutableLiveData<HttpResult<ApplyStatusBean>>()
    /**
     * Read-only view of applyStatusData, so only this class can publish statuses.
     */
    override val applyStatus: LiveData<HttpResult<ApplyStatusBean>> = applyStatusData

    private val ptInfo = MutableLiveData<HttpResult<Pt>>()
    override fun findCoachDetailInfo(): LiveData<HttpResult<Pt>> = ptInfo


    /**
     * 申请入驻、再次申请的信息
     * @param cid Int
     */
    override fun requestApplyStatus(cid: Int) {
        // Calls are not merged: two taps start two requests, and each result is posted in the
        // order it completes.
        WebService
                .getInstance()
                .getApplyStatus(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<ApplyStatusBean>("") {
                    override fun onSuccess(result: HttpResult<ApplyStatusBean>?) {
                        // If two postValue calls happen before the main thread runs the pending
                        // post, only the last value is delivered.
                        applyStatusData.postValue(result)
                    }

                    // The failed result is posted as well, so the observer still hides loading and
                    // shows its message.
                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<ApplyStatusBean>) {
                        applyStatusData.postValue(result)
                    }

                    override fun dOnCompleted() {

                    }

                    override fun dOnSubscribe(d: Disposable) {

                    }
                })
    }

    /**
     * Same flow as requestApplyStatus, but the coach profile is posted to ptInfo.
     */
    override fun requestFindCoachDetailInfo(cid: Int) {
        WebService
                .getInstance()
                .findCoachDetailInfo(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Pt>("") {
                    override fun onSuccess(result: HttpResult<Pt>?) {
                        ptInfo.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Pt>) {
                        ptInfo.postValue(result)
                    }

                    override fun dOnCompleted() {

                    }

                    override fun dOnSubscribe(d: Disposable) {

                    }
                })
    }
}
