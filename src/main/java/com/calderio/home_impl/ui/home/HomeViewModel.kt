/*
 * Fetches the coach schedule and exposes the outcome as LiveData for HomePresenter to observe. The
 * request runs on the IO scheduler and its result is delivered on the main thread, which setValue
 * requires.
 */
package com.calderio.home_impl.ui.home

import androidx.lifecycle.LiveData

import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeViewModel : ViewModel(),HomeContract.ViewModel{

    /**
     * Holds only the latest result, and a newly attached observer receives it at once.
     */
    private val _courseResult = MutableLiveData<HttpResult<PtCourseSchedule>>()
    override fun getCourseResult(): LiveData<HttpResult<PtCourseSchedule>> {
        return _courseResult
    }

    override fun queryCourse(coachId: String, startTimestamp: String, endTimestamp: String) {

        WebService.getInstance()
                .queryPtCourseManage(coachId, startTimestamp, endTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtCourseSchedule>(
                        "GET_COACH_SCHEDULE_LIST"
                ) {

                    override fun dOnCompleted() {}

                    override fun dOnSubscribe(t: Disposable?) {}

                    override fun onSuccess(result: HttpResult<PtCourseSchedule>) {
                        _courseResult.setValue(result)
                    }

                    // Failures are posted to the same LiveData as successes, so the observer must
                    // check isOK rather than rely on which callback fired.
                    override fun onFail(
                            responeThrowable: RetrofitException.ResponeThrowable?,
                            result: HttpResult<PtCourseSchedule>
                    ) {
                        _courseResult.setValue(result)
                    }
                })
    }


}
