/*
 * Wraps WebService calls for the user screen. getAppJson reports through a plain callback, and the
 * two coach queries publish their HttpResult to LiveData. Both queries subscribe on the io
 * scheduler and observe on the main thread. Success and failure both post the result, so observers
 * must check it themselves.
 */
package com.calderio.user_impl.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.Pt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserViewModel : ViewModel(), UserContract.ViewModel {
    /**
     * Calls back with (body text, 0) on success. On a network failure or a non-successful HTTP
     * status it calls back with (message, -1).
     */
    override fun getAppJson(url: String, callBack: (String, Int) -> Unit) {
        WebService.getInstance().downloadFile(url).enqueue(object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callBack("app.js下载失败 = ${t.message}",-1)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful){
                    // Reads the whole body into memory and decodes it with the platform default
                    // charset.
                    val string =String(response.body()!!.bytes())
                    callBack(string,0)
                }else{
                    callBack("app.js下载失败 = false",-1)
                }
            }

        })

    }


    /**
     * Only the query below writes this mutable holder; others see it through the read-only
     * ptIdentityResult.
     */
    private val mutablePtIdentityResult: MutableLiveData<HttpResult<Int>> = MutableLiveData()

    override val ptIdentityResult: LiveData<HttpResult<Int>>
        get() = mutablePtIdentityResult

    override fun queryPtIdentity(coachId: String) {
        WebService.getInstance().queryPtIdentity(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Int>("pt.personal.info.identity") {
                    override fun dOnCompleted() {

                    }

                    override fun dOnSubscribe(p: Disposable) {

                    }

                    // Failures are posted too, so the observer still runs, hides loading and
                    // checks meta itself.
                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Int>) {
                        mutablePtIdentityResult.value = result
                    }

                    override fun onSuccess(result: HttpResult<Int>) {
                        mutablePtIdentityResult.value = result
                    }
                })
    }

    /**
     * Backs ptInfoResult; the presenter's observer checks isOK() before using data.
     */
    private val mutablePtInfoResult: MutableLiveData<HttpResult<Pt>> = MutableLiveData()

    override fun queryPtInfo(coachId: String) {
        WebService.getInstance()
                .queryPtInfo(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Pt>("pt.personal.info.query") {
                    override fun dOnCompleted() {

                    }

                    override fun dOnSubscribe(p: Disposable) {

                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Pt>) {

                        mutablePtInfoResult.value = result
                    }

                    override fun onSuccess(result: HttpResult<Pt>) {
                        mutablePtInfoResult.value = result
                    }
                })
    }

    override val ptInfoResult: LiveData<HttpResult<Pt>>
        get() = mutablePtInfoResult

}
