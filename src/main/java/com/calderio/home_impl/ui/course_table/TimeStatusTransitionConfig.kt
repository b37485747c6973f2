package com.calderio.home_impl.ui.course_table

/**
 * 时间点状态转换配置
 * 
 * 集中管理每个位置(tag)和状态码的转换规则
 * 
 * 位置说明：
 * position=0 (OPEN): 开放状态
 * position=1 (REST): 让假状态
 * position=2 (TRAIN): 出课状态
 */
object TimeStatusTransitionConfig {
    // 位置常量
    const val POSITION_OPEN = 0    // 开放状态
    const val POSITION_REST = 1    // 让假状态（休息状态）
    const val POSITION_TRAIN = 2   // 出课状态
    
    /**
     * 出课状态集合
     */
    private val TRAIN_STATUSES = setOf(
        1003, 2005, 3003, 3006,
        1006, 2004
    )
    
    /**
     * 开放位置可点击的源状态集合
     */
    private val OPEN_ALLOWED_SOURCES = 
        setOf(3) +
        TRAIN_STATUSES // 出课状态集合
    
    /**
     * 让假位置可点击的源状态集合
     */
    private val REST_ALLOWED_SOURCES = 
        setOf(1) +
        TRAIN_STATUSES // 出课状态集合
    
    /**
     * 出课位置可点击的源状态集合
     */
    private val TRAIN_ALLOWED_SOURCES = 
        setOf(1, 3)
    
    /**
     * 判断在指定位置是否可以点击指定状态的格子
     * 
     * @param position 位置 (0=开放, 1=让假, 2=出课)
     * @param status 格子的状态码
     * @return true表示可以点击，false表示不可点击
     */
    @JvmStatic
    fun isClickable(position: Int, status: Int): Boolean {
        // Each position accepts a fixed set of source codes. Any other position returns false.
        // Train codes are accepted at open and rest, while train itself accepts only 1 and 3.
        return when (position) {
            POSITION_OPEN -> status in OPEN_ALLOWED_SOURCES
            POSITION_REST -> status in REST_ALLOWED_SOURCES
            POSITION_TRAIN -> status in TRAIN_ALLOWED_SOURCES
            else -> false
        }
    }
}
