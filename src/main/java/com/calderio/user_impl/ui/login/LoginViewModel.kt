/*
 * Holds the results of the three network calls behind the login screen: SMS code, login and coach
 * detail. Each request runs on the io scheduler and is observed on the main thread. It posts its
 * HttpResult to its own LiveData on success and on failure alike, so observers tell the cases
 * apart with isOK or getCode. As a ViewModel obtained from ViewModelProviders, the LiveData
 * outlives activity recreation, and a new observer receives the last posted result.
 */
package com.calderio.user_impl.ui.login

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.LoginBean
import com.calderio.user_impl.models.Pt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginViewModel : ViewModel(), LoginContract.ViewModel {
    private var smsCode = MutableLiveData<HttpResult<Any>>()
    private var loginInfo = MutableLiveData<HttpResult<LoginBean>>()
    private var ptInfo = MutableLiveData<HttpResult<Pt>>()

    override fun findCoachDetailInfo(): LiveData<HttpResult<Pt>> {
        return ptInfo
    }

    override fun getSmsCode(): LiveData<HttpResult<Any>> {
        return smsCode
    }

    /**
     * The presenter calls this after a successful login. The result lands in ptInfo, which the
     * presenter observes through findCoachDetailInfo.
     */
    override fun requestFindCoachDetailInfo(cid: Int) {
        WebService.getInstance().findCoachDetailInfo(cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<Pt>("FIND_COACH_DETAIL_INFO") {
                override fun onSuccess(result: HttpResult<Pt>) {
                    // postValue hands the value to the main thread. If several results are posted
                    // before it runs, observers see only the last one.
                    ptInfo.postValue(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Pt>) {
                    ptInfo.postValue(result)
                }

                override fun dOnSubscribe(d: Disposable) {}

                override fun dOnCompleted() {}
            })
    }

    /**
     * The mobile number arrives with spaces already removed by the presenter. The code and
     * password are passed through unchanged.
     */
    override fun requestLogin(mobileNum: String, code: String, password: String) {
        WebService.getInstance().toLogin(mobileNum, code, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<LoginBean>("") {
                override fun onSuccess(result: HttpResult<LoginBean>) {
                    loginInfo.postValue(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<LoginBean>) {
                    loginInfo.postValue(result)
                }

                override fun dOnSubscribe(d: Disposable) {}

                override fun dOnCompleted() {}
            })
    }

    override fun requestSmsCode(mobileNum: String, captchaVerifyParam: String, sceneId: String) {
        WebService.getInstance().getPTloginVerifyCode(mobileNum, captchaVerifyParam, sceneId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<Any>("") {
                override fun onSuccess(result: HttpResult<Any>) {
                    smsCode.postValue(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Any>) {
                    smsCode.postValue(result)
                }

                override fun dOnSubscribe(d: Disposable) {}

                override fun dOnCompleted() {}
            })

    }

    override fun toLogin(): LiveData<HttpResult<LoginBean>> {
        return loginInfo
    }
}
