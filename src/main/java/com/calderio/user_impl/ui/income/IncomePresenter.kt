/*
 * Drives the income screen. It reads the coach id from the user service, asks the view model for
 * the selected month's income, and turns each result into a view update or an error toast. onCreat
 * must run before any query, because it sets the service and the default month that every query
 * uses.
 */
package com.calderio.user_impl.ui.income

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.TimeUtils
import com.calderio.user_export.UserService
import com.calderio.user_impl.ui.income_rule.IncomeRulerActivity

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 教练收入详情
 */
class IncomePresenter(val mView: IncomeContract.View) : BasePresenter(), IncomeContract.Presenter {

    override fun initData() {
        val ptCoachId = userService.getPtCoachId()
        mViewModel.queryIncome(ptCoachId, currentDate)
    }


    /**
     * The default month is today in yyyy-MM form. The observer is attached here once, so each
     * later query's result reaches the view.
     */
    override fun onCreat() {
        super.onCreat()
        userService = AppJoint.service(UserService::class.java)
        currentDate =
            TimeUtils.getNowString(SimpleDateFormat("yyyy-MM", Locale.getDefault()))
        mViewModel.run {
            subIncomeResult()
        }
    }

    private fun subIncomeResult() {
        mViewModel.getIncomeResult()
            .observe(
                mView as androidx.appcompat.app.AppCompatActivity
            ) {
                // Loading is hidden for both outcomes. Only an OK result carries data to show;
                // otherwise a failure toast appears.
                mView.hideLoading()
                if (it.isOK()) {
                    mView.showIncome(false, it.data!!)
                } else {
                    mView.showToast("查询失败，请重试")
                }
            }
    }

    override fun onLoadMore() {
        val ptCoachId = userService.getPtCoachId()
        mViewModel.queryIncome(ptCoachId, currentDate)
    }

    override fun onRulesButtonClick() {
        val intent = Intent(mView as androidx.appcompat.app.AppCompatActivity, IncomeRulerActivity::class.java)
        mView.startActivity(intent)
    }


    /**
     * The chosen month replaces currentDate, so later retries and load-more requests reuse it.
     */
    override fun onSelectedDate(selectedTime: String) {
        currentDate = selectedTime
        mView.showLoading("")
        val ptCoachId = userService.getPtCoachId()
        mViewModel.queryIncome(ptCoachId, currentDate)
    }


    private lateinit var currentDate: String
    override var startAgainRefresh = false


    /**
     * Fetched lazily on first use in onCreat. Scoping it to the fragment or activity keeps the
     * same view model, and its LiveData, across configuration changes.
     */
    private val mViewModel: IncomeContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders
                .of(mView)
                .get(IncomeViewModel::class.java)
        } else {
            ViewModelProviders
                .of(
                    mView as androidx.appcompat.app.AppCompatActivity
                )
                .get(IncomeViewModel::class.java)
        }
    }

    private lateinit var userService: UserService
}
