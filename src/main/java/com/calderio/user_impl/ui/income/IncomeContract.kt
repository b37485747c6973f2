/*
 * Declares the three roles of the income screen: a View that shows a month's income, a Presenter
 * that reacts to clicks, date choice and load-more, and a ViewModel that runs the query and
 * exposes its result as LiveData.
 */
package com.calderio.user_impl.ui.income

import androidx.lifecycle.LiveData

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.PtIncome

/**
 * 教练收入详情
 */
class IncomeContract {
    interface View : BaseView {
        fun showIncome(isLoadMore: Boolean, data: PtIncome)
    }

    interface Presenter : BPresenter {
        fun onRulesButtonClick()
        fun onSelectedDate(selectedTime: String)
        fun onLoadMore()
    }

    interface ViewModel {
        /**
         * The date may be null in this signature, but the presenter always passes its current
         * month.
         */
        fun queryIncome(coachId: String, date: String?)
        fun getIncomeResult(): LiveData<HttpResult<PtIncome>>
    }
}
