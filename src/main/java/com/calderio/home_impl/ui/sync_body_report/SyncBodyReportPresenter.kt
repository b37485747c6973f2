/*
 * Coordinates the report sync. initData asks the ViewModel for a QR code tied to the current coach
 * id, and the QR observer shows the code and starts polling by scan id. The poll observer then
 * keeps waiting, stops with a toast, or opens the returned report URL. One field holds the poll
 * subscription, so retry, success, failure and destroy can each cancel it.
 */
package com.calderio.home_impl.ui.sync_body_report

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.LogUtils
import com.calderio.rebellion_export.RebellionService
import com.calderio.user_export.UserService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SyncBodyReportPresenter(val mView: SyncBodyReportContract.View) : BasePresenter()
        , SyncBodyReportContract.Presenter {
    /**
     * Set in doOnSubscribe when poll starts, and disposed at each stop point.
     */
    private var pollRequestDispose: Disposable? = null

    override var startAgainRefresh: Boolean = false

    private val mViewModel: SyncBodyReportContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(SyncBodyReportViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(SyncBodyReportViewModel::class.java)
        }
    }

    @SuppressLint("CheckResult")
    private fun poll(scanId: String) {
        // Ticks at once and then every 5 seconds, firing a new report request on each tick.
        // Responses arrive through the user app result LiveData, not through this stream.
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .doOnSubscribe {
                    pollRequestDispose = it
                }
                .subscribe {
                    mViewModel.pollUserAppResult(scanId)
                }
    }

    override fun initData() {
        pollRequestDispose?.dispose()
        mView.showLoading("")
        mViewModel.requestInBodySyncQRCode(AppJoint.service(UserService::class.java).ptCoachId)
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates or fetches the ViewModel before the observers are
        // attached.
        mViewModel
        subSyncQRCodeResult()
        subUserAppResult()

    }

    private fun subSyncQRCodeResult() {
        mViewModel.getInBodyQRCodeResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            if (it!!.isOK) {
                //显示二维码
                mView.showQRCode("https://qrcode.fitapp.example?data={\"scanId\":\"" + it.data!!.scanId + "\",\"cid\":" + it.data!!.cid + "}")
                poll(it.data!!.scanId)
            } else {
                mView.showToast(it.msg)

            }
        })
    }

    private fun subUserAppResult() {
        mViewModel.getUserAppResult().observe(mView as AppCompatActivity, Observer {
            if (it!!.isOK) {
                userAppResult(it.data!!)

            } else if (it.code == 401011) {
                //继续轮询
            } else {
                // Any failure other than the keep-polling code shows the server message and
                // cancels polling.
                mView.showToast(it.msg)
                pollRequestDispose?.dispose()
            }
        })
    }


    private fun userAppResult(result: String) {
        LogUtils.d("reportUrl $result")
        // Polling stops first so later ticks don't fire after navigating. The report URL is passed
        // to the route as the linkUrl extra.
        pollRequestDispose?.dispose()
        val path = AppJoint.service(RebellionService::class.java).commonRebellionUrl
        ARouter.getInstance().build(path).withString("linkUrl", result).navigation()


    }

    override fun onDestroy() {
        super.onDestroy()
        pollRequestDispose?.dispose()

    }


}
