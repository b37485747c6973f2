/*
 * Drives the private-course detail screen. It reads sid and courseType from the launching intent,
 * asks the ViewModel for the course detail and shows the first scheduled course. The user's
 * choices of studio, release date and time slot are kept in fields and later combined into a
 * coach-time query or an order change. Every result returns through LiveData observers registered
 * in onCreat, so onCreat must run before any request. The view is cast to AppCompatActivity for
 * intents, results and lifecycle ownership.
 */
package com.calderio.home_impl.ui.private_course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.basicres.statics.BaseUrl
import com.calderio.home_export.event.PtOrderChangeEvent
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.power.http.HttpResult
import com.calderio.power.map.MapActivity
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.StudioObj
import com.calderio.user_export.UserService
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.JsonObject

class PrivateCoursePresenter(val mView: PrivateCourseContract.View) : BasePresenter(), PrivateCourseContract.Presenter {


    private lateinit var sid: String
    private lateinit var courseType: String

    private var course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse? = null
    override var startAgainRefresh=true

    private var  studioObj: StudioObj?=null
    private var  studiolist: List<StudioObj>?=null
    private var releaseDate:String?=null
    private var coachInitData:List<CoachTimeObj>?=null

    private var dateString: String? = null
    private var startTimeString: String? = null
    private var endTimeString: String? = null
    private var timePoints: IntArray? = null

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates the ViewModel before the observers below attach to its
        // LiveData.
        mViewModel
        subCourseDetailResult()
        subLeaveResult()
    }

    /**
     * Scopes the ViewModel to the fragment when the view is one, otherwise to the activity, so it
     * survives configuration changes of that owner.
     */
    private val mViewModel: PrivateCourseContract.ViewModel by lazy {
        val viewModel = if (mView is Fragment)
            ViewModelProviders.of(mView as Fragment).get(PrivateCourseViewModel::class.java)
        else
            ViewModelProviders.of(mView as AppCompatActivity).get(PrivateCourseViewModel::class.java)
        viewModel as PrivateCourseViewModel
    }

    override fun initData() {
        // The sid is read as an Int extra, so a missing extra becomes the string "-1".
        sid = (mView as AppCompatActivity).intent.getIntExtra("sid", -1).toString()
        courseType = (mView as AppCompatActivity).intent.getStringExtra("courseType") ?: ""
        val coachId = AppJoint.service(UserService::class.java).ptCoachId
        mViewModel.queryCourseDetail(coachId, sid, courseType)

    }


    @SuppressLint("CheckResult")
    private fun subCourseDetailResult() {
        mViewModel.courseDetailResult.observe(mView as AppCompatActivity, Observer<HttpResult<PtCourseSchedule>> {

            if (it.isOK()) {
                // An empty schedule list ends the screen with RESULT_OK instead of showing
                // anything.
                if (it!!.data!!.courseScheduleList.isEmpty()) {
                    (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
                    (mView as AppCompatActivity).finish()
                    return@Observer
                }
                // Only the first schedule of the first list entry is treated as the current
                // course.
                val scheduleList = it.data!!.courseScheduleList[0].scheduleList
                course = scheduleList[0]

                // Studios are loaded only for a course that has an order number and a visible
                // change button, since only then can the order be changed.
                if (!course!!.orderNum.isNullOrEmpty() && !course!!.isHideChangeButton)
                    mViewModel.listSelectStudio()

                mView.showCourseInfo(course!!)
            } else {
                mView.showRequestFail()
            }
        })

        mViewModel.studioList.observe(mView as AppCompatActivity, Observer {
            if (it.isOK()) {
                studiolist = it.data
                if(it.data!=null){
                    mView.showStudioListData(it.data!!)
                }
            }
        })
        mViewModel.coachTimeData.observe(mView as AppCompatActivity, Observer {
            if (it.isOK()) {
                // Kept so the loaded coach times stay available after they are handed to the view.
                coachInitData= it.data?.result?.coachInitData
                mView.showReleaseTimeData(coachInitData!!)
            }else{
                mView.showToast(it.msg!!.toString())
            }
        })

        mViewModel.updateOrderResult.observe(mView as AppCompatActivity, Observer<HttpResult<String>> {
            mView.hideLoading()
            if (it.isOK()) {
                mView.showToast("改签成功")

                val coachId = AppJoint.service(UserService::class.java).ptCoachId
                // Reloads the detail so the screen reflects the changed order.
                mViewModel. queryCourseDetail(coachId, sid, courseType)

                // Announces the change 2000 ms later through EventBus so other screens can refresh
                // their order details.
                Handler().postDelayed({
                    EventBus.getDefault().post(PtOrderChangeEvent(PrivateCoursePresenter::class.java,"order_detail_change"))
                },2000)

            } else {
                IToast.show(mView as AppCompatActivity, it.msg!!.toString())
            }
        })
    }

    private fun subLeaveResult() {
        // A successful leave closes the screen with RESULT_OK so the caller can refresh.
        mViewModel.leaveResult.observe(mView as AppCompatActivity, Observer<HttpResult<Any>> {
            mView.hideLoading()
            if (it.isOK()) {
                mView.showToast("请假成功")
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(it.msg)
            }
        })

    }

    override fun onLeave() {
        // When the span the utility returns for the start time, at a unit of 60000, is 180 (60 *
        // 3) or less, the user is warned first; otherwise leave is requested right away.
        if (TimeUtils.getTimeSpanByNow(course!!.startTime, 60000) <= 60 * 3L)
            mView.showLeaveAlert()
        else
            onConfirmLeave()

    }

    override fun onConfirmLeave() {
        mView.showLoading("")
        val ptCoachId = AppJoint.service(UserService::class.java).ptCoachId
        val ptUserId = AppJoint.service(UserService::class.java).ptUserId
        val courseId = course!!.courseId
        val scheduleId = course!!.scheduleId
        val startTime = course!!.startTime
        // The coach and user ids come from the shared UserService; the other values come from the
        // loaded course, which must already exist.
        mViewModel.requestLeave(courseId, ptCoachId, ptUserId, scheduleId, startTime)
    }

    override fun onMap() {
        val intent = Intent(mView as AppCompatActivity, MapActivity::class.java)
        intent.putExtra("endLat", course!!.studioLatitude)
        intent.putExtra("endLon", course!!.studioLongitude)
        (mView as AppCompatActivity).startActivity(intent)
    }

    override fun afterClassEvaluation(param:String) {
        // Opened for a result so onActivityResult can pass a completed evaluation back to the
        // caller.
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/afterclassEvaluation")
                .withString("param",param)
                .navigation(mView as AppCompatActivity, REQ_COURSE_EVE)
    }

    /**
     * Request code that onActivityResult matches against the evaluation page.
     */
    private val REQ_COURSE_EVE = 6


    override fun onStudentItemClick(studentUID: String) {
        val mn = JsonObject()
        // The uid is sent as a number, so a non-numeric studentUID throws NumberFormatException.
        mn.addProperty("uid", studentUID.toLong())
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/memberInfo")
                .withString("param",mn.toString())
                .navigation()
    }

    override fun onSlecetStudio(studioId: Int, studioName: String, studioSelPos: Int) {
        // The studio is looked up by list position, and stays null while no studio list has been
        // loaded.
        studioObj = studiolist?.get(studioSelPos)
    }

    override fun onSelectCoachRelease(releaseDate: String) {
        this.releaseDate = releaseDate
    }

    override fun selectUserTimeSlotByParam() {
        if (releaseDate.isNullOrEmpty())
            // With no release date chosen, today's date in yyyy-MM-dd form is used.
            releaseDate = SimpleDateFormat("yyyy-MM-dd").format(Date())

        mViewModel.selectUserTimeSlotByParam(course!!,releaseDate!!,studioObj!!)

    }

    override fun onAdjustOrderClick(param:String) {

        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/quotaSubmit")
                .withString("param",param)
                .navigation()
    }

    override fun onSelectTime(dateString: String, timeString: String, timePoints: IntArray) {
        this.dateString = dateString
        this.timePoints = timePoints
        // timeString holds "begin-end"
        val times = timeString.split("-")
        // For date D and timeString "10:00-11:00" this gives "D 10:00:00" and "D 11:00:00".
        startTimeString = dateString + " " + times[0] + ":00"
        endTimeString = dateString + " " + times[1] + ":00"
        mView.showConfirmTime(dateString, timeString)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes RESULT_OK up only when the evaluation page itself returned RESULT_OK.
        if (requestCode == REQ_COURSE_EVE && resultCode == Activity.RESULT_OK) {
            (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
        }

    }

    override fun updatePreOrder() {
        //confirm change
        if (studioObj ==null || startTimeString == null || endTimeString == null || timePoints == null) return


        mView.showLoading("")
        // The app's version name is sent along with the change request.
        val versionName = (mView as AppCompatActivity).packageManager.getPackageInfo((mView as AppCompatActivity).packageName, 0).versionName
        mViewModel.updatePreOrder(course!!, studioObj!!, startTimeString!!, endTimeString!!, timePoints!!, versionName)


    }
}
