/*
 * Wraps a time string so a wheel picker shows it unchanged.
 */
package com.calderio.user_impl.models

import com.calderio.power.common.widget.wheelpicker.IWheelEntity

data class DataWheel(var time:String): IWheelEntity {
    override fun getWheelText() = time
}
