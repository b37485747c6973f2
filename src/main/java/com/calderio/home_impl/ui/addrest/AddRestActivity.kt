/*
 * Screen for choosing a rest period's start and end time and submitting it. Taps on the two picker
 * rows and on the commit button go to the presenter. The presenter calls back showStartTimePicker
 * or showEndTimePicker with an optional preset time. Each picker's confirm callback writes the
 * chosen string into its row label and hands it to the presenter, which stores it until commit.
 */
package com.calderio.home_impl.ui.addrest

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityAddRestBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.LogUtils

class AddRestActivity : BaseActivity<HomeActivityAddRestBinding>(), AddRestContract.View {
    /**
     * The presenter gets this activity as its view, so the two talk only through the contract
     * interfaces.
     */
    private val mPresenter: AddRestContract.Presenter = bindPresenter(AddRestPresenter(this))
    private lateinit var mStartTimePicker: TimePicker
    private lateinit var mEndTimePicker: TimePicker
    override fun getViewBinding() = HomeActivityAddRestBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * The picker is shown at the bottom of the activity_add_leave layout. A null or empty time
     * keeps the picker's own default selection; otherwise that time is preselected.
     */
    override fun showEndTimePicker(time: String?) {
        mEndTimePicker.showAtLocation(
            findViewById<LinearLayout>(R.id.activity_add_leave),
            Gravity.BOTTOM,
            0,
            0
        )
        if (!time.isNullOrEmpty()) {
            mEndTimePicker.selectedDate(time)
        }
    }

    override fun showStartTimePicker(time: String?) {
        mStartTimePicker.showAtLocation(
            findViewById<LinearLayout>(R.id.activity_add_leave),
            Gravity.BOTTOM,
            0,
            0
        )
        if (!time.isNullOrEmpty()) {
            mStartTimePicker.selectedDate(time)
        }
    }

    private fun initView() {
        // Pickers are built first so the lateinit fields are set before any click can reach the
        // show methods.
        initPicker()
        findViewById<TextView>(R.id.tv_title).text = "设置休息"
        // Both labels start with a placeholder that the confirm listeners overwrite with the
        // picked date string.
        findViewById<TextView>(R.id.tv_rest_startTime).text = "去选择"
        findViewById<TextView>(R.id.tv_rest_endTime).text = "去选择"
        addBackAction(findViewById(R.id.iconBt_navBack))
        findViewById<FrameLayout>(R.id.view_pickerStartTime).setOnClickListener {
            mPresenter.onStartTimeViewClick()
        }
        findViewById<FrameLayout>(R.id.view_pickerEndTime).setOnClickListener {
            mPresenter.onEndTimeViewClick()
        }
        findViewById<Button>(R.id.bt_commit).setOnClickListener {
            mPresenter.onCommitLeave()
        }

    }

    private fun initPicker() {
        mStartTimePicker = TimePicker(this)
        mEndTimePicker = TimePicker(this)
        // The listener updates the label, passes the date to the presenter, and then dismisses the
        // popup it was handed.
        mStartTimePicker.setOnConfirmSelectedListener { popupWindow, date ->
            // 3 = debug log level
            LogUtils.log(3, LogUtils.TAG, date)
            findViewById<TextView>(R.id.tv_rest_startTime).text = date
            mPresenter.onStartTimeConfirm(date)
            popupWindow.dismiss()
        }
        mEndTimePicker.setOnConfirmSelectedListener { popupWindow, date ->
            LogUtils.log(3, LogUtils.TAG, date)
            findViewById<TextView>(R.id.tv_rest_endTime).text = date
            mPresenter.onEndTimeConfirm(date)
            popupWindow.dismiss()
        }
    }
}
