/*
 * Declares the user screen's contracts: a View the presenter feeds with unread count, pt info and
 * tips, a Presenter that takes the screen's click events, and a ViewModel that runs queries and
 * exposes results as LiveData.
 */
package com.calderio.user_impl.ui.user

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.Pt

class UserContract {
    interface View : BaseView {
        fun showUnreadCount(count: Int)
        fun showPtInfo(pt: Pt)
        fun showPtIntroduce(hasPtIntroduce: Boolean)
        fun showDarkStatusBar()
        fun showFaceTip()
    }

    interface Presenter : BPresenter {
        fun onMessageCenterClick()
        fun onModifyUserInfoClick()
        fun onFaceRecognitionClick()
        fun onMedalViewClick()
        fun onApplyCoachClick()
        fun onSettingClick()
        fun onInComeViewClick()
        fun onCommentsClick()
        fun onLinkIntroduceClick()
        /**
         * This is the only click handler that takes an argument, the pt id as a String.
         */
        fun onUserRebellionClick(pt_id: String)
        fun onAiHelperClick()
    }

    interface ViewModel {
        fun queryPtInfo(user_id: String)
        val ptInfoResult: LiveData<HttpResult<Pt>>
        /**
         * Unlike the other queries, this one hands its result to a callback taking a String and an
         * Int rather than to a LiveData.
         */
        fun getAppJson(s: String, callback: (String, Int) -> Unit)
        fun queryPtIdentity(string:String)
        val ptIdentityResult: LiveData<HttpResult<Int>>
    }
}
