/*
 * Drives the SMS-code login screen. It checks the phone number, asks the view model for a code or
 * a login, and turns each result into toasts, a countdown or navigation. All three result streams
 * are observed once in onCreat, so onCreat must run before any click. A successful login then
 * chains a coach-detail request, and only its success opens the main screen.
 */
package com.calderio.user_impl.ui.login

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.http.OAuthStatic
import com.calderio.user_impl.statics.HawkKey

import androidx.lifecycle.ViewModelProviders
import com.orhanobut.hawk.Hawk

class LoginPresenter(private val mView: LoginContract.View) : BasePresenter(), LoginContract.Presenter {

    /**
     * A Fragment view scopes the view model to the fragment, and any other view is cast to
     * AppCompatActivity. The observers and dialog below cast the view to an activity in every
     * case.
     */
    private val viewModel: LoginContract.ViewModel by lazy {
        when (mView) {
            is Fragment -> ViewModelProviders.of(mView).get(LoginViewModel::class.java)
            else -> ViewModelProviders.of(mView as AppCompatActivity).get(LoginViewModel::class.java)
        } as LoginViewModel
    }

    override var startAgainRefresh: Boolean = false

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. If no app can handle it, the
     * exception is caught and a toast asks the user to dial by hand. The dialog is dismissed in
     * both cases.
     */
    private fun showCallCustomService() {
        val activity = mView as BaseActivity<*>
        AlertDialog.Builder(activity)
            .setContent("此账号已被注销禁用，可联系客服400-555-0100")
            .setConfirmButton("呼叫") { dialog ->
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:400-555-0100")
                    (mView as BaseActivity<*>).startActivity(intent)
                } catch (e: Exception) {
                    mView.showToast("设备无通话功能，请手动拨号")
                }
                dialog.dismiss()
            }
            .setCancelButton("取消") { dialog ->
                dialog.dismiss()
            }
            .show("customService")
    }

    private fun subscribeLoginService() {
        viewModel.getSmsCode().observe(mView as AppCompatActivity) { result ->
            mView.hideLoading()
            if (result.isOK()) {
                mView.showToast("验证码已发送")
                mView.showCountDown()
            } else {
                mView.showToast(result.getMsg())
            }
        }

        // The blocked-account code is checked before isOK, so that response opens the
        // customer-service dialog instead of a toast.
        viewModel.toLogin().observe(mView as AppCompatActivity) { result ->
            mView.hideLoading()
            //账号已被注销禁用
            if (result.getCode() == 301000021) {
                showCallCustomService()
            } else if (result.isOK()) {
                mView.showToast("登录成功")
                // The token is set in memory and persisted before the coach-detail request is
                // issued. The cid from the same login result keys that request.
                OAuthStatic.token = result.getData()?.token//设置token
                Hawk.put(HawkKey.token, result.getData()?.token)//存储token
                viewModel.requestFindCoachDetailInfo(result.getData()!!.cid)
            } else {
                mView.showToast(result.getMsg())
            }
        }

        viewModel.findCoachDetailInfo().observe(mView as AppCompatActivity) { result ->
            mView.hideLoading()
            if (result.isOK()) {
                Hawk.put(HawkKey.pt_user, result.getData()!!)
                mView.starMainActivity()
            } else {
                mView.showToast(result.getMsg())
            }
        }
    }


    override fun onBindClick(mobile: String, verifyCode: String, password: String) {
        viewModel.requestLogin(mobile.replace(" ", ""), verifyCode, password)
        mView.showLoading("")
    }

    override fun onCreat() {
        super.onCreat()
        subscribeLoginService()
    }

    override fun onGetVerifyCodeClick(mobile: String, captchaVerifyParam: String, sceneId: String) {
        // Length is checked on the raw text with spaces included, so anything shorter than 13
        // characters is rejected. Spaces are stripped only when the number is sent.
        if (mobile == "") {
            mView.showToast("手机号码不能为空")
        } else if (mobile.length < 13) {
            mView.showToast("手机号码格式错误！")
        } else {
            viewModel.requestSmsCode(mobile.replace(" ", ""), captchaVerifyParam, sceneId)
            mView.showLoading("正在发送...")
        }
    }

    override fun initData() {}
}
