/*
 * Holds one entry with a type code and name, a sequence number, a description and an integer
 * value.
 */
package com.calderio.students_impl.models

data class CoachTimeObj (
        var subid:String,
        var typeCode:String,
        var typeName:String,
        var seqNo:Int,
        var description:String,
        var value:Int,
        var dictCode:String
)
