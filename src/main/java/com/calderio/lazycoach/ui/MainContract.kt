package com.calderio.lazycoach.ui

import androidx.lifecycle.LiveData
import com.calderio.lazycoach.model.CheckAppData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

interface MainContract {
    interface View : BaseView {
        //某个页面有新版本功能说明或操作引导
        fun setUpdateAppStatus(data: CheckAppData)
    }

    interface Presenter : BPresenter {
        //buildType 为底部标签的序号
        fun checkUpgrade(buildType: Int)
    }

    interface ViewModel {
        val updateAppResult: LiveData<HttpResult<CheckAppData>>
        fun requestUpdateApp(page: String)
    }
}
