/*
 * Shows a coach the details of one private course and drives a rebooking flow through three bottom
 * popups. The presenter loads data and calls back into the view methods, mainly `showCourseInfo`,
 * which fills the header, the attendee list and the action buttons. The rebooking flow runs from
 * the change popup to studio selection, then to time selection, then back to the change popup,
 * whose confirm button submits through `updatePreOrder`. The `ZS_` course-type flag must be set in
 * `onCreate` before `initView` and `initPopUp` run, because the adapter and the button logic read
 * it.
 */
package com.calderio.home_impl.ui.private_course

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.popup.rebook.ChangeCoursePopup
import com.calderio.basicres.popup.rebook.SelectStudioPopup
import com.calderio.basicres.popup.rebook.SelectTimePopup
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityPrivateCourseBinding
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.StudioObj
import com.google.gson.JsonObject

@Route(path = "/home/private/course")
class PrivateCourseActivity : BaseActivity<HomeActivityPrivateCourseBinding>(), PrivateCourseContract.View {
    private lateinit var mAdapter: StudentListAdapter
    private var mSelectStudioPopup: SelectStudioPopup? = null
    private var mSelectTimePopup: SelectTimePopup? = null
    private var mChangeCoursePopup: ChangeCoursePopup? = null
    private var leaveAlert: AlertDialog? = null
    /**
     * Built when the activity is constructed, with this activity passed in as the view;
     * `bindPresenter` registers it with the base class.
     */
    private val mPresenter: PrivateCourseContract.Presenter = bindPresenter(PrivateCoursePresenter(this))
    /**
     * Filled in `showCourseInfo` only when adjusting the order is allowed, then sent as a JSON
     * string when the adjust-order button is clicked. Repeated calls overwrite keys of the same
     * name.
     */
    private val param = JsonObject()

    /**
     * After a studio is picked, this closes the studio popup, records the choice in the presenter
     * and copies the studio name into both the change and time popups. It then opens time
     * selection, which also asks for the user's time slots.
     */
    private val onSelectStudioListener = object : SelectStudioPopup.OnSelectStudioListener {
        override fun selectStudio(studioId: Int, studioName: String, distance: String, studioSelPos: Int) {
            mSelectStudioPopup?.dismiss()
            mPresenter.onSlecetStudio(studioId, studioName, studioSelPos)
            mChangeCoursePopup?.setStudioName(studioName)
            mSelectTimePopup?.setStudioName(studioName)
            showSelectTimePopup()
        }

    }
    /**
     * Set in `onCreate` from the course type. It decides whether the rebook button or the
     * adjust-order button is shown.
     */
    private var isZSCourse = false
    /**
     * Both flags stay false until `showCourseInfo` evaluates them, so the buttons ignore clicks if
     * the course never loads. `canRebook` is only ever set for courses that are not `ZS_`.
     */
    private var canRebook = false
    private var canAdjustOrder = false


    /**
     * Changing the date first gives the presenter the new date for coach release data, then
     * queries slots again.
     */
    private val onSelectTimeListener = object : SelectTimePopup.onSeclectDateListener {
        override fun selectDate(dateString: String) {
            mPresenter.onSelectCoachRelease(dateString)
            mPresenter.selectUserTimeSlotByParam()
        }

    }
    /**
     * The time popup is dismissed before the change popup reopens, so only one sheet is visible.
     * The presenter then receives the chosen date, time and time points.
     */
    private val onConfirmSelectTimeListener = object : SelectTimePopup.onConfrimSelectListener {
        override fun confirmSelect(dateString: String, timeString: String, timePoints: IntArray) {
            mSelectTimePopup?.dismiss()
            showChangePopup()
            mPresenter.onSelectTime(dateString, timeString, timePoints)
        }

    }
    /**
     * Back navigation in the time popup returns to studio selection instead of closing the flow.
     */
    private val selectTimePopupNavBack = View.OnClickListener {
        mSelectTimePopup?.dismiss()
        showSelectStudioPopup()
    }


    /**
     * Creates and wires the three popups; it must run after `initView`. The first
     * `onSelectCoachRelease` call seeds the presenter with the time popup's current date before
     * the user picks any.
     */
    private fun initPopUp() {
        mSelectStudioPopup = SelectStudioPopup(this)
        mSelectStudioPopup?.setOnSelectStudioListener(onSelectStudioListener)
        mSelectTimePopup = SelectTimePopup(this, 0)
        mPresenter.onSelectCoachRelease(mSelectTimePopup!!.currDateString)
        mSelectTimePopup?.selectDateListener = onSelectTimeListener
        mSelectTimePopup?.confirmSelectListener = onConfirmSelectTimeListener
        mSelectTimePopup?.navBackClickListener = selectTimePopupNavBack
        mChangeCoursePopup = ChangeCoursePopup(this)
        // "Change course" restarts the flow at studio selection, and the bottom confirm submits
        // the new booking.
        mChangeCoursePopup?.onChangeCourseClick = {
            mChangeCoursePopup?.dismiss()
            showSelectStudioPopup()
        }
        mChangeCoursePopup?.onBottomSureClick = {
            mPresenter.updatePreOrder()
        }

    }

