package com.calderio.user_impl.ui.modify_personal

/**
 * 图片列表的一格：已选的图片，或"添加"按钮
 */
class ImageModel {
    var uiType = UITYPE.ADD
    var imgUrl: String = ""
    var edit: String? = null

    enum class UITYPE { IMG, ADD }
}
