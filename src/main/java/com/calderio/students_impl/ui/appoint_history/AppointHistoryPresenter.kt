/*
 * Loads a student's course pre-orders 20 at a time through a view model and hands each page to the
 * view. onCreat reads the "uid" extra and attaches the result observer, so it must run before
 * initData, onRefresh or onLoadMore send queries. Each query bumps or resets the page counters,
 * and the observer updates the view and rolls the page back on failure. Item clicks and the
 * appoint button open other screens with request code 1111.
 */
package com.calderio.students_impl.ui.appoint_history

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.power.common.base.BasePresenter
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.ui.appoint.AppointActivity
import com.calderio.students_impl.ui.appoint_detail.AppointDetailActivity

class AppointHistoryPresenter(private val mView: AppointHistoryContract.View) : BasePresenter(),
        AppointHistoryContract.Presenter {

    /**
     * Stays empty until onCreat runs; routerAppointActivity does nothing while it is empty.
     */
    private var studentId: String = ""
    var ptCourseList: List<CoachPreOrder>? = null//首页课程列表
    /**
     * Scoped to the fragment when the view is one, otherwise to the activity.
     */
    private val mViewModel: AppointHistoryViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(AppointHistoryViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(AppointHistoryViewModel::class.java)
        }
    }

    private var currentPageNum: Int = 1
    /**
     * Running count of loaded items, e.g. 40 after two full pages; onRefresh resets it to 0.
     */
    private var currentPageTotal: Int = 0

    override fun initData() {
        mView.showLoading("")
        mViewModel.queryCourseList(studentId, currentPageNum, 20)
    }

    private fun subCourseResult() {
        // The cast requires the view to be an AppCompatActivity. The third argument tells the view
        // whether this page follows earlier ones.
        mViewModel.courseListResult.observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it!!.isOK) {
                if (currentPageNum == 1) {
                    ptCourseList = it.data
                }
                currentPageTotal += it.data!!.size
                mView.showStudentList(true, it.data!!.isEmpty(), if (currentPageNum > 1) true else false, it.data!!)
            } else {
                mView.showStudentList(false, false, if (currentPageNum > 1) true else false)
                mView.showToast(it.msg ?: "加载失败")
                // Rolling back a failed load-more makes the next onLoadMore ask for the same page,
                // e.g. failing page 3 returns to 2, so the retry fetches 3.
                if (currentPageNum > 1) currentPageNum--
            }
        })
    }

    override fun routerAppointActivity(activity: AppCompatActivity) {
        if (studentId.isEmpty())
            return
        var intent = Intent(activity, AppointActivity::class.java);
        intent.putExtra("uid", studentId)
        activity.startActivityForResult(intent, 1111)
    }

    override fun routerAppointDetailActivity(i: Int) {
        var intent = Intent(mView as AppCompatActivity, AppointDetailActivity::class.java);
        ptCourseList?.let {
            // Index i reads only the first-page list; if that list is null, the detail screen
            // opens without a "pid" extra.
            it[i]?.let { order -> intent.putExtra("pid", order.pid) }
        }
        (mView as AppCompatActivity).startActivityForResult(intent, 1111)
    }

    override fun onCreat() {
        super.onCreat()
        studentId = (mView as AppCompatActivity).intent.getStringExtra("uid") ?: ""
        subCourseResult()
    }


    override var startAgainRefresh: Boolean = false


    override fun onRefresh() {
        // Back on page 1, the result handler replaces ptCourseList with the new data.
        currentPageNum = 1
        currentPageTotal = 0
        mViewModel.queryCourseList(studentId, currentPageNum, 20)
    }


    override fun onLoadMore() {
        currentPageNum++
        mViewModel.queryCourseList(studentId, currentPageNum, 20)
    }

    override fun onCourseItemClick(i: Int) {
        routerAppointDetailActivity(i)
    }


}