    private fun initView() {
        // The page stays in the loading state until `showCourseInfo` switches it to content or
        // `showRequestFail` switches it to error.
        binding.rootView.setRootViewState(RootView.State.Loading)
        findViewById<TextView>(R.id.tv_title).setText("课堂详情")
        addBackAction(findViewById(R.id.iconBt_navBack))
        mAdapter = StudentListAdapter(arrayListOf(), false, isZSCourse)
        binding.recStudentList.apply {
            layoutManager = LinearLayoutManager(this@PrivateCourseActivity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getData()[position].uid.let {
                mPresenter.onStudentItemClick(it)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, pos ->
            when (view.id) {
                R.id.tv_student_phone -> {
                    adapter.data[pos].also {
                        // The cast is needed because `adapter.data` is not typed to the attendee
                        // bean; a row of another type would throw here.
                        it as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean
                        AlertDialog.Builder(this@PrivateCourseActivity).setContent("联系用户" + "\n" + it.virtualPhone.phone)
                            .setConfirmButton("呼叫") { dialog ->
                                val intent = Intent(Intent.ACTION_DIAL);
                                // Both parsing and `startActivity` are inside the try, so a device
                                // without a dialer shows a toast instead of crashing. The dialog
                                // is dismissed either way.
                                try {
                                    intent.data = Uri.parse("tel:" + it.virtualPhone.phone);
                                    startActivity(intent);
                                } catch (e: Exception) {
                                    showToast("设备无通话功能，请手动拨号");
                                }
                                dialog.dismiss()
                            }
                            .setCancelButton("取消") { dialog -> dialog.dismiss() }
                            .show()
                    }
                }
            }
        }
        mAdapter.setEmptyView(R.layout.home_course_students_empty, binding.recStudentList)
        binding.courseInfo.tvCourseStudio.setOnClickListener {
            mPresenter.onMap()
        }
        binding.courseInfo.tvCourseStudioAddress.setOnClickListener { mPresenter.onMap() }
        binding.btLeave.setOnClickListener { mPresenter.onLeave() }
        // Pull-to-refresh reloads everything through `initData`, and `showCourseInfo` then
        // recomputes every button state.
        binding.rootView.setOnRefreshListener { mPresenter.initData() }
        binding.tvRebook.setOnClickListener { if (canRebook) showChangePopup() }
        binding.tvAdjustOrder.setOnClickListener { if (canAdjustOrder) mPresenter.onAdjustOrderClick(param.toString()) }
    }

    /**
     * The guard stops a second `showAtLocation` on a popup that is already showing.
     */
    private fun showChangePopup() {
        if (mChangeCoursePopup?.isShowing == true) {
            return
        }
        mChangeCoursePopup?.showAtLocation(binding.llPrivateCourse, Gravity.BOTTOM, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing `sid` extra becomes the string "-1", and a missing course type becomes empty,
        // so the flag below is false.
        val sid = intent.getIntExtra(SID, -1).toString()
        val courseType = intent.getStringExtra(COURSE_TYPE) ?: ""
        binding.rslLayout.initStatus(sid, courseType)
        isZSCourse = courseType.startsWith("ZS_")
        initView()
        initPopUp()
    }


    override fun getViewBinding(): HomeActivityPrivateCourseBinding {
        return HomeActivityPrivateCourseBinding.inflate(layoutInflater)
    }

    /**
     * The leave dialog is dismissed before `super.onDestroy()` and the popups after it, so no
     * window outlives the activity.
     */
    override fun onDestroy() {
        leaveAlert?.dismiss()
        super.onDestroy()
        mSelectStudioPopup?.dismiss()
        mSelectTimePopup?.dismiss()
        mChangeCoursePopup?.dismiss()
    }

    override fun showConfirmTime(dateString: String, timeString: String) {
        mChangeCoursePopup?.setTimeString(dateString, timeString)
    }

    override fun showCourseInfo(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse) {
        binding.rootView.setRootViewState(RootView.State.Content)
        binding.courseInfo.tvCourseTitle.setText(course.title)
        // Takes the first 16 characters of `startTime` and characters 11 to 15 of `endTime`. For
        // example, "yyyy-MM-dd HH:mm:ss" values give "yyyy-MM-dd HH:mm-HH:mm". Any time string
        // shorter than 16 characters throws.
        binding.courseInfo.tvCourseTime.setText(course.startTime.substring(0, 16) + "-" + course.endTime.substring(11, 16))
        binding.courseInfo.tvCourseStudio.setText(course.studioName)
        binding.courseInfo.tvCourseStudioAddress.setText(course.address)
        binding.tvCourseVenueName.text = course.venueName
        mAdapter.setCourseDuring(course.isCourseDuring);
        mAdapter.setNewData(course.attendUserList)
        // Rebook is shown only for courses that are not `ZS_` and not hidden. It is clickable and
        // dark only when `orderNum` is non-empty; otherwise it is grey and inert.
        binding.tvRebook.visibility = if (isZSCourse || course.isHideChangeButton) View.GONE else View.VISIBLE
        if (!isZSCourse && !course.isHideChangeButton) {
            canRebook = !course.orderNum.isNullOrEmpty()
            binding.tvRebook.setTextColor(Color.parseColor(if (canRebook) "#303030" else "#CCCCCC"))
        }
        binding.tvAdjustOrder.visibility = if (isZSCourse) View.VISIBLE else View.GONE
        if (isZSCourse) {
            // Adjusting is allowed only while the course is in progress, the change button is not
            // hidden, and `ptAlterId` is 0.
            canAdjustOrder = !course.isHideChangeButton && course.isCourseDuring && course.ptAlterId == 0
            if (canAdjustOrder) {
                param.addProperty("scheduleDetailId", course.scheduleDetailId.toInt())
                param.addProperty("scheduleId", course.scheduleId.toInt())
                param.addProperty("courseName", course.title)
                param.addProperty("startTime", course.startTime)
                param.addProperty("endTime", course.endTime)
                param.addProperty("studioName", course.studioName)
                param.addProperty("studioId", course.studioId)
                val attendUsers = course.attendUserList
                if (attendUsers != null && attendUsers.isNotEmpty()) {
                    param.addProperty("userHead", attendUsers[0].avatar)
                    // Only the first attendee's avatar and name are sent, and they are skipped
                    // when the list is null or empty.
                    param.addProperty("userName", attendUsers[0].name)  //取第一个
                }
            }
            // The label depends only on `ptAlterId`, so a non-zero value reads as already applied
            // even when other conditions also disable the button.
            binding.tvAdjustOrder.text = if (course.ptAlterId == 0) "申请调单" else "已申请调单"
            binding.tvAdjustOrder.setTextColor(Color.parseColor(if (canAdjustOrder) "#00C3AA" else "#999999"))
        }
        mChangeCoursePopup?.setPopupData(course.studioName, course.startTime, course.endTime)
        // A `classMinute` of 30 maps to 1, 45 maps to 4, and any other value maps to 0.
        mSelectTimePopup?.timeUnit = if (course.classMinute == 30) 1 else if (course.classMinute == 45) 4 else 0

        //添加评价条目
        binding.clEveView.isVisible = !course.isCourseDuring && null != course.evaluationStatus
        // The evaluation row is visible only after the course ends and when a status exists. A
        // status of 1 shows the evaluated label with the closed background; any other value shows
        // the open one.
        course.evaluationStatus.let {
            binding.tvEveView.text = if (it == 1) "已评价" else "评价"
            binding.tvEveView.setBackgroundResource(if (it == 1) R.drawable.home_bg_livecourse_status_close else R.drawable.home_bg_livecourse_status_open)
        }
        // The listener is replaced on every refresh, so it always sends the latest course's
        // `scheduleId` and `evaluationStatus` to the presenter.
        binding.tvEveView.setOnClickListener {
            course.let {
                val mn = JsonObject()
                mn.addProperty("scheduleId", it.scheduleId);
                mn.addProperty("evaluationStatus", it.evaluationStatus)
                mPresenter.afterClassEvaluation(mn.toString())
            }
        }
    }

    /**
     * The dialog is kept in a field so `onDestroy` can dismiss it. Confirming calls
     * `onConfirmLeave` before closing it.
     */
    override fun showLeaveAlert() {
        leaveAlert = AlertDialog.Builder(this)
            .setContent("请假")
            .setContent("将退还100%课时费，并对用户补偿一张100元代金券，是否继续请假")
            .setConfirmButton("确定") { dialog ->
                mPresenter.onConfirmLeave()
                dialog.dismiss()
            }
            .setCancelButton("暂不") { dialog ->
                dialog.dismiss()
            }
        // Shown through the fragment manager with an empty tag.
        leaveAlert?.show(supportFragmentManager, "")
    }

    override fun showReleaseTimeData(data: List<CoachTimeObj>) {
        mSelectTimePopup?.setCurrDayReleaseData(data)
    }

    fun showSelectStudioPopup() {
        if (mSelectStudioPopup?.isShowing == true) {
            return
        }
        mSelectStudioPopup?.showAtLocation(binding.llPrivateCourse, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The slot query is sent even when the popup is already showing, so reopening refreshes its
     * data.
     */
    fun showSelectTimePopup() {
        mPresenter.selectUserTimeSlotByParam()
        if (mSelectTimePopup?.isShowing == true) {
            return
        }
        mSelectTimePopup?.showAtLocation(binding.llPrivateCourse, Gravity.BOTTOM, 0, 0)
    }


    override fun showStudioListData(data: List<StudioObj>) {
        mSelectStudioPopup?.setData(data, 0)
    }

    /**
     * Switches the root view to its error state; pull-to-refresh then retries through `initData`.
     */
    override fun showRequestFail() {
        binding.rootView.setRootViewState(RootView.State.Error)
    }

    /**
     * Intent extra keys: `SID` holds an int and `COURSE_TYPE` a string.
     */
    companion object {
        const val SID = "sid"
        const val COURSE_TYPE = "courseType"
    }

}
