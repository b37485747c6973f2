/*
 * Checks for an app build update and passes successful results back to the view. onCreat starts
 * observing the view model's result, and initData sends the first check for build type 0.
 * checkUpgrade maps the numeric build type to a name and hands it to the view model. The view
 * model is owned by the view itself, whether the view is a Fragment or an activity.
 */
package com.calderio.lazycoach.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.lazycoach.model.CheckAppData
import com.calderio.power.common.base.BasePresenter

import androidx.lifecycle.ViewModelProviders

class MainPresenter(val mView : MainContract.View) : BasePresenter(), MainContract.Presenter{

    override var startAgainRefresh: Boolean = true

    /**
     * Built on first access, so the view must already be attached to its lifecycle owner.
     * ViewModelProviders returns the instance stored for that owner, so it outlives configuration
     * changes.
     */
    private val mViewModel: MainContract.ViewModel by lazy {
        if(mView is Fragment) {
            ViewModelProviders.of(mView).get(MainViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(MainViewModel::class.java)
        }
    }
    override fun onCreat() {
        super.onCreat()
        subCourseDetailResult()
    }

    private fun  subCourseDetailResult() {
        // Results that are not OK are dropped here, so the view only sees successful update data.
        mViewModel.updateAppResult.observe(mView as AppCompatActivity) {
            it.data.toString()
            if(it.isOK) mView.setUpdateAppStatus(it.data as CheckAppData)
        }
    }

    /**
     * buildType
     * 0      "dingdanye"
     * 1      "shijianbiao"
     * 2      "xiaolanfeng"
     * 3      "huiyuan"
     * 4      "wode"
     */
    override fun checkUpgrade(buildType: Int) {
        // Maps the index to the build-type name the server expects, as the table above lists.
        var version = ""
        when (buildType) {
            0 -> version = "dingdanye"
            1 -> version = "shijianbiao"
            2 -> version = "xiaolanfeng"
            3 -> version = "huiyuan"
            4 -> version = "wode"
        }

        mViewModel.requestUpdateApp(version)
    }

    override fun initData() {
        checkUpgrade(0)
    }


}
