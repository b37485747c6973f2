/*
 * Decides how a message reaches the view. It is fetched by the intent's "id" extra, or taken from
 * the parcelable passed under MSG. An unread message is marked read on the server before it is
 * shown, and a read one is shown directly. The config object holds the current message and read
 * flag that the callbacks share.
 */
package com.calderio.user_impl.ui.msg_detail

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService
import com.calderio.user_impl.models.PtMessageList

class MessageDetailPresenter(private val mView: MessageDetailContract.View) : BasePresenter(), MessageDetailContract.Presenter {
    override var startAgainRefresh: Boolean = false

    /**
     * The view must be a Fragment or an AppCompatActivity, because the view model is looked up
     * from it on first use.
     */
    private val mViewModel: MessageDetailContract.ViewModel by lazy {
        if (mView is Fragment) ViewModelProviders.of(mView).get(MessageDetailViewModel::class.java)
        else ViewModelProviders.of(mView as AppCompatActivity).get(MessageDetailViewModel::class.java)
    }

    override fun onCreat() {
        super.onCreat()
        subReadMessageResult()
        // Load the message by id if one was passed, otherwise take it from the extras
        val id = (mView as AppCompatActivity).intent.getIntExtra("id", 0)
        if (id != 0) {
            mViewModel.requestMessage(id)
        } else {
            config.message = (mView as AppCompatActivity).intent.getParcelableExtra<PtMessageList.Message>(MessageDetailActivity.MSG);
            // read_status "2" marks the message as already read
            config.isRead = config.message.read_status == "2"
        }
    }

    private fun subReadMessageResult() {
        // On success with data, stores the message, derives the read flag and continues through
        // initData. A failed call or empty data shows the error state.
        mViewModel.messageData.observe(mView as AppCompatActivity, Observer {
            if (it.isOK() && it.data != null) {
                config.message = it.data
                config.isRead = config.message.read_status == "2"
                initData()
            } else {
                mView.showNetworkFail()
            }
        })
        // Success shows the stored message, and anything else shows the error state. isRead takes
        // the outcome, so only a successful mark-read stops later refreshes from marking it again.
        mViewModel.readMessageResult.observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it.isOK()) {
                mView.showMessageInfo(config.message)
            } else {
                mView.showNetworkFail()
            }
            config.isRead = it.isOK()
        })
    }

    /**
     * With read_status "2", the message is shown at once. With any other value, loading is shown
     * and the read call is sent with the coach id from UserService. The answer arrives in the
     * readMessageResult observer.
     */
    override fun initData() {
        if (config.message != null)
            if (config.isRead.not()) {
                mView.showLoading("")
                mViewModel.readMessage(config.message.id, AppJoint.service(UserService::class.java).ptCoachId)
            } else {
                mView.showMessageInfo(config.message)
            }
    }

    /**
     * If no message was ever loaded, refresh retries the fetch by id. Otherwise it re-sends the
     * read call, which redisplays the message on success.
     */
    override fun onRefresh() {
        if (config.message == null) {
            mViewModel.requestMessage((mView as AppCompatActivity).intent.getIntExtra("id", 0))
            return
        }
        mView.showLoading("")
        mViewModel.readMessage(config.message.id, AppJoint.service(UserService::class.java).ptCoachId)
    }

    private val config = MessageDetailConfig()
}
