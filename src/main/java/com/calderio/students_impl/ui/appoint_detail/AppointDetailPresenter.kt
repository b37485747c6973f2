/*
 * Drives the appointment detail screen: it reads the order id from the launching intent, asks the
 * view model for the order and the studio list, and turns each LiveData result into calls on the
 * view. The order's status picks the status icon and label. For statuses 0 and 1, a one-second Rx
 * countdown shows the remaining payment time and fetches the order again when it ends. The studio,
 * date and time-slot choices are kept in fields and later combined into the reschedule request.
 * onCreat must run before initData, so that the id is set and the observers exist before results
 * arrive.
 */
package com.calderio.students_impl.ui.appoint_detail

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.basicres.utils.SpanTextUtils
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.power.map.MapActivity
import com.calderio.students_impl.R
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.StudioObj

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppointDetailPresenter(private val mView: AppointDetailContract.View) : BasePresenter(),
    AppointDetailContract.Presenter {
    /**
     * Latest order loaded from the view model; null until the first successful detail result, and
     * the methods that force-unwrap it need that result first.
     */
    private var coachOrder: CoachPreOrder? = null
    /**
     * Seconds still shown by the countdown, lowered by one on each tick.
     */
    private var count: Long = 0
    override var startAgainRefresh: Boolean = false
    /**
     * Scoped to the Fragment when the view is one, otherwise to the Activity, so the same screen
     * reuses one view model instance.
     */
    private val mViewModel: AppointDetailViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(AppointDetailViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(AppointDetailViewModel::class.java)
        }
    }
    private var pid: Long = 0
    /**
     * Emits 0 at once and then one value per second; onCountDown limits how many values it takes.
     */
    private var mObservable: Observable<Long>? = Observable.interval(0, 1, TimeUnit.SECONDS)
    private var mDisposable: Disposable? = null
    private var studiolist: List<StudioObj>? = null
    private var coachInitData: List<CoachTimeObj>? = null

    private var dateString: String? = null
    /**
     * With totalSeconds 3, take(4) lets four ticks through. count goes 2, 1, 0, -1, so the last
     * tick renders as 00:00:00, and the completion callback then loads the order again.
     */
    private fun onCountDown(totalSeconds: Long) {
        this.count = totalSeconds
        //倒计时原理：1、totalSeconds+1是计数从0开始递增到totalSeconds所要的次数。
        //2、那么倒计时就是totalSeconds-time，计数取完后就结束订阅，触发完成回调。
        mDisposable = mObservable!!.take(totalSeconds + 1).map { time ->
            totalSeconds - time
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The tick value from map is not used; the display comes only from this
                    // running count.
                    count -= 1
                    initViewData(count)
                },
                { },
                {
                    //完成的回调
                    mViewModel.preOrderDetail(pid)
                }
            )
    }

    /**
     * Pads 0 to 9 to two digits, so 7 becomes "07"; 10 and above, and negative values, are left as
     * they are.
     */
    private fun unitFormat(i: Long): String {
        var retStr: String? = null
        if (i in 0..9) {
            retStr = "0$i"
        } else {
            retStr = "" + i
        }
        return retStr
    }

    /**
     * Only the time part of the label is coloured, using SpanTextUtils with the hex colour given.
     */
    private fun initViewData(count: Long) {
        val timeString = getTimeString(count)
        val startLabel = "待付款剩余 "
        val realString = startLabel + timeString
        mView.setTimeStatus(
            SpanTextUtils.getSpanClolrText(
                realString,
                timeString,
                "#00C3AA"
            )
        )
    }

    private fun getTimeString(count: Long): String { //秒数转为00:00:00
        var time: String
        if (count <= 0) {
            time = "00:00:00"
            return time
        }
        // Below one hour the hours field is fixed at 00: 125 gives "00:02:05". At an hour or more,
        // 3725 seconds gives 62 minutes, so hours 01, minutes 02, seconds 05.
        if (count / 60 < 60) {
            time = "00:${unitFormat(count / 60)}:${unitFormat(count % 60)}"
        } else {
            time =
                "${unitFormat(count / 60 / 60)}:${unitFormat(count / 60 % 60)}:${unitFormat(count % 60)}"
        }
        return time
    }

    /**
     * Every observer is bound to the view cast as an AppCompatActivity, so this presenter needs
     * its view to be an activity, and the observers stop with that activity's lifecycle.
     */
    private fun subOrderResult() {
        mViewModel.coachPreOrder.observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK() && result.data != null) {
                coachOrder = result.data
                mView.setOtherView(coachOrder!!)
                // Statuses outside 0 to 6 leave the icon and label unchanged.
                when (coachOrder?.status) {
                    0, 1 -> {
                        mView.setImageStatus(R.mipmap.student_appoint_detail_icon01)
                        onCountDown(coachOrder!!.remainingSeconds)
                    }
                    2 -> {
                        mView.setImageStatus(R.mipmap.student_appoint_detail_icon03)
                        mView.setTimeStatus(SpannableStringBuilder("已付款"))
                    }
                    3 -> {
                        mView.setImageStatus(R.mipmap.student_appoint_detail_icon02)
                        mView.setTimeStatus(SpannableStringBuilder("已失效"))
                    }
                    4 -> {
                        mView.setImageStatus(R.mipmap.student_appoint_detail_icon03)
                        mView.setTimeStatus(SpannableStringBuilder("已结束"))
                    }
                    5 -> {
                        mView.setImageStatus(R.mipmap.student_appoint_detail_icon03)
                        mView.setTimeStatus(SpannableStringBuilder("已退款"))
                    }
                    6 -> {
                        mView.setImageStatus(R.mipmap.student_appoint_detail_icon02)
                        mView.setTimeStatus(SpannableStringBuilder("已过期"))
                    }
                }
            } else {
                mView.showToast(result.msg!!.toString())
            }
        })
        mViewModel.cancelOrderResult.observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK()) {
                // A successful cancel or refund hands RESULT_OK back to the caller and closes the
                // screen.
                mView.showToast("退课成功")
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
                (mView as AppCompatActivity).finish()
            } else {
                IToast.show(mView as AppCompatActivity, result.msg!!.toString())
            }
        })
        mViewModel.preRefundRequest.observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK()) {
                // The refund popup gets both the current order and the pre-refund data, so the
                // order must already be loaded.
                mView.setBackPopupData(coachOrder!!, result.data!!)
            } else {
                mView.showToast(result.msg!!.toString())
            }
        })
        mViewModel.studioList.observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK()) {
                // Kept so that onSlecetStudio can resolve a picked position to a studio.
                studiolist = result.data
                result.data?.let { mView.showStudioListData(it) }
            }
        })
        mViewModel.coachTimeData.observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK()) {
                // Kept alongside the view update; the view is given this list force-unwrapped.
                coachInitData = result.data?.result?.coachInitData
                mView.showReleaseTimeData(coachInitData!!)
            } else {
                mView.showToast(result.msg!!.toString())
            }
        })
        mViewModel.updateOrderResult.observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK()) {
                mView.showToast("改签成功")
                // After a reschedule the detail is fetched again and RESULT_OK is set, but the
                // screen stays open, unlike a cancel.
                mViewModel.preOrderDetail(pid)
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK)
            } else {
                IToast.show(mView as AppCompatActivity, result.msg!!.toString())
            }
        })
    }

    /**
     * Relies on pid having been read in onCreat; otherwise it asks for id 0.
     */
    override fun initData() {
        mViewModel.preOrderDetail(pid)
        mViewModel.listSelectStudio()

    }

    override fun isPreOrder(): Boolean {
        // Only status 0 counts, even though status 1 also shows the countdown.
        if (coachOrder != null && coachOrder!!.status == 0) {
            return true
        } else {
            return false
        }
    }

    override fun preRefundRequest() {
        mViewModel.preRefundRequest(coachOrder!!)
    }

    override fun cancelPreOrder() {
        // Status 0 orders are cancelled by id; any other status goes through a refund request
        // built from the whole order.
        if (coachOrder != null && coachOrder!!.status == 0) {
            mViewModel.canclePreOrder(pid)
        } else {
            mViewModel.refundRequest(coachOrder!!)
        }
    }

    override fun onCreat() {
        super.onCreat()
        // Missing extra gives 0.
        pid = (mView as AppCompatActivity).intent.getLongExtra("pid", 0)
        subOrderResult()
    }

    /**
     * Disposing the countdown stops ticks and the completion re-fetch from reaching a destroyed
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null)
            mDisposable!!.dispose()
        mObservable = null
    }

    /**
     * 跳转到地图
     */
    override fun routerMapActivity() {

        if (coachOrder == null) {
            return
        }
        val intent = Intent(mView as AppCompatActivity, MapActivity::class.java)
        // Coordinates are stored as strings; any value that will not parse is sent as 0.0.
        intent.putExtra("endLat", coachOrder!!.latitude.toDoubleOrNull() ?: 0.0)
        intent.putExtra("endLon", coachOrder!!.longitude.toDoubleOrNull() ?: 0.0)
        (mView as AppCompatActivity).startActivity(intent)
    }

    private var timePoints: IntArray? = null
    /**
     * Fills startTimeString, endTimeString and timePoints, which updatePreOrder force-unwraps, so
     * a time must be picked before rescheduling.
     */
    override fun onSelectTime(dateString: String, timeString: String, timePoints: IntArray) {
        this.dateString = dateString
        this.timePoints= timePoints
        //将timeString 10:00-11:00转换成2018-06-13 10:00:00
        val strTems = timeString.split("-")
        // Assumes the slot text holds a '-'; the part after it becomes the end time.
        startTimeString = "$dateString ${strTems[0]}:00"
        endTimeString = "$dateString ${strTems[1]}:00"
        //显示预约时间
        mView.showConfirmTime(dateString, timeString)
    }

    private var studioObj: StudioObj? = null
    /**
     * Only the position is used; it indexes the loaded studio list, so the result is null if that
     * list has not arrived.
     */
    override fun onSlecetStudio(studioId: Int, studioName: String, position: Int) {
        this.studioObj = studiolist?.get(position)
    }


    override fun selectUserTimeSlotByParam() {
        // Without a chosen release date it falls back to today in yyyy-MM-dd form.
        if (releaseDate == null || releaseDate!!.isEmpty()) {
            releaseDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        }
        // Needs both a loaded order and a selected studio.
        mViewModel.selectUserTimeSlotByParam(coachOrder!!, releaseDate!!, this.studioObj!!)
    }

    private var releaseDate: String? = null
    override fun onSelectCoachRelease(releaseDate: String) {
        this.releaseDate = releaseDate
    }

    private var startTimeString: String? = null
    private var endTimeString: String? = null
    /**
     * Returns silently when no studio has been picked; the app's version name from the package
     * manager is sent with the request.
     */
    override fun updatePreOrder() {
        if (this.studioObj == null) {
            return
        }
        val context = mView as AppCompatActivity
        val versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        mViewModel.updatePreOrder(
            coachOrder!!,
            studioObj!!,
            startTimeString!!,
            endTimeString!!,
            timePoints!!,
            versionName
        )

    }

}
