package com.calderio.home_impl.ui.group_dance

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.basicres.statics.BaseUrl
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService
import com.google.gson.JsonObject

class GroupDancePresenter(val mView: GroupDanceContract.View) : BasePresenter(), GroupDanceContract.Presenter {

    override var startAgainRefresh = true

    private val mViewModel: GroupDanceContract.ViewModel by lazy {
        ViewModelProviders.of(mView as AppCompatActivity).get(GroupDanceViewModel::class.java)
    }

    override fun onCreat() {
        super.onCreat()
        mViewModel.getCourseDetailResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it.isOK() && it.data!!.courseScheduleList.isNotEmpty()) {
                mView.showCourseInfo(it.data!!.courseScheduleList[0].scheduleList[0])
            } else {
                mView.showRequestFail()
            }
        })
        mViewModel.getLeaveResult().observe(mView as AppCompatActivity, Observer {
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

    override fun initData() {
        val intent = (mView as AppCompatActivity).intent
        val sid = intent.getIntExtra(GroupDanceActivity.SID, -1).toString()
        val courseType = intent.getStringExtra(GroupDanceActivity.COURSE_TYPE) ?: ""
        mViewModel.queryCourseDetail(AppJoint.service(UserService::class.java).ptCoachId, sid, courseType)
    }

    override fun onLeave() {
        mViewModel.requestLeave()
    }

    override fun onStudentItemClick(uid: String) {
        ARouter.getInstance().build("/web/rebellion/activity")
            .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/memberInfo")
            .withString("param", JsonObject().apply { addProperty("uid", uid.toLong()) }.toString())
            .navigation()
    }
}
