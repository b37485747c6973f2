/*
 * Connects the coach-type view to its view model. onCreat shows a loading indicator, starts the
 * request and observes the result. Successful data goes to showCoachType, and failures are only
 * logged.
 */
package com.calderio.user_impl.ui.submitinfostepone.choosecoachtype

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.LogUtils
import androidx.lifecycle.ViewModelProviders

class ChooseCoachTypePresenter(private val mView: ChooseCoachTypeContract.View) : BasePresenter(),
    ChooseCoachTypeContract.Presenter {
    /**
     * Created on first use and scoped to the fragment or activity acting as the view, so the same
     * owner gets the same instance back.
     */
    private val viewModel: ChooseCoachTypeContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(ChooseCoachTypeViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(ChooseCoachTypeViewModel::class.java)
        }
    }

    override var startAgainRefresh: Boolean = false

    override fun initData() {
    }

    override fun onCreat() {
        super.onCreat()
        mView.showLoading("")
        viewModel.requestPtTypes()
        // Observing after the request starts still works, because LiveData hands its latest value
        // to an observer once the observer becomes active.
        viewModel.ptTypes.observe((mView as AppCompatActivity)) {
            mView.hideLoading()
            if (it!!.isOK) {
                mView.showCoachType(it.data!!)
                LogUtils.log(6, LogUtils.TAG, "getPtTypes === ${it.data!!}")
            } else {
                LogUtils.log(6, LogUtils.TAG, "getPtTypes === ${it.msg}")
            }
        }
    }
}
