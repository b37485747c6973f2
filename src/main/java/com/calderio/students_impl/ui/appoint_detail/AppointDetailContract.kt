/*
 * Defines the three roles of the appointment detail screen: View for what the activity displays,
 * Presenter for what the activity asks, and ViewModel for data operations keyed by order, studio
 * and date. Presenter methods take no order and return nothing except isPreOrder, so results reach
 * the screen only through the View callbacks.
 */
package com.calderio.students_impl.ui.appoint_detail

import android.text.SpannableStringBuilder
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.models.CoachTimeObj
import com.calderio.students_impl.models.OrderRefundData
import com.calderio.students_impl.models.StudioObj

class AppointDetailContract {
    /**
     * Each method here is a push from the presenter side; none returns a value.
     */
    interface View: BaseView {
        fun setImageStatus(res: Int)
        fun setTimeStatus(s: SpannableStringBuilder)
        fun setOtherView(coachPreOrder: CoachPreOrder)
        fun setBackPopupData(coachPreOrder: CoachPreOrder,refund: OrderRefundData)
        fun showConfirmTime(dateString: String,timeString: String)
        fun showStudioListData(listData: List<StudioObj>)
        fun showReleaseTimeData(data: List<CoachTimeObj>)
    }

    /**
     * Every call names its order, studio or date explicitly, unlike the Presenter's no-argument
     * counterparts.
     */
    interface ViewModel {
        fun preOrderDetail(preOrderId:Long)
        fun refundRequest(coachPreOrder: CoachPreOrder)
        fun preRefundRequest(coachPreOrder: CoachPreOrder)
        fun canclePreOrder(preOrderId: Long)
        fun updatePreOrder(coachPreOrder: CoachPreOrder,studioObj: StudioObj, date: String, time: String, timePoints: IntArray, remark: String)
        fun selectUserTimeSlotByParam(coachPreOrder: CoachPreOrder,date: String, studioObj: StudioObj)
        fun listSelectStudio()
    }

    /**
     * updatePreOrder and selectUserTimeSlotByParam take no arguments, so the studio, date and time
     * they use must come from earlier onSlecetStudio, onSelectCoachRelease and onSelectTime calls.
     */
    interface Presenter : BPresenter {
        fun preRefundRequest()
        fun cancelPreOrder()
        fun isPreOrder() : Boolean
        fun selectUserTimeSlotByParam()
        fun updatePreOrder()
        fun onSelectCoachRelease(date: String)
        fun onSelectTime(date: String, time: String, timePoints: IntArray)
        fun onSlecetStudio(studioId: Int, studioName: String, position: Int)
        fun routerMapActivity()
    }
}
