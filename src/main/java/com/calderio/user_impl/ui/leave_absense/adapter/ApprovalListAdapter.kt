/*
 * Binds each ManageLeaveData to a user_item_approval row for a manager's approval list. It shows
 * the coach name with the request type, the time range, the reason and the home studio. Rows are
 * grouped by yyyy-MM-dd creation date, and the date header and the view_top and view_line
 * separators switch together. Status decides the coloured label and whether the refuse and agree
 * buttons appear. Taps on the phone icon and both buttons are registered as child clicks.
 */
package com.calderio.user_impl.ui.leave_absense.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.utils.TimeUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.models.ManageLeaveData

class ApprovalListAdapter constructor(list: MutableList<ManageLeaveData>?) : BaseQuickAdapter<ManageLeaveData, BaseViewHolder>(R.layout.user_item_approval, list) {
    override fun convert(helper: BaseViewHolder, manageLeaveData: ManageLeaveData) {
        helper.apply {
            setText(R.id.tv_time, getCreateTime(manageLeaveData.createTime))
                    .setText(R.id.tv_approval_title, manageLeaveData.coachName + getTypeString1(manageLeaveData.type))
                    .setText(R.id.tv_approval_time, getTypeString2(manageLeaveData.type) + "时间：" + getLevaeTime(manageLeaveData.startTime, manageLeaveData.endTime))
                    .setText(R.id.tv_approval_reason, getTypeString2(manageLeaveData.type) + "原因：" + manageLeaveData.reason)
                    .setText(R.id.tv_approval_studio, "常驻门店：" + manageLeaveData.studioName)

            // The first row of a day shows the date and hides view_line. It also shows view_top,
            // except at position 0. Each following row of the same day hides the date and view_top
            // and shows view_line. For example, with dates A, A, B the views are: header without
            // top; line; header with top.
            if (layoutPosition == 0 || getCreateTime(manageLeaveData.createTime) != getCreateTime(getData()[layoutPosition - 1].createTime)) {
                helper.getView<TextView>(R.id.tv_time).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_line).visibility = View.GONE
                if (layoutPosition == 0){
                    helper.getView<View>(R.id.view_top).visibility = View.GONE
                }else{
                    helper.getView<View>(R.id.view_top).visibility = View.VISIBLE
                }

            } else {
                helper.getView<TextView>(R.id.tv_time).visibility = View.GONE
                helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_top).visibility = View.GONE
            }

            val tv_status = helper.getView<TextView>(R.id.tv_status)
            // Reset before the status branch because recycled rows may still show buttons from an
            // earlier pending item.
            helper.getView<TextView>(R.id.tv_approval_refuse).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_approval_agree).visibility = View.GONE
            when (manageLeaveData.status) {
                // Only status 4 exposes refuse and agree; every other status leaves both hidden.
                4 -> {
                    setTextView(tv_status, "#fff4a040", "#14f4a040", "待审批")
                    helper.getView<TextView>(R.id.tv_approval_refuse).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_approval_agree).visibility = View.VISIBLE
                }
                5 -> {
                    setTextView(tv_status, "#ff00C3AA", "#0f00c3aa", "已同意")

                }
                7 -> {
                    setTextView(tv_status, "#ffff7575", "#0fff7575", "已拒绝")
                }
                8 -> {
                    setTextView(tv_status, "#ff909090", "#14909090", "已撤销")
                }
                else -> {
                    setTextView(tv_status, "#ff909090", "#14909090", "已取消")
                }
            }
            // The phone icon is clickable on every row regardless of status.
            addOnClickListener(R.id.iv_call_phone)
            addOnClickListener(R.id.tv_approval_refuse)
            addOnClickListener(R.id.tv_approval_agree)
        }
    }
    private fun getCreateTime(createTime: String): String {
        return try {
            // A non-numeric createTime gives "", which also counts as matching another unparseable
            // neighbour when grouping.
            TimeUtils.getTimeString(createTime.toLong(), "yyyy-MM-dd")
        } catch (e: Exception) {
            ""
        }
    }

    private fun getLevaeTime(beginTime: String, endTime: String): String {
        return try {
            TimeUtils.getLeaveTime(beginTime.toLong(), endTime.toLong())
        } catch (e: Exception) {
            ""
        }
    }

    private fun getTypeString1(type: Int): String {
        // Unlike the applicant's list, type 1 yields only "请假" here, since the coach name comes
        // before it.
        return if (type == 1) "请假" else "申请平台培训"
    }

    private fun getTypeString2(type: Int): String {
        return if (type == 1) "请假" else "培训"
    }

    /**
     * tv_status must have a GradientDrawable background, or the cast throws ClassCastException;
     * both colour strings must be valid for Color.parseColor.
     */
    private fun setTextView(textView: TextView, textColor: String, background: String, text: String) {
        textView.text = text
        textView.setTextColor(Color.parseColor(textColor))
        (textView.background as GradientDrawable).setColor(Color.parseColor(background))
    }
}
