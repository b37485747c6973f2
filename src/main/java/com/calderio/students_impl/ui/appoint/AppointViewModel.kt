/*
 * Runs four WebService requests on the RxJava IO scheduler and delivers each reply on the Android
 * main thread into its own MutableLiveData, which the presenter observes. Successful replies are
 * posted exactly as received. A failure is turned into a fresh HttpResult whose code and msg come
 * from RetrofitException, so observers handle success and failure through one result type and
 * branch on isOK. Because the LiveData lives in a ViewModel, the latest value outlives
 * configuration changes and is delivered again to a new observer.
 */
package com.calderio.students_impl.ui.appoint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.ScheduleObj
import com.calderio.students_impl.models.StudioObj
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppointViewModel : ViewModel(),AppointContract.ViewModel {
    /**
     * Each LiveData carries the outcome of one request, whether the request succeeded or failed.
     */
    var scheduleList= MutableLiveData<HttpResult<List<ScheduleObj>>>()
    var studioList= MutableLiveData<HttpResult<List<StudioObj>>>()
    var coachTimeData= MutableLiveData<HttpResult<CoachTimeData>>()
    var addPreOrderResult= MutableLiveData<HttpResult<String>>()

    /**
     * This takes the exact time strings and time points built by the presenter's onSelectTime,
     * along with the selected course and studio.
     */
    override fun addPreOrder(studentId:String,startTimeString: String,endTimeString:String,timePoints:IntArray,scheduleSelect: ScheduleObj,studioObj:StudioObj){
       WebService.getInstance().addPreOrder(studentId,startTimeString,endTimeString,timePoints,scheduleSelect,studioObj)
           .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HttpResult<String>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<String>) {
                    addPreOrderResult.value=t
                }

                // Network or HTTP failures do not reach the observer as exceptions; they arrive as
                // a result carrying the converted code and message.
                override fun onError(e: Throwable) {
                    val result = HttpResult<String>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    result.code = retrofitException.code
                    result.msg = retrofitException.message
                    addPreOrderResult.value=result
                }
            })
    }

    /**
     * This loads the courses that fill the course chooser; the result goes to scheduleList.
     */
    override fun listCoachCourse() {
        WebService.getInstance()
            .listCoachCourse()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HttpResult<List<ScheduleObj>>>{
                // The empty result carries only code and msg, so the presenter's isOK check skips
                // the list update.
                override fun onError(e: Throwable) {
                    val result = HttpResult<List<ScheduleObj>>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    result.code = retrofitException.code
                    result.msg = retrofitException.message
                    scheduleList.value=result
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<List<ScheduleObj>>) {
                    scheduleList.value=t
                }
            })
    }

    /**
     * This loads the studios for the studio chooser; the result goes to studioList.
     */
    override fun listSelectStudio() {
        WebService.getInstance()
            .listSelectStudio()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HttpResult<List<StudioObj>>>{
                override fun onError(e: Throwable) {
                    val result = HttpResult<List<StudioObj>>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    result.code = retrofitException.code
                    result.msg = retrofitException.message
                    studioList.value=result
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<List<StudioObj>>) {
                    studioList.value=t
                }
            })
    }

    /**
     * This queries the available time slots for a course, date and studio; the result goes to
     * coachTimeData.
     */
    override fun selectUserTimeSlotByParam(scheduleSelect: ScheduleObj,releaseDate:String,studioObj: StudioObj) {
        WebService.getInstance()
            .selectUserTimeSlotByParam(scheduleSelect,releaseDate,studioObj)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<HttpResult<CoachTimeData>>{
                // The failure result's msg is what the presenter shows in its toast.
                override fun onError(e: Throwable) {
                    val result = HttpResult<CoachTimeData>()
                    val retrofitException = RetrofitException.retrofitException(e)
                    result.code = retrofitException.code
                    result.msg = retrofitException.message
                    coachTimeData.value=result
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<CoachTimeData>) {
                    coachTimeData.value=t
                }


            })
    }
}
