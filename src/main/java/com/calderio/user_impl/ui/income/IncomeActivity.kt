/*
 * Displays a coach's income for one month with its list of course orders, acting as the View for a
 * presenter that does the querying. Clicks on the history query, the rules button and the
 * root-view retry all go to the presenter. The presenter answers through showIncome, which fills
 * in the total, the month and the order list.
 */
package com.calderio.user_impl.ui.income

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.user_impl.databinding.UserActivityIncomeBinding
import com.calderio.user_impl.models.PtIncome

/**
 * 教练收入详情
 */
@Route(path = "/user/income")
class IncomeActivity : BaseActivity<UserActivityIncomeBinding>(), IncomeContract.View {


    /**
     * Created in initPicker, which initView calls during onCreate, so it exists before the history
     * click can fire.
     */
    private lateinit var mTimePicker: TimePicker

    private fun initPicker() {
        mTimePicker = TimePicker(this)
        // On confirm, the no-more-data flag is cleared, and year and month are joined with a
        // hyphen into the date string the presenter queries with.
        mTimePicker.setConfirmListener { year, month ->
            binding.smartRefresh.resetNoMoreData()
            mPresenter.onSelectedDate("$year-$month")
        }
    }

    override fun getViewBinding(): UserActivityIncomeBinding {
        return UserActivityIncomeBinding.inflate(layoutInflater)
    }


    private fun initView() {
        // The screen starts in the loading state; only showIncome switches it to content.
        binding.rootView.setRootViewState(RootView.State.Loading)
        val btNavBack = binding.iconBtNavBack
        addBackAction(btNavBack)

        binding.tvQueryHistoryIncome.setOnClickListener {
            mTimePicker.showAtLocation(binding.activityIncome, Gravity.BOTTOM, 0, 0)
        }

        binding.btRuler.setOnClickListener { mPresenter.onRulesButtonClick() }

        initPicker()


        binding.recOrderList.layoutManager = LinearLayoutManager(this)
        binding.recOrderList.adapter = mOrderListAdapter

        // Both pull gestures are turned off, so the load-more listener below cannot be triggered
        // by the user while loading more stays disabled.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnLoadMoreListener { mPresenter.onLoadMore() }

        // A retry from the root view reruns the initial query for the presenter's current date.
        binding.rootView.setOnRefreshListener { mPresenter.initData() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun showIncome(isLoadMore: Boolean, data: PtIncome) {
        binding.rootView.setRootViewState(RootView.State.Content)
        val s = SpannableString("￥${data.incomeTotal}")
        // The span covers only index 0 to 1, the currency sign, which is drawn at 26 dp (second
        // argument true), while the amount keeps the layout's size.
        s.setSpan(AbsoluteSizeSpan(26, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvIncomeTotal.text = s
        binding.tvIncomeDate.text = data.month
        // setNewData replaces the whole list instead of appending to it.
        mOrderListAdapter.setNewData(data.courseList)
    }

    /**
     * Both fields are initialized at construction, before onCreate runs initView, so the presenter
     * and adapter are ready when the views are wired.
     */
    private val mPresenter: IncomeContract.Presenter = bindPresenter(IncomePresenter(this))

    private val mOrderListAdapter = OrderListAdapter(mutableListOf<PtIncome.OrderListBean>())
}
