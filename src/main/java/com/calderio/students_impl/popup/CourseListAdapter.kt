/*
 * Renders each schedule option's title as a row in a single-selection list. The row at selectIndex
 * gets the accent colour and a visible check icon, while the others get the default colour with
 * the icon hidden. Every row except the last shows a divider.
 */
package com.calderio.students_impl.popup

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.students_impl.R
import com.calderio.students_impl.models.ScheduleObj

class CourseListAdapter(list: List<ScheduleObj>) : BaseQuickAdapter<ScheduleObj, BaseViewHolder>(R.layout.popup_item_choose_course, list) {
    /**
     * -1 means no row is selected, since no position matches it.
     */
    private var selectIndex = -1

    override fun convert(helper: BaseViewHolder, item: ScheduleObj) {
        helper.getView<TextView>(R.id.tv_popup_item).text = item.title
        if (helper.layoutPosition == selectIndex) {
            helper.getView<TextView>(R.id.tv_popup_item).setTextColor(Color.parseColor("#00C3AA"))
            helper.getView<ImageView>(R.id.iv_popup_item).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tv_popup_item).setTextColor(Color.parseColor("#333333"))
            helper.getView<ImageView>(R.id.iv_popup_item).visibility = View.GONE
        }
        // Hides the divider only on the last row. With 3 items, rows 0 and 1 show it and row 2
        // does not.
        if (helper.layoutPosition < data.size - 1){
            helper.getView<View>(R.id.bottom_line).visibility = View.VISIBLE
        }else{
            helper.getView<View>(R.id.bottom_line).visibility = View.GONE
        }
    }

    /**
     * Redraws every row, because the previously selected row must also lose its highlight.
     */
    fun setSelectIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

}
