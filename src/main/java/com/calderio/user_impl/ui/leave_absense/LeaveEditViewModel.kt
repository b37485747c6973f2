/*
 * Holds the LiveData for the leave edit screen and fills it from two WebService requests: the
 * calendar lookup and the leave application. Each request runs on the io scheduler and is observed
 * on the Android main thread. Because of that, results are written with a direct value assignment,
 * which LiveData only allows on the main thread. Success and failure both post the HttpResult
 * unchanged, so observers tell them apart by the result's own fields rather than by which callback
 * ran.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.TimeMonthData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

class LeaveEditViewModel : ViewModel(), LeaveEditContract.ViewModel {
    /**
     * Kept private and mutable here; the getter exposes it only as read-only LiveData.
     */
    private val leaveApplyResult = MutableLiveData<HttpResult<Boolean>>()
    override fun getLeaveApplyResult(): LiveData<HttpResult<Boolean>> {
        return leaveApplyResult
    }

    /**
     * Holds the latest calendar response; a new observer receives the last stored value straight
     * away.
     */
    private val calendarListResult = MutableLiveData<HttpResult<List<TimeMonthData>>>()

    override fun getCalendarResult(): LiveData<HttpResult<List<TimeMonthData>>> = calendarListResult

    override fun initCalendar(cid: String) {
        val service = WebService.getInstance()
        // The string passed to HttpObserver differs per request, pairing each observer with its
        // own endpoint.
        service.releaseCalendar(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<List<TimeMonthData>>("pt.personal.calender.day") {
                    override fun onSuccess(result: HttpResult<List<TimeMonthData>>) {
                        calendarListResult.value = result
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<List<TimeMonthData>>) {
                        // Failure stores the same result type as success, so the presenter's
                        // isOK() check picks the toast branch.
                        calendarListResult.value = result
                    }

                    override fun dOnSubscribe(p: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

    override fun applyLeaveEdit(cid: String, i: Int, starTime: String, endTime: String, reason: String) {
        val service = WebService.getInstance()
        // Argument order is passed through unchanged from the presenter, including the unnamed Int
        // i.
        service.releaseApply(cid, i, starTime, endTime, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Boolean>("pt.personal.leave.apply") {
                    override fun onSuccess(result: HttpResult<Boolean>) {
                        // Safe as a direct assignment only because observeOn delivers this
                        // callback on the main thread.
                        leaveApplyResult.value = result
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Boolean>) {
                        leaveApplyResult.value = result
                    }

                    override fun dOnSubscribe(p: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }
}
