/*
 * Binds each chosen AlbumFile to a row of the horizontal picture list, loading its image from the
 * file path.
 */
package com.calderio.user_impl.ui.feedback

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.user_impl.R
import com.yanzhenjie.album.AlbumFile
import com.bumptech.glide.Glide

class PicAdapter(data: List<AlbumFile>) :
    BaseQuickAdapter<AlbumFile, BaseViewHolder>(R.layout.user_item_feedback_pic, data) {
    public override fun convert(helper: BaseViewHolder?, item: AlbumFile?) {
        Glide.with(mContext).load(item?.path)
            .placeholder(R.drawable.bg_img_placeholder)
            .into(helper!!.getView<ImageView>(R.id.riv_suggestion_pic))
        // Marks the cancel icon as a child click target, so FeedbackActivity's listener can remove
        // the row.
        helper.addOnClickListener(R.id.iconBt_cancel)
    }
}
