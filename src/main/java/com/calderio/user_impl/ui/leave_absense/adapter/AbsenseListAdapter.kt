/*
 * Binds each CoachLeaveData to a user_item_absense row. The type chooses the icon and wording. The
 * status chooses the label, its colour and which action buttons appear. A date header is shown
 * only at the start of each run of items with the same yyyy-MM-dd creation date. Taps on tv_cancel
 * and tv_reset are registered as child clicks for the owner of the adapter to handle.
 */
package com.calderio.user_impl.ui.leave_absense.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.utils.TimeUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.models.CoachLeaveData

class AbsenseListAdapter constructor(list: MutableList<CoachLeaveData>?) : BaseQuickAdapter<CoachLeaveData, BaseViewHolder>(R.layout.user_item_absense, list) {

    override fun convert(helper: BaseViewHolder, coachLeaveData: CoachLeaveData
    ) {
        helper.apply {
            // type == 1 selects the first icon and the "请假" strings; any other value, including
            // unknown ones, selects the second set.
            setImageResource(R.id.iv_absense_icon, if (coachLeaveData.type == 1) R.mipmap.leave_absense_reset_icon01 else R.mipmap.leave_absense_reset_icon02)
                    .setText(R.id.tv_time, getCreateTime(coachLeaveData.createTime))
                    .setText(R.id.iv_absense_title, getTypeString1(coachLeaveData.type))
                    .setText(R.id.tv_absense_time, getTypeString2(coachLeaveData.type) + "时间：" + getLevaeTime(coachLeaveData.startTime, coachLeaveData.endTime))
                    .setText(R.id.tv_absense_reasion, getTypeString2(coachLeaveData.type) + "原因：" + coachLeaveData.reason)
                    .setText(R.id.tv_reset, getTypeString3(coachLeaveData.type))

            // Compares formatted dates, not raw timestamps. Two items created on the same day at
            // 09:00 and 17:00 both format to the same string, so the second hides tv_time.
            // Grouping assumes the list is ordered by createTime. Two unparseable times both give
            // "", so they count as the same day.
            if (layoutPosition == 0 || getCreateTime(coachLeaveData.createTime) != getCreateTime(getData()[layoutPosition - 1].createTime)) {
                helper.getView<TextView>(R.id.tv_time).visibility = View.VISIBLE

            } else {
                helper.getView<TextView>(R.id.tv_time).visibility = View.GONE

            }
            val tv_status = helper.getView<TextView>(R.id.tv_status)
            // Both buttons are hidden first because recycled rows keep the visibility left from a
            // previous bind.
            helper.getView<TextView>(R.id.tv_cancel).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_reset).visibility = View.GONE

            // Status 4 shows tv_cancel. Status 5 shows tv_reset only when isShowRevoke is 1. Any
            // status other than 4, 5, 7 or 8 falls through to "已取消".
            when (coachLeaveData.status) {
                4 -> {
                    setTextView(tv_status, "#FFF69800", "#14f4a040", "待审批")
                    helper.getView<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
                }
                5 -> {
                    setTextView(tv_status, "#FF999999", "#0f00c3aa", "已同意")
                    val icon = coachLeaveData.isShowRevoke
                    helper.setVisible(R.id.tv_reset, icon == 1)
                }
                7 -> {
                    setTextView(tv_status, "#FFFF6262", "#0fff7575", "已拒绝")
                }
                8 -> {
                    setTextView(tv_status, "#ff909090", "#14909090", "已撤销")
                }
                else -> {
                    setTextView(tv_status, "#ff909090", "#14909090", "已取消")
                }
            }
            // The click ids are registered on every bind, so rebound rows keep forwarding taps.
            addOnClickListener(R.id.tv_cancel)
            addOnClickListener(R.id.tv_reset)

        }
    }
    private fun getCreateTime(createTime: String): String {
        return try {
            // Any createTime that does not parse as a Long, such as an empty string, yields ""
            // instead of throwing.
            TimeUtils.getTimeString(createTime.toLong(), "yyyy-MM-dd")
        } catch (e: Exception) {
            ""
        }

    }

    private fun getLevaeTime(beginTime: String, endTime: String): String {
        return try {
            // If either bound fails to parse, the whole range becomes "".
            TimeUtils.getLeaveTime(beginTime.toLong(), endTime.toLong())
        } catch (e: Exception) {
            ""
        }

    }

    private fun getTypeString1(type: Int): String {
        return if (type == 1) "申请请假" else "申请平台培训"
    }

    private fun getTypeString2(type: Int): String {
        return if (type == 1) "请假" else "培训"
    }

    private fun getTypeString3(type: Int): String {
        return if (type == 1) "撤销请假" else "撤销培训"
    }

    /**
     * Here only the text and text colour change; the background argument is accepted but not
     * applied.
     */
    private fun setTextView(textView: TextView, textColor: String, background: String, text: String) {
        textView.text = text
        textView.setTextColor(Color.parseColor(textColor))
    }
}
