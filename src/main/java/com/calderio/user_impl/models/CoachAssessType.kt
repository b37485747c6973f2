package com.calderio.user_impl.models

/**
 * 星级级别，1:1星级，2:2星级，3:3星级，4:4星级，5:5星
 */
data class CoachAssessType(
    var coachType: Int, //星级标识
    var lastTotalScore: String?, //上月分值
    var starLevel: Int, //当前星级
    var totalScore: String?, //总分
    var upScore: String?, //环比
    var jobTitle: String?
)
