/*
 * Pairs a month label with the mutable list of day entries belonging to it.
 */
package com.calderio.user_impl.models

import java.util.ArrayList

data class TimeMonthData(
    var dayList:ArrayList<TimeDayData>,
    var month: String
)
