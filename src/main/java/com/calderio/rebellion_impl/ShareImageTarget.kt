/*
 * Receives an image loaded by Glide as a BitmapDrawable and shares its bitmap to WeChat Moments
 * for "WXCircle" or to a WeChat friend for "WXFriend"; any other platform string does nothing.
 */
package com.calderio.rebellion_impl

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.calderio.lazycoach.wxapi.WxShareUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShareImageTarget(private val platform: String) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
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
