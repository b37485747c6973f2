/*
 * Describes one schedule item by id, title and integer type, with starPrice as text and class
 * length in minutes.
 */
package com.calderio.students_impl.models

data class ScheduleObj(
        var starPrice:String,
        var scheduleType:Int,
        var id:Int,
        var title:String,
        var classMinute:Int
)
