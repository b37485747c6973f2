/*
 * Shows a full-width, masked popup that lists the cities passed in by the caller, highlights the
 * current one and reports the tapped city as a whole bean. initView has to run before setData,
 * because setData uses the RecyclerView that initView finds. setData then builds the adapter over
 * the given list, adds a divider and wires the click handler. The selection lives in
 * lastSelectCityName, which is compared by city name during binding, while lastSelectPos holds the
 * last tapped row for redraws.
 */
package com.calderio.user_impl.ui.submitinfostepone

import com.calderio.basicres.widget.decoration.LinearItemDivider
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
import com.calderio.user_impl.models.InterviewApplyBean

class ChooseCityPopup(mContext: Context) : BasePopup(mContext) {

    private var mAdapter: ChooseCityAdapter? = null

    private var mRecyclerView: RecyclerView? = null

    /**
     * setData stores the caller's list here and hands the same list to the adapter.
     */
    private var cityList: List<InterviewApplyBean.CitiesBean> = arrayListOf()

    /**
     * Stays -1 until a row is tapped, so the first pick only refreshes the new row.
     */
    private var lastSelectPos = -1
    var lastSelectCityName = ""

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

    inner class ChooseCityAdapter(
        private val layoutId: Int,
        cityList: List<InterviewApplyBean.CitiesBean>
    ) :
        BaseQuickAdapter<InterviewApplyBean.CitiesBean, BaseViewHolder>(
            layoutId,
            cityList
        ) {
        override fun convert(holder: BaseViewHolder?, bean: InterviewApplyBean.CitiesBean?) {
            // The bean is force-unwrapped, so a null item throws. Cities that share a name all
            // show as selected, since the match is by name only.
            if (lastSelectCityName == bean!!.name) {
                holder!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF00C3AA"))
                holder.setGone(R.id.iv_choose_city_checked, true)
            } else {
                holder!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF4A4A4A"))
                holder.setGone(R.id.iv_choose_city_checked, false)
            }
            holder.setText(R.id.tv_city_title, bean.name)
        }

        // Marks the picked city and refreshes both the previous and the new row
        fun pickCity(position: Int, s: String?) {
            lastSelectCityName = s ?: ""
            // Example: after tapping row 2 and then row 5, the name becomes row 5's and row 2 is
            // rebound without the check. Row 5 is rebound with the check, and 5 is stored.
            if (lastSelectPos != -1) {
                notifyItemChanged(lastSelectPos)
            }
            notifyItemChanged(position)
            lastSelectPos = position
        }
    }

    var onSelectCityListener: OnSelectCityListener? = null
    fun setData(cities: List<InterviewApplyBean.CitiesBean>, defaultCity: String) {
        // The default city is matched by name on the first bind, and no row position is known for
        // it yet.
        lastSelectCityName = defaultCity
        this.cityList = cities
        this.mAdapter = ChooseCityAdapter(R.layout.user_item_choose_city, cityList)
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
            if (onSelectCityListener != null) {
                val item = adapter.data[position] as InterviewApplyBean.CitiesBean
                onSelectCityListener!!.selectedCity(item)
                mAdapter!!.pickCity(position, item.name)
            }
        }
    }

    /**
     * Callback that receives the tapped city bean.
     */
    interface OnSelectCityListener {
        fun selectedCity(cities: InterviewApplyBean.CitiesBean)
    }
}
