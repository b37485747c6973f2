/*
 * Declares the three roles of the coach-application screen. The view receives a status. The
 * presenter holds the coach id and starts requests. The view model runs requests by coach id and
 * exposes their results as LiveData.
 */
package com.calderio.user_impl.ui.applyforcoach

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.ApplyStatusBean
import com.calderio.user_impl.models.Pt

class ApplyForCoachContract {
    interface View: BaseView{
        fun showApplyStatus(applyStatusBean: ApplyStatusBean)
    }

    interface Presenter{
        fun requestApplyStatus()
        fun bindData(mCid: Int)
        fun requestCoachDetailInfo()
    }

    interface ViewModel{
        val applyStatus: LiveData<HttpResult<ApplyStatusBean>>
        fun findCoachDetailInfo(): LiveData<HttpResult<Pt>>
        fun requestApplyStatus(cid: Int)
        fun requestFindCoachDetailInfo(cid: Int)
    }
}
