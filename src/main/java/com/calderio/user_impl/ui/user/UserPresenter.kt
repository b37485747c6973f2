/*
 * Connects the user screen's view to UserViewModel and to routed pages, mostly web pages opened
 * through "/web/rebellion/activity". onCreat must run first: it sets userService, registers the
 * observers that turn profile and identity results into view calls, and fetches a remote JSON
 * config. That config sets onlineOnly and minRebellionVersion, which later navigations pass along.
 * The identity result is stored in coachIdentity, which decides which homepage
 * onLinkIntroduceClick opens. Most handlers cast mView to Fragment for the lifecycle owner and
 * context, so the view has to be a Fragment.
 */
package com.calderio.user_impl.ui.user

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.http.OAuthStatic
import com.calderio.user_export.UserService
import com.calderio.user_impl.models.Pt
import com.calderio.user_impl.statics.HawkKey
import com.calderio.user_impl.ui.income.IncomeActivity
import com.calderio.user_impl.ui.setting.SettingActivity
import com.calderio.user_impl.ui.userinfo.UserInfoActivity
import com.orhanobut.hawk.Hawk
import org.json.JSONException
import org.json.JSONObject

class UserPresenter(private val mView: UserContract.View) : BasePresenter(), UserContract.Presenter {
    /**
     * Set from the config's "online-only" key. Only the medal and onUserRebellionClick routes read
     * it; the other routes pass true.
     */
    private var onlineOnly = false
    /**
     * Resolved on first access and scoped to the Fragment, or else to the AppCompatActivity, so it
     * lives as long as that owner. Any other view type fails the cast.
     */
    private val mViewModel:UserViewModel by lazy {
        if(mView is Fragment)  ViewModelProviders.of(mView).get(UserViewModel::class.java)
        else ViewModelProviders.of(mView as AppCompatActivity).get(UserViewModel::class.java)
    }
    override var startAgainRefresh = true
    /**
     * Assigned in onCreat. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var userService: UserService
    /**
     * Stays -1 until an identity query succeeds. Only 2, 3 and 4 lead to a homepage; any other
     * value shows a toast.
     */
    private var coachIdentity = -1
    /**
     * Defaults to 1, and is reset to 1 when the config has no "minRebellionVersion" key.
     */
    private var minRebellionVersion = 1

    /**
     * Registers both observers with the fragment as lifecycle owner, so results stop arriving once
     * it is destroyed.
     */
    private fun subPtInfoResult() {
        mViewModel.ptInfoResult.observe(mView as Fragment, Observer {
            if (it.isOK()) {
                // Caches the profile under HawkKey.pt_user; onFaceRecognitionClick reads face_auth
                // from this cache later.
                Hawk.put(HawkKey.pt_user, it.data)

                LocationStatic.city = it.data!!.cityId
                mView.showPtInfo(it.data!!)

            } else {
                mView.showToast("获取用户信息失败")

            }

        })
        // Loading is hidden for every result. Only a result with meta code 0 updates
        // coachIdentity.
        mViewModel.ptIdentityResult.observe(mView as Fragment, Observer { result ->
            mView.hideLoading()
            if (result != null && result.meta != null && result.meta!!.code == 0) {
                coachIdentity = result.data ?: -1
                // The intro is shown only when an identity exists and is not 1. For example, 3
                // gives true, while 1 or null gives false.
                mView.showPtIntroduce(result.data != null && result.data != 1)
            }
        })
    }

    /**
     * Does nothing when logged out. The profile and identity results come back through the
     * observers set up in subPtInfoResult.
     */
    override fun initData() {
        if (!userService.isLogin) return
        val ptCoachId = userService.ptCoachId
        mViewModel.queryPtInfo(ptCoachId)
        userService.queryPtMessage()
        mViewModel.queryPtIdentity(userService.ptCoachId)
    }

