/*
 * Holds the chosen start and end dates in an AddLeaveConfig and turns view events into picker
 * calls or a save request. onCreat forces the lazy view model lookup and starts observing its
 * result before any commit can happen. A commit with both dates set shows loading and sends the
 * request. The observer then hides loading and either finishes the activity with RESULT_OK or
 * shows the returned message.
 */
package com.calderio.home_impl.ui.addrest

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService

class AddRestPresenter(private val mView: AddRestContract.View) : BasePresenter(),
    AddRestContract.Presenter {
    override var startAgainRefresh = false

    private val config = AddLeaveConfig()

    /**
     * The view model is scoped to whichever owner the view is, a fragment or an activity, so that
     * owner's existing instance is reused.
     */
    private val mViewModel: AddRestViewModel by lazy {
        if (mView is Fragment) {
            return@lazy ViewModelProviders.of(mView as Fragment)
                .get(AddRestViewModel::class.java)
        } else {
            return@lazy ViewModelProviders.of(mView as AppCompatActivity)
                .get(AddRestViewModel::class.java)
        }
    }

    override fun initData() {

    }

    override fun onStartTimeViewClick() {
        // With no start date stored, the picker opens preset to the end date if there is one. With
        // a start date already stored, it opens with no preset.
        if (!config.startDate.isNullOrEmpty()) {
            mView.showStartTimePicker(null)
        } else {
            mView.showStartTimePicker(config.endDate)
        }
    }

    override fun onEndTimeViewClick() {
        if (!config.endDate.isNullOrEmpty()) {
            mView.showEndTimePicker(null)
        } else {
            mView.showEndTimePicker(config.startDate)
        }
    }

    override fun onCommitLeave() {
        // Only null is checked. The confirm listeners pass a non-null String, so each field is set
        // once its picker has been confirmed.
        if (config.startDate != null && config.endDate != null) {
            mView.showLoading("")
            mViewModel.requestAddLeave(
                AppJoint.service(UserService::class.java).getPtCoachId(),
                config.startDate!!,
                config.endDate!!
            )
        } else {
            mView.showToast("请选择开始/结束时间")
        }
    }

    override fun onStartTimeConfirm(date: String) {
        config.startDate = date
    }

    override fun onEndTimeConfirm(date: String) {
        config.endDate = date
    }

    private fun subAddLeaveResult() {
        mViewModel.getAddLeaveResult().observe(mView as BaseActivity<*>, Observer {
            mView.hideLoading()
            if (it!!.isOK()) {
                (mView as BaseActivity<*>).setResult(Activity.RESULT_OK)
                (mView as BaseActivity<*>).finish()
            } else {
                mView.showToast(it.msg)
            }
        })
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates or fetches the view model before the observer is
        // attached.
        mViewModel
        subAddLeaveResult()
    }
}
