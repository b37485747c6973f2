/*
 * Shows a multi-choice list of coach types in a popup. Each choice is kept as the checked flag on
 * the CoachTypeBean objects themselves: 1 means checked, and any other value means unchecked.
 * setData builds the adapter over the RecyclerView found by initView. Each tap flips one flag and
 * sends the listener the names of all checked types joined with 、. notifyDataSetChanged can
 * pre-check types by name, and getChooseType reads the checked beans back, so both depend on
 * setData having run.
 */
package com.calderio.user_impl.ui.submitcoachinfostep.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.user_impl.R
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.basicres.widget.decoration.LinearItemDivider

class ChooseCoachTypePopup(mContext: Context) : BasePopup(mContext) {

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
        return R.layout.popup_choose_coach_type
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    /**
     * The close icon dismisses the popup. Both lookups here are null-safe, unlike the later uses
     * of mRecyclerView.
     */
    override fun initView(view: View?) {
        mRecyclerView = view?.findViewById(R.id.rv_choose_coach_type)
        view?.findViewById<ImageView>(R.id.iv_popup_close)?.setOnClickListener { dismiss() }
    }

    /**
     * Marks each type whose name appears in list as checked, changing the beans in types directly.
     * It only sets flags and never clears them, so types checked earlier stay checked. A null list
     * just rebinds the data.
     */
    fun notifyDataSetChanged(types: List<CoachTypeBean>, list: List<CoachTypeBean>?) {
        list?.forEach { bean ->
            types.forEach { typeBean ->
                if (bean.name == typeBean.name) typeBean.checked = 1
            }
        }
        mAdapter?.setNewData(types)
        mAdapter?.notifyDataSetChanged()
    }

    fun setData(types: List<CoachTypeBean>) {
        mAdapter = ChooseCityAdapter(R.layout.user_item_choose_coach_type, types)
        // Throws if initView has not found the RecyclerView.
        mRecyclerView!!.addItemDecoration(LinearItemDivider(mContext, RecyclerView.VERTICAL, 1,
                Color.parseColor("#F5F5F5")))
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView!!.layoutManager = manager
        mRecyclerView!!.adapter = mAdapter
        // Nothing changes on a tap when no listener is set. A checked type becomes unchecked, and
        // any other value becomes checked.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            onSelectListener?.let {
                val bean = adapter.data[position] as CoachTypeBean
                if (bean.checked == 1) {
                    bean.checked = 0
                } else {
                    bean.checked = 1
                }
                // Join the names of all checked types
                var str = ""
                // Names are joined in list order with 、 between them. For example, with A and C
                // checked the listener gets "A、C"; with none checked the string stays empty.
                adapter.data.forEach { item ->
                    item as CoachTypeBean
                    if (item.checked == 1)
                        if (str.isEmpty())
                            str = item.name
                        else
                            str += "、${item.name}"
                }
                it.selectedCity(str)
                // Only the tapped row is redrawn, since no other row's flag changed.
                mAdapter!!.notifyItemChanged(position)

            }
        }
    }

    inner class ChooseCityAdapter(layoutResId: Int, cityList: List<CoachTypeBean>) :
            BaseQuickAdapter<CoachTypeBean, BaseViewHolder>(layoutResId, cityList) {
        override fun convert(helper: BaseViewHolder?, item: CoachTypeBean?) {
            helper?.setText(R.id.tv_type_title, item?.name)
            // The icon follows the checked flag: the selected image for 1, the normal image
            // otherwise.
            helper?.setImageResource(R.id.iv_choose_type_checked, if (item?.checked == 1) R.mipmap
                    .icon_choose_coach_type_sel else R.mipmap.icon_choose_coach_type_nor)

        }
    }

    /**
     * Returns the checked beans in list order. It reads the adapter's data, so call it only after
     * setData.
     */
    fun getChooseType(): List<CoachTypeBean> {
        val list = ArrayList<CoachTypeBean>()
        (mAdapter?.data as List<CoachTypeBean>).forEach {
            if (it.checked == 1) list.add(it)
        }
        return list
    }

    interface OnSelectListener {
        fun selectedCity(city: String)
    }
}
