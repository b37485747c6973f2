/*
 * Runs a coach's student list screen, which may be hosted by a Fragment or an Activity. Requests
 * go through a StudentsViewModel, whose LiveData results are observed and passed to the view.
 * Paging state lives in a StudentConfig. onCreat must run first so the observers exist before
 * results arrive. initData and onRefresh ask for the coach status, and a successful status reply
 * triggers the first list page. Clicks open web routes or activities, and a one-shot location fix
 * is started when possible.
 */
package com.calderio.students_impl.ui.students

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.map.models.LocationObj
import com.calderio.power.map.models.OnLocationChangeListener
import com.calderio.power.map.utils.TencentLocationUtils
import com.calderio.students_impl.ui.appoint_history.AppointHistoryActivity
import com.calderio.students_impl.ui.search.SearchActivity
import com.calderio.user_export.UserService

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject

class StudentsPresenter(private val mView: StudentsContract.View) : BasePresenter(), StudentsContract.Presenter {

    /**
     * Stays -1 until setTagValue is called, and setStudentTag is told whether it is still unset.
     */
    private var tag: Int = -1
    override fun setTagValue(tagValue: Int) { tag = tagValue }
    override fun getTagValue() = tag
    override var startAgainRefresh: Boolean = false
    /**
     * hasPositioning blocks onLocation from registering twice, and isLocationSuccess records that
     * a first fix has arrived.
     */
    private var isLocationSuccess: Boolean = false
    private var hasPositioning: Boolean = false

    private val config = StudentConfig()
    // 会员页既是主页的标签（Fragment），也可单独打开（Activity）
    private val activity get() = if (mView is Fragment) mView.requireActivity() else mView as AppCompatActivity

