/*
 * Binds each booked order to a history row. It fills in the studio name, a status label, the
 * course title, the price with a currency prefix, the creation time, the class start time and the
 * course image. Glide loads the image and shows a placeholder while it loads. Status values 0 and
 * 1 get the same label. Any status outside 0 to 6 leaves the label unchanged, so a reused row
 * keeps the text from its last binding.
 */
package com.calderio.students_impl.ui.appoint_history

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.students_impl.R
import com.calderio.students_impl.models.CoachPreOrder

class AppointListAdapter(list: List<CoachPreOrder>?) : BaseQuickAdapter<CoachPreOrder, BaseViewHolder>(R.layout.students_item_appoint_history, list) {
    override fun convert(helper: BaseViewHolder, item: CoachPreOrder) {
        helper.getView<TextView>(R.id.item_couser_store).setText(item.studioName)
        when (item.status) {
            0 -> helper.getView<TextView>(R.id.item_couser_status).setText("待支付")
            1 -> helper.getView<TextView>(R.id.item_couser_status).setText("待支付")
            2 -> helper.getView<TextView>(R.id.item_couser_status).setText("已付款")
            3 -> helper.getView<TextView>(R.id.item_couser_status).setText("已失效")
            4 -> helper.getView<TextView>(R.id.item_couser_status).setText("已完成")
            5 -> helper.getView<TextView>(R.id.item_couser_status).setText("已退款")
            6 -> helper.getView<TextView>(R.id.item_couser_status).setText("已过期")
            else -> {
            }
        }
        helper.getView<TextView>(R.id.iv_course_title).setText(item.courseOrderName)
        // Plain string concatenation, so a null price shows as the text "null".
        helper.getView<TextView>(R.id.iv_course_price).setText("¥ " + item.price)
        helper.getView<TextView>(R.id.iv_course_star_time).setText(item.createTime)
        helper.getView<TextView>(R.id.iv_course_time).setText("上课时间：" + item.privCourseStartTime)
        Glide.with(mContext)
                .load(item.image)
                .placeholder(R.drawable.bg_img_placeholder)
                .into(helper.getView<ImageView>(R.id.iv_course_image))

    }

}
