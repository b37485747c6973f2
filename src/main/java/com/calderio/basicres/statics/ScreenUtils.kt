package com.calderio.basicres.statics

import android.content.Context

/**
 * 屏幕适配：按设计稿宽度（dp）换算 density，使设计稿的宽度铺满屏幕
 */
object ScreenUtils {
    private const val DESIGN_WIDTH_DP = 375f

    @JvmStatic
    fun matchByDP(context: Context) {
        val metrics = context.resources.displayMetrics
        val density = metrics.widthPixels / DESIGN_WIDTH_DP
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density
        metrics.density = density
        metrics.densityDpi = (160 * density).toInt()
    }
}
