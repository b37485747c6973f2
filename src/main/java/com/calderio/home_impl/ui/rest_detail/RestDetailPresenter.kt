/*
 * Connects the rest detail activity to its view model. initData reads the period from the intent
 * and displays it, onCancel sends the cancel request with the current coach id, and the observer
 * registered in onCreat turns the result into a toast and, on success, closes the screen with
 * RESULT_OK.
 */
package com.calderio.home_impl.ui.rest_detail

import android.app.Activity.RESULT_OK
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService

class RestDetailPresenter(val mView: RestDetailContract.View) : BasePresenter(), RestDetailContract.Presenter {

    private lateinit var startTime: String
    private lateinit var endTime: String

    override var startAgainRefresh: Boolean = false

    /**
     * Created on first use and scoped to the Fragment or Activity, so the view model outlives
     * configuration changes.
     */
    private val mViewModel: RestDetailContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView).get(RestDetailViewModel::class.java)
        }else{
            ViewModelProviders.of(mView as AppCompatActivity).get(RestDetailViewModel::class.java)
        }
    }


    private fun subCancelResult() {
        mViewModel.getCancelLeaveResult().observe(mView as AppCompatActivity, Observer { httpResult ->
                mView.hideLoading()
                // hideLoading ends the progress started in onCancel; on success
                // setResult(RESULT_OK) is set before finish so the launching screen receives it.
                if (httpResult!!.isOK) {
                    mView.showToast("撤销成功")
                    (mView as AppCompatActivity).setResult(RESULT_OK)
                    mView.finish()
                } else {
                    mView.showToast("撤销失败，请重试")
                }
        })
    }

    override fun initData() {
        val intent = ((mView) as AppCompatActivity).intent
        // Missing extras become empty strings, which are then shown and sent as they are.
        startTime = intent.getStringExtra(RestDetailActivity.START_TIME) ?: ""
        endTime = intent.getStringExtra(RestDetailActivity.END_TIME) ?: ""
        mView.showRestTime(startTime, endTime)
    }

    /**
     * startTime and endTime are lateinit, so initData must run before this or reading them throws.
     */
    override fun onCancel() {
        mView.showLoading("正在撤销")
        val coachId = AppJoint.service(UserService::class.java).ptCoachId
        mViewModel.cancelLeave(coachId, startTime, endTime)
    }

    override fun onCreat() {
        super.onCreat()
        subCancelResult()
    }
}
