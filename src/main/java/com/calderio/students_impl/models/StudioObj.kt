/*
 * Describes a studio by id, name, image, city and address; latitude, longitude and distance are
 * strings, so they must be parsed before any arithmetic.
 */
package com.calderio.students_impl.models

data class StudioObj (
        var id:Int,
        var studioName:String,
        var featureImage:String,
        var cityId:Long,
        var latitude:String,
        var longitude:String,
        var address:String,
        var distance:String,
        var lazyStudio:Int
)
