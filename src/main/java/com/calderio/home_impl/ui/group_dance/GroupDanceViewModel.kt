/*
 * Loads a course's details off the main thread and publishes the outcome through LiveData for the
 * view to observe. queryCourseDetail runs the WebService request on the io scheduler and delivers
 * callbacks on the main thread. Success and failure both write their HttpResult into the same
 * courseDetailResult. The view reads the exposed LiveData getters rather than the mutable fields.
 */
package com.calderio.home_impl.ui.group_dance

import androidx.lifecycle.LiveData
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

class GroupDanceViewModel : BaseViewModel(), GroupDanceContract.ViewModel {
    /**
     * Holds only the latest result. Because failures are stored here too, observers must inspect
     * the HttpResult itself to tell success from error.
     */
    private val courseDetailResult = MutableLiveData<HttpResult<PtCourseSchedule>>()
    private val leaveResult = MutableLiveData<HttpResult<Any>>()

    override fun getCourseDetailResult(): LiveData<HttpResult<PtCourseSchedule>> {
        return courseDetailResult
    }

    override fun getLeaveResult(): LiveData<HttpResult<Any>> {
        return leaveResult
    }

    override fun queryCourseDetail(coachId: String, sid: String, courseType: String) {
        // observeOn(mainThread) is what makes the setValue calls below legal, since
        // LiveData.setValue must run on the main thread.
        WebService.getInstance().queryCoourseDetail(coachId, sid, courseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<PtCourseSchedule>("GET_COACH_SCHEDULE_LIST") {
                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable?) {
                }

                override fun onSuccess(result: HttpResult<PtCourseSchedule>) {
                    courseDetailResult.setValue(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable,
                                    result: HttpResult<PtCourseSchedule>) {
                    // The failed HttpResult is still published, so the observer always gets a
                    // value for each request.
                    courseDetailResult.setValue(result)
                }
            })
    }

    override fun requestLeave() {
    }
}
