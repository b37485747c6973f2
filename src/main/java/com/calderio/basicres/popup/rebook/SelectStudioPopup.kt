/*
 * Shows a popup that lists studios in a RecyclerView, with one radio-checked row. setData replaces
 * the list, shows a hint instead of the list when it is empty, and stores a flag that ItemAdapter
 * reads to style distances. A row tap first moves the check through ItemAdapter.select and then
 * reports the studio's id, name, distance and position to the registered listener. The selected
 * position lives in the adapter and survives setData, so it starts at the first row and changes
 * only on taps.
 */
package com.calderio.basicres.popup.rebook

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.basicres.R
import com.calderio.basicres.widget.decoration.LinearItemDivider
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.utils.SizeUtils
import com.calderio.students_impl.models.StudioObj
import com.bumptech.glide.Glide

/**
 * 选择门店
 */
class SelectStudioPopup(context: Context) : BasePopup(context) {
    private var mRecyclerView: RecyclerView? = null
    private var itemAdapter: ItemAdapter? = null
    private var bt_popup_close:ImageView? = null
    private var mTextHint:TextView? = null
    override fun getLayoutResId(): Int {
        return R.layout.reserver_popup_select_studio
    }

    override fun getInitWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getInitHeight(): Int {
        // Fixed height of 357 dp converted to pixels, so long lists scroll inside the
        // RecyclerView.
        return SizeUtils.dp2px(357f)
    }

    override fun initView(mPopupView: View) {
        mTextHint = mPopupView.findViewById(R.id.tv_select_studio_hint)
        mRecyclerView = mPopupView.findViewById(R.id.rv_select_studio)
        bt_popup_close = mPopupView.findViewById(R.id.bt_popup_close)
        itemAdapter = ItemAdapter(R.layout.reserver_item_popup_select_studio, ArrayList())
        mRecyclerView!!.adapter = itemAdapter
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView!!.addItemDecoration(LinearItemDivider(mContext, 1, 1, Color.parseColor("#FFE4E4E4")))
        bt_popup_close!!.setOnClickListener { dismiss() }
        // The check moves even when no listener is set. A null or empty distance is passed as an
        // empty string, so the listener never receives null.
        itemAdapter!!.onItemClickListener = OnItemClickListener { adapter, view, position ->
            itemAdapter!!.select(position)
            onSelectStudioListener?.let {
                val item = adapter.data[position] as StudioObj
                val distance = item.distance
                if (distance.isNullOrEmpty()) {
                    it.selectStudio(item.id,item.studioName, "",position)
                } else {
                    it.selectStudio(item.id,item.studioName, item.distance,position)
                }
            }
        }

    }

    override fun getIsShowMask(): Boolean {
        return true
    }

    override fun getIsInitTouchable(): Boolean {
        return true
    }

    override fun getIsInternalMask(): Boolean {
        return false
    }

    override fun getIsShowAnim(): Boolean {
        return true
    }

    override fun getAnimStyle(): Int {
        return R.style.popup_anim
    }

    override fun getShowAnimResId(): Int {
        return 0
    }

    override fun getHideAnimResId(): Int {
        return 0
    }

    /**
     * Exactly one of the hint and the list is visible. mFlag is stored for convert, which styles
     * distances only when it equals 1.
     */
    fun setData(data: List<StudioObj>, mFlag: Int) {
        if(data.isEmpty()){
            mTextHint!!.visibility = View.VISIBLE
            mRecyclerView!!.visibility = View.GONE
        }else{
            mRecyclerView!!.visibility = View.VISIBLE
            mTextHint!!.visibility = View.GONE
        }
        itemAdapter?.setNewData(data)
        this.mFlag = mFlag
    }

    /**
     * Read by ItemAdapter.convert: the value 1 turns non-empty distances blue, adds a location
     * icon and makes them clickable.
     */
    private var mFlag = 0
    private var onSelectStudioListener: OnSelectStudioListener? = null

     fun setOnSelectStudioListener(selectStudioListener: OnSelectStudioListener) {
        this.onSelectStudioListener = selectStudioListener
    }


    inner class ItemAdapter constructor(layoutResId: Int, data: List<StudioObj>)
        : BaseQuickAdapter<StudioObj, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: StudioObj) {
            val radioButton = helper.getView<RadioButton>(R.id.radio_select_studio)
            val riv_studioImg = helper.getView<ImageView>(R.id.riv_studioImg)
            Glide.with(mContext)
                    .load(item.featureImage)
                    .into(riv_studioImg)
            helper.setText(R.id.tv_studio_name, item.studioName)
            helper.setText(R.id.tv_studio_address, item.address)
            // The checked state is derived from lastSelectIndex on every bind, so recycled rows
            // pick up the current selection.
            radioButton.isChecked = lastSelectIndex == helper.adapterPosition

            val tv_studio_type = helper.getView<View>(R.id.tv_studio_type)
            // lazyStudio values 2 and 3 get a type label. Any other value hides it with INVISIBLE,
            // which keeps its space in the layout.
            when(item.lazyStudio){
                2->{
                    tv_studio_type.visibility = View.VISIBLE
                    helper.setText(R.id.tv_studio_type,"企业Club")
                }
                3->{
                    tv_studio_type.visibility = View.VISIBLE
                    helper.setText(R.id.tv_studio_type,"合作门店")
                }
                else->{
                    tv_studio_type.visibility = View.INVISIBLE
                }
            }

            val tv_studio_distance = helper.getView<TextView>(R.id.tv_studio_distance)
            if (item.distance.isNullOrEmpty()) {
                helper.setText(R.id.tv_studio_distance, "未知距离")
            } else {
                helper.setText(R.id.tv_studio_distance, item.distance)
                if (mFlag == 1) {
                    tv_studio_distance.setTextColor(Color.parseColor("#78A1BF"))
                    tv_studio_distance.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_blue, 0, 0, 0)
                    // Registers the distance view as a child click target of the adapter, so taps
                    // on it go to child-click handling rather than the row click listener.
                    helper.addOnClickListener(R.id.tv_studio_distance)
                    tv_studio_distance.setEnabled(true)

                } else{
                    tv_studio_distance.setTextColor(Color.parseColor("#FFB6B7B7"))
                    tv_studio_distance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }


        }

        /**
         * Starts at 0, so the first row shows as checked before any tap.
         */
        private var lastSelectIndex = 0
        /**
         * Tapping the same position returns early. Otherwise both rows are rebound: moving from 0
         * to 2 redraws rows 2 and 0, so only row 2 stays checked.
         */
        fun select(pos: Int) {
            if (lastSelectIndex == pos) {
                return
            }
            val update = lastSelectIndex
            lastSelectIndex = pos
            notifyItemChanged(pos)
            notifyItemChanged(update)
        }

    }

    interface OnSelectStudioListener {
        /**
         * distance is an empty string when the studio has none, and position is the tapped adapter
         * position.
         */
        fun selectStudio(id:Int,studioName: String, distance: String, position: Int)
    }




}
