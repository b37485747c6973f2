/*
 * Declares a presenter contract with a single data-loading entry point.
 */
package com.calderio.power.common.base

interface BPresenter {
    fun initData()
}
