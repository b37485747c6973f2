/*
 * Screen for a live course's details. The presenter loads data and calls back showCourseInfo,
 * showRequestFail or showLeaveAlert, while clicks are forwarded to the presenter. The start button
 * stays disabled until showCourseInfo sets it from the course status. For a course not yet
 * started, a one-second Timer keeps updating the button until class time or until the device test
 * is done. The timer is cancelled when a new course arrives, when the button becomes ready, or in
 * onDestroy.
 */
package com.calderio.home_impl.ui.live_course

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityLiveCourseBinding
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.jointcore.AppJoint
import com.calderio.live_export.LiveService
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.power.utils.TimeUtils
import java.util.Timer
import java.util.TimerTask
import com.google.gson.JsonObject

@Route(path = "/home/live/course")
class LiveCourseActivity : BaseActivity<HomeActivityLiveCourseBinding>(), LiveCourseContract.View {

  companion object {
    /**
     * Intent extra keys. SID is read as an Int and COURSE_TYPE as a String.
     */
    const val SID = "sid"
    const val COURSE_TYPE = "course_type"
  }

  /**
   * The presenter is built and registered during field initialisation, before onCreate runs.
   */
  private val mPresenter = bindPresenter(LiveCoursePresenter(this)) as LiveCourseContract.Presenter
  private val mAdapter = StudentListAdapter(mutableListOf())
  private var timer: Timer? = null

  private fun initView() {
    binding.rootView.setRootViewState(RootView.State.Loading)
    findViewById<TextView>(R.id.tv_title).text = "课堂详情"
    addBackAction(findViewById(R.id.iconBt_navBack))
    binding.recStudentList.layoutManager = LinearLayoutManager(this)
    binding.recStudentList.adapter = mAdapter
    mAdapter.setOnItemClickListener { adapter_, _, position ->
      val uid = mAdapter.data[position].uid
      mPresenter.onStudentItemClick(uid)
    }
    // Only tv_student_phone is handled. It opens a confirm dialog showing the attendee's virtual
    // phone number.
    mAdapter.setOnItemChildClickListener { adapter_, view, position ->
      when (view.id) {
        R.id.tv_student_phone -> {
          val virtualInfo = adapter_.data[position] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse.AttendUserListBean
          AlertDialog.Builder(this)
              .setContent("联系用户\n" + virtualInfo.virtualPhone.phone)
              .setConfirmButton("呼叫") { dialog ->
                val i = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in. If no activity can
                // handle it, startActivity throws and a toast asks the user to dial by hand. The
                // dialog closes either way.
                try {
                  i.data = Uri.parse("tel:" +
                      virtualInfo.virtualPhone.phone)
                  startActivity(i)
                } catch (e: Exception) {
                  showToast("设备无通话功能，请手动拨号")
                }
                dialog.dismiss()
              }
              .setCancelButton("取消") { dialog -> dialog.dismiss() }
              .show()
        }
      }
    }
    // Shown when the attendee list is empty.
    mAdapter.setEmptyView(R.layout.home_course_students_empty, binding.recStudentList)
    binding.btLeave.setOnClickListener {
      mPresenter.onLeave()
    }
    binding.rootView.setOnRefreshListener {
      mPresenter.initData()
    }
    binding.btStartCourse.setOnClickListener {
      mPresenter.toStartLiveCourse()
    }
    // Kept disabled until showCourseInfo enables it based on the course status.
    binding.btStartCourse.isEnabled = false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
    // A missing extra gives -1, which is passed on as the string "-1".
    val sid = intent.getIntExtra(SID, -1)
    val courseType = intent.getStringExtra(COURSE_TYPE) ?: ""
    binding.rslLayout.initStatus("$sid", courseType)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the countdown so its task no longer posts UI updates after the activity is gone.
    timer?.cancel()
  }

