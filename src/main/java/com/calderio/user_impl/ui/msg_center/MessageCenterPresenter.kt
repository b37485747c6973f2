/*
 * Turns view events into view-model requests for the coach id from UserServiceProvider and keeps
 * the paging state in a MessageCenterConfig. Pages are always requested 20 at a time. onCreat must
 * run first, because it creates the view model and registers both LiveData observers. The view
 * must be an AppCompatActivity, since the observers and item clicks cast it to one.
 */
package com.calderio.user_impl.ui.msg_center

import android.content.Intent
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.calderio.power.common.base.BasePresenter
import com.calderio.user_impl.UserServiceProvider
import com.calderio.user_impl.ui.msg_detail.MessageDetailActivity

class MessageCenterPresenter(val mView: MessageCenterContract.View) : BasePresenter(), MessageCenterContract.Presenter {
    override var startAgainRefresh: Boolean = true
    /**
     * Looked up from the fragment or the activity, so the same view model instance survives
     * configuration changes of that owner.
     */
    private val mViewModel: MessageCenterContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView).get(MessageCenterViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(MessageCenterViewModel::class.java)
        }
    }
    private val config = MessageCenterConfig()

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property forces the view model to be created here.
        this.mViewModel
        subPtMessageResult()
        subReadAllMessageResult()
    }

    /**
     * The first load asks for whichever page the config currently holds.
     */
    override fun initData() {
        mView.showLoading("");
        mViewModel.queryPtMessage(UserServiceProvider().getPtCoachId(), config.currentPageNum, 20)
    }

    override fun onListItemClick(position: Int) {
        val intent = Intent(mView as AppCompatActivity, MessageDetailActivity::class.java)
        // Reads the message list stored from a page-1 response; the !! throws if no such response
        // has arrived yet.
        intent.putExtra("msg", config.ptMessageList!!.message_list[position] as Parcelable)
        mView.startActivity(intent)
    }

    override fun onCleanAll() {
        mViewModel.cleanAll(UserServiceProvider().getPtCoachId())
    }

    override fun onRefresh() {
        // Resetting both counters makes the coming response count as a refresh, with its row total
        // starting from zero.
        this.config.currentPageNum = 1;
        this.config.currentPageTotal = 0
        mViewModel.queryPtMessage(UserServiceProvider().getPtCoachId(), config.currentPageNum, 20)
    }

    override fun onLoadMore() {
        // The page number is raised before the request, and the response handler uses it to choose
        // between append and replace.
        this.config.currentPageNum += 1
        mViewModel.queryPtMessage(UserServiceProvider().getPtCoachId(), config.currentPageNum, 20)
    }

    private fun subPtMessageResult() {
        mViewModel.getPtMessageResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it.isOK) {
                // Only a page-1 response replaces the stored message list.
                if (this.config.currentPageNum == 1) this.config.ptMessageList = it.data
                // A running total of rows across pages. With totalCount 45 and pages of 20, the
                // total goes 20, 40, then 45, and 45 >= 45 reports no more data.
                this.config.currentPageTotal += it.data!!.message_list.size
                this.config.unReadNum = it.data?.unread_count ?: 0
                // A missing or zero unread count is shown as a dash.
                val unReadCount = if ((it.data?.unread_count ?: 0) > 0) it.data!!.unread_count.toString() else "-"
                mView.showMessage(
                        unReadCount,
                        this.config.currentPageNum == 1,
                        this.config.currentPageTotal >= it.data!!.page.totalCount,
                        true,
                        it.data!!.message_list)
            } else {
                // The failure path passes no list; the no-more flag is still computed but the view
                // ignores it on failure.
                mView.showMessage("-",
                        this.config.currentPageNum == 1,
                        this.config.currentPageTotal >= (it.data?.page?.totalCount ?: 0),
                        false)
            }
        })
    }

    private fun subReadAllMessageResult() {
        mViewModel.cleanAllResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it.isOK) {
                // After success the view resets load-more and reloads page 1.
                mView.resetRefreshNoMore()
            } else {
                mView.showToast(it.msg ?: "请求失败请重试")
            }
        })
    }
}
