/*
 * A fixed-size popup of 179 by 154 dp with two buttons whose clicks go to one caller-supplied
 * listener; it shows without animation or mask and is touchable from the start.
 */
package com.calderio.home_impl.ui.home

import android.content.Context
import android.view.View
import android.widget.Button

import com.calderio.home_impl.R
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.utils.SizeUtils

class OverflowPopup(context: Context) : BasePopup(context) {

    /**
     * Receives the clicked button, so the caller tells the two apart by id, R.id.bt_report or
     * R.id.bt_syncReport; while it is null, clicks do nothing.
     */
    var itemClickListener : ((v:View) ->Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.popup_home_overflow
    }

    override fun getInitWidth(): Int {
        return SizeUtils.dp2px(179F)
    }

    override fun getInitHeight(): Int {
        return SizeUtils.dp2px(154F)
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    override fun getIsShowAnim(): Boolean {
        return false
    }

    override fun initView(mPopupView: View) {
        val bt1 = mPopupView.findViewById<Button>(R.id.bt_report)
        val bt2 = mPopupView.findViewById<Button>(R.id.bt_syncReport)
        bt1.setOnClickListener {
            onClick(it)
        }
        bt2.setOnClickListener {
            onClick(it)
        }
    }

    private fun onClick(v:View){
        itemClickListener?.invoke(v)
    }

    override fun getIsShowMask(): Boolean {
        return false
    }

    override fun getAnimStyle(): Int {
        return 0
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }


}
