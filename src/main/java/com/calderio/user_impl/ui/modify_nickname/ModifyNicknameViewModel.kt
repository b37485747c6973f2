/*
 * Sends a nickname change to the server and publishes the outcome through one LiveData. The
 * request runs on the IO scheduler, and results arrive on the main thread. Success and failure
 * both write the HttpResult to the same LiveData, so observers tell them apart by isOK. They also
 * see only the latest value.
 */
package com.calderio.user_impl.ui.modify_nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ModifyNicknameViewModel : ViewModel(), ModifyNicknameContract.ViewModel {

    private val mutableUpdateResult: MutableLiveData<HttpResult<Any>>

    init {
        mutableUpdateResult = MutableLiveData()
    }

    override fun getUpdateResult(): LiveData<HttpResult<Any>> {
        return mutableUpdateResult
    }

    override fun updateCoachInfo(coachId: String, input: String) {
        // "name" selects which coach field the generic modify call changes; input is its new
        // value.
        WebService.getInstance().modifyCoachInfo(coachId, "name", input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("UPDATE_COACH") {
                    override fun dOnSubscribe(p: Disposable) {
                    }

                    override fun dOnCompleted() {

                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Any>) {
                        // Setting value directly is allowed here because observeOn delivers this
                        // callback on the main thread.
                        mutableUpdateResult.value = result
                    }

                    override fun onSuccess(result: HttpResult<Any>) {
                        mutableUpdateResult.value = result
                    }
                })
    }
}
