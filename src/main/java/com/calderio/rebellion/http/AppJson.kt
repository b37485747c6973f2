/*
 * Mutable app metadata: online-only flag, minimum version, name, MD5 and version.
 */
package com.calderio.rebellion.http

data class AppJson(var online_only: Boolean,
                   var minRebellionVersion: Int,
                   var name: String?,
                   var md5: String?,
                   var version: String?)
