package com.calderio.user_impl.ui.feedback

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.user_impl.R
import com.yanzhenjie.album.AlbumFile
import unnamed.mc0

class PicAdapter(data: List<AlbumFile>) :
    BaseQuickAdapter<AlbumFile, BaseViewHolder>(R.layout.user_item_feedback_pic, data) {
    public override fun convert(helper: BaseViewHolder?, item: AlbumFile?) {
        mc0.u(mContext).k(item?.e())
            .V(R.drawable.bg_img_placeholder)
            .v0(helper!!.getView<ImageView>(R.id.riv_suggestion_pic))
        helper.c(R.id.iconBt_cancel)
    }
}
