/*
 * Binds each HeatMapRateOfPoint to a grid cell by painting the heatMap_struck view with the
 * point's color string.
 */
package com.calderio.home_impl.ui.course_table.heat_map

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.home_impl.R
import com.calderio.home_impl.models.HeatMapRateOfPoint

class HeatMapAdapter : BaseQuickAdapter<HeatMapRateOfPoint, BaseViewHolder>(R.layout.home_item_heat_map, null) {

    override fun convert(helper: BaseViewHolder?, point: HeatMapRateOfPoint?) {
        // The string goes through Color.parseColor, so it must be in a form that method accepts,
        // such as #RRGGBB.
        helper?.getView<View>(R.id.heatMap_struck)?.setBackgroundColor(Color.parseColor(point?.color))
    }

}
