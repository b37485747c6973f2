/*
 * Connects the leave edit view to a LeaveEditViewModel. onCreat registers observers for the
 * calendar result and the leave-apply result. onStart requests the calendar for the coach id from
 * UserServiceProvider. applyLeaveEdit shows a loading indicator and then sends the request. The
 * view changes only inside the LiveData observers registered in subPtMessageResult, so onCreat has
 * to run for results to reach the view.
 */
package com.calderio.user_impl.ui.leave_absense

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.calderio.power.common.base.BasePresenter
import com.calderio.user_impl.UserServiceProvider

class LeaveEditPresenter(private val mView: LeaveEditContract.View) : BasePresenter(), LeaveEditContract.Presenter {

    /**
     * Created on first access and scoped to the fragment or activity, so it is kept across
     * configuration changes instead of being rebuilt with the presenter.
     */
    private val mViewModel: LeaveEditContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView).get(LeaveEditViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(LeaveEditViewModel::class.java)
        }
    }
    override var startAgainRefresh = false

    override fun initData() {
    }

    override fun onCreat() {
        super.onCreat()
        subPtMessageResult()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the calendar is fetched again each time the screen comes back
        // to the foreground.
        mViewModel.initCalendar(UserServiceProvider().ptCoachId)
    }

    private fun subPtMessageResult() {
        // The popup gets data only when isOK() is true and data is non-null; a failed result shows
        // its msg instead.
        mViewModel.getCalendarResult().observe(mView as AppCompatActivity, Observer {result->
            if(result.isOK()){
                result.data?.apply {
                    mView.setPopupData(this)
                }
            }else{
                mView.showToast(result.msg)
            }
        })

        mViewModel.getLeaveApplyResult().observe(mView as AppCompatActivity, Observer { result ->
            mView.hideLoading()
            // Only a literal true closes the screen; false or null data falls through to a toast
            // of msg.
            if (result.data == true) {
                mView.finishActivity()
            } else {
                mView.showToast(result.msg)
            }
        })
    }



    fun getMView(): LeaveEditContract.View {
        return mView
    }

    override fun applyLeaveEdit(i: Int, starTime: String, endTime: String, reason: String) {
        mView.showLoading("")
        // The coach id is read fresh from UserServiceProvider on each call; the other arguments
        // are forwarded in the same order.
        mViewModel.applyLeaveEdit(UserServiceProvider().ptCoachId, i, starTime, endTime, reason)
    }



}
