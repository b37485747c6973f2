/*
 * Shows one message's sender, title, send time and rich-text body, and leaves loading to its
 * presenter. onCreate sets up the title, the back button, the rich-text library and
 * pull-to-refresh, which asks the presenter to reload. The presenter then calls back either
 * showMessageInfo or showNetworkFail.
 */
package com.calderio.user_impl.ui.msg_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityMessageDetailBinding
import com.calderio.user_impl.models.PtMessageList
import com.zzhoujay.richtext.RichText

@Route(path = "/user/message/detail")
class MessageDetailActivity : BaseActivity<UserActivityMessageDetailBinding>(), MessageDetailContract.View {


    override fun getViewBinding() = UserActivityMessageDetailBinding.inflate(layoutInflater);

    companion object {
        const val MSG = "msg"
    }

    /**
     * Built with this activity as its view when the activity object is constructed, which is
     * before onCreate runs.
     */
    private val mPresenter = bindPresenter(MessageDetailPresenter(this)) as MessageDetailContract.Presenter

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "消息详情"
        findViewById<View>(R.id.iconBt_navBack).let {
            addBackAction(it)
        }
        // Must run before any rich-text rendering in showMessageInfo.
        RichText.setup();
        binding.rootView.setOnRefreshListener {
            mPresenter.onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView();
    }

    override fun showMessageInfo(data: PtMessageList.Message) {
        // A null sender falls back to the system-message label, and a null send time shows as
        // empty.
        binding.tvMsgSender.text = data.sender ?: "系统消息"
        binding.tvMsgTitle.text = data.title
        binding.tvMsgTime.text = data.send_time ?: ""
        // Width fills the parent, height wraps the content
        RichText.from(data.content)
            .enableLinks(true)
            .setAdjustable(false)
            .setSize(Int.MAX_VALUE, Int.MIN_VALUE)
            .into(binding.tvMsgContent)
    }

    override fun showNetworkFail() {
        // Used for every fetch or mark-read failure the presenter reports.
        binding.rootView.setRootViewState(RootView.State.Error)
    }
}
