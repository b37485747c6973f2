package com.calderio.user_impl.ui.login

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.LoginBean
import com.calderio.user_impl.models.Pt

class LoginContract {
    interface View : BaseView {
        //验证码已发送，开始倒计时
        fun showCountDown()

        //登录完成，进入主页或教练申请页
        fun starMainActivity()
    }

    interface Presenter : BPresenter {
        fun onBindClick(mobile: String, verifyCode: String, password: String)
        fun onGetVerifyCodeClick(mobile: String, captchaVerifyParam: String, sceneId: String)
    }

    interface ViewModel {
        fun getSmsCode(): LiveData<HttpResult<Any>>
        fun toLogin(): LiveData<HttpResult<LoginBean>>
        fun findCoachDetailInfo(): LiveData<HttpResult<Pt>>
        fun requestSmsCode(mobileNum: String, captchaVerifyParam: String, sceneId: String)
        fun requestLogin(mobileNum: String, code: String, password: String)
        fun requestFindCoachDetailInfo(cid: Int)
    }
}
