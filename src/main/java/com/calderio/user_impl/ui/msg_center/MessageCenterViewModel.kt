/*
 * Runs the message page query and the mark-all-read request through the WebService singleton with
 * RxJava. Work is subscribed on the io scheduler and observed on the main thread. Both success and
 * failure results are set into the matching MutableLiveData, so an observer gets one HttpResult
 * per response and must check isOK itself. Only read-only LiveData views are handed out. Because
 * LiveData keeps its latest value, an observer that attaches later receives the last result.
 */
package com.calderio.user_impl.ui.msg_center

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.PtMessageList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MessageCenterViewModel : ViewModel(), MessageCenterContract.ViewModel {
    /**
     * Holds the latest page result, both successful and failed.
     */
    private val ptMessageListResult: MutableLiveData<HttpResult<PtMessageList>> = MutableLiveData()
    private val cleanAllResult: MutableLiveData<HttpResult<Any?>> = MutableLiveData()

    override fun cleanAll(coachId: String) {
        WebService.getInstance().readAllPtMessage(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any?>("lrpt/v3/pt/coach/readAllMessage") {
                    override fun dOnSubscribe(mt: Disposable) {
                    }

                    override fun dOnCompleted() {
                    }

                    override fun onSuccess(result: HttpResult<Any?>) {
                        // Setting value directly works because the result is observed on the main
                        // thread.
                        cleanAllResult.value = result
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Any?>) {
                        // A failure goes to the same LiveData as a success, and the presenter
                        // tells them apart by isOK.
                        cleanAllResult.value = result
                    }
                })
    }

    override fun cleanAllResult(): LiveData<HttpResult<Any?>> {
        return cleanAllResult
    }

    override fun getPtMessageResult(): LiveData<HttpResult<PtMessageList>> {
        return ptMessageListResult
    }

    /**
     * The page number and size are forwarded to the service unchanged.
     */
    override fun queryPtMessage(coachId: String, pageNum: Int, pageSize: Int) {
        WebService.getInstance().queryPtMessage(coachId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtMessageList>("pt.personal.message.query") {
                    override fun dOnSubscribe(mt: Disposable) {
                    }

                    override fun dOnCompleted() {
                    }

                    override fun onSuccess(result: HttpResult<PtMessageList>) {
                        ptMessageListResult.value = result
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<PtMessageList>) {
                        ptMessageListResult.value = result
                    }
                })
    }

}
