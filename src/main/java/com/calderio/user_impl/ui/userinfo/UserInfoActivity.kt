/*
 * Shows a coach's profile fields with their review state and acts as the View side of a presenter
 * contract. Taps on the avatar, nickname, introduction and personal rows, and pull-to-refresh on
 * the root view, are forwarded to the presenter. The presenter answers through showAuditInfo with
 * the whole record, through a showModify method after one field is submitted, or through
 * showRequestFail. After a submission the label is set to the in-review text locally, without
 * reloading.
 */
package com.calderio.user_impl.ui.userinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityUserInfoBinding
import com.calderio.user_impl.models.PtAuditInfo
import java.io.File

@Route(path = "/user/userInfo")
class UserInfoActivity : BaseActivity<UserActivityUserInfoBinding>(), UserInfoContract.View {

    private val mPresenter: UserInfoContract.Presenter = bindPresenter(UserInfoPresenter(this))

    override fun getViewBinding(): UserActivityUserInfoBinding = UserActivityUserInfoBinding.inflate(layoutInflater)

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "个人资料"
        val navBackIconBt = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(navBackIconBt)

        // Each row only forwards to the presenter, and the presenter decides which edit step
        // follows.
        binding.viewModifyAvatar.setOnClickListener { mPresenter.onModifyAvatar() }
        binding.viewModifyNickname.setOnClickListener { mPresenter.onModifyNickname() }
        binding.viewModifyIntroduction.setOnClickListener { mPresenter.onModifyIntroduce() }
        binding.viewModifyPersonal.setOnClickListener {  mPresenter.onModifyPersonal() }
        // Pulling to refresh reloads the whole audit record through initData.
        binding.rootView.setOnRefreshListener {  mPresenter.initData() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun showAuditInfo(ptAuditInfo: PtAuditInfo) {
        // A null photo URL becomes an empty string, which gives Glide nothing to load, so the
        // placeholder stays shown.
        Glide.with(this)
                .load(ptAuditInfo.headPhoto.headPhoto ?: "")
                .placeholder(R.mipmap.user_page_head_normal)
                .into(binding.rivCoachAvatar)
        // For example, COACH_APPLY_ITEM_DEALING shows the in-review text, COACH_APPLY_ITEM_FAIL
        // shows the rejected text, and success or any unknown code clears the label. The three
        // blocks below use the same mapping.
        binding.tvAvatarAuditing.text = when(ptAuditInfo.headPhoto.applyStatus) {
            "COACH_APPLY_ITEM_DEALING" -> "审核中"
            "COACH_APPLY_ITEM_FAIL" -> "审核不通过"
            "COACH_APPLY_ITEM_SUCCESS" -> "" //审核通过,不显示审核态
            else -> ""
        }

        binding.tvUserNickname.text = ptAuditInfo.stageName.stageName ?: ""
        binding.tvNicknameAuditing.text = when(ptAuditInfo.stageName.applyStatus) {
            "COACH_APPLY_ITEM_DEALING" -> "审核中"
            "COACH_APPLY_ITEM_FAIL" -> "审核不通过"
            "COACH_APPLY_ITEM_SUCCESS" -> "" //审核通过,不显示审核态
            else -> ""
        }
        binding.tvIntroductionAuditing.text = when(ptAuditInfo.personalIntroduction.applyStatus) {
            "COACH_APPLY_ITEM_DEALING" -> "审核中"
            "COACH_APPLY_ITEM_FAIL" -> "审核不通过"
            "COACH_APPLY_ITEM_SUCCESS" -> "" //审核通过,不显示审核态
            else -> ""
        }
        binding.tvPersonalAuditing.text = when(ptAuditInfo.personalImage.applyStatus) {
            "COACH_APPLY_ITEM_DEALING" -> "审核中"
            "COACH_APPLY_ITEM_FAIL" -> "审核不通过"
            "COACH_APPLY_ITEM_SUCCESS" -> "" //审核通过,不显示审核态
            else -> ""
        }
    }

    override fun showModifyAvatar(file: File) {
        showToast("提交头像成功，等待审核")
        // Both caches are skipped so the image is decoded from the picked file as it is now,
        // rather than served from an earlier cache entry.
        Glide.with(this)
            .load(file)
            .skipMemoryCache(true)//跳过内存缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.rivCoachAvatar)
        binding.tvAvatarAuditing.text = "审核中"
    }

    override fun showModifyIntroduce() {
        binding.tvIntroductionAuditing.text = "审核中"
    }

    /**
     * The new nickname is shown at once, before review, next to the in-review label.
     */
    override fun showModifyNickname(nickname: String) {
        binding.tvNicknameAuditing.text = "审核中"
        binding.tvUserNickname.text = nickname
    }

    override fun showModifyPersonal() {
        binding.tvPersonalAuditing.text = "审核中"
    }

    override fun showRequestFail() {
        binding.rootView.setRootViewState(RootView.State.Error)
    }

}
