/*
 * Runs the two network calls for the sync screen on the IO scheduler and publishes each outcome,
 * success or failure, into a LiveData on the main thread. The presenter observes both streams and
 * uses isOK to decide what to do. The poll loop calls pollUserAppResult again on each tick, and
 * each call is its own subscription.
 */
package com.calderio.home_impl.ui.sync_body_report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.InBodyQRCodeBean
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SyncBodyReportViewModel : ViewModel(), SyncBodyReportContract.ViewModel {
    /**
     * Holds the latest QR request result, which is exposed read-only through
     * getInBodyQRCodeResult.
     */
    private val qrCodeResult: MutableLiveData<HttpResult<InBodyQRCodeBean>> = MutableLiveData()

    private val inbodyReportResult: MutableLiveData<HttpResult<String>> = MutableLiveData()

    override fun getUserAppResult():LiveData<HttpResult<String>> {
        return inbodyReportResult
    }

    override fun getInBodyQRCodeResult(): LiveData<HttpResult<InBodyQRCodeBean>> {
        return qrCodeResult
    }

    override fun pollUserAppResult(scanId: String) {
        WebService.getInstance()
            .pollGetInBodyReport(scanId = scanId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<String>>{
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {


                    // Network errors are wrapped into an HttpResult with the converted code and
                    // message. The presenter then sees them as a failed result and stops polling,
                    // unless the code is the keep-polling one.
                    val t = RetrofitException.retrofitException(e)

                    LogUtils.d("errorCode is : " + t.code + " msg is : " + e.message)

                    val result = HttpResult<String>()
                    result.code = t.code
                    result.msg = t.message
                    inbodyReportResult.setValue(result)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<String>) {
                    // Setting the value directly works because observeOn delivers on the main
                    // thread.
                    inbodyReportResult.value = t

                }

            })

    }

    override fun requestInBodySyncQRCode(cid: String) {
        WebService.getInstance()
            .getInBodySyncQRCode(cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<InBodyQRCodeBean>("layzInbody/ptGetQrcode"){
                override fun dOnCompleted() {

                }

                override fun dOnSubscribe(d: Disposable) {
                }

                // Failure and success both store the whole result. The presenter checks isOK to
                // choose between showing the code and showing a toast.
                override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<InBodyQRCodeBean>) {
                    qrCodeResult.setValue(result)

                }

                override fun onSuccess(result: HttpResult<InBodyQRCodeBean>) {
                    qrCodeResult.setValue(result)

                }

            })
    }


}
