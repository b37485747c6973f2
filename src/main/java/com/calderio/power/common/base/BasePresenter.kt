/*
 * Base presenter driven by lifecycle callbacks. initData runs on the first onStart, and on later
 * starts only when startAgainRefresh is true. The other callbacks are empty hooks, and
 * setViewModel gets a ViewModel scoped to the view.
 */
package com.calderio.power.common.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

abstract class BasePresenter : BPresenter, LifecycleCallback {
    var hasInitData = false

    abstract var startAgainRefresh: Boolean

    override fun onStart() {
        if (!hasInitData) {
            initData()
            hasInitData = true
        } else if (startAgainRefresh) {
            initData()
        }
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }


    override fun onCreateView() {

    }

    override fun onCreat() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    inline fun <reified T : ViewModel> setViewModel(mView: BaseView): T {

        // A Fragment view gets a fragment-scoped provider; any other view is cast to
        // AppCompatActivity, and that cast throws if it is not one.
        val viewModelProvider: ViewModelProvider = if (mView is Fragment)
            ViewModelProviders.of(mView)
        else
            ViewModelProviders.of(mView as AppCompatActivity)
        return viewModelProvider.get(T::class.java)
    }

}
