/*
 * Shows a single-choice list of cities in a popup and reports the tapped city to a listener.
 * setData builds the adapter and attaches it to the RecyclerView found by initView, so it has to
 * run after the view is inflated. notifyDataSetChanged can later swap the list and move the
 * selection. The adapter decides which row is highlighted by comparing names with
 * lastSelectCityName. lastSelectPos only records which row to redraw when the choice changes.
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
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.basicres.widget.decoration.LinearItemDivider

class ChooseCitysPopup(mContext: Context) : BasePopup(mContext) {

    /**
     * Row index of the current choice, or -1 when there is none. pickCity uses it to redraw the
     * row that loses the highlight.
     */
    private var lastSelectPos: Int = -1
    /**
     * The adapter compares each row's name with this value, so every row with an equal name is
     * drawn as selected.
     */
    var lastSelectCityName = ""
    private var mAdapter: ChooseCityAdapter? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * Taps are ignored while this is null, because the click handler does nothing without a
     * listener.
     */
    var onSelectCityListener: OnSelectCityListener? = null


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


    /**
     * Replaces the list and, when bean is given, moves the selection to the row with the same
     * cityId. A null bean keeps the old name and position. If several rows share the cityId, the
     * last one wins; if none matches, lastSelectPos keeps its earlier value.
     */
    fun notifyDataSetChanged(cities: List<InterviewApplyBean.CitiesBean>, bean: InterviewApplyBean.CitiesBean?) {
        if (bean != null) {
            lastSelectCityName = bean.name
            cities.forEachIndexed { index, citiesBean ->
                if (bean.cityId == citiesBean.cityId) {
                    lastSelectPos = index
                }
            }
        }
        // Both calls are skipped if setData has not built the adapter yet.
        mAdapter?.setNewData(cities)
        mAdapter?.notifyDataSetChanged()

    }

    fun setData(cities: List<InterviewApplyBean.CitiesBean>, defaultCity: String) {
        lastSelectCityName = defaultCity
        // indexOfFirst gives -1 when no city has the name defaultCity, so no stored position
        // points at a row, though the name is still kept for highlighting.
        lastSelectPos = cities.indexOfFirst { it.name == defaultCity }
        mAdapter = ChooseCityAdapter(R.layout.user_item_choose_city, cities)
        // mRecyclerView is set only by initView, so this throws if the layout was not inflated
        // first.
        mRecyclerView!!.addItemDecoration(
                LinearItemDivider(mContext, RecyclerView.VERTICAL, 1,
                        Color.parseColor("#F5F5F5")))
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView!!.layoutManager = manager
        mRecyclerView!!.adapter = mAdapter
        // The listener is told first, then pickCity redraws the old and new rows. For example,
        // with row 2 selected, tapping row 5 redraws rows 2 and 5 and stores 5.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            onSelectCityListener?.let {
                val bean = adapter.data[position] as InterviewApplyBean.CitiesBean
                it.selectedCity(bean)
                mAdapter!!.pickCity(position, bean.name)

            }
        }
    }

    inner class ChooseCityAdapter(layoutResId: Int, cityList: List<InterviewApplyBean.CitiesBean>) :
            BaseQuickAdapter<InterviewApplyBean.CitiesBean, BaseViewHolder>(layoutResId, cityList) {
        override fun convert(helper: BaseViewHolder?, item: InterviewApplyBean.CitiesBean?) {
            // The selected row gets the accent color and a visible check icon. Other rows get the
            // plain color with the icon gone.
            if (lastSelectCityName == item!!.name) {
                helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF00C3AA"))
                helper.setGone(R.id.iv_choose_city_checked, true)
            } else {
                helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF4A4A4A"))
                helper.setGone(R.id.iv_choose_city_checked, false)
            }
            helper.setText(R.id.tv_city_title, item.name)
        }

        // Refresh the previously selected row and the newly selected one
        fun pickCity(position: Int, s: String?) {
            // The name must change before notifyItemChanged so that the rebinding convert calls
            // see the new choice. A null name clears it.
            lastSelectCityName = s ?: ""
            if (lastSelectPos != -1) {
                notifyItemChanged(lastSelectPos)
            }
            notifyItemChanged(position)
            // Stored only after the redraws, so the old index was still available for redrawing
            // the row that loses the highlight.
            lastSelectPos = position
        }

    }

    interface OnSelectCityListener {
        fun selectedCity(bean: InterviewApplyBean.CitiesBean)
    }
}
