/*
 * Screen listing leave requests, backed by a presenter that loads pages and changes statuses. The
 * presenter calls back through showMessage to replace or append list data. It uses
 * changeStatusSuccess and changeResetStatus to update single rows. Pull-to-refresh, load-more and
 * a return from the edit screen with RESULT_OK all restart paging from the first page.
 */
package com.calderio.user_impl.ui.leave_absense

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityLeaveAbsenseBinding
import com.calderio.user_impl.models.CoachLeaveData
import com.calderio.user_impl.ui.leave_absense.adapter.AbsenseListAdapter
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/leaveAbsenseActivity")
class LeaveAbsenseActivity : BaseActivity<UserActivityLeaveAbsenseBinding>(), LeaveAbsenseContract.View {

    /**
     * Starts empty. Refresh replaces its data and load-more appends to it.
     */
    private val mListAdapter = AbsenseListAdapter(mutableListOf())
    private val REQUEST_CODE = 123


    /**
     * Created while the activity is constructed, so it exists before onCreate wires the listeners.
     */
    private val mPresenter = bindPresenter(LeaveAbsensePresenter(this)) as LeaveAbsenseContract.Presenter

    /**
     * Hides the revoke control for one row. The !! assumes the position still maps to an item.
     */
    override fun changeResetStatus(position: Int) {
        val item: CoachLeaveData = mListAdapter.getItem(position)!!
        item.isShowRevoke = 0
        mListAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws the whole list rather than a single row.
     */
    override fun changeStatusSuccess(position: Int, status: Int) {
        val item: CoachLeaveData = mListAdapter.getItem(position)!!
        item.status = status
        mListAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills any route-injected fields before the views are set up.
        ARouter.getInstance().inject(this)
        initView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code reloads the list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Clears the no-more-data state so that load-more works again after a reload.
            binding.smartRefresh.resetNoMoreData()
            mPresenter.onRefresh()
        }
    }

    private fun initView() {
        val iconBt_navBack: View = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(iconBt_navBack)

        binding.llLeaveAbsense.setOnClickListener {
            mPresenter.starLeaveEditActivity(1)
        }
        binding.llResetAbsense.setOnClickListener {
            mPresenter.starLeaveEditActivity(2)
        }

        // list
        binding.recMsgList.layoutManager = LinearLayoutManager(this)
        binding.recMsgList.adapter = mListAdapter

        var view = LayoutInflater.from(this)
            .inflate(R.layout.user_list_empty_v2, binding.recMsgList, false)
        // Shown by the adapter while the list has no items.
        mListAdapter.emptyView = view

        mListAdapter.setOnItemClickListener { adapter, view, position ->
            mPresenter.onListItemClick(position)
        }
        // The two child buttons send status 6 and status 8 for the tapped row's applyId.
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as CoachLeaveData
            when (view.id) {
                R.id.tv_cancel -> {
                    mPresenter.changeLeaveStatus(item.applyId, position, 6)
                }
                R.id.tv_reset -> {
                    mPresenter.changeLeaveStatus(item.applyId, position, 8)
                }
            }
        }

        binding.smartRefresh.setOnRefreshListener {
            binding.smartRefresh.resetNoMoreData()
            mPresenter.onRefresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            mPresenter.onLoadMore()
        }
    }

    /**
     * Only data[0] is read. On success, a refresh replaces the rows and a load-more appends them.
     * The matching spinner is stopped, and noMoreData then disables further loading. On failure
     * both the refresh and the load-more spinners are stopped, since the caller does not say which
     * was running.
     */
    override fun showMessage(
        isRefresh: Boolean,
        noMoreData: Boolean,
        success: Boolean,
        vararg data: MutableList<CoachLeaveData>
    ) {
        if (success) {
            if (isRefresh) {
                mListAdapter.setNewData(data[0] as MutableList<CoachLeaveData>)
                binding.smartRefresh.finishRefresh()
            } else {
                mListAdapter.addData(data[0] as MutableList<CoachLeaveData>)
                binding.smartRefresh.finishLoadMore()
            }
            if (noMoreData) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun getViewBinding(): UserActivityLeaveAbsenseBinding = UserActivityLeaveAbsenseBinding.inflate(layoutInflater)
}
