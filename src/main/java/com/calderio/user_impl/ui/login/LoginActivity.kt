package com.calderio.user_impl.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.basicres.popup.piccode.PictureCodePopup
import com.calderio.basicres.statics.BaseUrl
import com.calderio.power.common.base.BaseActivity
import com.calderio.user_impl.UserServiceProvider
import com.calderio.user_impl.databinding.UserActivityLoginBinding

/**
 * 登录：手机号 + 短信验证码（先过滑块验证），或手机号 + 密码
 */
@Route(path = "/user/userLogin")
class LoginActivity : BaseActivity<UserActivityLoginBinding>(), LoginContract.View {

    private val mPresenter: LoginContract.Presenter = bindPresenter(LoginPresenter(this))
    private var isPasswordModel = false
    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding() = UserActivityLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackAction(binding.ivLoginBack)
        binding.etInputMobile.addTextChangedListener(MobileSpaceWatcher())
        binding.tvGetVerifyCode.setOnClickListener { showPictureCode() }
        binding.tvLoginPassword.setOnClickListener { showLoginModel(!isPasswordModel) }
        binding.ivShowHidePassword.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.etInputPassword.inputType = if (it.isSelected) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        binding.ivAgreeProtocol.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.llUserRulesTip.visibility = View.GONE
        }
        binding.tvAuthUserRule.setOnClickListener {
            showRule("https://app-html.example/#/serviceagreement", "用户协议")
        }
        binding.tvAuthPrivacyRule.setOnClickListener {
            showRule("${BaseUrl.H5}rules/privacyPt", "隐私政策")
        }
        binding.tvToBind.setOnClickListener {
            if (!binding.ivAgreeProtocol.isSelected) {
                binding.llUserRulesTip.visibility = View.VISIBLE
                showToast("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            mPresenter.onBindClick(
                binding.etInputMobile.text.toString(),
                if (isPasswordModel) "" else binding.etInputVerifyCode.text.toString(),
                if (isPasswordModel) binding.etInputPassword.text.toString() else ""
            )
        }
        showLoginModel(false)
    }

    private fun showLoginModel(passwordModel: Boolean) {
        isPasswordModel = passwordModel
        binding.ctlObtain.visibility = if (passwordModel) View.GONE else View.VISIBLE
        binding.ctlPassword.visibility = if (passwordModel) View.VISIBLE else View.GONE
        binding.tvLoginTitle.text = if (passwordModel) "密码登录" else "验证码登录"
        binding.tvLoginPassword.text = if (passwordModel) "验证码登录" else "密码登录"
    }

    //短信验证码须先通过滑块验证
    private fun showPictureCode() {
        val popup = PictureCodePopup(this)
        popup.onSuccessListener = { captchaVerifyParam, sceneId ->
            runOnUiThread {
                popup.dismiss()
                mPresenter.onGetVerifyCodeClick(binding.etInputMobile.text.toString(), captchaVerifyParam, sceneId)
            }
        }
        popup.onErrorListener = { runOnUiThread { showToast("验证失败，请重试") } }
        popup.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    private fun showRule(url: String, title: String) {
        ARouter.getInstance().build("/user/aboutUsActivity")
            .withString("urlPath", url)
            .withString("title", title)
            .navigation(this)
    }

    override fun showCountDown() {
        binding.tvGetVerifyCode.isEnabled = false
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetVerifyCode.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() {
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = "重新获取验证码"
            }
        }.start()
    }

    override fun starMainActivity() {
        val userService = UserServiceProvider()
        if (userService.isPtLogin) {
            ARouter.getInstance().build("/app/main/activity").navigation(this)
        } else {
            ARouter.getInstance().build("/user/applyForCoach")
                .withInt("COACH_ID", userService.ptCoachId.toInt())
                .navigation(this)
        }
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    //手机号按 3-4-4 位加空格显示
    private inner class MobileSpaceWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val digits = s.filter { it.isDigit() }.take(11)
            val formatted = StringBuilder()
            digits.forEachIndexed { i, c ->
                if (i == 3 || i == 7) formatted.append(' ')
                formatted.append(c)
            }
            if (formatted.toString() != s.toString()) {
                s.replace(0, s.length, formatted)
            }
        }
    }
}
