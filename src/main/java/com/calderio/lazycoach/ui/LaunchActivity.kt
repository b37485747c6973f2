/*
 * Acts as the entry screen that either asks for protocol consent or moves straight on. On creation
 * it reads a stored agreement flag. If the flag is set, a three-second timer calls launch() on the
 * main thread. If not, it builds a ProtocolPopup and shows it after the layout is posted.
 * Accepting stores the flag, enables collection, initializes SDKs and user-service managers, then
 * calls launch(). launch() opens MainActivity or the login route depending on login state, and
 * always finishes this activity.
 */
package com.calderio.lazycoach.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import cn.jiguang.api.utils.JCollectionAuth
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.popup.rule.ProtocolPopup
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.PtApp
import com.calderio.lazycoach.R
import com.calderio.lazycoach.databinding.ActivityLazyLaunchBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.StatusBarUtil
import com.calderio.user_export.UserService
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Route(path = "/app/launch/activity")
class LaunchActivity : BaseActivity<ActivityLazyLaunchBinding>() {

    /**
     * Kept as a field so onSureListener and onDestroy can dismiss it; stays null when the flag was
     * already set.
     */
    private var mProtocolPopup: ProtocolPopup? = null

    private lateinit var fl_content_layout: FrameLayout

    private fun findViews() {
        // onCreate calls this before showProtocolPopup, which posts to this layout.
        fl_content_layout = findViewById(R.id.fl_content_layout)
    }

    private fun launch() {
        if (AppJoint.service(UserService::class.java).isLogin()) {
            val intenet = Intent(this, MainActivity::class.java)
            startActivity(intenet)
        } else {
            // Route to the login page
            ARouter.getInstance().build("/user/userLogin").navigation()
        }
        // Finishing in both branches drops this screen from the back stack.
        finish()
    }

    private fun showProtocolPopup() {
        mProtocolPopup = ProtocolPopup(this).apply {
            // Declining closes the screen without storing agreement, so the popup appears again on
            // the next start.
            onCancelListener = {
                finish()
            }
            // The flag is stored before SDK setup so the next start takes the timer path; launch()
            // runs last, after all initialization.
            onSureListener = {
                mProtocolPopup?.dismiss()

                SharedPreferencesUtils.getInstances().setAgreeProtocol(this@LaunchActivity, true)
                JCollectionAuth.setAuth(this@LaunchActivity, true)
                PtApp.instance.initThirdSdk(this@LaunchActivity)
                AppJoint.service(UserService::class.java).initUploadManager()
                AppJoint.service(UserService::class.java).initQualityFilter()
                launch()
            }
            toUserRules = {
                val intent = Intent(this@LaunchActivity, RuleWebActivity::class.java).apply {
                    putExtra("title", "用户协议")
                    putExtra("url", "https://app-html.example/#/serviceagreement")
                }
                startActivity(intent)
            }
            toUserPrivacyRules = {
                val intent = Intent(this@LaunchActivity, RuleWebActivity::class.java).apply {
                    putExtra("title", "示例应用隐私政策协议")
                    putExtra("url", "${BaseUrl.h5}rules/privacyPt")
                }
                startActivity(intent)
            }
        }
        // Posting defers showing until the layout has been attached and can serve as the anchor.
        fl_content_layout.post {
            mProtocolPopup?.showAtLocation(fl_content_layout, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The timer's Disposable is not kept, hence the suppressed CheckResult.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViews()
        StatusBarUtil.setColor(this, Color.BLACK, 0)
        window.navigationBarColor = Color.BLACK

        val isAgreeProtocol = SharedPreferencesUtils.getInstances().isAgreeProtocol(this)
        // A true flag waits 3 seconds then launches; false shows the popup and waits for a choice.
        if (isAgreeProtocol) {
            // Wait three seconds on the splash screen, then continue on the main thread
            Observable.timer((3).toLong(), TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    launch()
                }
        } else {
            showProtocolPopup()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A popup still showing is dismissed along with the activity.
        mProtocolPopup?.dismiss()
    }

    override fun getViewBinding(): ActivityLazyLaunchBinding {
       return ActivityLazyLaunchBinding.inflate(layoutInflater)
    }
}
