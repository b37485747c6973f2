/*
 * Runs the two leave requests and publishes their results as LiveData for the presenter to
 * observe. Each request is subscribed on the io scheduler and delivered on the main thread. Both
 * the success and failure callbacks write the result into the same LiveData. Observers therefore
 * get every outcome through one stream and must check the result itself to tell success from
 * failure.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.CoachLeaveList
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

class LeaveAbsenseViewModel : ViewModel(), LeaveAbsenseContract.ViewModel {

    /**
     * Holds the latest response for the paged leave list.
     */
    private val ptMessageListResult = MutableLiveData<HttpResult<CoachLeaveList>>()
    /**
     * Holds the latest response for a status change.
     */
    private val ptChangeLevaeResult = MutableLiveData<HttpResult<Boolean>>()
    /**
     * Returned as read-only LiveData, so only this class can set the value.
     */
    override fun getPtChangeResult(): LiveData<HttpResult<Boolean>> {
        return ptChangeLevaeResult
    }

    override fun getPtMessageResult(): LiveData<HttpResult<CoachLeaveList>> {
        return ptMessageListResult
    }

    override fun changeLevaeStatus(coachId: String, applyId: Long, status: Int) {
        // observeOn main thread is required here because the callbacks set MutableLiveData.value,
        // which must happen on the main thread.
        WebService.getInstance().releaseApplyStatus(coachId, applyId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : HttpObserver<Boolean>("pt.personal.leave.change") {
            override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<Boolean>?) {
                // A failure publishes whatever result came with it, which can be null, through the
                // same LiveData as a success.
                ptChangeLevaeResult.value=result
            }

            override fun onSuccess(result: HttpResult<Boolean>?) {
                ptChangeLevaeResult.value=result
            }

            // The completion and subscribe hooks do nothing, and the Disposable is not kept.
            override fun dOnCompleted() {
            }

            override fun dOnSubscribe(disposable: Disposable?) {
            }
        })
    }

    override fun queryPtMessage(coachId: String, pageNum: Int, pageSize: Int) {
        // The page number and page size are passed through unchanged. The presenter decides which
        // page to ask for.
        WebService.getInstance().queryCoachLeave(coachId,pageNum,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : HttpObserver<CoachLeaveList>("pt.personal.coach.leave") {
            override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<CoachLeaveList>?) {
                ptMessageListResult.value=result
            }

            override fun onSuccess(result: HttpResult<CoachLeaveList>?) {
                ptMessageListResult.value=result
            }

            override fun dOnCompleted() {
            }

            override fun dOnSubscribe(disposable: Disposable?) {
            }
        })
    }

}