    /**
     * Created on first access and scoped to whichever host mView is, so it survives configuration
     * changes of that host.
     */
    private val mViewModel: StudentsViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(StudentsViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(StudentsViewModel::class.java)
        }
    }

    /**
     * Resets paging and loads page 1 directly, without the coach-status request that onRefresh
     * makes first.
     */
    override fun clickRefresh() {
        config.currentPageNum = 1
        config.currentPageTotal = 0
        mViewModel.getUserInfoList(AppJoint.service(UserService::class.java).ptCoachId.toInt(), config.currentPageNum, config.currentPageSize)
    }

    override fun initData() {
        mView.showLoading("")
        // The list is not requested here. The observer on this result starts it.
        mViewModel.isYJDZCoach(AppJoint.service(UserService::class.java).ptCoachId.toInt())
        mViewModel.isShowReplaceSchedule()
    }

    override fun onCreat() {
        super.onCreat()

        // Touching the lazy property creates the ViewModel before the observers are attached.
        mViewModel
        initLocation()
        subStudentResult()
    }

    /**
     * Acts only when no province is stored and both location permissions are already granted. It
     * never asks for permissions, so if either is missing nothing happens.
     */
    private fun initLocation() {
        val provinceString = LocationStatic.province
        if (provinceString.isNullOrEmpty()){
            val perms = arrayListOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
            val permsList = ArrayList<String>()
            perms.forEach {
                if (ContextCompat.checkSelfPermission(activity, it)  != PackageManager.PERMISSION_GRANTED) {
                    // 进入到这里代表没有权限.
                    permsList.add(it)
                }
            }
            if (permsList.size == 0) {
                onLocation(activity)
            }
        }
    }

    private fun subStudentResult() {
        mViewModel.getIsYJDZCoach().observe(activity) { result ->
            if (result!!.isOK) {
                // Each successful status reply also reloads the current page.
                mView.setStudentTag(result.data!!, tag == -1)
                mViewModel.getUserInfoList(AppJoint.service(UserService::class.java).ptCoachId.toInt(), config.currentPageNum, config.currentPageSize)
            }
        }
        mViewModel.getUserInfoList().observe(activity){ result->
            mView.hideLoading()
            if(result!!.isOK) {
                // ptStudentList is replaced only by a page-1 reply. Later pages only add to the
                // running count.
                if (config.currentPageNum == 1) {
                    config.ptStudentList = result.data
                }
                config.currentPageTotal += result.data!!.list.size

                // Passes whether every item is loaded and whether this was a load-more. With total
                // 25 and page size 10, the count reaches 10, 20 and then 25, so the third page
                // reports everything loaded.
                mView.showStudentList(true, config.currentPageTotal>=result.data!!.total,
                        config.currentPageNum>1,result.data!!.list)
            }else{
                mView.showStudentList(false, false, config.currentPageNum>1)
                mView.showToast("加载失败")
                // Rolls the page back so the next onLoadMore asks for the same page again. If page
                // 3 fails, currentPageNum returns to 2 and the next call requests 3.
                if (config.currentPageNum > 1) config.currentPageNum--
            }
        }
        mViewModel.getShowReplaceSchedule().observe(activity) {result ->
            if(result!!.isOK) {
                mView.showOrHighReserveStatus(result.data?.showRecord ?: false)
            }
        }
    }

    override fun onLoadMore() {
        // Incremented before the request. A failed reply undoes it in the list observer.
        config.currentPageNum++
        mViewModel.getUserInfoList(AppJoint.service(UserService::class.java).ptCoachId.toInt(), config.currentPageNum, config.currentPageSize)
    }

    override fun onLocation(context: Context) {
        // Stops a second registration while one is active.
        if (hasPositioning){
            return
        }
        hasPositioning = true
        TencentLocationUtils.registerLocation("students",context, object : OnLocationChangeListener {
            override fun onStatusUpdate(name: String?, status: Int) {
            }
            override fun onLocationChanged(locaObj: LocationObj) {
                LocationStatic.latitude = (locaObj?.latitude).toString()
                LocationStatic.longitude = (locaObj?.longitude).toString()
                // Only this city name selects the first entries of cityList and cityIdList. Any
                // other city leaves them unchanged.
                if (locaObj?.city.equals("深圳市")) {
                    LocationStatic.city = LocationStatic.cityList[0]
                    LocationStatic.cityId = LocationStatic.cityIdList[0]
                }
                //首次定位成功后取消定位
                if (!isLocationSuccess){
                    // Cleared so a later onLocation call can register again.
                    hasPositioning = false
                    TencentLocationUtils.unRegisterLocation("students")
                }
                isLocationSuccess = true
            }
        })

    }

    /**
     * Paging is reset, and page 1 is then requested through the coach-status observer.
     */
    override fun onRefresh() {
        config.currentPageNum = 1
        config.currentPageTotal = 0
        mViewModel.isYJDZCoach(AppJoint.service(UserService::class.java).ptCoachId.toInt())
        mViewModel.isShowReplaceSchedule()
    }

    override fun onReserveCourseClick(position: Int) {
        // fromPage holds a JSON string, not a nested object, e.g.
        // {"fromPage":"{\"uid\":7,\"client\":\"coach\"}"}.
        val fromPayload = JsonObject()
        val uidPayLoad = JsonObject()
        uidPayLoad.addProperty("uid", config.ptStudentList.list[position].uid?.toLong())
        uidPayLoad.addProperty("client", "coach")
        fromPayload.addProperty("fromPage", uidPayLoad.toString())
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.CUSTOMPTPATH + "/courseList")
                .withString("param", fromPayload.toString())
                .navigation()
    }

    /**
     * Same wrapped shape as onReserveCourseClick, carrying only the client field.
     */
    override fun onReserveCourseHistoryClick() {
        val fromPayload = JsonObject()
        val uidPayLoad = JsonObject()
        uidPayLoad.addProperty("client","coach")
        fromPayload.addProperty("fromPage", uidPayLoad.toString())
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.CUSTOMPTPATH+ "/reserveList")
                .withString("param", fromPayload.toString())
                .navigation()
    }

    override fun onSearchButtonClick() {
        val intent = Intent(activity, SearchActivity::class.java)
        activity.startActivity(intent)
        // Tries location again in case permissions were granted since the screen was created.
        initLocation()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStudentItemClick(position: Int) {
        val fromPayload = JsonObject()
        // Unlike the reserve routes, uid sits directly in the top-level param object.
        fromPayload.addProperty("uid", config.ptStudentList.list[position].uid?.toLong())
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/memberInfo")
                .withString("param", fromPayload.toString())
                .navigation()
    }

    override fun onStudentItemHistoryClick(position: Int) {
        val intent = Intent(activity, AppointHistoryActivity::class.java)
        // The uid goes into the extra as stored, not converted to Long as in the web routes.
        intent.putExtra("uid", config.ptStudentList.list[position].uid)
        activity.startActivity(intent)
        initLocation()
    }

    override fun requestOaid() {
    }


}
