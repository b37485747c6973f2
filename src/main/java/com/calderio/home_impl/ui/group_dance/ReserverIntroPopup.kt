/*
 * Popup that shows reservation rules, with an optional title, full width and wrapped to its
 * content, over a mask. The base popup calls initView with the inflated layout, which wires the
 * close button and caches the two text views. setRulesAndTitle can only be called after initView
 * has run, because both fields stay null until then.
 */
package com.calderio.home_impl.ui.group_dance

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calderio.home_impl.R
import com.calderio.power.common.widget.basewindow.BasePopup

class ReserverIntroPopup(context: Context) : BasePopup(context) {

    private var tv_rule_title: TextView? = null
    private var tv_reserve_rule: TextView? = null
    override fun getLayoutResId(): Int = R.layout.home_popup_reserve_rule

    override fun initView(contentView: View?) {

        // Throws if the base popup passes a null content view.
        contentView!!.findViewById<ImageView>(R.id.bt_popup_close).setOnClickListener {
            dismiss()
        }
        tv_reserve_rule = contentView.findViewById(R.id.tv_reserve_rule)
        tv_rule_title = contentView.findViewById(R.id.tv_rule_title)
    }

    override fun getShowAnimResId(): Int = 0

    override fun getInitWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getInitHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHideAnimResId(): Int = 0

    override fun getAnimStyle(): Int = R.style.popup_anim

    override fun getIsShowMask(): Boolean = true

    override fun getIsInternalMask(): Boolean = false

    override fun getIsShowAnim(): Boolean = true

    override fun getIsInitTouchable(): Boolean = true

    fun setRulesAndTitle(rules: String, rule_title: String?) {
        // Throws NullPointerException if called before initView has cached the view.
        tv_reserve_rule!!.text = rules

        // A null or empty title keeps whatever text the layout already holds.
        if (!rule_title.isNullOrEmpty()) {
            tv_rule_title!!.text = rule_title
        }
    }
}
