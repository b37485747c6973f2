package com.calderio.live_impl.model

/**
 * 背景音乐：名称、下载地址，下载后的本地路径
 */
class SongBean(val title: String?, val url: String) {
    var localPath: String = ""
}
