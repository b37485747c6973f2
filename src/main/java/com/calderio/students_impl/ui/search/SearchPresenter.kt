/*
 * Runs a paged student search for the signed-in coach and routes taps on the results. Each typed
 * query or load-more call asks the view model for a page, using the coach id from the user service
 * and the page counters in SearchConfig. A single LiveData observer, registered in onCreat, turns
 * each response into a showQueryResult call on the view. The stored student list is replaced only
 * when page 1 arrives. The click handlers read items from that list by index and open an in-app
 * activity or routed web pages with JSON parameters. onCreat must run before any request, because
 * it creates the view model and subscribes.
 */
package com.calderio.students_impl.ui.search

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.basicres.statics.BaseUrl
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.PtStudentListV2
import com.calderio.students_impl.ui.appoint_history.AppointHistoryActivity
import com.calderio.user_export.UserService
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

class SearchPresenter constructor(val mView: SearchContract.View) : BasePresenter(), SearchContract.Presenter {
    /**
     * The view model is scoped to the Fragment when the view is one, otherwise to the Activity.
     * ViewModelProviders then returns the same instance for that owner across configuration
     * changes.
     */
    private val mViewModel: SearchContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(SearchViewModel::class.java)!!
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(SearchViewModel::class.java)!!
        }
    }

    private val config = SearchConfig()

    private val userService = AppJoint.service(UserService::class.java)

    override var startAgainRefresh: Boolean = false

    override fun initData() {
    }

    override fun onCreat() {
        super.onCreat()

        // touch the lazy property so the view model is created up front
        mViewModel
        // Subscribing here, after the view model exists, means every later response, success or
        // failure, reaches the single observer below.
        subStudentResult()
    }

    /**
     * A new query resets the page to 1 and the loaded count to 0, so the observer treats the
     * response as a fresh list rather than an appended page.
     */
    override fun onInputting(input: String) {
        config.currentPageNum = 1
        config.currentPageTotal = 0
        mViewModel.getUserInfoList(userService.getPtCoachId().toInt(), input, config.currentPageNum, config.currentPageSize)
    }

    /**
     * The page is advanced before the request and shares its counters with onInputting, so the
     * input should be the same query that produced page 1.
     */
    override fun onLoadMore(input: String) {
        config.currentPageNum++
        mViewModel.getUserInfoList(userService.getPtCoachId().toInt(), input, config.currentPageNum, config.currentPageSize)
    }

    override fun onReserveCourseClick(index: Int) {

        // The inner object is stored as a string under fromPage, so it is nested as escaped text.
        // For example, uid 42 gives {"fromPage":"{\"uid\":42,\"client\":\"coach\"}"}.
        val param =  JSONObject()
        var jo = JSONObject()
        jo.put("uid", config.ptStudentList.list[index].uid?.toLong())
        jo.put("client", "coach")
        param.put("fromPage", jo.toString())

        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.CUSTOMPTPATH + "/courseList")
                .withString("param", param.toString())
                .navigation()
    }

    override fun onStudentItemClick(index: Int) {

        // This returns without navigating when no result list has been stored yet.
        if (config.ptStudentList == null) return

        val intent = Intent(mView as AppCompatActivity, AppointHistoryActivity::class.java)
        intent.putExtra("uid", config.ptStudentList.list[index].uid)
        (mView as AppCompatActivity).startActivity(intent)

    }

    override fun onStudentItemHeadClick(index: Int) {

        if (config.ptStudentList == null) return

        // Unlike the reserve route, the uid object here is passed directly as the param string,
        // with no fromPage wrapper.
        var jo = JSONObject()
        jo.put("uid", config.ptStudentList.list[index].uid?.toLong())

        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/memberInfo")
                .withString("param", jo.toString())
                .navigation()

    }

    private fun subStudentResult(){
        mViewModel.getUserInfoList().observe(mView as AppCompatActivity, Observer<HttpResult<PtStudentListV2>> { t ->

            mView.hideLoading()
            if (t!!.isOK){
                if (config.currentPageNum == 1) {
                    config.ptStudentList = t.data
                }
                // The loaded count accumulates across pages. With page size 20 and total 45, pages
                // 1 and 2 reach 20 and 40, and page 3 adds 5 to reach 45. Since 45 is at least the
                // total, isLoadAll becomes true.
                config.currentPageTotal = config.currentPageTotal + t.data!!.list.size
                var isLoadAll = false
                if (config.currentPageTotal >= t.data!!.total) {
                    isLoadAll = true
                }
                var isLoadMore = false
                // Any page after the first is flagged as load-more, so the view can append instead
                // of replacing.
                if (config.currentPageNum > 1) {
                    isLoadMore = true
                }
                mView.showQueryResult(true, isLoadAll, isLoadMore, t.data!!.list)
            }else{
                var isLoadAll = false
                // On failure, isLoadAll is true only when the error result still carries data
                // whose total the loaded count already meets; a missing body leaves it false.
                if (t.data?.let { config.currentPageTotal >= it.total } == true) {
                    isLoadAll = true
                }
                var isLoadMore = false
                if (config.currentPageNum > 1) {
                    isLoadMore = true
                }
                mView.showQueryResult(false, isLoadAll, isLoadMore)
                // A failure toast follows the failed result update.
                mView.showToast("搜索失败")
            }
        })
    }



}
