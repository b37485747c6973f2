/*
 * Runs the two leave requests, list query and status change, on the IO scheduler and publishes
 * each answer on the main thread into a LiveData that the presenter observes. Both the success
 * path and the failure path write the raw HttpResult, so observers must tell outcomes apart from
 * its contents, and a failure may deliver null. Each call starts its own request, so overlapping
 * requests publish in the order their answers arrive.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.ManageLeaveList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LeaveApprovalViewModel : ViewModel(), LeaveApprovalContract.ViewModel {

    /**
     * This holds the latest list-page result, and LiveData replays it to any observer that
     * attaches later.
     */
    private val ptMessageListResult = MutableLiveData<HttpResult<ManageLeaveList>>()
    /**
     * This holds the latest status-change result; its data field is compared with true to decide
     * success.
     */
    private val ptChangeLevaeResult = MutableLiveData<HttpResult<Boolean>>()

    override fun getPtMessageResult(): LiveData<HttpResult<ManageLeaveList>> = ptMessageListResult

    override fun getPtChangeResult(): LiveData<HttpResult<Boolean>> = ptChangeLevaeResult

    override fun changeLevaeStatus(coachId: String, leaveId :Long,status :Int) {
        // Setting a LiveData value directly requires the main thread, which the observeOn switch
        // guarantees for the callbacks below.
        WebService.getInstance().releaseApplyStatus(coachId, leaveId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Boolean>("pt.personal.leave.change") {
                    override fun dOnSubscribe(d: Disposable?) {

                    }

                    override fun onSuccess(t: HttpResult<Boolean>?) {
                        // Setting the value dispatches at once to active observers, so the
                        // presenter reacts inside this callback.
                        ptChangeLevaeResult.value = t
                    }

                    override fun dOnCompleted() {

                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, t: HttpResult<Boolean>?) {
                        // A failure writes the same LiveData as a success, and the result passed
                        // in may be null.
                        ptChangeLevaeResult.value = t
                    }

                })
    }

    override fun queryPtMessage(coachId: String, pageNum: Int, pageSize: Int,type :Int) {
        // The type argument is the tab filter value chosen by the presenter from its tabArray.
        WebService.getInstance().queryManagerLeave(coachId, pageNum, pageSize,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<ManageLeaveList>("pt.personal.message.query") {
                    override fun dOnSubscribe(d: Disposable?) {

                    }

                    override fun onSuccess(t: HttpResult<ManageLeaveList>?) {
                        // A successful page replaces the previous value; the presenter accumulates
                        // pages itself.
                        ptMessageListResult.value = t
                    }

                    override fun dOnCompleted() {

                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, t: HttpResult<ManageLeaveList>?) {
                        // A failed query is published like a success, and only the result's own
                        // contents mark it as failed.
                        ptMessageListResult.value= t
                    }

                })
    }
}
