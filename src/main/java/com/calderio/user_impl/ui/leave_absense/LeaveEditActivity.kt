/*
 * Runs a form for a leave request (type 1) or a platform training request (type 2) that takes a
 * time range and a written reason. Tapping the time row opens a day popup, which then leads to a
 * start-time popup and an end-time popup. Once the end time is after the start time, the chosen
 * range is written into tvSelectTime. Submit checks the reason and time text, formats both times
 * and hands them to the presenter, which calls back through setPopupData and finishActivity.
 * onCreate must read type before initView and initPopup, because both branch on it.
 */
package com.calderio.user_impl.ui.leave_absense

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.KeyboardUtils
import com.calderio.power.utils.TimeUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityLeaveEditBinding
import com.calderio.user_impl.models.TimeMonthData
import com.calderio.user_impl.ui.leave_absense.popup.LeaveSelectDayPopup
import com.calderio.user_impl.ui.leave_absense.popup.LeaveSelectTimePopup
import java.text.SimpleDateFormat
import java.util.Date
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/leaveEditActivity")
class LeaveEditActivity : BaseActivity<UserActivityLeaveEditBinding>(), LeaveEditContract.View {
    /**
     * The presenter is registered through bindPresenter and used only through the contract
     * interface.
     */
    private val mPresenter = bindPresenter(LeaveEditPresenter(this)) as LeaveEditContract.Presenter

    private lateinit var leaveSelectDayPopup: LeaveSelectDayPopup
    private lateinit var leaveSelectStarTimePopup: LeaveSelectTimePopup
    private lateinit var leaveSelectEndTimePopup: LeaveSelectTimePopup

    /**
     * Comes from the "type" extra and defaults to 1. Only the values 1 and 2 pick labels and
     * submit checks.
     */
    private var type = 1


    /**
     * Epoch milliseconds set by the time popups. They stay 0 until a popup's next button sets
     * them.
     */
    private var starTime: Long = 0
    private var endTime: Long = 0

    private fun initPopup() {
        leaveSelectDayPopup = LeaveSelectDayPopup(this)
        leaveSelectDayPopup.setTitleText(type)
        // If the second day is null, the first day fills both dates. The start popup gets d1 as
        // its date, and the end popup gets d2 or d1.
        leaveSelectDayPopup.onNextClickListener = { d1, d2 ->
            leaveSelectStarTimePopup.setSelectDate(d1)
            leaveSelectStarTimePopup.setBtnTime(d2 ?: d1)
            leaveSelectEndTimePopup.setSelectDate(d2 ?: d1)
            leaveSelectEndTimePopup.setBtnTime(d1)
            showSelectStarTimePopup()
        }

        leaveSelectStarTimePopup = LeaveSelectTimePopup(this)
        leaveSelectStarTimePopup.setDescText(type)

        leaveSelectStarTimePopup.onChangeClickListener = { showSelectDayPopup() }
        // Records the start, closes this popup and moves straight on to the end-time picker.
        leaveSelectStarTimePopup.onNextClickListener = { time ->
            starTime = time
            leaveSelectStarTimePopup.dismiss()
            showSelectEndTimePopup()
        }

        leaveSelectEndTimePopup = LeaveSelectTimePopup(this)
        leaveSelectEndTimePopup.setDescText(type)
        leaveSelectEndTimePopup.onChangeClickListener = { showSelectDayPopup() }
        leaveSelectEndTimePopup.onNextClickListener = { time ->
            endTime = time
            if (starTime >= endTime) {
                showToast("结束时间需要大于开始时间")
            } else {
                binding.tvSelectTime.text = TimeUtils.getLeaveTime(starTime, endTime)
                leaveSelectEndTimePopup.dismiss()
            }
        }
        // Back from the end picker goes to the start picker, not the day picker.
        leaveSelectEndTimePopup.setBackView { showSelectStarTimePopup() }
    }

