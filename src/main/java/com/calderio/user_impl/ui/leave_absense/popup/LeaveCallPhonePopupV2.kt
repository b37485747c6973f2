/*
 * Full-width popup, sized to its content and shown with the popup_anim style and a mask, that
 * offers to dial a number. initView binds the number label and the cancel and call views.
 * setPopupPhoneNum then stores the raw number for the dial intent and writes a grouped version
 * into the label. initView must therefore run before setPopupPhoneNum, since the label is assigned
 * there.
 */
package com.calderio.user_impl.ui.leave_absense.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.user_impl.R

class LeaveCallPhonePopupV2 constructor(context: Context) : BasePopup(
    context
) {
    private var phoneNum: String? = null
    /**
     * Accessing this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var tv_phone_number: TextView
    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getAnimStyle(): Int {
        return R.style.popup_anim
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.popup_leave_call_phone_v2
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun initView(mPopupView: View) {
        tv_phone_number = mPopupView.findViewById(R.id.tv_phone_number)
        mPopupView.findViewById<TextView>(R.id.tv_popup_cancel)
            .setOnClickListener { dismiss() }
        mPopupView.findViewById<LinearLayout>(R.id.ll_call_phone)
            .setOnClickListener {
                // The intent uses the raw stored number, not the grouped label text.
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
                dismiss()
            }
    }

    fun setPopupPhoneNum(phoneNum: String) {
        this.phoneNum = phoneNum
        var phone = "呼叫 $phoneNum"
        // An 11-character number is split 3-4-4, so 12345678901 shows as 123 4567 8901 after the
        // prefix; any other length is shown unsplit.
        if(phoneNum.length == 11){
            var phone1 = phoneNum.substring(0,3)
            var phone2 = phoneNum.substring(3,7)
            var phone3 = phoneNum.substring(7,11)
            phone = "呼叫 $phone1 $phone2 $phone3"
        }
        tv_phone_number.setText(phone)
    }


}
