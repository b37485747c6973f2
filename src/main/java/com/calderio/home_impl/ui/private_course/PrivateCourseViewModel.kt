/*
 * Runs five independent network requests for the private course screen and hands each outcome to
 * the UI through its own LiveData. Every request subscribes on the IO scheduler and delivers on
 * the main thread, which is why the handlers can set `.value` directly instead of posting.
 * Failures reach the same LiveData as successes. In the plain RxJava observers, `onError` builds
 * an `HttpResult` carrying the code and message from `RetrofitException`. In the `HttpObserver`
 * subclasses, `onFail` forwards the result it receives. Observers must check the result's code
 * rather than treat any emission as success. Each LiveData keeps only its latest value, and the
 * methods can be called in any order.
 */
package com.calderio.home_impl.ui.private_course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.StudioObj
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PrivateCourseViewModel:ViewModel(),PrivateCourseContract.ViewModel {
    /**
     * Written by both the success and failure paths of `queryCourseDetail`. The value can be null
     * because `HttpObserver` hands over a nullable result.
     */
    private val _courseDetailResult: MutableLiveData<HttpResult<PtCourseSchedule>> =MutableLiveData()
    private var _studioList:MutableLiveData<HttpResult<List<StudioObj>>> =MutableLiveData()
    private var _coachTimeData:MutableLiveData<HttpResult<CoachTimeData>> =MutableLiveData()
    private var _updateOrderResult:MutableLiveData<HttpResult<String>> =MutableLiveData()
    private val _leaveResult: MutableLiveData<HttpResult<Any>> =MutableLiveData()
    /**
     * Read-only view of the backing field, so only this class can publish values. The other four
     * properties follow the same pattern.
     */
    override val courseDetailResult: LiveData<HttpResult<PtCourseSchedule>>
        get() = _courseDetailResult
    override val studioList: LiveData<HttpResult<List<StudioObj>>>
        get() = _studioList
    override val coachTimeData: LiveData<HttpResult<CoachTimeData>>
        get() = _coachTimeData
    override val updateOrderResult: LiveData<HttpResult<String>>
        get() = _updateOrderResult
    override val leaveResult: LiveData<HttpResult<Any>>
        get() = _leaveResult


    /**
     * Loads the studio list. A transport or parse error is turned into an `HttpResult` so that
     * `studioList` observers handle both outcomes in one place.
     */
    override fun listSelectStudio() {
        WebService.getInstance().listSelectStudio().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<List<StudioObj>>>{
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // The synthetic result sets only `code` and `msg`. Its data keeps its default,
                    // so observers must not read data from it.
                    val httpResult = HttpResult<List<StudioObj>>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    httpResult.code = retrofitException.code
                    httpResult.msg = retrofitException.message
                    _studioList.value = httpResult

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<List<StudioObj>>) {
                    // Each emission replaces the previous list, so an observer attached later sees
                    // only the latest one.
                    _studioList.value = t
                }

            })
    }

    /**
     * `onFail` and `onSuccess` write the same LiveData. `onFail` ignores the throwable, so the
     * result's own fields are the only failure information the UI gets.
     */
    override fun queryCourseDetail(coachId: String, sid: String, courseType: String) {
        WebService.getInstance().queryCoourseDetail(coachId, sid, courseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<PtCourseSchedule>("GET_COACH_SCHEDULE_LIST"){
                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable?) {
                }

                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<PtCourseSchedule>?
                ) {
                    _courseDetailResult.value = result
                }

                override fun onSuccess(result: HttpResult<PtCourseSchedule>?) {
                    _courseDetailResult.value = result
                }

            })

    }

    /**
     * Same pattern as `queryCourseDetail`, writing `leaveResult`. The arguments are passed to
     * `askForLeave` unchanged.
     */
    override fun requestLeave(
        courseId: String,
        coachId: String,
        uid: String,
        scheduleId: String,
        courseStartTime: String
    ) {
        WebService.getInstance().askForLeave(courseId,coachId,uid,scheduleId,courseStartTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :HttpObserver<Any>("CancelCourse"){
                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable?) {
                }

                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<Any>?
                ) {
                    _leaveResult.value = result
                }

                override fun onSuccess(result: HttpResult<Any>?) {
                    _leaveResult.value = result
                }

            })

    }

    /**
     * Fetches the coach's time data for the given course, date and studio. Errors are mapped the
     * same way as in `listSelectStudio`.
     */
    override fun selectUserTimeSlotByParam(
        course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse,
        releaseDate: String,
        studioObj: StudioObj
    ) {
        WebService.getInstance().selectUserTimeSlotByParam(course,releaseDate,studioObj)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HttpResult<CoachTimeData>>{
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    val httpResult = HttpResult<CoachTimeData>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    httpResult.code = retrofitException.code
                    httpResult.msg = retrofitException.message
                    _coachTimeData.value = httpResult
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<CoachTimeData>) {
                    _coachTimeData.value = t

                }

            })
    }

    /**
     * Sends the chosen time range, `timePoints` and `version` unchanged to `updatePreOrder`. The
     * server's string reply, or a synthetic error result, lands in `updateOrderResult`.
     */
    override fun updatePreOrder(
        course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse,
        studioObj: StudioObj,
        startTimeString: String,
        endTimeString: String,
        timePoints: IntArray,
        version: String
    ) {
        WebService.getInstance().updatePreOrder(course,studioObj,startTimeString,endTimeString,timePoints,version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<String>>{
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    val httpResult = HttpResult<String>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    httpResult.code = retrofitException.code
                    httpResult.msg = retrofitException.message
                    _updateOrderResult.value = httpResult

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<String>) {
                    _updateOrderResult.value = t

                }

            })
    }
}
