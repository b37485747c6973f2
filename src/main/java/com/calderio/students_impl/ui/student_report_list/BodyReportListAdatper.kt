/*
 * Binds each assessment report entry to one list row. The row shows the avatar loaded through
 * Glide with a placeholder, the title, the counts of abnormal and normal categories, the creation
 * date, the stage name and a new tag. The base adapter supplies the list, the view holders and
 * mContext.
 */
package com.calderio.students_impl.ui.student_report_list

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.R
import com.calderio.students_impl.models.ReportList
import java.text.SimpleDateFormat

class BodyReportListAdatper(list: List<ReportList.AssessListBean>?) :
    BaseQuickAdapter<ReportList.AssessListBean, BaseViewHolder>(
        R.layout.students_item_studio_report,
        list
    ) {
    /**
     * Date-only pattern applied to createTime, which TimeUtils.millis2String takes as epoch
     * milliseconds.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd")
    override fun convert(helper: BaseViewHolder, item: ReportList.AssessListBean) {
        Glide.with(mContext)
            .load(item.defaultAvatar)
            .placeholder(R.drawable.bg_img_placeholder)
            .into(helper.getView<ImageView>(R.id.riv_reportUserAvatar))

        helper.setText(R.id.tv_reportTitle, item.title)
            .setText(
                R.id.tv_reportResult,
                "${item.exceptionNum}类异常、${item.normalNum}类正常"
            )
            .setText(R.id.tv_reportTime, TimeUtils.millis2String(item.createTime, timeFormat))
            .setText(R.id.tv_reportUserName, item.stageName)
            .setGone(R.id.tv_reportNewTag, item.isNew == 1)
    }
}
