package com.calderio.user_impl.ui.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calderio.power.common.base.BaseFragment
import com.calderio.power.event.BaseEvent
import com.calderio.power.utils.StatusBarUtil
import com.calderio.user_export.event.PtUnreadLeaveCountEvent
import com.calderio.user_export.event.PtUnreadMedalMsgEvent
import com.calderio.user_export.event.PtUnreadMessageCountEvent
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserFragmentUserBinding
import com.calderio.user_impl.models.Pt
import com.calderio.user_impl.models.UserItemPage
import com.calderio.user_impl.models.UserItemPage.UserType

/**
 * "我的"：教练信息、工作与其他两组入口，消息、请假审批、勋章的未读提示
 */
@Route(path = "/user/userFragment")
class UserFragment : BaseFragment<UserFragmentUserBinding>(), UserContract.View {

    private val mPresenter = bindPresenter<UserContract.Presenter>(UserPresenter(this))
    private val workAdapter = UserItemListAdapter(mutableListOf(
        UserItemPage(R.mipmap.user_page_item_icon06, "我的收入", UserType.USER_REVENUE),
        UserItemPage(R.mipmap.user_page_item_icon06, "消息中心", UserType.MESSAGE_CENTER),
        UserItemPage(R.mipmap.user_page_item_icon06, "我的勋章", UserType.USER_MEDAL),
        UserItemPage(R.mipmap.user_page_item_icon06, "人脸识别", UserType.FACE_SYSTEM)))
    private val otherAdapter = UserItemListAdapter(mutableListOf(
        UserItemPage(R.mipmap.user_page_item_icon06, "投诉建议", UserType.COMPLAINT_SUGGEST),
        UserItemPage(R.mipmap.user_page_item_icon06, "设置", UserType.SETTING)))

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserFragmentUserBinding.inflate(inflater, container, false)

    override fun init() {
        for ((list, adapter) in listOf(binding.rvWorkList to workAdapter, binding.rvOtherList to otherAdapter)) {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            adapter.setOnItemClickListener { _, _, position -> onItemClick(adapter.data[position].type) }
        }
        binding.btModifyUserInfo.setOnClickListener { mPresenter.onModifyUserInfoClick() }
        binding.tvApplyCoach.setOnClickListener { mPresenter.onApplyCoachClick() }
        binding.tvLinkIntroduce.setOnClickListener { mPresenter.onLinkIntroduceClick() }
    }

    private fun onItemClick(type: UserType) {
        when (type) {
            UserType.USER_REVENUE -> mPresenter.onInComeViewClick()
            UserType.MESSAGE_CENTER -> mPresenter.onMessageCenterClick()
            UserType.USER_MEDAL -> mPresenter.onMedalViewClick()
            UserType.FACE_SYSTEM -> mPresenter.onFaceRecognitionClick()
            UserType.COMPLAINT_SUGGEST -> mPresenter.onCommentsClick()
            UserType.SETTING -> mPresenter.onSettingClick()
            UserType.LEAVE_REST -> ARouter.getInstance().build("/user/leaveApprovalActivity").navigation(context)
            else -> {
            }
        }
    }

    override fun showUnreadCount(count: Int) {
        workAdapter.notifyItemView(count, UserType.MESSAGE_CENTER)
    }

    override fun showPtInfo(pt: Pt) {
        binding.tvUserNickname.text = pt.stage_name
        binding.tvCoachIntroduce.text = pt.show_self_introduction
        binding.ratingFire.rating = pt.appointmentPopularity.toFloat()
        Glide.with(this).load(pt.show_head_photo).placeholder(R.mipmap.user_page_head_normal).into(binding.rivCoachAvatar)
    }

    override fun showPtIntroduce(hasPtIntroduce: Boolean) {
        binding.tvLinkIntroduce.visibility = if (hasPtIntroduce) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun showDarkStatusBar() {
        if (!isHidden) StatusBarUtil.setDarkMode(activity)
    }

    override fun showFaceTip() {
        showToast("已录入人脸信息")
    }

    override fun onEventStart(event: BaseEvent) {
        super.onEventStart(event)
        when (event) {
            is PtUnreadMessageCountEvent -> showUnreadCount(event.unreadCount)
            is PtUnreadMedalMsgEvent -> workAdapter.notifyItemView(if (event.unreadMedalMsg) "新" else null, UserType.USER_MEDAL)
            // 有待审批的请假、培训申请时出现审批入口
            is PtUnreadLeaveCountEvent -> if (event.unreadCount > 0) workAdapter.addWorkItem(UserType.LEAVE_REST, event.unreadCount)
            else workAdapter.removeWorkItem(UserType.LEAVE_REST)
        }
    }
}
