/*
 * Fetches an assessment QR code for a coach and checks the user-app scan result for that code,
 * exposing each outcome through its own LiveData. Each request runs on the IO scheduler and is
 * delivered on the main thread, where the observer writes the response into the matching LiveData.
 * Errors are converted into an HttpResult carrying only a code and message, so observers read one
 * type for success and failure and tell them apart by its fields. The two requests share no state
 * and can be called in any order.
 */
package com.calderio.home_impl.ui.report_qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.DoctorQRcodeBean
import com.calderio.home_impl.models.UserAppScanAssessQRCodeResult
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReportQRCodeViewModel: ViewModel(), ReportQRCodeContract.ViewModel {

    /**
     * Holds the latest QR code response or converted error; it stays empty until the first request
     * returns, and each later result replaces the previous one.
     */
    private val assessQRCodeResult: MutableLiveData<HttpResult<DoctorQRcodeBean>> = MutableLiveData()

    override fun getAssessQRCodeResult(): LiveData<HttpResult<DoctorQRcodeBean>> = assessQRCodeResult

    override fun requestAssessQRCode(coachId: String) {
        // Delivery on the main thread is needed because the observer assigns LiveData.value, which
        // may only be set on that thread.
        WebService.getInstance().getAssessCoachQRCode(coachId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<HttpResult<DoctorQRcodeBean>> {
                    override fun onError(e: Throwable) {
                        // Wrap the failure in a result so observers receive code and message
                        val exception = RetrofitException.retrofitException(e)
                        val result = HttpResult<DoctorQRcodeBean>()
                        result.code = exception.code
                        result.msg = exception.message
                        assessQRCodeResult.value = result
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: HttpResult<DoctorQRcodeBean>) {
                        assessQRCodeResult.value = t
                    }

                })
    }

    private val userAppScanResult: MutableLiveData<HttpResult<UserAppScanAssessQRCodeResult>> = MutableLiveData()
    override fun getUserAppResult(): LiveData<HttpResult<UserAppScanAssessQRCodeResult>>  = userAppScanResult

    /**
     * Each call makes exactly one request; repeating it to poll is left to the caller, and every
     * response replaces the previous value in userAppScanResult.
     */
    override fun pollUserAppResult(coachId: String, qrCode: String) {
         WebService.getInstance().pollGetUserInfo(coachId,qrCode).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(object:Observer<HttpResult<UserAppScanAssessQRCodeResult>>{
                     override fun onComplete() {

                     }

                     override fun onSubscribe(d: Disposable) {

                     }

                     override fun onNext(t: HttpResult<UserAppScanAssessQRCodeResult>) {
                         userAppScanResult.value=t
                     }

                     override fun onError(e: Throwable) {
                         // Same conversion as the QR code error path: the result gets a code and
                         // message but no data.
                         val exception = RetrofitException.retrofitException(e)
                         val result = HttpResult<UserAppScanAssessQRCodeResult>()
                         result.code = exception.code
                         result.msg = exception.message
                         userAppScanResult.value = result

                     }

                 })
    }
}
