/*
 * Backs the appointment detail screen: each public method starts one WebService request on the IO
 * scheduler, switches delivery to the main thread, and posts the outcome into one of six
 * MutableLiveData fields that the screen observes. Successful replies are passed through
 * unchanged. Any error is mapped by RetrofitException.retrofitException into a new HttpResult
 * carrying only a code and message, so observers see both outcomes through the same field. Refund
 * and cancel calls share cancelOrderResult, so their results arrive on one stream.
 */
package com.calderio.students_impl.ui.appoint_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.OrderRefundData
import com.calderio.students_impl.models.StudioObj
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state besides the LiveData fields below; calling a method twice starts two requests,
 * and whichever response arrives last overwrites the value.
 */
class AppointDetailViewModel: ViewModel(),AppointDetailContract.ViewModel {
    /**
     * Result of preOrderDetail; holds the server reply or, on failure, an HttpResult with only the
     * error code and message set.
     */
    var coachPreOrder= MutableLiveData<HttpResult<CoachPreOrder>>()
    /**
     * Result of preRefundRequest, filled the same way as coachPreOrder.
     */
    var preRefundRequest= MutableLiveData<HttpResult<OrderRefundData>>()
    /**
     * Written by both refundRequest and canclePreOrder; the value alone does not tell an observer
     * which call produced it.
     */
    var cancelOrderResult=MutableLiveData<HttpResult<String>>()
    /**
     * Filled by listSelectStudio.
     */
    var studioList=MutableLiveData<HttpResult<List<StudioObj>>>()
    /**
     * Filled by selectUserTimeSlotByParam.
     */
    var coachTimeData=MutableLiveData<HttpResult<CoachTimeData>>()
    /**
     * Filled by updatePreOrder.
     */
    var updateOrderResult=MutableLiveData<HttpResult<String>>()

    /**
     * Fetches one pre-order by id; observeOn moves the callbacks to the main thread, which is
     * needed because they assign LiveData.value rather than calling postValue.
     */
    override fun preOrderDetail(orderId: Long) {
        WebService.getInstance().preOrderDetail(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<CoachPreOrder>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<CoachPreOrder>) {
                    coachPreOrder.value = t
                }

                override fun onError(e: Throwable) {
                    // Builds a fresh result, so a failure carries only code and msg from the
                    // mapped exception; observers must check code to tell it from a success.
                    var data: HttpResult<CoachPreOrder> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    coachPreOrder.value = data
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Asks the server for refund details of the given order; the reply lands in preRefundRequest.
     */
    override fun preRefundRequest(coachOrder: CoachPreOrder) {
        WebService.getInstance().preRefundRequest(coachOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<OrderRefundData>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<OrderRefundData>) {
                    preRefundRequest.value = t
                }

                override fun onError(e: Throwable) {
                    var data: HttpResult<OrderRefundData> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    preRefundRequest.value = data
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Submits the refund for the order; its reply shares cancelOrderResult with canclePreOrder.
     */
    override fun refundRequest(coachOrder: CoachPreOrder) {
        WebService.getInstance().refundRequest(coachOrder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<String>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<String>) {
                    cancelOrderResult.value = t
                }

                override fun onError(e: Throwable) {
                    var data: HttpResult<String> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    cancelOrderResult.value = data
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Loads time slots for the order on releaseDate at the chosen studio; all three arguments are
     * forwarded unchanged to WebService.
     */
    override fun selectUserTimeSlotByParam(
        coachPreOrder: CoachPreOrder,
        releaseDate: String,
        studioObj: StudioObj
    ) {
        WebService.getInstance().selectUserTimeSlotByParam(coachPreOrder,releaseDate,studioObj)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<CoachTimeData>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: HttpResult<CoachTimeData>) {
                    coachTimeData.value = t
                }

                override fun onError(e: Throwable) {
                    var data: HttpResult<CoachTimeData> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    coachTimeData.value = data
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Sends the chosen studio, start and end time strings, selected time points and the version
     * string for an existing pre-order; the reply goes to updateOrderResult.
     */
    override fun updatePreOrder(
        coachPreOrder: CoachPreOrder,
        studioObj: StudioObj,
        startTimeString: String,
        endTimeString: String,
        timePoints: IntArray,
        version: String
    ) {
        WebService.getInstance().updatePreOrder(coachPreOrder, studioObj, startTimeString, endTimeString, timePoints,version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<String>) {
                    updateOrderResult.value = t
                }

                override fun onError(e: Throwable) {
                    var data: HttpResult<String> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    updateOrderResult.value = data
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Loads the selectable studios into studioList; takes no arguments.
     */
    override fun listSelectStudio() {
        WebService.getInstance().listSelectStudio()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<List<StudioObj>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HttpResult<List<StudioObj>>) {
                    studioList.value = t
                }

                override fun onError(e: Throwable) {
                    var data: HttpResult<List<StudioObj>> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    studioList.value = data
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Cancels the pre-order with this id through WebService.cancelPreOrder; the result goes to
     * cancelOrderResult, the same field refundRequest writes.
     */
    override fun canclePreOrder(orderId: Long) {
        WebService.getInstance().cancelPreOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<String>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<String>) {
                    cancelOrderResult.value = t
                }

                override fun onError(e: Throwable) {
                    var data: HttpResult<String> = HttpResult()
                    val exception = RetrofitException.retrofitException(e)
                    data.code = exception.code
                    data.msg = exception.message
                    cancelOrderResult.value = data
                }

                override fun onComplete() {

                }
            })
    }

}
