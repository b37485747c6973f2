/*
 * Colors the first occurrence of a substring within a string and returns the styled text.
 */
package com.calderio.basicres.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object SpanTextUtils {
    fun getSpanClolrText(allText: String,innerText:String,color:String): SpannableStringBuilder {
        // indexOf finds only the first match; for example, allText "Pay 20 now" with innerText
        // "20" gives start 4 and a span from 4 up to 6.
        val start = allText.indexOf(innerText)
        val spannableStringBuilder = SpannableStringBuilder(allText)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            start + innerText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}
