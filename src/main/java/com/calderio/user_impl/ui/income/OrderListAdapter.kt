/*
 * Binds each income order row: title, income amount and end time, plus a status label and an
 * income color chosen from the order's settle status.
 */
package com.calderio.user_impl.ui.income

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.user_impl.R
import com.calderio.user_impl.models.PtIncome

class OrderListAdapter(data: List<PtIncome.OrderListBean>) :
    BaseQuickAdapter<PtIncome.OrderListBean, BaseViewHolder>(R.layout.user_item_income_order, data) {
    override fun convert(helper: BaseViewHolder, item: PtIncome.OrderListBean) {
        helper.setText(R.id.tv_orderTitle, item.title)
            .setText(R.id.tv_orderIncome, item.income.toString())
            .setText(R.id.tv_orderTime, item.endTime)
        // The three listed statuses show the label with the status text and one income color. Any
        // other status, including null, hides the label and uses the other color.
        when (item.settleStatus) {
            "结算中", "已退课", "未上课" -> {
                helper.setVisible(R.id.tv_orderStatus, true)
                    .setText(R.id.tv_orderStatus, item.settleStatus)
                    .setTextColor(R.id.tv_orderIncome, Color.parseColor("#FFB0B0B0"))
            }
            else -> {
                // The label is hidden explicitly because rows are recycled and may still show a
                // status from an earlier item.
                helper.setVisible(R.id.tv_orderStatus, false)
                    .setTextColor(R.id.tv_orderIncome, Color.parseColor("#FF00C3B3"))
            }
        }
    }
}
