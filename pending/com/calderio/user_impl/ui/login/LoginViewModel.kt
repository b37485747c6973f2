package com.calderio.user_impl.ui.login

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.LoginBean
import com.calderio.user_impl.models.Pt

import unnamed.ca2
import unnamed.j3
import unnamed.p00
import unnamed.xn1
import unnamed.yz0

class LoginViewModel : ca2(), LoginContract.ViewModel {
    private var smsCode = yz0<HttpResult<Any>>()
    private var loginInfo = yz0<HttpResult<LoginBean>>()
    private var ptInfo = yz0<HttpResult<Pt>>()

    override fun findCoachDetailInfo(): LiveData<HttpResult<Pt>> {
        return ptInfo
    }

    override fun getSmsCode(): LiveData<HttpResult<Any>> {
        return smsCode
    }

    override fun requestFindCoachDetailInfo(cid: Int) {
        WebService.getInstance().findCoachDetailInfo(cid)
            .r(xn1.b())
            .i(j3.c())
            .k(object : HttpObserver<Pt>("FIND_COACH_DETAIL_INFO") {
                override fun onSuccess(result: HttpResult<Pt>) {
                    ptInfo.m(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Pt>) {
                    ptInfo.m(result)
                }

                override fun dOnSubscribe(d: p00) {}

                override fun dOnCompleted() {}
            })
    }

    override fun requestLogin(mobileNum: String, code: String, password: String) {
        WebService.getInstance().toLogin(mobileNum, code, password)
            .r(xn1.b())
            .i(j3.c())
            .k(object : HttpObserver<LoginBean>("") {
                override fun onSuccess(result: HttpResult<LoginBean>) {
                    loginInfo.m(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<LoginBean>) {
                    loginInfo.m(result)
                }

                override fun dOnSubscribe(d: p00) {}

                override fun dOnCompleted() {}
            })
    }

    override fun requestSmsCode(mobileNum: String, captchaVerifyParam: String, sceneId: String) {
        WebService.getInstance().getPTloginVerifyCode(mobileNum, captchaVerifyParam, sceneId)
            .r(xn1.b())
            .i(j3.c())
            .k(object : HttpObserver<Any>("") {
                override fun onSuccess(result: HttpResult<Any>) {
                    smsCode.m(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Any>) {
                    smsCode.m(result)
                }

                override fun dOnSubscribe(d: p00) {}

                override fun dOnCompleted() {}
            })

    }

    override fun toLogin(): LiveData<HttpResult<LoginBean>> {
        return loginInfo
    }
}
