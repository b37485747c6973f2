/*
 * Shows a popup with the usage notice, where the user-agreement and privacy-policy titles inside
 * the text are tappable links, plus cancel and confirm buttons. Each tap is only passed on to one
 * of the four nullable function properties, which the caller sets, and the popup never dismisses
 * itself. The text and its links are built once in initView.
 */
package com.calderio.basicres.popup.rule

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.calderio.basicres.R
import com.calderio.power.common.widget.basewindow.BasePopup

/**
 * 使用协议弹窗
 */
class ProtocolPopup(context: Context) : BasePopup(context) {

    private var tv_protocol_text: TextView? = null
    private var tv_protocol_cancel: TextView? = null
    private var tv_protocol_sure: TextView? = null

    override fun getLayoutResId() = R.layout.login_popup_protocol

    override fun initView(mPopupView: View) {
        tv_protocol_text = mPopupView.findViewById(R.id.tv_protocol_text)
        tv_protocol_cancel = mPopupView.findViewById(R.id.tv_protocol_cancel)
        tv_protocol_sure = mPopupView.findViewById(R.id.tv_protocol_sure)

        // Both buttons only invoke the caller's callbacks, so closing the popup is left to the
        // caller.
        tv_protocol_cancel?.setOnClickListener {
            onCancelListener?.invoke()
        }
        tv_protocol_sure?.setOnClickListener {
            onSureListener?.invoke()
        }

        initProtocolText()
    }

    //用户协议点击
    var toUserRules : (() -> Unit)? = null
    //隐私政策点击
    var toUserPrivacyRules : (() -> Unit)? = null
    //取消点击
    var onCancelListener : (() -> Unit)? = null
    //确定点击
    var onSureListener : (() -> Unit)? = null

    /**
     * A value of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills both width and
     * height.
     */
    override fun getInitWidth() = -1
    override fun getInitHeight() = -1
    override fun getIsInitTouchable() = false
    override fun getIsInternalMask() = false
    override fun getIsShowMask() = false
    override fun getIsShowAnim() = false
    override fun getShowAnimResId() = 0
    override fun getHideAnimResId() = 0
    override fun getAnimStyle() = 0

    private fun initProtocolText(){
        // The span offsets below are hard-coded character positions in this string, so any change
        // to the text before or inside the two titles must update them as well.
        val str = "欢迎使用示例应用！我们非常重视你的隐私和个人信息保护。在你使用示例应用之前，请认真阅读《用户协议》和《隐私政策》，你同意并接受全部条款后方可开始使用示例应用。另外，在未经你允许的情况下，示例应用不会主动将你的信息泄露给任何第三方。"
        val starSp = SpannableString(str)
        val clickableSpanA = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toUserRules?.invoke()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF00C3AA") //设置文字颜色
                ds.isUnderlineText = false       // "用户协议"下划线
            }
        }
        // Characters 43 to 48 are 《用户协议》, book-title marks included, and the end index 49 is
        // exclusive.
        starSp.setSpan(clickableSpanA, 43, 49, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val clickableSpanB = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toUserPrivacyRules?.invoke()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF00C3AA") //设置文字颜色
                ds.isUnderlineText = false       // "隐私政策"下划线
            }
        }
        // Characters 50 to 55 are 《隐私政策》, leaving the 和 at 49 outside both links.
        starSp.setSpan(clickableSpanB, 50, 56, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_protocol_text?.text = starSp
        // Without LinkMovementMethod the TextView does not send touches to the ClickableSpans, so
        // neither link would react.
        tv_protocol_text?.movementMethod = LinkMovementMethod.getInstance()
    }

}
