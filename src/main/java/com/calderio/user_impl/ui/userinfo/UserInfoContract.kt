/*
 * Groups the ViewModel, Presenter and View interfaces of the profile screen. The Activity drives
 * the Presenter, and the Presenter calls back into the View. The ViewModel request methods return
 * nothing, so their results can only reach callers through the two LiveData properties.
 */
package com.calderio.user_impl.ui.userinfo

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.PtAuditInfo
import java.io.File

class UserInfoContract {

    interface ViewModel {
        val ptAuditInfoResult: LiveData<HttpResult<PtAuditInfo>>
        /**
         * The result is star-projected, so observers cannot rely on any payload type for the
         * avatar upload.
         */
        val modifyAvatarResult: LiveData<HttpResult<*>>
        fun requestPtAuditInfo(accessToken: String)
        fun modifyCoachAvatar(accessToken: String, file: File)
    }

    interface Presenter: BPresenter {
        fun onModifyAvatar()
        fun onModifyNickname()
        fun onModifyIntroduce()
        fun onModifyPersonal()
    }

    interface View: BaseView {
        fun showAuditInfo(ptAuditInfo: PtAuditInfo)
        fun showModifyAvatar(file: File)
        fun showModifyNickname(nickname: String)
        fun showModifyIntroduce()
        fun showModifyPersonal()
        fun showRequestFail()
    }
}
