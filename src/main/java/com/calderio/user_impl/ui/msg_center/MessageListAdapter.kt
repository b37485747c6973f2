/*
 * Binds each message to a row showing the sender, the title, the time cut to its first ten
 * characters and an unread dot. The HTML content is rendered into a text view through RichText.
 */
package com.calderio.user_impl.ui.msg_center

import android.widget.TextView

import com.calderio.user_impl.R
import com.calderio.user_impl.models.PtMessageList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zzhoujay.richtext.LinkType
import com.zzhoujay.richtext.RichText

class MessageListAdapter(list: List<PtMessageList.Message>)
    : BaseQuickAdapter<PtMessageList.Message, BaseViewHolder>(R.layout.user_item_message, list) {
    override fun convert(helper: BaseViewHolder, item: PtMessageList.Message) {
        // Messages with no sender show a fixed fallback label.
        helper.setText(R.id.tv_msgSender, item.sender ?: "系统消息")
        helper.setText(R.id.tv_msgTitle, item.title)
        helper.setText(R.id.tv_msgTime, item.send_time?.subSequence(0, 10) ?: "")
        // The dot appears only when read_status is exactly "1".
        helper.setVisible(R.id.view_msgUnreadTag, item.read_status == "1")

        val richText = RichText.fromHtml(item.content)
                .clickable(true)
                .linkType(LinkType.none)
        // After RichText has bound the content view it is set not clickable, so taps on the text
        // reach the row's item click listener.
        richText.into(helper.getView(R.id.tv_msgContent))
        (helper.getView(R.id.tv_msgContent) as TextView).setClickable(false)
    }

}
