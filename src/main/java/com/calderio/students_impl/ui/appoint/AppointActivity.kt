/*
 * Runs the class booking screen, where the user picks a course type, then a studio, then a date
 * and time from bottom popups, and then submits a pre-order through the presenter. The presenter
 * holds the chosen studio and schedule, and its studioIsNull and scheduleIsNull checks decide
 * which popup opens next. The activity keeps only the studio name for display. The three popups
 * are created in onCreate after initView, and their listeners call the presenter and move the user
 * from one popup to the next. The studio popup opens after a delay posted on a Handler, and
 * onDestroy clears that Handler and dismisses every popup.
 */
package com.calderio.students_impl.ui.appoint

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.popup.rebook.SelectStudioPopup
import com.calderio.basicres.popup.rebook.SelectTimePopup
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityAppointBinding
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.ScheduleObj
import com.calderio.students_impl.models.StudioObj
import com.calderio.students_impl.popup.ChooseCoursePopup
import java.text.SimpleDateFormat

@Route(path = "/students/appoint")
class AppointActivity : BaseActivity<StudentsActivityAppointBinding>(), AppointContract.View {
    private val mPresenter: AppointContract.Presenter = bindPresenter(AppointPresenter(this))
    private lateinit var mSelectStudioPopup: SelectStudioPopup
    private lateinit var mSelectTimePopup: SelectTimePopup
    private lateinit var mChooseCoursePopup: ChooseCoursePopup
    /**
     * Used only to delay opening the studio popup. Its pending posts are removed in onDestroy.
     */
    private val handler = Handler()
    /**
     * Saved when a studio is picked, but written to the store label only when a time is confirmed,
     * so the store and time labels change together.
     */
    private var selectStudioName: String? = null
    companion object{
        const val STUDENT_UID="uid"
    }
    /**
     * After a studio is picked, the time popup opens only if a course type is already chosen.
     * Otherwise the course popup opens first.
     */
    private val onSelectStudioListener = object : SelectStudioPopup.OnSelectStudioListener {
        override fun selectStudio(studioId: Int, studioName: String,
                                  distance: String,  position: Int) {
            mSelectStudioPopup.dismiss()
            mPresenter.onSlecetStudio(studioId, studioName, position)
            selectStudioName = studioName
            mSelectTimePopup.setStudioName(studioName)
            if (mPresenter.scheduleIsNull()) {
                showChooseCoursePopup()
            } else {
                showSelectTimePopup()
            }

        }
    }

    private val onSelectTimeListener = object : SelectTimePopup.onSeclectDateListener {
        override fun selectDate(dateString: String) {
            // Reloads the coach's release data for the tapped date, then asks for the user's time
            // slots again for that date.
            mPresenter.onSelectCoachRelease(dateString)
            mPresenter.selectUserTimeSlotByParam()
        }
    }

    private val onConfirmSelectTimeListener = object : SelectTimePopup.onConfrimSelectListener {
        override fun confirmSelect(dateString: String, timeString: String, timePoints: IntArray) {
            mSelectTimePopup.dismiss()

            // The store label is filled here, in the same step that hands the time to the
            // presenter, so the store and time labels are set as a pair.
            binding.tvChooseStore.text = selectStudioName
            binding.tvChooseTip.visibility = View.GONE
            mPresenter.onSelectTime(dateString, timeString, timePoints)
        }
    }

    /**
     * Going back from the time popup returns the user to studio selection.
     */
    private val selectTimePopupNavBack =
        View.OnClickListener {
            mSelectTimePopup.dismiss()
            showSelectStudioPopup()
        }

