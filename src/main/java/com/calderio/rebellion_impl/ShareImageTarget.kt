package com.calderio.rebellion_impl

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.calderio.lazycoach.wxapi.WxShareUtils
import com.bumptech.glide.request.target.SimpleTarget as fr1
import com.bumptech.glide.request.transition.Transition as t22

class ShareImageTarget(private val platform: String) : fr1<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: t22<in Drawable>?) {
        val bitmap = (resource as BitmapDrawable).bitmap
        when (platform) {
            "WXCircle" -> {
                WxShareUtils.shareImg2WxCricle(bitmap)
            }
            "WXFriend" -> {
                WxShareUtils.shareImg2WxFriend(bitmap)
            }
        }
    }
}
