/*
 * Runs the two network calls behind the live-course screen and hands their results to the
 * presenter through LiveData. Each call subscribes on the io scheduler and delivers on the main
 * thread, which LiveData's value setter requires. Success and failure both post the HttpResult to
 * the same LiveData, so observers tell them apart by isOK rather than by which callback fired.
 */
package com.calderio.home_impl.ui.live_course

import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BaseViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LiveCourseViewModel: BaseViewModel(), LiveCourseContract.ViewModel {
    /**
     * Only the latest result is kept, and an observer that registers later still receives it.
     */
    val courseDetailResult = MutableLiveData<HttpResult<PtCourseSchedule>>()
    val leaveResult = MutableLiveData<HttpResult<Any>>()


    override fun queryCourseDetail(coachId: String, sid: String, courseType: String) {
        WebService.getInstance().queryCoourseDetail(coachId, sid, courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtCourseSchedule>("GET_COACH_SCHEDULE_LIST") {

                    override fun onSuccess(result: HttpResult<PtCourseSchedule>) {
                        courseDetailResult.value = result
                    }

                    // Failures are posted as well, so the presenter's observer always runs and
                    // hides its loading indicator.
                    override fun onFail(e: RetrofitException.ResponeThrowable, result: HttpResult<PtCourseSchedule>) {
                        courseDetailResult.value = result
                    }

                    override fun dOnCompleted() {}

                    override fun dOnSubscribe(d: Disposable) {}
                })
    }

    override fun requestLeave(
        courseId: String,
        coachId: String,
        uid: String,
        scheduleId: String,
        courseStartTime: String
    ) {
        // The arguments are forwarded in the order the presenter passes them, and nothing is
        // checked here.
        WebService.getInstance().askForLeave(courseId, coachId, uid, scheduleId, courseStartTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("CancelCourse") {

                    override fun onSuccess(result: HttpResult<Any>) {
                        leaveResult.value = result
                    }

                    override fun onFail(e: RetrofitException.ResponeThrowable, result: HttpResult<Any>) {
                        leaveResult.value = result
                    }

                    override fun dOnCompleted() {}

                    override fun dOnSubscribe(d: Disposable) {}
                })
    }
}
