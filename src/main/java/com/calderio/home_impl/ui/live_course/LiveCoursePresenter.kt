/*
 * Drives a live-course detail screen: it reads the schedule id and course type from the launching
 * intent, asks LiveCourseViewModel for the course detail, and shows the first returned schedule
 * entry. That cached course then feeds the leave request, the live-room routing and the student
 * list actions. onCreat must run before initData, because it registers the LiveData observers and
 * fills the lateinit sid and courseType. course stays null until a detail result succeeds, so the
 * leave and start actions depend on that load having finished.
 */
package com.calderio.home_impl.ui.live_course

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.basicres.statics.BaseUrl
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.jointcore.AppJoint
import com.calderio.live_export.LiveService
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.TimeUtils
import com.calderio.user_export.UserService

import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject

class LiveCoursePresenter(val mView: LiveCourseContract.View) : BasePresenter(), LiveCourseContract.Presenter {
    /**
     * Scoped to the Fragment when the view is one, otherwise to the hosting activity; any other
     * view type fails the cast on first access.
     */
    private val mViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView).get(LiveCourseViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(LiveCourseViewModel::class.java)
        }
    }

    private lateinit var sid: String
    private lateinit var courseType: String
    /**
     * Null until a successful courseDetailResult arrives; every course!! below relies on that.
     */
    private var course : PtCourseSchedule.CourseScheduleListBean.ScheduleCourse? = null

    override var startAgainRefresh: Boolean = true
    /**
     * Request code sent with the evaluation page navigation and matched again in onActivityResult.
     */
    private val REQ_COURSE_EVE = 6


    override fun afterClassEvaluation(param: String) {
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/afterclassEvaluation")
                .withString("param", param)
                .navigation(mView as AppCompatActivity, REQ_COURSE_EVE)
    }

    override fun initData() {
        mView.showLoading("")
        mViewModel.queryCourseDetail(
                AppJoint.service(UserService::class.java).getPtCoachId()
                , sid
                , courseType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful evaluation is passed on as RESULT_OK to whatever started this activity, so
        // it can react to the finished evaluation.
        when (requestCode) {
            REQ_COURSE_EVE -> {
                if (resultCode == Activity.RESULT_OK) {
                    (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    override fun onConfirmLeave() {
        mView.showLoading("")
        mViewModel.requestLeave(course!!.courseId ,AppJoint.service(UserService::class.java).getPtCoachId()
                , AppJoint.service(UserService::class.java).getPtUserId()
                ,course!!.scheduleId
        ,course!!.startTime)
    }

    override fun onCreat() {
        super.onCreat()
        subViewModelResult()
        // A missing sid extra becomes the string "-1", and a missing course_type becomes an empty
        // string.
        sid = (mView as AppCompatActivity).intent.getIntExtra("sid", -1).toString()
        courseType = (mView as AppCompatActivity).intent.getStringExtra("course_type")?:""
    }

    override fun onLeave() {
        // When the span returned for the start time with a 60000 unit is over 180, the leave goes
        // straight to onConfirmLeave; otherwise the view shows an alert first, which can then lead
        // back to onConfirmLeave.
        if (TimeUtils.getTimeSpanByNow(course!!.startTime, 60000) > 180){
            onConfirmLeave()
        }else{
            mView.showLeaveAlert()
        }
    }

    /**
     * Builds the param as JSON, so "1024" becomes {"uid":1024}; a non-numeric uid throws from
     * toLong before any navigation happens.
     */
    override fun onStudentItemClick(studentUID: String) {
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/memberInfo")
                .withString("param", JsonObject().apply { addProperty("uid", studentUID.toLong()) }.toString())
                .navigation()
    }

    override fun toStartLiveCourse() {
        val ptUserId = AppJoint.service(UserService::class.java!!).getPtUserId()
        val ptCoachId = AppJoint.service(UserService::class.java!!).getPtCoachId()
        // Only single-attendee courses are routed; others only get a toast. The device test screen
        // comes first unless LiveService reports this schedule as already tested, in which case
        // the 1v1 room opens directly.
        if (course!!.attendUserList.size == 1) {
            val liveService = AppJoint.service(LiveService::class.java)
            if (liveService.getLivCourseHasTestedDevice(course!!.scheduleId)) {
                liveService.routeLive1v1Room(mView!! as AppCompatActivity, course!!.scheduleId
                        , course!!.scheduleDetailId
                        , course!!.courseId
                        , ptUserId
                        , ptCoachId)

            } else {
                liveService.routeLiveDeviceTest(mView!! as AppCompatActivity, 1, course!!.scheduleId
                        , course!!.scheduleDetailId
                        , course!!.courseId
                        , ptUserId
                        , ptCoachId)
            }

        } else {
            mView.showToast("暂不支持1对多直播课程")
        }

    }

    private fun subViewModelResult(){
        mViewModel.courseDetailResult.observe(mView as AppCompatActivity ,{result->
            mView.hideLoading()
            // Takes the first schedule of the first list, so a successful response must contain at
            // least one of each.
            if (result!!.isOK){
                var course = result.data!!.courseScheduleList[0].scheduleList[0]
                this.course = course
                mView.showCourseInfo(course!!)
            }else{
                mView.showRequestFail()
            }
        })


        mViewModel.leaveResult.observe(mView as AppCompatActivity,{result->
            mView.hideLoading()
            // On success the host finishes with RESULT_OK; on failure the server message is
            // toasted and the screen stays open.
            if (result!!.isOK){
                mView.showToast("请假成功")
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
                (mView as AppCompatActivity).finish()
            }else{
                mView.showToast(result.msg)
            }
        })
    }
}