    private fun initView() {
        if (type == 1) {
            findViewById<TextView>(R.id.tv_title).text = "请假调休"
            binding.tvTimeDesc.text = " 请假时间"
            binding.tvReasonDesc.text = " 请假原因"
            binding.etReasion.hint = "请填写请假原因（不少于10个字）"
        } else if (type == 2) {
            findViewById<TextView>(R.id.tv_title).text = "申请平台培训"
            binding.tvTimeDesc.text = " 培训时间"
            binding.tvReasonDesc.text = " 培训原因"
            binding.etReasion.hint = "请填写培训的相关信息"
        }
        addBackAction(findViewById(R.id.iconBt_navBack))

        // The watcher caps input at 100 characters and keeps the counter label in sync.
        binding.etReasion.addTextChangedListener(textWatcher)

        binding.rlSelectTime.setOnClickListener { showSelectDayPopup() }
        binding.tvSubmit.setOnClickListener {
            if (type == 1) {
                // Length is measured after trimming, so "  abcdefgh  " counts as 8 characters and
                // is rejected.
                if (binding.etReasion.text.toString().trim().isEmpty() || binding.etReasion.text.toString()
                        .trim().length < 10
                ) {
                    showToast("请填写请假原因（不少于10个字）")
                    return@setOnClickListener
                }
                // The check compares against this literal prompt. In this class, tvSelectTime is
                // overwritten only when a valid range is picked.
                if (binding.tvSelectTime.text == "请选择时间") {
                    showToast("请选择时间")
                    return@setOnClickListener
                }
            } else if (type == 2) {

                if (binding.etReasion.text.toString().trim().isEmpty()) {
                    showToast("请填写培训原因")
                    return@setOnClickListener
                }
                if (binding.tvSelectTime.text == "请选择时间") {
                    showToast("请填写培训时间")
                    return@setOnClickListener
                }
            }

            KeyboardUtils.hideSoftInput(this, binding.etReasion)
            // Each call builds a new formatter in the default locale and time zone.
            val startTimeStr = TimeUtils.date2String(Date(starTime), SimpleDateFormat("yyyy-MM-dd HH:mm"))
            val endTimeStr = TimeUtils.date2String(Date(endTime), SimpleDateFormat("yyyy-MM-dd HH:mm"))
            mPresenter.applyLeaveEdit(type, startTimeStr, endTimeStr, binding.etReasion.text.toString())
        }
    }

    /**
     * Reports RESULT_OK to the launching screen before closing.
     */
    override fun finishActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter injection runs before the intent extra is read.
        ARouter.getInstance().inject(this)
        type = intent.getIntExtra("type", 1)
        initView()
        initPopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popups are lateinit and assigned in onCreate.
        leaveSelectDayPopup.dismiss()
        leaveSelectStarTimePopup.dismiss()
        leaveSelectEndTimePopup.dismiss()
    }

    override fun setPopupData(data: List<TimeMonthData>) {
        leaveSelectDayPopup.setNewData(data)
    }

    override fun showSelectDayPopup() {
        KeyboardUtils.hideSoftInput(this, binding.etReasion)
        // Skips showAtLocation when the popup is already on screen, so it is never shown twice.
        if (!leaveSelectDayPopup.isShowing) {
            leaveSelectDayPopup.showAtLocation(
                binding.llActivityLeave,
                Gravity.BOTTOM,
                0, 0
            )
        }
    }

    override fun showSelectEndTimePopup() {
        if (!leaveSelectEndTimePopup.isShowing) leaveSelectEndTimePopup.showAtLocation(
            binding.llActivityLeave,
            Gravity.BOTTOM,
            0, 0
        )
    }

    override fun showSelectStarTimePopup() {
        if (!leaveSelectStarTimePopup.isShowing) leaveSelectStarTimePopup.showAtLocation(
            binding.llActivityLeave,
            Gravity.BOTTOM,
            0, 0
        )
    }

    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && s.isNotEmpty()) {
                // Pasting 120 characters replaces the text with its first 100 and returns early,
                // so the counter reads 100/100.
                if (s.toString().length > 100) {
                    // Truncating re-enters this callback, which then updates the counter
                    binding.etReasion.setText(s.toString().substring(0, 100))
                    return
                }
            }
            binding.tvReasionCount.text = if (s == null || s.isEmpty()) "0/100" else "${s.toString().length}/100"
            // Keeps the cursor at the end after every change, including after truncation.
            binding.etReasion.setSelection(s.toString().length)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun getViewBinding(): UserActivityLeaveEditBinding {
        return UserActivityLeaveEditBinding.inflate(layoutInflater)
    }
}
