/*
 * Shows the leave approval list under six tabs, with pull-to-refresh, load-more, a call popup and
 * agree/refuse actions on each row. Clicking a tab changes its highlight, passes the index to the
 * presenter and starts a refresh. Agree and refuse go to the presenter as status 5 and 7. The
 * presenter then calls showMessage to fill the list page by page, or changeStatusSuccess to update
 * a single row in place. initView runs before initPopup, and the popup is only used once a row is
 * tapped.
 */
package com.calderio.user_impl.ui.leave_absense

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityLeaveApprovalBinding
import com.calderio.user_impl.models.ManageLeaveData
import com.calderio.user_impl.ui.leave_absense.adapter.ApprovalListAdapter
import com.calderio.user_impl.ui.leave_absense.popup.LeaveCallPhonePopupV2
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/leaveApprovalActivity")
class LeaveApprovalActivity : BaseActivity<UserActivityLeaveApprovalBinding>(), LeaveApprovalContract.View {

    private val mPresenter: LeaveApprovalContract.Presenter = bindPresenter(LeaveApprovalPresenter(this)) as LeaveApprovalContract.Presenter

    //列表适配器
    private val mListAdapter = ApprovalListAdapter(arrayListOf())
    /**
     * Index into tabList of the highlighted tab. It starts at 0 to match the first tab being
     * coloured in initTabTextView.
     */
    private var tabSelectIndex = 0
    private val tabList = arrayListOf<TextView>()
    private lateinit var callPhonePopup: LeaveCallPhonePopupV2

    private fun initPopup() {
        callPhonePopup = LeaveCallPhonePopupV2(this)
    }

    private fun initTabTextView() {
        // The first tab gets the highlight colour here, so the screen matches tabSelectIndex 0
        // before any tab is clicked.
        binding.tvApprovalTab01.setTextColor(Color.parseColor("#00C4AA"))
        tabList.add(binding.tvApprovalTab01)
        tabList.add(binding.tvApprovalTab02)
        tabList.add(binding.tvApprovalTab03)
        tabList.add(binding.tvApprovalTab04)
        tabList.add(binding.tvApprovalTab05)
        tabList.add(binding.tvApprovalTab06)
        tabList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Clicking the tab that is already selected does nothing, so it does not trigger a
                // reload.
                if (index == tabSelectIndex) return@setOnClickListener
                tabList[tabSelectIndex].setTextColor(Color.parseColor("#999999"))
                tabList[index].setTextColor(Color.parseColor("#00C4AA"))
                tabSelectIndex = index
                mPresenter.setTabSelectIndex(tabSelectIndex)
                // Closes any open refresh indicator before the presenter refreshes for the new
                // tab.
                binding.smartRefresh.finishRefresh()
                mPresenter.onRefresh()
            }
        }
    }

    private fun initView() {
        //返回
        addBackAction(findViewById(R.id.iconBt_navBack))
        initTabTextView()

        //构建列表
        binding.recMsgList.layoutManager = LinearLayoutManager(this)
        binding.recMsgList.adapter = mListAdapter
        //设置空布局
        val emptyView = LayoutInflater.from(this).inflate(R.layout.user_list_empty_v2, binding.recMsgList, false)
        // Shown by the adapter whenever its list is empty.
        mListAdapter.setEmptyView(emptyView)
        //列表视图
        mListAdapter.setOnItemClickListener { adapter, view, position -> mPresenter.onListItemClick(position) }

        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val messageData = adapter.getItem(position) as ManageLeaveData
            when (view.id) {
                R.id.iv_call_phone -> {
                    showCallPhonePopup(messageData.coachPhone)
                }
                R.id.tv_approval_refuse -> {
                    // Refuse sends status 7 and agree sends status 5. Both pass the row position
                    // so the result can update that row.
                    mPresenter.changeLeaveStatus(messageData.applyId, 7, position)
                }
                R.id.tv_approval_agree -> {
                    mPresenter.changeLeaveStatus(messageData.applyId, 5, position)
                }
            }
        }

        //pull to refresh
        binding.smartRefresh.setOnRefreshListener {
            // The indicator is closed straight away, so the refresh request runs without a spinner
            // showing.
            binding.smartRefresh.finishRefresh()    //强制将刷新关闭
            mPresenter.onRefresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            mPresenter.onLoadMore()
        }
    }

    private fun showCallPhonePopup(phone: String) {
        callPhonePopup.setPopupPhoneNum(phone)
        // The phone number is updated every time, but the popup is only shown if it is not already
        // showing.
        if (!callPhonePopup.isShowing) {
            callPhonePopup.showAtLocation(binding.llActivityLeave, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun changeStatusSuccess(position: Int, status: Int) {
        val leaveData = mListAdapter.getItem(position) as ManageLeaveData
        leaveData.status = status
        // Any status other than 5 also clears recordOpenDurationFlag on that row. For example,
        // refusing (7) sets the flag to 0, while agreeing (5) leaves it as it was.
        if (status != 5) {
            val leaveData2 = mListAdapter.getItem(position) as ManageLeaveData
            leaveData2.recordOpenDurationFlag = 0
        }
        // Redraws the whole list, not just the changed row.
        mListAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initPopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // callPhonePopup is always set in onCreate, so it is initialised by the time this runs.
        callPhonePopup.dismiss()
    }

    override fun showMessage(
        isRefresh: Boolean, noMoreData: Boolean, isSuccess: Boolean, vararg data: MutableList<ManageLeaveData>
    ) {
        // On success, data[0] is the page just received. A refresh replaces the list, and a later
        // page is appended.
        if (isSuccess) {
            if (isRefresh) {
                //替换数据
                mListAdapter.setNewData(data[0])

                //恢复没有更多数据的原始状态
                binding.smartRefresh.resetNoMoreData()

            } else {
                //加载数据
                mListAdapter.addData(data[0])

                //结束加载
                binding.smartRefresh.finishLoadMore()
            }

            // Checked after finishLoadMore, so the no-more-data state is the last one applied.
            if (noMoreData) {
                //显示没有更多数据
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            // On failure the list is left unchanged. Load-more is stopped and the no-more-data
            // state is cleared so the user can try again.
            binding.smartRefresh.resetNoMoreData()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun getViewBinding() = UserActivityLeaveApprovalBinding.inflate(layoutInflater)
}
