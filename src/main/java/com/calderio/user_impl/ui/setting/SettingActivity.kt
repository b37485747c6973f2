/*
 * Settings screen for the user module that shows account, help, cache and version options and
 * routes each tap to a web page, another activity, a dialog or a local action. onCreate builds the
 * views and then shows or hides the account rows by login state, and onResume refreshes the
 * unread-version badge on every return to the screen. Network calls go through WebService on the
 * io scheduler, and their HttpObserver callbacks update the binding on the main thread. Account
 * write-off runs from a confirmation dialog to requestLogOff and, on success, to logout, which
 * clears stored credentials, finishes the tracked activities and opens LoginActivity.
 */
package com.calderio.user_impl.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.basicres.statics.BaseUrl
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.ActivityManager
import com.calderio.power.utils.CleanUtils
import com.calderio.power.utils.FileUtils
import com.calderio.user_export.UserService
import com.calderio.user_impl.R
import com.calderio.user_impl.UserServiceProvider
import com.calderio.user_impl.databinding.UserActivitySettingBinding
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.statics.HawkKey
import com.calderio.user_impl.ui.aboutus.AboutUsActivity
import com.calderio.user_impl.ui.feedback.FeedbackActivity
import com.calderio.user_impl.ui.help_center.HelpCenterActivity
import com.calderio.user_impl.ui.login.LoginActivity
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The ARouter path lets other modules open this screen by path without referencing the class.
 */
