/*
 * One guide entry; its operGuideImgs are loaded by Glide one at a time, in list order.
 */
package com.calderio.lazycoach.model

data class RemindGuide(
        var `id`: Int,
        var operGuideImgs: List<String>,
        var page: String,
        var priority: Int
)
