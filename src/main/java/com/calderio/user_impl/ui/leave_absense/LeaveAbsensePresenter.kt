/*
 * Loads one coach's leave list page by page and submits leave status changes, then passes each
 * result back to the view. onCreat must run before any request: it creates the view model and
 * subscribes to both of its result streams. After that, initData, onRefresh and onLoadMore query
 * with the shared page counters. changeLeaveStatus saves the row and status it was given, because
 * the change result carries neither. The list observer keeps a running item count and compares it
 * with the server total to tell the view whether more pages remain.
 */
package com.calderio.user_impl.ui.leave_absense

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.UserServiceProvider
import com.calderio.user_impl.models.CoachLeaveList
import androidx.lifecycle.ViewModelProviders

class LeaveAbsensePresenter(val mView: LeaveAbsenseContract.View) : BasePresenter(), LeaveAbsenseContract.Presenter {

    /**
     * Lazy, so the view model is only created when first read. It is scoped to the fragment when
     * the view is one, and to the activity otherwise.
     */
    private val mViewModel: LeaveAbsenseContract.ViewModel by lazy {
        if (mView is Fragment) ViewModelProviders.of(mView as Fragment).get(LeaveAbsenseViewModel::class.java)
        else ViewModelProviders.of(mView as AppCompatActivity).get(LeaveAbsenseViewModel::class.java)
    }

    override fun onListItemClick(position: Int) {

    }

    /**
     * Paging is 1-based and fixed at 10 items a page. currentPageTotal counts the items received
     * since the last refresh. For example, with a server total of 23, pages of 10, 10 and 3 bring
     * it to 23, and 23 >= 23 marks no more data.
     */
    private var currentPageNum = 1
    private var currentPageSize = 10
    private var currentPageTotal = 0
    override var startAgainRefresh: Boolean = true
    /**
     * Saved by changeLeaveStatus so the change-result observer can report which row changed and to
     * what status.
     */
    private var position: Int = 0
    private var status: Int = 0
    private var ptMessageList: CoachLeaveList? = null

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property here forces the view model to exist before the observers
        // attach.
        mViewModel
        subPtMessageResult()
    }

    private fun subPtMessageResult() {
        mViewModel.getPtMessageResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it!!.isOK()) {
                // Only a first-page response replaces the kept list. Later pages only add to the
                // running count.
                if (currentPageNum == 1) {
                    ptMessageList = it.data
                }
                currentPageTotal += it.data!!.data.size
                mView.showMessage(currentPageNum == 1, currentPageTotal >= it.data!!.total, true, it.data!!.data)
            } else {
                // On failure, noMoreData can only be true when the failed result still carries
                // data with a total. Otherwise it is false.
                mView.showMessage(currentPageNum == 1, it.data?.let { d -> currentPageTotal >= d.total } ?: false, false)
            }
        })
        mViewModel.getPtChangeResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            // Code 100501 shows the message and asks the view to reset that row, instead of
            // treating the call as a success or a plain failure.
            if (it.code == 100501) {
                mView.showToast(it.msg)
                mView.changeResetStatus(position)
            } else if (it.data == true) {
                mView.changeStatusSuccess(position, status)
            } else {
                mView.showToast(it.msg)
            }
        })
    }

    override fun changeLeaveStatus(applyId: Long, position: Int, status: Int) {
        this.position = position
        this.status = status
        mView.showLoading("")
        val ptId = UserServiceProvider().ptCoachId
        mViewModel.changeLevaeStatus(ptId, applyId, status)
    }

    override fun initData() {
        mView.showLoading("")
        val ptId = UserServiceProvider().ptCoachId
        mViewModel.queryPtMessage(ptId, currentPageNum, currentPageSize)
    }

    override fun starLeaveEditActivity(type: Int) {
        val intent = Intent(mView as AppCompatActivity, LeaveEditActivity::class.java)
        // The edit screen is started for a result with request code 123, and the given type goes
        // in the "type" extra.
        intent.putExtra("type", type)
        (mView as AppCompatActivity).startActivityForResult(intent,123)
    }

    override fun onLoadMore() {
        // The page number goes up before the query. The observer then sees currentPageNum above 1
        // and treats the response as an appended page.
        currentPageNum++
        val ptId = UserServiceProvider().ptCoachId
        mViewModel.queryPtMessage(ptId, currentPageNum, currentPageSize)
    }

    override fun onRefresh() {
        // Both counters are reset so the next response replaces the list and the running total
        // starts again from zero.
        currentPageNum = 1
        currentPageTotal = 0
        val ptId = UserServiceProvider().ptCoachId
        mViewModel.queryPtMessage(ptId, currentPageNum, currentPageSize)
    }

}
