/*
 * Builds table rows from schedule data and formats header dates. `mapTimePoint2Item` joins
 * consecutive point pairs of each day into one `CourseTableItem` and attaches heat-map and course
 * data. `mapTimeToDays` turns date strings into a day-of-month and weekday label.
 */
package com.calderio.home_impl.ui.course_table

import com.calderio.home_impl.models.HeatMapRateOfPoint
import com.calderio.home_impl.models.tablev2.CoachCourseData
import com.calderio.home_impl.models.tablev2.CoachInitData
import com.calderio.power.utils.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat

object MapDataUtils {
    /**
     * Row `i` comes from `coachInitData[i]` and is dated `times[i]`. The returned flag is true if
     * any point of any day has status code 4, 5 or 7.
     */
    fun mapTimePoint2Item(
        times: List<String>,
        coachInitData: List<CoachInitData>,
        coachCourseData: List<CoachCourseData>,
        heatTimes: Map<String, List<HeatMapRateOfPoint>>?
    ): Pair<Boolean, List<List<CourseTableItem>>> {
        val mPoints2Items: MutableList<List<CourseTableItem>> = ArrayList()
        var tableItem: CourseTableItem? = null
        var isRest = false

        for ((i, tableV2Point) in coachInitData.withIndex()) {
            val courseTableItems: MutableList<CourseTableItem> = ArrayList()
            mPoints2Items.add(courseTableItems)

            for ((i1, point) in tableV2Point.points.withIndex()) {

                // An even index starts a new item and an odd index completes it. With 5 points,
                // only (p0,p1) and (p2,p3) become items; p4 starts an item that is never added to
                // the row.
                if (i1 % 2 == 0) {
                    //第一个元素
                    tableItem = CourseTableItem()
                    tableItem.time = times[i]
                    tableItem.reserve2Point = ArrayList()
                    tableItem.reserve2Point.add(point)
                    // Pair number `i1/2` selects the heat entry, so point 4 takes entry 2. The
                    // entry is null if the map, the date or that index is missing.
                    tableItem.heatMap = heatTimes?.get(times[i])?.getOrNull(i1 / 2)
                }else{
                    //第二个元素
                    tableItem!!.reserve2Point.add(point)
                    // The item is added before it is filled. It is the same object, so the filled
                    // course and type data are visible in the row.
                    courseTableItems.add(tableItem)
                    //跟新当前item的数据
                    tableItem.course = arrayOfNulls<CoachCourseData>(2)
                    tableItem.type = intArrayOf(0,0)
                    tableItem.initCoachCourseAndStatus(tableItem.time,coachCourseData)

                }

                //休息状态
                if (point.statusCode == 4 || point.statusCode == 5 || point.statusCode == 7){
                    isRest = true
                }
            }
        }
        return Pair(isRest,mPoints2Items)
    }

    fun mapTimeToDays(orginTime: List<String>): List<String> {
        val result = ArrayList<String>()
        // "dd" gives a two-digit day of month, such as "07".
        val format: DateFormat = SimpleDateFormat("dd")
        for (time in orginTime) {
            // The input is a bare date; midnight is appended so `string2Date` receives a full
            // date-time string.
            val time1 = "$time 00:00:00"
            val s = format.format(TimeUtils.string2Date(time1))
            // The label is the day number, a line break, then the weekday from
            // `TimeUtils.getChineseWeek`.
            result.add(s + "\n" + TimeUtils.getChineseWeek(time1))
        }
        return result
    }
}
