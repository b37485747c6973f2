/*
 * Shows a single-choice list of strings in a popup and reports the tapped one to a listener.
 * setData needs the RecyclerView found by initView; it records the default choice and builds the
 * adapter. The adapter highlights rows whose text equals lastSelectName. lastSelectPos is used
 * only to redraw the row that loses the highlight.
 */
package com.calderio.user_impl.ui.submitcoachinfostep.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.user_impl.R
import com.calderio.basicres.widget.decoration.LinearItemDivider

class ChooseEducationPopup(mContext: Context) : BasePopup(mContext) {

    /**
     * Stays -1 until a row is chosen. setData overwrites it only when a match is found, so an
     * earlier value survives a default that matches nothing.
     */
    private var lastSelectPos: Int = -1
    /**
     * convert compares by text, so duplicate strings are highlighted together.
     */
    var lastSelectName: String = ""
    private var mAdapter: ChooseCityAdapter? = null
    private var mRecyclerView: RecyclerView? = null

    var onSelectListener: OnSelectListener? = null


    override fun getAnimStyle(): Int {
        return R.style.PopupAnimation
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    override fun getInitHeight(): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getInitWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun getIsInitTouchable(): Boolean {
        return false
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.popup_choose_city_or_coach_type
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun initView(view: View?) {
        mRecyclerView = view!!.findViewById(R.id.rv_choose_city_or_coach_type)
    }


    fun setData(types: List<String>, defaultCity: String) {
        lastSelectName = defaultCity
        // The loop always runs to the end, so with duplicates the last matching index is kept. For
        // example, defaultCity matching rows 1 and 4 gives lastSelectPos 4.
        types.forEachIndexed { index, it ->
            if (it == defaultCity) {
                lastSelectPos = index
            }
        }
        mAdapter = ChooseCityAdapter(R.layout.user_item_choose_city, types)
        // Throws if initView has not run.
        mRecyclerView!!.addItemDecoration(
                LinearItemDivider(mContext, RecyclerView.VERTICAL, 1,
                        Color.parseColor("#F5F5F5")))
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView!!.layoutManager = manager
        mRecyclerView!!.adapter = mAdapter
        // Taps do nothing without a listener. Otherwise the listener gets the string before
        // pickCity moves the highlight.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            onSelectListener?.let {
                val bean = adapter.data[position] as String
                it.selectedName(bean)
                mAdapter!!.pickCity(position, bean)

            }
        }
    }

    inner class ChooseCityAdapter(layoutResId: Int, cityList: List<String>) :
            BaseQuickAdapter<String, BaseViewHolder>(layoutResId, cityList) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            // The matching row gets the accent color and a visible check icon. Other rows get the
            // plain color and no icon.
            if (lastSelectName == item) {
                helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF00C3AA"))
                helper.setGone(R.id.iv_choose_city_checked, true)
            } else {
                helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF4A4A4A"))
                helper.setGone(R.id.iv_choose_city_checked, false)
            }
            helper.setText(R.id.tv_city_title, item)
        }

        // Refresh the previously selected row and the newly selected one
        fun pickCity(position: Int, string: String?) {
            // Updated before the redraws so that rebinding shows the new choice. The previous
            // position is redrawn without the highlight and then replaced by the tapped one.
            lastSelectName = string ?: ""
            if (lastSelectPos != -1) {
                notifyItemChanged(lastSelectPos)
            }
            notifyItemChanged(position)
            lastSelectPos = position
        }

    }


    interface OnSelectListener {
        fun selectedName(name: String)
    }
}
