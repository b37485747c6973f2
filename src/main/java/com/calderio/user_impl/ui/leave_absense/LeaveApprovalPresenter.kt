/*
 * Drives a paged list of leave requests and approve/reject actions: the request methods call the
 * view-model, and the observers set up in onCreat turn its two LiveData results into view updates.
 * The page number, the running count of loaded items, the selected tab and the last requested
 * status and row are fields shared between the request methods and those observers. onCreat must
 * therefore run before any result arrives.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_impl.UserServiceProvider
import com.calderio.user_impl.models.ManageLeaveList

class LeaveApprovalPresenter(private val mView: LeaveApprovalContract.View) : BasePresenter(), LeaveApprovalContract.Presenter {

    /**
     * The view-model is scoped to the fragment when the view is one, otherwise to the activity, so
     * it lives as long as that owner.
     */
    private val mViewModel: LeaveApprovalContract.ViewModel by lazy {
        if (mView is Fragment) ViewModelProviders.of(mView).get(LeaveApprovalViewModel::class.java)
        else ViewModelProviders.of(mView as AppCompatActivity).get(LeaveApprovalViewModel::class.java)
    }
    private var ptMessageList: ManageLeaveList? = null
    override var startAgainRefresh: Boolean = true
    private var position = 0
    private var tabSelectIndex = 0
    private var status = 0
    private var currentPageNum = 1
    private var currentPageSize = 10
    private var currentPageTotal = 0

    // Leave status filter sent to the server for each tab
    private val tabArray = intArrayOf(-1,4,5,7,6,8)

    override fun changeLeaveStatus(leaveId: Long, status: Int, position: Int) {
        // These are kept so the change observer can report which row and which new status
        // succeeded. A second change sent before the first answer arrives overwrites them.
        this.status = status
        this.position = position
        mView.showLoading("")
        mViewModel.changeLevaeStatus(UserServiceProvider().ptCoachId, leaveId, status)
    }


    override fun initData() {
        mView.showLoading("")
        // The tab index picks the server filter from tabArray, so an index outside 0..5 throws.
        mViewModel.queryPtMessage(UserServiceProvider().ptCoachId, currentPageNum, currentPageSize,tabArray[tabSelectIndex])
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates the view-model before the observers attach to its
        // LiveData.
        mViewModel
        subPtMessageResult()
    }

    override fun onListItemClick(position: Int) {

    }

    override fun onLoadMore() {
        // This does not show the loading indicator, although the observer still hides it. If the
        // request fails, the page number stays advanced.
        currentPageNum += 1
        mViewModel.queryPtMessage(UserServiceProvider().ptCoachId, currentPageNum, currentPageSize,tabArray[tabSelectIndex])
    }

    override fun onRefresh() {
        // Resetting both counters makes the next result replace the list and restart the count of
        // loaded items.
        currentPageNum = 1
        currentPageTotal = 0
        mViewModel.queryPtMessage(UserServiceProvider().ptCoachId, currentPageNum, currentPageSize, tabArray[tabSelectIndex])
    }


    override fun setTabSelectIndex(tabSelectIndex: Int) {
        this.tabSelectIndex = tabSelectIndex
        mView.showLoading("")
    }

    private fun subPtMessageResult() {
        // With a page size of 10 and a total of 23, the count goes 10, 20, 23, so the second
        // showMessage argument becomes true only on the third page.
        mViewModel.getPtMessageResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it!!.isOK()) {
                // Only the first page is kept in ptMessageList; later pages go only to the view.
                if (currentPageNum == 1) ptMessageList = it.data
                currentPageTotal += it.data!!.data.size
                mView.showMessage(currentPageNum == 1, currentPageTotal >= it.data!!.total, true, it.data!!.data)
            } else {
                // On failure no item list is passed, and the all-loaded flag falls back to false
                // when the result has no data.
                mView.showMessage(currentPageNum == 1, it.data?.let { data -> currentPageTotal >= data.total } ?: false, false)
            }
        })
        mViewModel.getPtChangeResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it.data==true) {
                mView.changeStatusSuccess(position, status)
                // Status 5 selects one toast text, and any other status selects the other.
                mView.showToast(if (status == 5) "已同意" else "已拒绝")
            } else {
                mView.showToast(it.msg)
            }
        })

    }
}