@Route(path = "/user/setting")
class SettingActivity : BaseActivity<UserActivitySettingBinding>() {
    private var environType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Login state is read only once here, so if it changes while this activity stays alive,
        // the rows keep their old visibility until the activity is recreated.
        if (AppJoint.service(UserService::class.java).isLogin) {
            binding.tvChangePhoneNum.setVisibility(View.VISIBLE)
            binding.lineChangePhoneNum.setVisibility(View.VISIBLE)
            binding.btLogout.setVisibility(View.VISIBLE)
            binding.tvChangePassword.setVisibility(View.VISIBLE)
            binding.lineChangePassword.setVisibility(View.VISIBLE)
        }else {
            binding.tvChangePhoneNum.setVisibility(View.GONE)
            binding.lineChangePhoneNum.setVisibility(View.GONE)
            binding.btLogout.setVisibility(View.GONE)
            binding.tvChangePassword.setVisibility(View.GONE)
            binding.lineChangePassword.setVisibility(View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        //更新版本未读数量
        queryUnreadNewVerCount()
    }

    private fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText("设置")
        val ivBack = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(ivBack)

        // The getter walks both directories on the calling thread, which here is the main thread
        // during onCreate.
        binding.tvCacheSize.setText(this.cacheSize)


        // Both account rows open the same web container route and differ only in the hash fragment
        // appended to BaseUrl.PTQOS.
        binding.tvChangePhoneNum.setOnClickListener { v: View? -> ARouter.getInstance().build("/web/rebellion/activity").withString("linkUrl", BaseUrl.PTQOS+"/index.html#/changePhone").navigation() }
        binding.tvChangePassword.setOnClickListener { v: View? -> ARouter.getInstance().build("/web/rebellion/activity").withString("linkUrl", BaseUrl.PTQOS+"/index.html#/changePassword").navigation() }
        binding.tvHelpCenter.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this@SettingActivity,
                    HelpCenterActivity::class.java
                )
            )
        }
        binding.tvHotLine.setOnClickListener { v: View? -> this.showCallCustomService() }
        binding.tvFeedback.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this@SettingActivity,
                    FeedbackActivity::class.java
                )
            )
        }
        binding.tvAboutUs.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this@SettingActivity,
                    AboutUsActivity::class.java
                )
            )
        }
        binding.tvCleanCache.setOnClickListener { v: View? ->
            this.showToast("清理成功")
            this.cleanCache()
            // The label is set to a fixed zero string instead of reading cacheSize again after
            // cleanCache.
            binding.tvCacheSize.setText("0.00B")
        }
        binding.btLogout.setOnClickListener { v: View? ->
            this.logout()
        }
        binding.flUpgrade.setOnClickListener { v: View? -> this.goVersionHistoryList() }
        binding.llEnvironChange.setVisibility(View.GONE)

        binding.itemWriteOff.setOnClickListener { v: View? -> this.showWriteOffDialog() }
        // The write-off rows change only when the network result arrives, so when logged out no
        // request is made and they keep the visibility set in the layout.
        this.setWriteOffStatus()
    }

    /**
     * Hawk loses the stored user and token before every activity tracked by ActivityManager is
     * finished, and LoginActivity is then started from this context.
     */
    private fun logout() {
        AppJoint.service(UserService::class.java).deleteJPushAlias()
        Hawk.delete(HawkKey.pt_user)
        Hawk.delete(HawkKey.token)
        ActivityManager.getInstance().finishAllActivity()
        startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
    }

    /**
     * Adds the byte lengths of filesDir and externalCacheDir and formats the total with
     * byte2FitMemorySize, e.g. 1,048,576 bytes plus 524,288 bytes gives 1,572,864 bytes before
     * formatting.
     */
    private val cacheSize: String
        get() {
            var cacheSize = FileUtils.getDirLength(filesDir) + FileUtils.getDirLength(
                externalCacheDir
            )
            val cacheSize2 = FileUtils.byte2FitMemorySize(cacheSize)
            return cacheSize2
        }

    /**
     * Cleans the same two locations the cacheSize getter measures: the external cache and the
     * internal files directory.
     */
    private fun cleanCache() {
        CleanUtils.cleanExternalCache(applicationContext)
        CleanUtils.cleanInternalFiles(applicationContext)
    }

    private fun showCallCustomService() {
        AlertDialog.Builder(this@SettingActivity)
            .setContent("联系客服\n400-000-0000")
            .setConfirmButton(
                "呼叫"
            ) { dialog: AlertDialog ->
                val intent = Intent(Intent.ACTION_DIAL)
                // startActivity with ACTION_DIAL throws when no installed app handles tel: URIs,
                // and the catch turns that into a toast instead of a crash.
                try {
                    intent.setData(Uri.parse("tel:400-000-0000"))
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast("设备无通话功能，请手动拨号")
                }

                // The dialog is dismissed whether the dial intent started or failed.
                dialog.dismiss()
            }
            .setCancelButton(
                "取消"
            ) { dialog: AlertDialog -> dialog.dismiss() }
            .show("customService")
    }

    private fun goVersionHistoryList() {
        ARouter.getInstance().build("/web/rebellion/activity").withString("linkUrl", BaseUrl.PTQOS+"/index.html#/versionRecords/list").navigation()

    }

    /**
     * 查询未读的新版本数量
     */
    private fun queryUnreadNewVerCount() {
        // Nothing is requested when logged out, so tvUpgradeCount keeps whatever visibility the
        // layout gives it.
        if (AppJoint.service(UserService::class.java).isLogin) {
            WebService.getInstance()
                .queryUnreadUpgradeVer(UserServiceProvider().ptCoachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Int>("pt.personal.req.unreadNewVerCount") {
                    override fun dOnSubscribe(d: Disposable?) {
                    }

                    public override fun onSuccess(t: HttpResult<Int>?) {
                        // A null result, a non-OK result or null data leaves the badge unchanged;
                        // a count of 3 shows the badge with "3", and 0 or below hides it.
                        if (t != null && t.isOK()) {
                            val count = t.getData()
                            if (count != null) {
                                if (count.toInt() > 0) {
                                    binding.tvUpgradeCount.setVisibility(View.VISIBLE)
                                    binding.tvUpgradeCount.setText(count.toString())
                                } else {
                                    binding.tvUpgradeCount.setVisibility(View.GONE)
                                }
                            }
                        }
                    }

                    override fun dOnCompleted() {
                    }

                    // Failures are ignored, so the badge keeps its previous state.
                    override fun onFail(errorResp: RetrofitException.ResponeThrowable?, t: HttpResult<Int>?) {
                    }
                })
        }
    }

    private fun changeEnviron(environType: Int) {
        binding.tvEnvironChange01.setText("切换到测试环境" + (if (environType == 0) "(当前环境)" else ""))
        binding.tvEnvironChange02.setText("切换到预发布环境" + (if (environType == 1) "(当前环境)" else ""))
        binding.tvEnvironChange03.setText("切换到生产环境" + (if (environType == 2) "(当前环境)" else ""))

        if (this.environType == environType) {
            return
        } else {
            this.environType = environType
            Hawk.put("environ_type", environType)
            this.showToast("请杀掉app后，重新启动")
        }
    }

    private fun setWriteOffStatus() {
        if (AppJoint.service(UserService::class.java).isLogin) {
            initHasLogOff()
        }
    }

    //查询是否已经注销
    private fun initHasLogOff() {
        // The tip and the write-off item are shown only when the result is OK and its data is
        // exactly true. False or null data, or a non-OK result, hides both, while a null result or
        // a failed request changes nothing.
        WebService.getInstance()
            .hasLogOff(UserServiceProvider().getPtCoachId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<Boolean>("pt.personal.has.logoff") {
                override fun onSuccess(result: HttpResult<Boolean>?) {
                    if (result != null) {
                        if (result.isOK() && result.getData() == true) {
                            binding.itemWriteTip.setVisibility(View.VISIBLE)
                            binding.itemWriteOff.setVisibility(View.VISIBLE)
                        } else {
                            binding.itemWriteTip.setVisibility(View.GONE)
                            binding.itemWriteOff.setVisibility(View.GONE)
                        }
                    }
                }

                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable?) {
                }

                override fun onFail(errorResp: RetrofitException.ResponeThrowable?, t: HttpResult<Boolean>?) {
                }
            })
    }

    /**
     * The confirm button starts requestLogOff and dismisses the dialog at once, without waiting
     * for the server's answer.
     */
    private fun showWriteOffDialog() {
        AlertDialog.Builder(this@SettingActivity)
            .setTitle("注销账号")
            .setContent("注销后账号将被禁用，请再三确认")
            .setConfirmButton(
                "注销"
            ) { dialog: AlertDialog ->
                requestLogOff()
                dialog.dismiss()
            }
            .setCancelButton(
                "取消"
            ) { dialog: AlertDialog -> dialog.dismiss() }
            .show("writeOff")
    }

    /**
     * On an OK response, logout() is reused to drop the local session and return to the login
     * screen; a non-OK response only shows the server message and keeps the user here.
     */
    private fun requestLogOff() {
        WebService.getInstance().logOff(UserServiceProvider().getPtCoachId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<Any>("pt.personal.req.logoff") {
                override fun onSuccess(result: HttpResult<Any>?) {
                    if (result != null) {
                        if (result.isOK()) {
                            logout()
                        } else {
                            showToast(result.getMsg())
                        }
                    }
                }

                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: Disposable?) {
                }

                override fun onFail(errorResp: RetrofitException.ResponeThrowable?, result: HttpResult<Any>?) {
                    // The toast text comes from the HttpResult when one is present, and it is null
                    // when the failure carries no result.
                    showToast(result?.msg)
                }
            })
    }

    /**
     * BaseActivity calls this to inflate the binding that every other method reaches through
     * `binding`.
     */
    override fun getViewBinding(): UserActivitySettingBinding = UserActivitySettingBinding.inflate(layoutInflater)
}