    override fun onAiHelperClick() {

        // The token and coach id go into the query string, and onlineOnly is fixed to true here.
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.AI_CHAT + "/agent/ptCoachServe?token=${OAuthStatic.token}&cid=${userService.ptCoachId}")
                .withString("title", "教练服务官")
                .withBoolean("onlineOnly", true)
                .withInt("minRebellionVersion", minRebellionVersion)
                .navigation((mView as Fragment).context)
    }

    override fun onApplyCoachClick() {
        // toInt throws NumberFormatException if the id is not numeric.
        val ptCoachId = AppJoint.service(UserService::class.java).ptCoachId
        ARouter.getInstance().build("/user/applyForCoach")
                .withInt("COACH_ID", ptCoachId.toInt())
                .navigation()
    }

    override fun onCommentsClick() {
        // Sends logged-out users to the login route instead of the feedback page.
        if (!userService.isLogin) {
            ARouter.getInstance().build("/user/userLogin")
                    .navigation()
            return
        }
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.MODPATH + "/complaintFeedback")
                .withBoolean("onlineOnly", true)
                .withInt("minRebellionVersion", minRebellionVersion)
                .navigation((mView as Fragment).context)

    }

    override fun onCreat() {
        super.onCreat()
        // Must come before initData or any click handler that reads userService.
        userService = AppJoint.service(UserService::class.java)
        subPtInfoResult()
        val url = BaseUrl.PTQOS + "/app" + ".json";
        // Runs asynchronously. Until the callback arrives, navigations use the defaults false and
        // 1.
        mViewModel.getAppJson(url) { response, code ->
            if (code == 0) {
                try {
                    val jsonObject = JSONObject(response);
                    // For example, {"online-only": true, "minRebellionVersion": 3} gives true and
                    // 3, while {} gives false and 1.
                    onlineOnly = if (jsonObject.has("online-only")) jsonObject.getBoolean("online-only") else false
                    minRebellionVersion = if (jsonObject.has("minRebellionVersion")) jsonObject.getInt("minRebellionVersion") else 1
                } catch (e: JSONException) {
                    // malformed config: keep the current values
                }
            }
        }

    }

    override fun onFaceRecognitionClick() {


        // Reads from the cached profile. If no profile was ever cached, authList is null and the
        // recognition page opens.
        val authList = Hawk.get<Pt>(HawkKey.pt_user)?.face_auth
        // Opens recognition when there is no record, or the first record's auth is empty or "0".
        // Otherwise it shows the tip.
        if (authList.isNullOrEmpty() || authList[0].auth.isNullOrEmpty() || authList[0].auth == "0") {
            ARouter.getInstance().build("/face/recognition").navigation()

        }else{
            mView.showFaceTip()
        }

    }

    override fun onInComeViewClick() {
        val intent = Intent()
        // activity!! throws if the fragment is detached.
        intent.setClass((mView as Fragment).activity!!, IncomeActivity::class.java)
        (mView as Fragment).activity!!.startActivity(intent)
    }

    override fun onLinkIntroduceClick() {
        // Navigation is only dispatched here, so the loading shown at this point is hidden again
        // straight after the when block.
        mView.showLoading("获取数据")
        when (coachIdentity) {
            // Identity 4 opens a MODPATH page, and identities 3 and 2 open the same CLUB_USR_HOME
            // page.
            4 -> {
                val params = JsonObject()
                params.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId)
                params.addProperty("from", "ptApp")
                ARouter.getInstance().build("/web/rebellion/activity")
                        .withString("linkUrl", BaseUrl.MODPATH + "/blackDiamondCoach")
                        .withString("param", params.toString())
                        .withBoolean("onlineOnly", true)
                        .withInt("minRebellionVersion", minRebellionVersion)
                        .navigation((mView as Fragment).context)
            }
            3 -> {
                val params = JsonObject()
                params.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId)
                params.addProperty("from", "ptApp")
                ARouter.getInstance().build("/web/rebellion/activity")
                        .withString("linkUrl", BaseUrl.CLUB_USR_HOME + "/index.html#/coachDetailPage")
                        .withString("param", params.toString())
                        .withBoolean("onlineOnly", true)
                        .withInt("minRebellionVersion", minRebellionVersion)
                        .navigation((mView as Fragment).context)
            }
            2 -> {
                val params = JsonObject()
                params.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId)
                // Unlike identity 3, identity 2 also passes scrollCourse and isLryjCoach in the
                // param JSON.
                params.addProperty("scrollCourse",1)
                params.addProperty("isLryjCoach",true)
                params.addProperty("from", "ptApp")
                ARouter.getInstance().build("/web/rebellion/activity")
                        .withString("linkUrl", BaseUrl.CLUB_USR_HOME + "/index.html#/coachDetailPage")
                        .withString("param", params.toString())
                        .withBoolean("onlineOnly", true)
                        .withInt("minRebellionVersion", minRebellionVersion)
                        .navigation((mView as Fragment).context)
            }
            else -> {
                mView.showToast("暂无教练主页")
            }
        }
        mView.hideLoading()
    }

    override fun onMedalViewClick() {
        // The coach id is appended as a cid query parameter, and this route follows the configured
        // onlineOnly.
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.MODPATH + "/rankMedal" + "?" + "cid=" + AppJoint.service(UserService::class.java).ptCoachId)
                .withBoolean("onlineOnly", onlineOnly)
                .withInt("minRebellionVersion", minRebellionVersion)
                .navigation((mView as Fragment).context)
    }

    override fun onMessageCenterClick() {
        if (!userService.isLogin) {
            ARouter.getInstance().build("/user/userLogin")
                    .navigation()
            return
        }
        // Reuses the generic route with "messageCenter" as the hash path.
        onUserRebellionClick("messageCenter")
    }

    override fun onModifyUserInfoClick() {
        val intent = Intent()
        intent.setClass((mView as Fragment).activity!!, UserInfoActivity::class.java)
        (mView as Fragment).activity!!.startActivity(intent)
    }

    override fun onSettingClick() {
        val intent = Intent()
        intent.setClass((mView as Fragment).activity!!, SettingActivity::class.java)
        (mView as Fragment).activity!!.startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        mView.showDarkStatusBar()
    }

    /**
     * The router value becomes the hash path. For example, "messageCenter" gives PTQOS +
     * "/index.html#/messageCenter".
     */
    override fun onUserRebellionClick(router: String) {
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", "${BaseUrl.PTQOS}/index.html#/$router")
                .withBoolean("onlineOnly", onlineOnly)
                .withInt("minRebellionVersion", minRebellionVersion)
                .navigation((mView as Fragment).context)
    }
}
