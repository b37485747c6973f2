/*
 * Runs two web calls: fetching a message by id and marking a message read for a coach. Each call
 * subscribes on the io scheduler and delivers on the main thread. Success and failure both post
 * their HttpResult into the same LiveData, so observers tell the outcomes apart with isOK rather
 * than by which callback fired.
 */
package com.calderio.user_impl.ui.msg_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.PtMessageList

class MessageDetailViewModel : ViewModel(), MessageDetailContract.ViewModel {
    override fun requestMessage(id: Int) {
        WebService.getInstance()
            .requestMessage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<PtMessageList.Message>("requestMessage") {
                override fun onSuccess(result: HttpResult<PtMessageList.Message>) {
                    // Setting value directly is valid here because observeOn moves the callbacks
                    // to the main thread.
                    _messageData.value = result
                }

                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    error: HttpResult<PtMessageList.Message>
                ) {
                    // A failure still posts an HttpResult, so observers of messageData always
                    // receive one value per request.
                    _messageData.value = error
                }

                override fun dOnSubscribe(disposable: Disposable?) {
                }

                override fun dOnCompleted() {
                }
            })
    }

    /**
     * Called by the presenter when an unread message is about to be shown, and again on refresh.
     * Every outcome goes to _readMessageResult.
     */
    override fun readMessage(msgId: String,coachId: String) {
        WebService.getInstance()
            .readMessage(msgId,coachId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<String>("READ_PERSON_MESSAGE") {
                override fun onSuccess(result: HttpResult<String>?) {
                    _readMessageResult.value = result
                }

                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<String>?
                ) {
                    _readMessageResult.value = result
                }

                override fun dOnSubscribe(disposable: Disposable?) {
                }

                override fun dOnCompleted() {
                }
            })
    }

    /**
     * The mutable backing fields stay private and only read-only LiveData is exposed, so results
     * are posted only by this class.
     */
    private val _readMessageResult = MutableLiveData<HttpResult<String>>()
    override val readMessageResult: LiveData<HttpResult<String>>
        get() = _readMessageResult
    private val _messageData = MutableLiveData<HttpResult<PtMessageList.Message>>()
    override val messageData: LiveData<HttpResult<PtMessageList.Message>>
        get() = _messageData
}
