/*
 * Groups the QR screening screen's roles. The presenter is a marker interface. The view renders a
 * hint or a QR string. The view model requests a QR code for a `cid` and polls whether the user
 * app has scanned it, exposing each result as its own LiveData.
 */
package com.calderio.home_impl.ui.report_qrcode

import androidx.lifecycle.LiveData
import com.calderio.home_impl.models.DoctorQRcodeBean
import com.calderio.home_impl.models.UserAppScanAssessQRCodeResult
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class ReportQRCodeContract {
    interface Presenter: BPresenter

    interface View: BaseView {
        fun showHint(msg: String)
        fun showQRCode(qrCode: String)
    }

    interface ViewModel {
        fun requestAssessQRCode(cid: String)
        fun getAssessQRCodeResult(): LiveData<HttpResult<DoctorQRcodeBean>>
        /**
         * Each call refreshes the value observed through `getUserAppResult`, so the caller can
         * invoke it repeatedly while waiting.
         */
        fun pollUserAppResult(cid: String, qrcode: String)
        fun getUserAppResult(): LiveData<HttpResult<UserAppScanAssessQRCodeResult>>
    }
}
