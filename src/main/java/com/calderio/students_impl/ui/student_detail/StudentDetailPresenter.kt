/*
 * Drives the student detail screen by asking the view model for one student's detail and showing
 * either that detail or a failure state. onCreat must run before initData, because it sets the uid
 * that the query uses and registers the observer that receives the result. The observer caches the
 * loaded detail in config. The dial, report-list and remark actions read that cached detail and
 * return at once while none has been cached. An edited remark comes back through onActivityResult
 * and is written into the cached detail.
 */
package com.calderio.students_impl.ui.student_detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.students_impl.ui.modify_student_remark.ModifyStudentRemarkActivity
import com.calderio.students_impl.ui.student_report_list.StudentReportListActivity
import com.calderio.user_export.UserService

class StudentDetailPresenter(val mView: StudentDetailContract.View) : BasePresenter(),
    StudentDetailContract.Presenter {
    override var startAgainRefresh: Boolean = false

    /**
     * Shared state for every action: the student uid read from the intent and the last
     * successfully loaded detail.
     */
    private val config = StudentDetailConfig()
    /**
     * Scoped to the fragment or activity behind mView through ViewModelProviders, so the query
     * result lives in a ViewModel owned by that screen.
     */
    private val mViewModel: StudentDetailContract.ViewModel by lazy {
        if (mView is Fragment) ViewModelProviders.of(mView as Fragment)[StudentDetailViewModel::class.java]
        else ViewModelProviders.of(mView as AppCompatActivity)[StudentDetailViewModel::class.java]
    }

    private fun subStudentDetailResult() {
        // Hides the loading shown by initData on both outcomes; only a result with isOK replaces
        // the cached detail.
        mViewModel.studentDetailResult.observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it!!.isOK) {
                config.studentDetial = it.data
                mView.showStudentDetail(it.data!!)
            } else {
                mView.showRequestFail()
            }
        })
    }

    override fun initData() {
        mView.showLoading("")
        // Combines the signed-in coach id from UserService with the uid stored by onCreat.
        mViewModel.queryStudentDetail(
            AppJoint.service(UserService::class.java).getPtCoachId(),
            config.studentUID
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the remark editor's request code is handled; any other code goes only to the base
        // implementation.
        when (requestCode) {
            requestCodeModify -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Writing into the cached detail means a later remark edit starts from the new
                    // text.
                    config.studentDetial.remarks = data!!.getStringExtra("result_remark")
                    mView.showRemark(config.studentDetial.remarks)

                }
            }
        }
    }

    override fun onCallPhone() {
        if (config.studentDetial == null) {
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        var intent = Intent(Intent.ACTION_DIAL)
        try {
            var data = Uri.parse("tel:" + config.studentDetial.mobile)
            intent.data = data
            (mView as AppCompatActivity).startActivity(intent)
        } catch (e: Exception) {
            mView.showToast("设备无通话功能，请手动拨号")
        }

    }

    override fun onCheckReportClick() {
        if (config.studentDetial == null) {
            return
        }
        var intent = Intent(mView as AppCompatActivity, StudentReportListActivity::class.java)
        // Sent as a string because the report list reads this extra as a string and throws when it
        // is missing or empty.
        intent.putExtra(StudentReportListActivity.STUDENT_UID, config.studentDetial.uid.toString())
        intent.putExtra(StudentReportListActivity.STUDENT_NAME, config.studentDetial.name)
        intent.putExtra(StudentReportListActivity.STUDENT_AVATAR, config.studentDetial.avatar)
        (mView as AppCompatActivity).startActivity(intent)
    }

    override fun onCreat() {
        super.onCreat()
        // touch the lazy view model so it is created before subscribing
        mViewModel
        config.studentUID = (mView as AppCompatActivity).intent.getStringExtra("uid")
        subStudentDetailResult()
    }

    /**
     * Request code that ties the remark editor's result back to onActivityResult.
     */
    private val requestCodeModify = 3 * 96
    override fun onModifyRemark() {
        if (config.studentDetial == null) {
            return
        }
        var intent = Intent(mView as AppCompatActivity, ModifyStudentRemarkActivity::class.java)
        intent.putExtra("remark", config.studentDetial.remarks)
        // The editor gets the current remark and the uid and returns the new text under
        // "result_remark".
        intent.putExtra("studentUID", config.studentUID)
        (mView as AppCompatActivity).startActivityForResult(intent, requestCodeModify)
    }
}
