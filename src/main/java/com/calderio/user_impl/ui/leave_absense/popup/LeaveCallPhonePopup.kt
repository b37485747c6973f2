/*
 * Full-screen popup, with no animation and no mask, that asks before dialling a number. The number
 * is set through setPopupPhoneNum and read only when the confirm view is tapped, so it may be set
 * at any time before that tap. Confirm opens the dialer, and then both confirm and cancel close
 * the popup.
 */
package com.calderio.user_impl.ui.leave_absense.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.user_impl.R

class LeaveCallPhonePopup(context: Context) : BasePopup(
    context
) {
    /**
     * Stays null until setPopupPhoneNum is called.
     */
    private var phoneNum: String? = null
    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getIsShowAnim(): Boolean {
        return false
    }

    override fun getIsShowMask(): Boolean {
        return false
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getAnimStyle(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.popup_leave_call_phone
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun initView(mPopupView: View) {
        mPopupView.findViewById<TextView>(R.id.tv_popup_cancel)
            .setOnClickListener { v: View? -> dismiss() }
        mPopupView.findViewById<TextView>(R.id.tv_popup_sure)
            .setOnClickListener { v: View? ->
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
                // Needed because mContext may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
                dismiss()
            }
    }

    fun setPopupPhoneNum(phoneNum: String) {
        this.phoneNum = phoneNum
    }

}
