/*
 * Shows the start and end of a rest period and offers a cancel button that hands the action to its
 * presenter, which reads the times from the launching intent and calls showRestTime.
 */
package com.calderio.home_impl.ui.rest_detail

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.home_impl.databinding.HomeActivityRestBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.TimeUtils

@Route(path = "/home/reset/detail")
class RestDetailActivity: BaseActivity<HomeActivityRestBinding>(), RestDetailContract.View {

    /**
     * The presenter is built with this activity as its view and registered through bindPresenter,
     * whose return value is cast back to the contract type.
     */
    private val mPresenter: RestDetailContract.Presenter = bindPresenter(RestDetailPresenter(this)) as (RestDetailContract.Presenter)

    private fun initView() {
        addBackAction(binding.iconBtNavBack)

        binding.btCancel.setOnClickListener {
            mPresenter.onCancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    override fun showRestTime(startTime: String, endTime: String) {
        binding.tvRestStartTime.text = startTime
        binding.tvRestEndTime.text = endTime
        // A negative span to endTime hides the cancel button; a span of zero or more keeps it
        // visible, so for example -1 hides it and 0 shows it.
        val leftTime = TimeUtils.getTimeSpanByNow(endTime, 1000)
        if (leftTime < 0) {
            binding.btCancel.visibility = View.GONE
        } else {
            binding.btCancel.visibility = View.VISIBLE
        }
    }

    companion object {
        const val START_TIME = "startTime"
        const val END_TIME = "endTime"
    }

    override fun getViewBinding() = HomeActivityRestBinding.inflate(layoutInflater)

}
