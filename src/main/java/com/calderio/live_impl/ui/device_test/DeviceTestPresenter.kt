/*
 * Drives the device-test screen by passing calls to a DeviceTestViewModel. It forwards LiveData
 * results to the view. bindArgs must run first to set the ids, then onCreat subscribes the
 * observers, and initData starts loading. A successful course-process result stores its task
 * instance id and starts that task. Later finish calls reuse that id.
 */
package com.calderio.live_impl.ui.device_test

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calderio.power.common.base.BasePresenter
import androidx.lifecycle.ViewModelProviders

class DeviceTestPresenter constructor(val mView: DeviceTestContract.View) :
    BasePresenter()
    , DeviceTestContract.Presenter {

    /**
     * The view model is scoped to the view's Fragment or Activity, so it is created only on first
     * use.
     */
    private val mViewModel by lazy {
        if (mView is Fragment) ViewModelProviders.of(mView)
            .get(DeviceTestViewModel::class.java) else
            ViewModelProviders.of(mView as AppCompatActivity)
                .get(DeviceTestViewModel::class.java)
    }

    /**
     * This stays 0 until executeCourseSuccess delivers an id, so processFinishV2 sends 0 if called
     * before then.
     */
    private var taskInstanceId = 0L
    private lateinit var courseId: String

    private lateinit var lazyUid: String

    private lateinit var lazyCid: String

    private lateinit var scheduleId: String

    private fun subViewModelResult() {
        with(mViewModel) {
            // The observers cast mView to AppCompatActivity, so a Fragment view throws here even
            // though the view model allows it.
            initData.observe(mView as AppCompatActivity) {
                mView.hideLoading()
                mView.initDataSuccess(it)
            }
            initDataError.observe(mView as AppCompatActivity) {
                mView.hideLoading()
                mView.initDataFail()
            }

            sendWarnMsgSuccess.observe(mView as AppCompatActivity) {
                mView.showToast("检测网络异常已超过3次，已发送短信到客服")
            }

            mExpectation.observe(mView as AppCompatActivity) {
                mView.showToast("出错了：$it")
            }
            executeCourseSuccess.observe(mView as AppCompatActivity) {
                // The id is kept for processFinishV2 and also starts the task right away.
                taskInstanceId = it
                startTaskInstance(taskInstanceId, lazyCid)
            }
        }
    }

    override fun initData() {
        mView.showLoading("")
        mViewModel.getLiveInfo(scheduleId, courseId, lazyUid, lazyCid)
        // toInt throws NumberFormatException if scheduleId is not numeric.
        mViewModel.executeCourseProcessV2(scheduleId.toInt(), lazyCid)
    }

    override fun onCreat() {
        super.onCreat()
        subViewModelResult()
    }

    override fun processFinishV2() {
        mViewModel.processFinishV2(taskInstanceId, lazyCid)
    }

    override fun sendWarnMessage() {
        mViewModel.sendWarnMessage(lazyUid, lazyCid)
    }

    override var startAgainRefresh: Boolean = false

    override fun bindArgs(scheduleId: String, courseId: String, lazyUid: String, lazyCid: String) {
        this.scheduleId = scheduleId
        this.courseId = courseId
        this.lazyUid = lazyUid
        this.lazyCid = lazyCid
    }
}
