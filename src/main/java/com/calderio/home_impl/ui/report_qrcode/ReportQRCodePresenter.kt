/*
 * Drives the QR screening flow. `onCreat` subscribes to both results first, and `initData` then
 * shows loading and requests a QR code for the current coach id. On success the code is shown and
 * polling starts every 5 seconds. A code of 300 skips polling and opens body assessment directly.
 * Once a poll reports success, polling stops and the presenter opens `BodyAssessActivity` with the
 * code and `cid`, then finishes this screen. The view model is scoped to a fragment or an
 * activity, while the observers use `mView` as an `AppCompatActivity` lifecycle owner.
 */
package com.calderio.home_impl.ui.report_qrcode

import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.home_impl.ui.body_assess.BodyAssessActivity
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ReportQRCodePresenter(val mView: ReportQRCodeContract.View): BasePresenter(), ReportQRCodeContract.Presenter {
    private val mViewModel: ReportQRCodeContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(ReportQRCodeViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(ReportQRCodeViewModel::class.java)
        }
    }

    private var pollRequestDispose: Disposable? = null
    override var startAgainRefresh = false
    private var qrCode: String? = null

    private var userService = AppJoint.service(UserService::class.java)

    @SuppressLint("CheckResult")
    private fun poll(qrcodeUrl: String) {
        // the code sits between the first '=' and the following ','
        qrCode = qrcodeUrl.split("=")[1].split(",")[0]
        // The interval ticks immediately and then every 5 s. Its disposable is kept so
        // `userAppResult` and `onDestroy` can stop the polling.
        Observable.interval(0, 5, TimeUnit.SECONDS)
            .doOnSubscribe {
                pollRequestDispose = it
            }
            .subscribe {
                // Each tick asks the view model again. Answers arrive through `subUserAppResult`,
                // not here.
                mViewModel.pollUserAppResult(userService.getPtCoachId(), qrCode!!)
            }
    }

    private fun subAssessQRCodeResult() {
        mViewModel.getAssessQRCodeResult().observe(mView as AppCompatActivity, Observer {
            // Ends the loading state that `initData` opened, whatever the outcome.
            mView.hideLoading()
            if (it!!.isOK()) {
                mView.showQRCode(it.data!!.qrCodeUrlTo)
                poll(it.data!!.qrCodeUrlTo)
            } else if (it.code == 300) {
                // With code 300 the response's `data.code` is used directly as the QR code, and no
                // QR is shown or polled.
                userAppResult(it.data!!.code)
            } else {
                mView.showHint(it.msg!!)
            }
        })
    }

    private fun subUserAppResult() {
        mViewModel.getUserAppResult().observe(mView as AppCompatActivity, Observer {
            if (it!!.isOK()) {
                // Success means the user app scanned the code, so `qrCode` is the value extracted
                // in `poll`.
                userAppResult(qrCode!!)
            } else if (it.code == 404) {
                // 404 means not scanned yet. Polling keeps running and only the guidance text
                // changes.
                mView.showHint("请引导用户扫描以上二维码\n开始筛查")
            } else {
                mView.showToast(it.msg)
            }
        })
    }

    private fun userAppResult(qrcode: String) {
        // Polling stops before navigating so no more requests are sent for a screen that is
        // closing.
        pollRequestDispose?.dispose()
        val intent = Intent(mView as AppCompatActivity, BodyAssessActivity::class.java)
        intent.putExtra("QR_CODE", qrcode)
        intent.putExtra("cid", userService.getPtCoachId())
        (mView as AppCompatActivity).startActivity(intent)
        (mView as AppCompatActivity).finish()
    }

    override fun initData() {
        mView.showLoading("")
        mViewModel.requestAssessQRCode(userService.getPtCoachId())
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates the view model now, before the observers below need
        // it.
        mViewModel
        subAssessQRCodeResult()
        subUserAppResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval if it is still running, so ticks cannot outlive the screen.
        pollRequestDispose?.dispose()
    }
}
