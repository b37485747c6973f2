/*
 * Screen where a user applies to become a coach; its apply button acts on the application status
 * that the presenter delivers. onCreate resolves the coach id, hands it to the presenter and wires
 * the button. Until a status has arrived through showApplyStatus, a tap asks the presenter for it
 * again. Afterwards the status selects one of three paths: the application form, a coach-detail
 * fetch, or a hint screen that receives the full status.
 */
package com.calderio.user_impl.ui.applyforcoach

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.databinding.UserActivityApplyForCoachBinding
import com.calderio.user_impl.models.ApplyStatusBean
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/applyForCoach")
class ApplyForCoachActivity : BaseActivity<UserActivityApplyForCoachBinding>(), ApplyForCoachContract.View {

    /**
     * Set by ARouter's inject from the "coachId" extra; -1 means nothing was routed.
     */
    @Autowired
    @JvmField
    var coachId = -1

    private val mPresenter: ApplyForCoachContract.Presenter =
        bindPresenter(com.calderio.user_impl.ui.applyforcoach.ApplyForCoachPresenter(this))

    override fun getViewBinding() = UserActivityApplyForCoachBinding.inflate(layoutInflater)
    /**
     * Resolved coach id; it is sent to the presenter and to the screens this one opens.
     */
    private var id = -1
    /**
     * Starts with an empty status, so the first tap requests one; showApplyStatus replaces it.
     */
    private var mApplyStatusBean = ApplyStatusBean()

    private fun initView() {
        binding.tvApplyForCoach.setOnClickListener {
            if (mApplyStatusBean.applyStatus.isNullOrEmpty()) {
                mPresenter.requestApplyStatus()
            } else {
                val msg = mApplyStatusBean.applyMsg ?: ""
                when (mApplyStatusBean.applyStatus) {
                    "NO_APPLY", "APPLY_INTERVIEW" -> {
                        // Version 2 opens the web occupancy page; any other version, null
                        // included, opens the native step-one form.
                        if (mApplyStatusBean.applyVersion == 2) {
                            ARouter.getInstance().build("/web/rebellion/activity")
                                .withString("linkUrl", "${BaseUrl.getPTQOS()}/index.html#/coachOccupancy")
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/user/submitInfoStepOne")
                                .withInt("COACH_ID", id)
                                .withString("FLAG", "NO_APPLY")
                                .navigation()
                        }
                    }
                    "PUBLISH_SUCCESS" -> mPresenter.requestCoachDetailInfo()

                    else -> {
                        // Every other status goes to the hint screen; a null applyVersion is sent
                        // as 1.
                        ARouter.getInstance().build("/user/joinLazyClubHint")
                            .withString("flag", mApplyStatusBean.applyStatus)
                            .withString("hintMsg", msg)
                            .withString("masterNode", mApplyStatusBean.masterNode)
                            .withInt("applyVersion", mApplyStatusBean.applyVersion ?: 1)
                            .withInt("applyStatusPage", mApplyStatusBean.applyStatusPage)
                            .withInt("COACH_ID", id)
                            .withParcelable("interviewData", mApplyStatusBean.interviewData)
                            .withParcelableArrayList("masterNodes", mApplyStatusBean.masterNodes)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before id is resolved so that coachId already holds the routed value.
        ARouter.getInstance().inject(this)

        addBackAction(binding.ivApplyForBack)

        // Example: routed coachId 7 gives 7; no coachId with COACH_ID 3 gives 3; neither extra
        // gives -1.
        id = if (coachId == -1) {
            intent.getIntExtra("COACH_ID", -1)
        } else {
            coachId
        }
        // The presenter uses this id for both its status request and its detail request.
        mPresenter.bindData(id)
        initView()
    }

    override fun showApplyStatus(applyStatusBean: ApplyStatusBean) {
        LogUtils.log(Log.ERROR, LogUtils.TAG, "showApplyStatus === $applyStatusBean")
        // Only stores the status; the screen does not change until the next tap.
        mApplyStatusBean = applyStatusBean
    }
}
