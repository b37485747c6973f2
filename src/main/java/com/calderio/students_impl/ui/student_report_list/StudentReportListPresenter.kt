/*
 * Loads a student's assessment reports and decides where a tapped report opens. onCreat registers
 * the observer, and initData reads the uid from the intent and starts the request. The observer
 * stores the loaded list in assList before passing it to the view, so taps can be resolved by
 * position. A type 1 report written by the signed-in coach opens the native detail screen. Other
 * type 1 reports and types 2 and 3 open their recordeUrl through the common web route, and any
 * other type is ignored.
 */
package com.calderio.students_impl.ui.student_report_list

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.rebellion_export.RebellionService
import com.calderio.students_impl.models.ReportList
import com.calderio.students_impl.ui.report_detail.BodyReportDetailActivity
import com.calderio.user_export.UserService

class StudentReportListPresenter(val mView: StudentReportListContract.View) : BasePresenter(),
    StudentReportListContract.Presenter {
    private val mViewModel: StudentReportListContract.ViewModel by lazy {
        if (mView is Fragment) ViewModelProviders.of(mView as Fragment)[StudentReportListViewModel::class.java]
        else ViewModelProviders.of(mView as AppCompatActivity)[StudentReportListViewModel::class.java]
    }

    /**
     * Holds the list from the last successful load; onReportListItemClick indexes it by position.
     */
    private lateinit var assList: List<ReportList.AssessListBean>

    private fun subRequestReportsResult() {
        mViewModel.reportsResult.observe(mView as AppCompatActivity, Observer { result ->
            mView.hideLoading()
            // On failure, the server message is shown as a toast and the list is left unchanged.
            if (result!!.isOK) {
                assList = result.data!!.assessList
                mView.showReportList(result.data!!.assessList)
            } else {
                mView.showToast(result.msg)
            }
        })
    }

    override var startAgainRefresh: Boolean=false

    private lateinit var userId: String
    override fun initData() {
        mView.showLoading("")
        // A missing extra becomes an empty string, so the check below catches both cases.
        userId = (mView as AppCompatActivity).intent.getStringExtra(StudentReportListActivity.STUDENT_UID) ?: ""

        // Throwing here stops the screen from starting without a student uid.
        if (userId.isEmpty()) {
            throw RuntimeException("uid is null")
        }
        mViewModel.requestReports(userId)
    }

    override fun onCreat() {
        super.onCreat()
        // touch the lazy view model so it is created before subscribing
        mViewModel
        subRequestReportsResult()
    }

    override fun onReportListItemClick(position: Int) {
        // The position must fall inside assList, as it does when it comes from the rows built from
        // the same list.
        val item = assList[position]
        when (item.type) {
            1 ->
                if (assList[position].cid == AppJoint.service(UserService::class.java).getPtCoachId()) {
                    val intent = Intent(
                        (mView as AppCompatActivity),
                        BodyReportDetailActivity::class.java
                    )
                    // The detail screen receives the assessment id and the author cid.
                    intent.putExtra("assessId", assList[position].assessId)
                    intent.putExtra("cid", assList[position].cid)
                    (mView as AppCompatActivity).startActivity(intent)
                } else {
                    // A type 1 report by another coach opens its recordeUrl in the web route
                    // without a title.
                    ARouter.getInstance()
                        .build(AppJoint.service(RebellionService::class.java).commonRebellionUrl)
                        .withString(
                            "linkUrl",
                            assList[position].recordeUrl
                        )
                        .navigation()
                }
            // Types 2 and 3 take the same route and also pass the report title.
            2 ->
                ARouter.getInstance()
                    .build(AppJoint.service(RebellionService::class.java).commonRebellionUrl)
                    .withString("linkUrl", item.recordeUrl)
                    .withString("title", item.title)
                    .navigation()
            3 ->
                ARouter.getInstance()
                    .build(AppJoint.service(RebellionService::class.java).commonRebellionUrl)
                    .withString("linkUrl", item.recordeUrl)
                    .withString("title", item.title)
                    .navigation()
        }
    }
}
