/*
 * Shows a full-width, masked popup that lists two fixed options in a vertical RecyclerView and
 * reports the tapped one. initView must run first to find the RecyclerView. setData then fills the
 * list, builds the adapter and wires the click handler. The shared field lastSelectName decides
 * which row is drawn as selected, and lastSelectPos remembers which row to redraw on the next
 * pick.
 */
package com.calderio.user_impl.ui.submitcoachinfostep.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.user_impl.R
import com.calderio.basicres.widget.decoration.LinearItemDivider

class ChooseSexPopup(mContext: Context) : BasePopup(mContext) {

    private var mAdapter: ChooseCityAdapter? = null

    private var mRecyclerView: RecyclerView? = null

    private var list: ArrayList<String> = arrayListOf()

    /**
     * -1 means no row has been picked by a tap yet, so pickCity has no previous row to refresh.
     */
    private var lastSelectPos = -1
    var lastSelectName = ""

    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutResId(): Int {
        return R.layout.popup_choose_city_or_coach_type
    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getAnimStyle(): Int {
        return R.style.PopupAnimation
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getIsInitTouchable(): Boolean {
        return false
    }

    override fun initView(view: View?) {
        mRecyclerView = view!!.findViewById(R.id.rv_choose_city_or_coach_type)
    }

    inner class ChooseCityAdapter(layoutId: Int, cityList: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            layoutId, cityList
        ) {
        override fun convert(holder: BaseViewHolder?, item: String?) {

            // A row counts as selected when its text equals lastSelectName. That row gets the
            // highlight color and a visible check icon; every other row gets the default color
            // with the icon gone.
            if (lastSelectName == item) {
                holder!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF00C3AA"))
                holder.setGone(R.id.iv_choose_city_checked, true)
            } else {
                holder!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF4A4A4A"))
                holder.setGone(R.id.iv_choose_city_checked, false)
            }
            holder.setText(R.id.tv_city_title, item)
        }

        // Marks the picked item and refreshes both the previous and the new row
        fun pickCity(position: Int, s: String?) {
            lastSelectName = s ?: ""
            // Example: with row 0 picked, tapping row 1 sets the name to row 1's text and rebinds
            // row 0 so it loses the check. It then rebinds row 1 so it gains the check, and stores
            // 1.
            if (lastSelectPos != -1) {
                notifyItemChanged(lastSelectPos)
            }
            notifyItemChanged(position)
            lastSelectPos = position
        }
    }

    var onSelectListener: OnSelectListener? = null
    fun setData(defaultCity: String) {
        // The default name only highlights a row whose text matches it exactly, and lastSelectPos
        // stays -1 here.
        lastSelectName = defaultCity
        list.add("男")
        list.add("女")
        this.mAdapter = ChooseCityAdapter(R.layout.user_item_choose_city, list)
        mRecyclerView!!.addItemDecoration(
            LinearItemDivider(
                mContext,
                LinearLayoutManager.VERTICAL,
                1, Color.parseColor("#F5F5F5")
            )
        )
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = OrientationHelper.VERTICAL
        mRecyclerView!!.layoutManager = linearLayoutManager
        mRecyclerView!!.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (onSelectListener != null) {
                val item = adapter.data[position] as String
                onSelectListener!!.selectedName(item)
                mAdapter!!.pickCity(position, item)
            }
        }
    }

    interface OnSelectListener {
        fun selectedName(cities: String)
    }
}
