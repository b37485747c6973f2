/*
 * Holds one private-coaching pre-order as plain data and derives two display values from it. The
 * first is a time-range text built from the start and end timestamps. The second is a four-entry
 * list of ints parsed from the bracketed buyCoachTime text.
 */
package com.calderio.students_impl.models

import java.text.SimpleDateFormat
typealias TimeSlots = ArrayList<Int>

data class CoachPreOrder(var pid: Long,
                         var cid : Long,
                         var uid : Long,
                         var createTime : String,
                         var privCourseStartTime : String,
                         var privCourseEndTime : String,
                         var buyCoachTime : String,
                         var courseOrderName: String,
                         var cityId : String,
                         var privateClassId:Int,
                         var courseId:Long,
                         var latitude : String,
                         var longitude : String,
                         var studioId : Int,
                         var status : Int,
                         var isRead : Int,
                         var orderNum : String,
                         var address : String,
                         var coachName : String,
                         var studioName : String,
                         var price : String,
                         var remainingSeconds : Long,
                         var image : String,
                         var classMinute : Int)  {




    // Parses value with parseFormat and prints it again with changeFormat, both using the default
    // locale and time zone; a value that does not match parseFormat makes parse throw
    // ParseException.
    private fun getTimeString(value: String, parseFormat: String, changeFormat: String): String {

        val sdf1 = SimpleDateFormat(parseFormat)
        val date1 = sdf1.parse(value)
        val millions = date1.getTime()
        val sdf2 = SimpleDateFormat(changeFormat)
        return sdf2.format(millions)
    }

    //获取课程时间段
    fun getCourseTime(): String {
        val sb = StringBuilder()

        sb.append(getTimeString(privCourseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))

        sb.append("-")
        // The end keeps only hours and minutes, so a start of 09:00:00 and an end of 10:30:00 give
        // the start day followed by 09:00-10:30.
        sb.append(getTimeString(privCourseEndTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"))

        return sb.toString()
    }

    //获取时间块
    fun getBuyCoachTime_2(): TimeSlots {
        if (buyCoachTime.isEmpty()) {
            return TimeSlots()
        }
        // The result always has four slots: "[3, 5]" gives [3, 5, 0, 0], and a fifth value makes
        // set throw.
        val times=IntArray(4){0}
        val time=buyCoachTime.replace("[","").replace("]","")
        if (time.isBlank()) {
            return TimeSlots()
        }
        var array = time.split(",")
        // A piece that is not an integer throws NumberFormatException.
        array.forEachIndexed { index, s ->
            times.set(index,s.trim().toInt())
        }
        var timesSons=TimeSlots()
        times.forEach {
            timesSons.add(it)
        }
        return timesSons
    }
}