    private fun initCoursePopup() {
        mSelectStudioPopup = SelectStudioPopup(this)
        mSelectStudioPopup.setOnSelectStudioListener(onSelectStudioListener);

        mSelectTimePopup = SelectTimePopup(this, 0)
        // Loads release data for the popup's starting date before the user taps any date.
        mPresenter.onSelectCoachRelease(mSelectTimePopup.currDateString)
        mSelectTimePopup.selectDateListener = onSelectTimeListener
        mSelectTimePopup.confirmSelectListener = onConfirmSelectTimeListener
        mSelectTimePopup.navBackClickListener = selectTimePopupNavBack

        mChooseCoursePopup = ChooseCoursePopup(this)
        // A new course type clears the store and time labels and shows the tip again, because the
        // earlier studio and time were chosen for the old course. The flow then restarts at studio
        // selection.
        mChooseCoursePopup.onItemClickListener = { index, timeUnit ->
            mSelectTimePopup.timeUnit = timeUnit
            mPresenter.selectScheduleObj(index)
            binding.tvChooseStore.text = ""
            binding.tvChooseTime.text = ""
            binding.tvChooseTip.visibility = View.VISIBLE
            showSelectStudioPopup()
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "约课"
        addBackAction(findViewById(R.id.iconBt_navBack))
        // With no studio chosen, this opens the studio popup. With a studio but no course type, it
        // opens the course popup, and otherwise it opens the studio popup again.
        binding.rlChooseStore.setOnClickListener {
            if (mPresenter.studioIsNull()) {
                showSelectStudioPopup()
            } else {
                if (mPresenter.scheduleIsNull()) {
                    showChooseCoursePopup()
                } else {
                    showSelectStudioPopup()
                }
            }
        }

        binding.rlChooseCourse.setOnClickListener() {
            showChooseCoursePopup()
        }

        // Checks run in order: course type first, then store and time both empty, then time alone.
        // An empty store with a set time is not checked, because the two labels are only filled
        // and cleared together.
        binding.tvScheduleClass.setOnClickListener() {
            if (binding.tvChooseCourse.text == null||binding.tvChooseCourse.text.length==0){
                IToast.showCenter(this,"请选择课程类型")
                return@setOnClickListener
            }
            if ((binding.tvChooseStore.text==null||binding.tvChooseStore.text.length==0)
                &&(binding.tvChooseTime.text==null||binding.tvChooseTime.text.length==0)){
                IToast.showCenter(this,"请选择授课门店和时间")
                return@setOnClickListener
            }else if (binding.tvChooseTime.text==null||binding.tvChooseTime.text.length==0){
                IToast.showCenter(this,"请选择授课时间")
                return@setOnClickListener
            }
            mPresenter.addPreOrder()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initCoursePopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popups and drops any pending delayed show, so nothing opens over a
        // destroyed window.
        mSelectStudioPopup.dismiss()
        mSelectTimePopup.dismiss()
        mChooseCoursePopup.dismiss()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * New course data replaces the popup's list and opens the popup right away.
     */
    override fun setChooseCourseNewData(data: List<ScheduleObj>) {
        mChooseCoursePopup.setNewData(data)
        showChooseCoursePopup()
    }

    override fun setScheduleType(scheduleObj: ScheduleObj) {
        binding.tvChooseCourse.text = scheduleObj.title
    }

    override fun showChooseCoursePopup() {
        mChooseCoursePopup.showAtLocation(binding.llActivityAppoint, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Date.month counts from zero, so +1 gives the calendar month (index 2 is shown as 3).
     * date.date is the day of the month. The label reads as the weekday, then the month and day,
     * then timeString.
     */
    override fun showConfirmTime(dateString: String, timeString: String) {
        val date = TimeUtils.string2Date(dateString, SimpleDateFormat("yyyy-MM-dd"))
        val week = TimeUtils.getChineseWeekToday(dateString, SimpleDateFormat("yyyy-MM-dd"))
        binding.tvChooseTime.text =
            "$week ${date.month + 1}月${date.date}日 $timeString"
    }

    override fun showReleaseTimeData(data: List<CoachTimeObj>) {
        mSelectTimePopup.setCurrDayReleaseData(data)
    }

    /**
     * The isShowing check runs when this is called, not when the 300 ms delay ends.
     */
    override fun showSelectStudioPopup() {
        if (!mSelectStudioPopup.isShowing()) {
            handler.postDelayed(
                {
                    mSelectStudioPopup.showAtLocation(binding.llActivityAppoint, Gravity.BOTTOM, 0, 0)
                },
                300L
            )

        }
    }

    override fun showSelectTimePopup() {
        // Time slots are requested each time this is called, even when the popup is already open.
        mPresenter.selectUserTimeSlotByParam()
        if (!mSelectTimePopup.isShowing) {
            mSelectTimePopup.showAtLocation(binding.llActivityAppoint, Gravity.BOTTOM, 0, 0)
        }

    }

    override fun showStudioListData(data: List<StudioObj>) {
        mSelectStudioPopup.setData(data, 0);
    }

    override fun getViewBinding(): StudentsActivityAppointBinding {
        return StudentsActivityAppointBinding.inflate(layoutInflater)
    }
}
