/*
 * Groups the presenter, view and view-model interfaces for the device-test screen, so each side
 * depends only on its contract.
 */
package com.calderio.live_impl.ui.device_test

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView

class DeviceTestContract {

    interface Presenter : BPresenter {

        fun processFinishV2()

        fun sendWarnMessage()
        
        /**
         * The presenter keeps these in lateinit fields, so this must run before initData.
         */
        fun bindArgs(scheduleId: String, courseId:String, lazyUid:String, lazyCid:String)

    }

    interface View : BaseView {

        fun initDataSuccess(result: Map<String, Any?>)

        fun initDataFail()
    }


    interface ViewModel {

        /**
         * taskId is the task instance id from the executeCourseProcessV2 result, which is 0 until
         * that call succeeds.
         */
        fun processFinishV2(taskId: Long, lazyCid: String)

        fun sendWarnMessage(lazyUid: String, lazyCid: String)
        
        fun getLiveInfo(
            scheduleId: String,
            courseId: String,
            lazyUid: String,
            lazyCid: String
        )

        fun executeCourseProcessV2(scheduleId: Int, lazyCid: String)

        fun startTaskInstance(taskInstanceId: Long, lazyCid: String)
    }
}
