/*
 * Contract a screen implements so presenters can drive loading, toasts and back handling.
 */
package com.calderio.power.common.base

import android.view.View

interface BaseView {

    fun showLoading(tip: String)

    fun hideLoading()

    fun onBack()

    fun showToast(msg: String?)

    fun addBackAction(v:View)
}
