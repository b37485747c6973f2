/*
 * Keeps the booking screen's choices (course, studio, release date, time slot) and turns them into
 * AppointViewModel requests. Replies come back through LiveData observers set up in onCreat, which
 * cache the lists, push data to the view, show a toast or finish the screen. onCreat must run
 * before initData so the observers exist when the loads return. A course and a studio have to be
 * picked from the loaded lists before the time-slot query, and onSelectTime must run before
 * addPreOrder.
 */
package com.calderio.students_impl.ui.appoint

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.ScheduleObj
import com.calderio.students_impl.models.StudioObj
import java.text.SimpleDateFormat
import java.util.Date

class AppointPresenter(mView: AppointContract.View): BasePresenter(),AppointContract.Presenter{

    override var startAgainRefresh: Boolean=false

    private var studentId: String=""
    private var schedulelist: List<ScheduleObj>?=null
    private var studiolist: List<StudioObj>?=null
    private var scheduleSelect: ScheduleObj?=null
    private var studioObj: StudioObj?=null
    private var releaseDate: String?=null

    private var startTimeString: String?=null
    private var endTimeString: String?=null
    private var timePoints: IntArray?=null
    private var dateString: String?=null
    private var coachInitData: List<CoachTimeObj>?=null

    private val mView=mView
    /**
     * The view model is created on first use, which happens in subObserverData. It is scoped to
     * the Fragment when the view is one, and otherwise to the hosting AppCompatActivity.
     */
    private val mViewModel: AppointViewModel by lazy {
        if (mView is Fragment) {
            return@lazy ViewModelProviders.of(mView as Fragment).get(AppointViewModel::class.java)
        }
        ViewModelProviders.of(mView as AppCompatActivity).get(AppointViewModel::class.java)

    }

    /**
     * Each observer is bound to the view's activity lifecycle, so callbacks stop when that
     * activity is destroyed. The two list observers only update the cache and the view when isOK
     * is true.
     */
    private  fun subObserverData(){
        mViewModel.scheduleList.observe(mView as AppCompatActivity,  { result ->
            if (result.isOK) {
                schedulelist=result.data
                schedulelist?.let {
                    mView?.setChooseCourseNewData(it)
                }
            }

        })
        mViewModel.studioList.observe(mView as AppCompatActivity,  { result ->
            if (result.isOK) {
                studiolist=result.data
                studiolist?.let {
                    mView?.showStudioListData(it)
                }
            }

        })
        mViewModel.coachTimeData.observe(mView as AppCompatActivity,  { result ->
            if (result.isOK) {
                // Only the coachInitData list nested inside the reply's result object is kept and
                // shown.
                coachInitData=result.data?.result?.coachInitData
                mView?.showReleaseTimeData(coachInitData!!)
            }else{
                IToast.show(mView as AppCompatActivity,result.msg!!.toString())
            }

        })
        // Setting RESULT_OK before finishing tells the launching activity that the booking was
        // created.
        mViewModel.addPreOrderResult.observe(mView as AppCompatActivity,  { result ->
            if (result.isOK) {
                (mView as AppCompatActivity)?.setResult(Activity.RESULT_OK)
                (mView as AppCompatActivity)?.finish()
            }else{
                IToast.show(mView as AppCompatActivity,result.msg!!.toString())
            }

        })
    }

    override fun onCreat() {
        super.onCreat()
        // The student id comes from the "uid" intent extra and is an empty string when the extra
        // is missing.
        studentId= (mView as AppCompatActivity).intent.getStringExtra("uid")?:""
        subObserverData()
    }

    override fun initData() {
        mViewModel.listCoachCourse()
        mViewModel.listSelectStudio()
    }

    override fun selectScheduleObj(position: Int) {
        // The position indexes the cached schedulelist, so it must follow the order that was
        // passed to setChooseCourseNewData.
        scheduleSelect=schedulelist?.get(position)
        scheduleSelect?.let {
            mView?.setScheduleType(it)
        }

    }

    override fun selectUserTimeSlotByParam() {
        // With no date picked yet, the query uses today's date in yyyy-MM-dd form.
        if (releaseDate.isNullOrEmpty()){
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            releaseDate = simpleDateFormat.format(Date())
        }
        // Without a selected course no request is sent, and studioObj must already be set.
        scheduleSelect?.let {
            mViewModel.selectUserTimeSlotByParam(it,releaseDate!!,studioObj!!)
        }

    }

    /**
     * This only stores the date; the query runs on the next selectUserTimeSlotByParam call.
     */
    override fun onSelectCoachRelease(releaseDate: String) {
        this.releaseDate=releaseDate


    }

    override fun onSelectTime(dateString: String, timeString: String, timePoints: IntArray) {
        this.dateString=dateString
        this.timePoints=timePoints
        // For example, "09:00-10:00" on dateString D gives a start of "D 09:00:00" and an end of
        // "D 10:00:00", so timeString needs a hyphen.
        val split = timeString.split("-")
        startTimeString=dateString+" "+split[0]+":00"
        endTimeString=dateString+" "+split[1]+":00"

        mView?.showConfirmTime(dateString,timeString)
    }

    /**
     * The studio is looked up by its position in the cached studiolist.
     */
    override fun onSlecetStudio(studioId: Int, studioName: String, position: Int) {
        studioObj=studiolist?.get(position)
    }

    /**
     * The outcome arrives through the addPreOrderResult observer, not through a return value.
     */
    override fun addPreOrder() {
        mViewModel.addPreOrder(studentId,startTimeString!!,endTimeString!!,timePoints!!,scheduleSelect!!,studioObj!!)
    }

    /**
     * This and studioIsNull let the view check the selections before it calls methods that need
     * them.
     */
    override fun scheduleIsNull(): Boolean {
        return scheduleSelect==null
    }

    override fun studioIsNull(): Boolean {
        return studioObj==null
    }

}
