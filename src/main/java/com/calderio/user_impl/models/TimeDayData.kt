/*
 * Holds one day's date string, a current flag and an integer status.
 */
package com.calderio.user_impl.models

data class TimeDayData(
    var current:Boolean,
    var date: String,
    var status:Int
){
    val day:String
    get() {
        return try {
            // Takes the characters at indexes 8 and 9 of date; a date shorter than ten characters
            // throws, and the catch turns that into an empty day.
            date.substring(8,10)
        } catch (e: Exception) {
            ""
        }
    }
}
