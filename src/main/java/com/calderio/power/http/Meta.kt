/*
 * Nested status block; its code 0 alone makes HttpResult.isOK true.
 */
package com.calderio.power.http

data class Meta(
    val code: Int,
    val message: String,
    val timestamp: Long
)
