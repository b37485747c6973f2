/*
 * Binds each UserItemPage to a row showing its icon, its name and an optional badge, and lets
 * callers change a row's badge, remove a row or insert a row by its UserType. Each lookup scans
 * the adapter's data list in order and acts on the first row whose type matches, then stops. Any
 * later rows with the same type are left alone.
 */
package com.calderio.user_impl.ui.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.user_impl.R
import com.calderio.user_impl.models.UserItemPage

class UserItemListAdapter(data: List<UserItemPage>) : BaseQuickAdapter<UserItemPage, BaseViewHolder>(R.layout.item_user_item_view, data) {
    /**
     * A positive numTip takes priority over textTip. For example, numTip 150 shows "99+" and 5
     * shows "5". textTip is used only when numTip is 0 or less.
     */
    public override fun convert(helper: BaseViewHolder?, item: UserItemPage) {
        helper?.setImageResource(R.id.iv_user_item_view, item.imageSrc)
        helper?.setText(R.id.tv_user_item_view, item.nameText)

        // Passes true only when there is a number or a text to show, so a row with neither has its
        // badge hidden.
        helper?.setGone(R.id.tv_tip_user_item_view, item.numTip > 0 || item.textTip != null)

        if (item.numTip > 0) {
            if (item.numTip > 99) {
                helper?.setText(R.id.tv_tip_user_item_view, "99+")
            } else {
                helper?.setText(R.id.tv_tip_user_item_view, item.numTip.toString())
            }

        } else if (item.textTip != null) {
            helper?.setText(R.id.tv_tip_user_item_view, item.textTip)
        }
    }

    /**
     * Changes the matching page in place and refreshes only that row. The return exits the whole
     * function because forEachIndexed is inline.
     */
    fun notifyItemView(numTip: Int, type: UserItemPage.UserType) {
        data.forEachIndexed { index, itemPage: UserItemPage ->
            if (itemPage.type == type) {
                (data[index] as UserItemPage).numTip = numTip
                notifyItemChanged(index)
                return
            }
        }
    }

    fun notifyItemView(text: String?, type: UserItemPage.UserType) {
        data.forEachIndexed { index, itemPage: UserItemPage ->
            if (itemPage.type == type) {
                (data[index] as UserItemPage).textTip = text
                notifyItemChanged(index)
                return
            }
        }
    }

    fun removeWorkItem(type: UserItemPage.UserType) {
        data.forEachIndexed { index, userItemPage ->
            if (userItemPage.type == type) {
                // Returning straight after removeAt keeps the loop from going on over the list it
                // has just changed.
                data.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    /**
     * Inserts after the last USER_REVENUE row, or just before the final row if there is none. For
     * [A, USER_REVENUE, B, C] the position is 2, and for four rows without it the position is 3.
     * Returns without inserting if the type is already listed; only LEAVE_REST builds a page.
     */
    fun addWorkItem(type: UserItemPage.UserType, numTip: Int) {
        var addPosition = data.size - 1
        data.forEachIndexed { index, userItemPage ->
            if (userItemPage.type == UserItemPage.UserType.USER_REVENUE) {
                addPosition = index + 1
            }
            if (userItemPage.type == type) {
                return
            }

        }
        when (type) {
            UserItemPage.UserType.LEAVE_REST -> {
                val page = UserItemPage(R.mipmap.user_page_item_icon06, "培训申请审批", type)
                page.numTip = numTip
                data.add(addPosition, page)
                notifyItemInserted(addPosition)
            }
            else -> {
            }
        }
    }
}
