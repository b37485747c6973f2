/*
 * Shows one appointment's details and runs its cancel and reschedule flows through a presenter and
 * four bottom popups. The presenter pushes data in through the View callbacks (status image, title
 * text, course fields, refund data, studio and time lists), while button clicks and popup
 * listeners call back into it. Rescheduling is a chain: change popup, then studio picker, then
 * time picker, then back to the change popup, whose confirm calls updatePreOrder. The popups are
 * built in onCreate and dismissed in onDestroy, so every callback that touches a popup relies on
 * onCreate having run first.
 */
package com.calderio.students_impl.ui.appoint_detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.popup.rebook.ChangeCoursePopup
import com.calderio.basicres.popup.rebook.SelectStudioPopup
import com.calderio.basicres.popup.rebook.SelectTimePopup
import com.calderio.power.common.base.BaseActivity
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityAppointDetailBinding
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.OrderRefundData
import com.calderio.students_impl.models.StudioObj
import com.calderio.students_impl.popup.BackCoursePopup

@Route(path = "/students/appoint/detail")
class AppointDetailActivity: BaseActivity<StudentsActivityAppointDetailBinding>(),AppointDetailContract.View {
    companion object {
        const val STUDENT_PID = "pid"
    }
    /**
     * Built at construction with this activity passed as the presenter's View, so it exists before
     * onCreate, unlike the popups below.
     */
    private val mPresenter = bindPresenter<AppointDetailContract.Presenter>(AppointDetailPresenter(this))
    /**
     * These lateinit popups are assigned only in initPopUp; reading one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSelectStudioPopup: SelectStudioPopup
    private lateinit var mSelectTimePopup: SelectTimePopup

    private lateinit var mBackCoursePopup: BackCoursePopup
    private lateinit var mChangeCoursePopup: ChangeCoursePopup

    private fun initView(){
        findViewById<TextView>(R.id.tv_title).text = "预约详情"
        addBackAction(findViewById(R.id.iconBt_navBack))
        binding.tvCourseChange.setOnClickListener {
            showChangePopup()
        }
        // A pre-order is cancelled at once with no confirmation; any other order opens the refund
        // popup, whose confirm calls the same cancelPreOrder.
        binding.tvCourseCancel.setOnClickListener {
            if(mPresenter.isPreOrder()){
                mPresenter.cancelPreOrder()
            }else{
                showBackPopup()
            }
        }
        binding.rlRouterMap.setOnClickListener {
            mPresenter.routerMapActivity()
        }
    }
    private fun initPopUp(){
        mSelectStudioPopup = SelectStudioPopup(this)
        mSelectStudioPopup.setOnSelectStudioListener(mSelectStudioListener)
        // The picker's current date goes to the presenter right away, so release data for that day
        // can be loaded before the picker is first opened.
        mSelectTimePopup = SelectTimePopup(this,0)
        mPresenter.onSelectCoachRelease(mSelectTimePopup.currDateString)
        mSelectTimePopup.selectDateListener = mSelectTimeListener
        mSelectTimePopup.confirmSelectListener = mConfirmSelectTimeListener
        // The back arrow in the time picker returns to the studio picker instead of ending the
        // reschedule flow.
        mSelectTimePopup.navBackClickListener = View.OnClickListener {
            mSelectTimePopup.dismiss()
            showSelectStudioPopup()
        }
        mBackCoursePopup = BackCoursePopup(this)
        mBackCoursePopup.onBottomSureClick = {
            mPresenter.cancelPreOrder()
        }
        mChangeCoursePopup = ChangeCoursePopup(this)
        // Tapping change inside this popup closes it and starts the studio, then time selection
        // chain, which ends by reopening this popup.
        mChangeCoursePopup.onChangeCourseClick = {
            mChangeCoursePopup.dismiss()
            showSelectStudioPopup()
        }
        mChangeCoursePopup.onBottomSureClick = {
            mPresenter.updatePreOrder()
        }
    }
    private fun showBackPopup(){
        if(mBackCoursePopup.isShowing) return
        // Refund details are requested on every open so setBackPopupData can fill the popup; the
        // isShowing guard above stops repeated taps from sending duplicate requests.
        mPresenter.preRefundRequest()
        mBackCoursePopup.showAtLocation(binding.llAppointDetail,Gravity.BOTTOM,0,0)
    }
    private fun showChangePopup(){
        if(mChangeCoursePopup.isShowing) return
        mChangeCoursePopup.showAtLocation(binding.llAppointDetail,Gravity.BOTTOM,0,0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first to wire the buttons; initPopUp must finish before any presenter
        // callback that writes to a popup, such as setOtherView.
        initView()
        initPopUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each popup is dismissed so none stays attached to the window of a destroyed activity.
        mSelectStudioPopup.dismiss()
        mSelectTimePopup.dismiss()
        mBackCoursePopup.dismiss()
        mChangeCoursePopup.dismiss()
    }

    override fun getViewBinding(): StudentsActivityAppointDetailBinding {
        return StudentsActivityAppointDetailBinding.inflate(layoutInflater)
    }
    override fun setBackPopupData(order: CoachPreOrder, data: OrderRefundData) {
        mBackCoursePopup.setPopupData(order,data)
    }

    override fun setImageStatus(res: Int) {
        binding.ivAppointDetailIcon.setImageResource(res)
    }

    @SuppressLint("SetTextI18n")
    override fun setOtherView(coachPreOrder: CoachPreOrder) {
        binding.tvCourseName.text = coachPreOrder.courseOrderName
        binding.tvCourseTime.text = coachPreOrder.getCourseTime()
        binding.tvCourseStore.text = coachPreOrder.studioName
        binding.tvCourseAddress.text = coachPreOrder.address
        // Status 0, 1 or 2 shows the cancel button, labelled "撤销" for 0 or 1 and "退课" for 2; any
        // other status hides it.
        if(coachPreOrder.status == 0 || coachPreOrder.status == 1 || coachPreOrder.status == 2){
            binding.tvCourseCancel.visibility = View.VISIBLE
            binding.tvCourseCancel.text = if(coachPreOrder.status == 0 || coachPreOrder.status == 1) "撤销" else "退课"
        }else{
            binding.tvCourseCancel.visibility = View.GONE
        }
        // Only status 2 shows the change button, so rescheduling is offered for that status alone.
        if(coachPreOrder.status == 2){
            binding.tvCourseChange.visibility = View.VISIBLE
            binding.tvCourseChange.visibility = View.VISIBLE
        }else{
            binding.tvCourseChange.visibility = View.GONE
            binding.tvCourseChange.visibility = View.GONE
        }
        mChangeCoursePopup.setPopupData(coachPreOrder)
        // Class length in minutes maps to the picker's unit: 30 gives 1, 45 gives 4, and any other
        // value, such as 60, gives 0.
        mSelectTimePopup.timeUnit = when(coachPreOrder.classMinute){
            30 -> 1
            45 -> 4
            else -> 0
        }
    }
    override fun setTimeStatus(ss: SpannableStringBuilder) {
        binding.tvAppointDetailTitle.text = ss
    }
    override fun showConfirmTime(dateString: String, timeString: String) {
        mChangeCoursePopup.setTimeString(dateString, timeString)
    }
    override fun showReleaseTimeData(listData: List<CoachTimeObj>) {
        mSelectTimePopup.setCurrDayReleaseData(listData)
    }
    fun showSelectStudioPopup(){
        if(mSelectStudioPopup.isShowing) return
        mSelectStudioPopup.showAtLocation(binding.llAppointDetail,Gravity.BOTTOM,0,0)
    }
    fun showSelectTimePopup(){
        // The slot query is sent before the isShowing check, so calling this while the picker is
        // open still refreshes its data.
        mPresenter.selectUserTimeSlotByParam()
        if(mSelectTimePopup.isShowing) return
        mSelectTimePopup.showAtLocation(binding.llAppointDetail,Gravity.BOTTOM,0,0)
    }
    override fun showStudioListData(data: List<StudioObj>) {
        mSelectStudioPopup.setData(data,0)
    }
    private val mSelectStudioListener = object :SelectStudioPopup.OnSelectStudioListener{
        // The presenter learns the studio before the time picker opens, so the slot query fired
        // from showSelectTimePopup can use the chosen studio.
        override fun selectStudio(studioId: Int, studioName: String, distance: String, position: Int) {
            mSelectStudioPopup.dismiss()
            mPresenter.onSlecetStudio(studioId,studioName,position)
            mChangeCoursePopup.setStudioName(studioName)
            mSelectTimePopup.setStudioName(studioName)
            showSelectTimePopup()
        }
    }
    private val mSelectTimeListener = object :SelectTimePopup.onSeclectDateListener{
        // Changing the day sends two requests for the new date: coach release data and the user's
        // time slots.
        override fun selectDate(dateString: String) {
            mPresenter.onSelectCoachRelease(dateString)
            mPresenter.selectUserTimeSlotByParam()
        }
    }
    private val mConfirmSelectTimeListener = object :SelectTimePopup.onConfrimSelectListener{
        // The picker closes and the change popup reappears before the presenter receives the
        // chosen date, time and time points.
        override fun confirmSelect(dateString: String, timeString: String, timePoints: IntArray) {
            mSelectTimePopup.dismiss()
            showChangePopup()
            mPresenter.onSelectTime(dateString,timeString,timePoints)
        }
    }
}