  override fun showCourseInfo(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse) {
    binding.rootView.setRootViewState(RootView.State.Content)
    val liveExport = AppJoint.service(LiveService::class.java)
    binding.liveCourseInfo.tvCourseTitle.text = course.title
    binding.liveCourseInfo.tvCourseStudio.text = "青禾线上教室"
    // Needs both strings to have at least 16 characters or substring throws. The start shows
    // characters 0–15 and the end shows characters 11–15.
    binding.liveCourseInfo.tvCourseTime.text = course.startTime.substring(0, 16) + "-" +
        course.endTime.substring(11, 16)

    // Cancels any countdown left from an earlier call, such as after a pull-to-refresh, so two
    // timers never update the button at once.
    timer?.cancel()
    val startTimeMillis = TimeUtils.string2Millis(course.startTime)
    if (course.status == "END" || course.status == "CANCEL") {
      binding.btStartCourse.isEnabled = false
      binding.btStartCourse.text = "课程已结束"
    } else if (course.status == "STAND") {
      timer = Timer()
      // Runs right away and then every 1000 ms. TimerTask runs on a background thread, so view
      // updates go through runOnUiThread.
      timer?.schedule(object : TimerTask() {
        override fun run() {
          runOnUiThread {
            // remaining minutes until the course starts
            val timeSpanByNow = TimeUtils.getTimeSpanByNow(course.startTime,
                60000)
            // Example: 12 minutes left keeps the button disabled with the "not open" text. 5
            // minutes left with no device test enables it and shows a countdown. 0 or fewer
            // minutes, or a tested device, shows "go to class" and stops the timer.
            if (timeSpanByNow >= 10) {
              binding.btStartCourse.text = "教室未开放（课前10分钟开放）"
            } else {
              binding.btStartCourse.isEnabled = true
              if (timeSpanByNow <= 0||liveExport.getLivCourseHasTestedDevice(course.scheduleId)) {
                binding.btStartCourse.text = "去上课"
                timer?.cancel()
              }else{
                // startTimeMillis is parsed once, outside the task, and the fit span is limited to
                // 2 units.
                val countDown = TimeUtils.simpleMillis2FitTimeSpan(startTimeMillis -
                    System.currentTimeMillis(), 2)
                binding.btStartCourse.text = "前往课前调试（${countDown}后上课）"
              }
            }
          }
        }
      }, 0, 1000)
    }
    // This is a separate check, not part of the chain above. Any status other than END, CANCEL,
    // STAND or DURING leaves the button disabled.
    if (course.status == "DURING") {
      binding.btStartCourse.isEnabled = true
      binding.btStartCourse.text = "去上课"
      if (course.realStartTime > 0) {
        binding.btStartCourse.text = "去上课(上课中)"
      }
    }
    mAdapter.courseStatus = course.isCourseDuring
    mAdapter.setNewData(course.attendUserList)

    // The evaluation bar appears only when the course is not running and evaluationStatus is set.
    // A value of 1 shows the evaluated text and the closed background.
    binding.clEveView.visibility =
      if (!course.isCourseDuring && course.evaluationStatus != null) View.VISIBLE else View.GONE
    binding.tvEveView.text =
      if (course.evaluationStatus != null && course.evaluationStatus == 1) "已评价" else "评价"
    binding.tvEveView.setBackgroundResource(if (course.evaluationStatus != null && course.evaluationStatus == 1) R.drawable.home_bg_livecourse_status_close else R.drawable.home_bg_livecourse_status_open)
    // The current scheduleId and evaluationStatus are sent as a JSON string. A null status is
    // written as JSON null.
    binding.tvEveView.setOnClickListener {
      val param = JsonObject()
      param.addProperty("scheduleId", course.scheduleId)
      param.addProperty("evaluationStatus", course.evaluationStatus)
      mPresenter.afterClassEvaluation(param.toString())
    }
  }

  override fun showLeaveAlert() {
    AlertDialog.Builder(this)
        .setContent("请假")
        .setContent("将退还100%课时费，并对用户补偿一张100元代金券，是否继续请假")
        .setConfirmButton("确定") { dialog: AlertDialog ->
          mPresenter.onConfirmLeave()
          dialog.dismiss()
        }
        .setCancelButton("暂不") { dialog: AlertDialog ->
          dialog.dismiss()
        }
        .show(supportFragmentManager, "")
  }

  override fun showRequestFail() {
    // The error state lets the user refresh, which calls initData again through the refresh
    // listener set in initView.
    binding.rootView.setRootViewState(RootView.State.Error)
  }

  override fun getViewBinding(): HomeActivityLiveCourseBinding =
      HomeActivityLiveCourseBinding.inflate(layoutInflater)
}
