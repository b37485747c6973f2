/*
 * Update info read by the popup. Status 1 selects prompt mode, and terminalVersion is compared
 * with the installed version name.
 */
package com.calderio.lazycoach.model

data class CheckAppData(
    var compendious: String,
    var homepagePopUpStatus: Int,//1.弹出
    var id: Int,
    var publishDate: String,
    var popUpContent: String,
    var popUpFrequency: Int,
    var terminalVersion: String?,//最新版本号
    var updateDetails: String,
    var remindGuides: List<RemindGuide>?
)
