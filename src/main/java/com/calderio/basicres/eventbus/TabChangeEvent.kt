package com.calderio.basicres.eventbus

/**
 * 切换主页的底部标签
 */
class TabChangeEvent(val index: Int)
