/*
 * Connects the coach-application view to its view model. On creation it subscribes to the two
 * LiveData results; on start it requests the application status for the bound coach id. Each
 * request shows a loading indicator, and the matching observer hides it. A status result goes to
 * the view. A coach-detail result is cached under pt_user, after which the main screen opens and
 * the activity finishes. Results that are not OK show their message as a toast.
 */
package com.calderio.user_impl.ui.applyforcoach

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.models.ApplyStatusBean
import com.calderio.user_impl.statics.HawkKey
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.hawk.Hawk

class ApplyForCoachPresenter(private val mView: ApplyForCoachContract.View) : BasePresenter(), ApplyForCoachContract.Presenter {

    /**
     * Scoped to the view's Fragment or activity; any other view type fails the cast.
     */
    private val viewModel: ApplyForCoachContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView).get(ApplyForCoachViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(ApplyForCoachViewModel::class.java)
        }
    }

    override var startAgainRefresh = false
    private var mCid = -1

    /**
     * 申请入驻与再次申请的信息
     */
    private fun subscribeApplyForCoachService() {
        // Both observers follow the activity's lifecycle, so they stop receiving once it is
        // destroyed.
        viewModel.applyStatus.observe(mView as AppCompatActivity,{
            mView.hideLoading()
            if (it.isOK()) {
                LogUtils.log(Log.ERROR, LogUtils.TAG, "subscribeApplyForCoachService === ${it.data}")
                mView.showApplyStatus(it.data as ApplyStatusBean)
            } else {
                mView.showToast(it.msg)
            }
        })

        viewModel.findCoachDetailInfo().observe(mView as AppCompatActivity,{
            mView.hideLoading()
            if (it.isOK()) {
                Hawk.put(HawkKey.pt_user, it.data)
                LogUtils.log(Log.ERROR, LogUtils.TAG, "findCoachDetailInfo ==== ${it.data}")
                ARouter.getInstance().build("/app/main/activity").navigation()
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(it.msg)
            }
        })
    }

    override fun bindData(mCid: Int) {
        // Requests made before this call send -1.
        this.mCid = mCid
    }

    override fun initData() {
    }


    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates the view model before the observers attach.
        viewModel
        subscribeApplyForCoachService()
    }

    override fun onStart() {
        super.onStart()
        requestApplyStatus()
    }
    override fun requestApplyStatus(){
        mView.showLoading("")
        viewModel.requestApplyStatus(mCid)
    }

    override fun requestCoachDetailInfo() {
        mView.showLoading("")
        viewModel.requestFindCoachDetailInfo(mCid)
    }
}
