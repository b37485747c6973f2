/*
 * Declares the contract linking the coach-type screen's view, presenter and view model; the
 * presenter interface declares no members.
 */
package com.calderio.user_impl.ui.submitinfostepone.choosecoachtype

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.CoachTypeBean

class ChooseCoachTypeContract {
    interface Presenter {
        //预加载请求一个接口
    }

    interface View : BaseView {
        fun showCoachType(coachTypeList: List<CoachTypeBean>)
    }

    /**
     * Callers observe ptTypes for the outcome of requestPtTypes.
     */
    interface ViewModel {
        fun requestPtTypes()
        val ptTypes: LiveData<HttpResult<List<CoachTypeBean>>>
    }
}
