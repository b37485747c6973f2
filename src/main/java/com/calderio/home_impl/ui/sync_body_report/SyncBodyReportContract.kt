/*
 * Declares the roles of the report sync screen. The view shows a QR code or an error, and the
 * ViewModel runs the QR and poll requests and exposes their results as LiveData for the presenter.
 */
package com.calderio.home_impl.ui.sync_body_report

import androidx.lifecycle.LiveData
import com.calderio.home_impl.models.InBodyQRCodeBean
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class SyncBodyReportContract {
    interface Presenter : BPresenter {

    }

    interface View : BaseView {
        fun showQRCode(qrCode : String)

        fun showRequestFail()

    }

    interface ViewModel {
        fun requestInBodySyncQRCode( cid: String)
        fun pollUserAppResult(scanId: String)

        fun getUserAppResult(): LiveData<HttpResult<String>>
        fun getInBodyQRCodeResult(): LiveData<HttpResult<InBodyQRCodeBean>>

    }

}
