/*
 * Start screen that decides where the user goes first. If the stored agreement flag is set,
 * launch() runs in the last callback of the chained call; otherwise a protocol popup asks for
 * consent, and accepting saves the flag, sets up third-party SDKs and the user service's upload
 * manager and quality filter, then calls launch(). launch() routes by login state: isPtLogin true
 * opens MainActivity, otherwise isLogin true opens the applyForCoach route, and anything else
 * opens the userLogin route. The popup is kept in a field so onDestroy can dismiss it.
 */
package com.calderio.lazycoach

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity

import com.calderio.basicres.popup.rule.ProtocolPopup
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.StatusBarUtil
import com.calderio.user_export.UserService

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_launch.*

import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.Observable
import unnamed.Router

class LaunchActivity : BaseActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_launch
    }

    private var mProtocolPopup: ProtocolPopup? = null


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.BLACK, 0)
        window.navigationBarColor= Color.BLACK
        // The agreement flag chooses between going straight on and asking for consent first.
        val agree = SharedPreferencesUtils.getInstances().isAgreeProtocol(this)
        if (agree!!) {
            Observable.t(3, TimeUnit.SECONDS)
                .r(IoScheduler.b())
                .i(MainScheduler.b())
                .n {
                    launch()
                }
        } else {
            showProtocolPopup()
        }

    }

    private fun launch() {
        val userService = AppJoint.service(UserService::class.java)
        if (userService.isPtLogin()) {
            //已登录，跳转到主页
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            if (userService.isLogin()) {
                //跳转到申请页
                Router.c().a("/user/applyForCoach")
                    .navigation(this)
            } else {
                //跳转到登录页
                Router.c().a("/user/userLogin")
                    .navigation(this)
            }
        }
        // Finishing after the next screen starts keeps this start screen out of the back stack in
        // every branch.
        finish()
    }

    private fun showProtocolPopup() {
        mProtocolPopup = ProtocolPopup(this)
        // Declining consent closes this screen without routing anywhere.
        mProtocolPopup?.onCancelListener = {
            finish()
        }
        // SDK and service setup runs only after consent is saved, and before launch() routes
        // onward.
        mProtocolPopup?.onSureListener = {
            mProtocolPopup?.dismiss()
            SharedPreferencesUtils.getInstances().setAgreeProtocol(this, true)
            PtApp.instance.initThirdSdk(this)
            AppJoint.service(UserService::class.java).initUploadManager()
            AppJoint.service(UserService::class.java).initQualityFilter()
            launch()
        }
        mProtocolPopup?.toUserRules = {
            AppJoint.service(UserService::class.java)
                .startAboutUsActivity("https://h5.example/#/aboutus", "关于我们")
        }
        // The privacy page address is built from the shared h5 base address.
        mProtocolPopup?.toUserPrivacyRules = {
            AppJoint.service(UserService::class.java)
                .startAboutUsActivity(BaseUrl.h5 + "rules/privacyPt", "示例隐私政策协议")
        }
        // Showing is posted to the content view so the popup is placed only after the layout is
        // attached.
        fl_content_layout.post {
            mProtocolPopup?.showAtLocation(fl_content_layout, Gravity.CENTER, 0, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the popup from outliving this activity's window.
        mProtocolPopup?.dismiss()
    }
}
