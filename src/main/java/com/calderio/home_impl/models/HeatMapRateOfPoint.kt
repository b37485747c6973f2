/*
 * Immutable hourly point pairing an order rate with a color string.
 */
package com.calderio.home_impl.models

data class HeatMapRateOfPoint (
        val color:String,
        val hour:Int,
        val orderRate:Double
        )
