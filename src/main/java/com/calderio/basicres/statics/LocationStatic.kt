package com.calderio.basicres.statics

/**
 * 当前定位与城市
 */
object LocationStatic {
    //已开通的城市
    val cityList = arrayOf("深圳市")
    val cityIdList = arrayOf("440300")

    var city = cityList[0]
    var cityId = cityIdList[0]
    var province = ""
    var latitude = ""
    var longitude = ""

    //更新弹窗显示中，问卷弹窗稍后显示
    var isShowUpdatePopup = false
}
