/*
 * Shows a grid of colored rate cells, one column per map entry, inside a panel that can switch
 * between a spread and a shrunk state with animations. setData flattens the column lists row by
 * row into HeatMapAdapter, sizes the VisualArea overlay and records the horizontal span of the
 * columns in originHeatMapArea. setVisualAreaRect then maps an outside rectangle onto that span.
 * The scale ratios between heat map cells and column_width/row_height are set once in initView.
 * isSpread holds the current state, and switchWindowsMode and setWindowsMode flip it and start the
 * matching animation.
 */
package com.calderio.home_impl.ui.course_table.heat_map

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calderio.power.common.widget.showlayout.ShadowLayout
import com.calderio.home_impl.R
import com.calderio.home_impl.models.HeatMapRateOfPoint
import com.calderio.power.common.widget.iconbutton.IconButton
import com.calderio.power.utils.SizeUtils

class HeatMap @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val mContext = context

    private lateinit var iconBt_heatMap_shrink: IconButton
    private lateinit var iconBt_heatMap_spread: IconButton
    private lateinit var visualArea: VisualArea
    private lateinit var iconBt_heatMap_helper: IconButton
    private lateinit var view_heat_map_spread: ShadowLayout
    private lateinit var iconBt_heatMap_spread_title: TextView
    private lateinit var rv_heartMap: RecyclerView
    private lateinit var view_heat_map_shrink: ShadowLayout
    private lateinit var iconBt_heatMap_shrink_title: TextView

    private val mAdapter = HeatMapAdapter()
    /**
     * Starts true, so the first switchWindowsMode call shrinks the panel.
     */
    private var isSpread = true

    /**
     * Stays null until setData gets a non-empty map; while null, setVisualAreaRect only updates
     * the maximum size.
     */
    private var originHeatMapArea: RectF? = null

    private var onHelperClick: (() -> Unit)? = null

    private var spreadAnimation: Animation? = null
    private var shrinkAnimation: Animation? = null

    private var data: List<HeatMapRateOfPoint>? = null

    /**
     * Filled in initView during construction; setData depends on them to size the visual area.
     */
    private var heatMapItemW = 0f
    private var heatMapItemH = 0f

    init {
        // Attaching to this is what lets findViews resolve the children, so inflation must come
        // first.
        LayoutInflater.from(context).inflate(R.layout.home_component_heat_map, this, true)

        findViews()
        initView(context)
    }

    private fun findViews() {
        iconBt_heatMap_shrink = findViewById(R.id.iconBt_heatMap_shrink)
        iconBt_heatMap_spread = findViewById(R.id.iconBt_heatMap_spread)
        visualArea = findViewById(R.id.visualArea)
        iconBt_heatMap_helper = findViewById(R.id.iconBt_heatMap_helper)
        view_heat_map_spread = findViewById(R.id.view_heat_map_spread)
        iconBt_heatMap_spread_title = findViewById(R.id.iconBt_heatMap_spread_title)
        rv_heartMap = findViewById(R.id.rv_heartMap)
        view_heat_map_shrink = findViewById(R.id.view_heat_map_shrink)
        iconBt_heatMap_shrink_title = findViewById(R.id.iconBt_heatMap_shrink_title)
    }

    /**
     * Left starts two column widths in and right adds one width per column; with colWidth 100 and
     * 3 columns this gives 200..500. Top and bottom stay 0.
     */
    private fun getHeatMapAreaRect(columnCount: Int): RectF {
        val colWidth = mContext.resources.getDimensionPixelSize(R.dimen.column_width)

        val heatMapAreaRect = RectF()
        heatMapAreaRect.left = (colWidth * 2).toFloat()
        heatMapAreaRect.right = (colWidth * (columnCount + 2)).toFloat()

        return heatMapAreaRect
    }

    private fun initView(context: Context) {
        iconBt_heatMap_shrink.setOnClickListener { switchWindowsMode() }
        iconBt_heatMap_spread.setOnClickListener { switchWindowsMode() }

        val r = context.resources
        // The ratio compares a heat map cell with a column_width cell plus 1dp, and likewise
        // row_height plus 1.5dp. For example, a 10px heat map width against 99px + 1px gives 0.1.
        val mainColW = r.getDimensionPixelSize(R.dimen.column_width).toFloat() + SizeUtils.dp2px(1f)
        heatMapItemW = r.getDimensionPixelSize(R.dimen.column_width_heat_map).toFloat()

        val mainRowH = r.getDimensionPixelSize(R.dimen.row_height).toFloat() + SizeUtils.dp2px(1.5f)
        heatMapItemH = r.getDimensionPixelSize(R.dimen.row_height_heat_map).toFloat()

        setVisualScaleRatio(heatMapItemW / mainColW, heatMapItemH / mainRowH)
        visualArea.setIsDrag(true)

        // The lambda reads onHelperClick at click time, so setOnHelperClick can be called after
        // construction.
        iconBt_heatMap_helper.setOnClickListener { onHelperClick?.invoke() }
    }

    private fun setVisualScaleRatio(ratioW: Float, ratioH: Float) {
        visualArea.setScaleRatio(ratioW, ratioH)
    }

    private fun shrink() {
        // The animation and its listener are built once and reused on later calls.
        if (shrinkAnimation == null) {
            shrinkAnimation = AnimationUtils.loadAnimation(mContext, R.anim.heatmap_shrink)
            shrinkAnimation?.setAnimationListener(object : Animation.AnimationListener{
                // Content and shadow of the spread panel are hidden while it animates; the shrunk
                // panel is shown only at the end.
                override fun onAnimationStart(animation: Animation?) {
                    view_heat_map_spread.setShadowHidden(true)
                    iconBt_heatMap_spread_title.visibility = View.INVISIBLE
                    iconBt_heatMap_shrink.visibility = View.INVISIBLE
                    iconBt_heatMap_helper.visibility = View.INVISIBLE
                    rv_heartMap.visibility = View.INVISIBLE
                    visualArea.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view_heat_map_spread.visibility = View.INVISIBLE
                    view_heat_map_shrink.setShadowHidden(false)
                    view_heat_map_shrink.visibility = View.VISIBLE
                    iconBt_heatMap_shrink_title.visibility = View.VISIBLE
                    iconBt_heatMap_spread.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        view_heat_map_spread.startAnimation(shrinkAnimation)
    }

    private fun spread() {
        if (spreadAnimation == null) {
            spreadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.heatmap_spread)
            spreadAnimation?.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // This is the reverse of shrink: the shrunk panel's content is hidden at the
                    // start, and the spread panel's content is restored at the end.
                    view_heat_map_shrink.visibility = View.INVISIBLE
                    view_heat_map_spread.visibility = View.VISIBLE
                    view_heat_map_spread.setShadowHidden(false)
                    iconBt_heatMap_spread_title.visibility = View.VISIBLE
                    iconBt_heatMap_shrink.visibility = View.VISIBLE
                    iconBt_heatMap_helper.visibility = View.VISIBLE
                    rv_heartMap.visibility = View.VISIBLE
                    visualArea.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animation?) {
                    view_heat_map_shrink.setShadowHidden(true)
                    iconBt_heatMap_shrink_title.visibility = View.INVISIBLE
                    iconBt_heatMap_spread.visibility = View.INVISIBLE
                }

            })
        }
        view_heat_map_shrink.startAnimation(spreadAnimation)
    }

    fun setData(heatMapDataList: Map<String, List<HeatMapRateOfPoint>>?) {
        // A null or empty map leaves the previous data and originHeatMapArea unchanged.
        if (null == heatMapDataList || heatMapDataList.isEmpty())
            return

        originHeatMapArea = getHeatMapAreaRect(heatMapDataList.size)

        // rows is the smaller of rowSize (26) and the shortest column, so list[i] below stays in
        // range for every column. With columns of 30 and 20 items, rows is 20.
        val rows = heatMapDataList.values.fold(rowSize) { acc, l -> minOf(acc, l.size) }
        // With 3 columns and 20 rows, this gives 3 cell widths by 20 cell heights, in pixels.
        visualArea.setInitWH((heatMapDataList.size * heatMapItemW).toInt(), (rows * heatMapItemH).toInt())

        // Flatten row by row: one cell per column for each row
        val dataList = arrayListOf<HeatMapRateOfPoint>()
        // Columns follow the map's iteration order. Columns A and B with 2 rows give A0, B0, A1,
        // B1.
        for (i in 0 until rows) {
            for (list in heatMapDataList.values) {
                dataList.add(list[i])
            }
        }

        // The span count equals the column count, so each group of that many items fills one grid
        // row. The layout manager and adapter are replaced on every call.
        rv_heartMap.layoutManager = GridLayoutManager(context, heatMapDataList.size)
        rv_heartMap.adapter = mAdapter
        data = dataList
        mAdapter.setNewData(data)
    }

    fun setOnHeatMapDragListener(l: ((dOffX: Float, dOffY: Float) -> Unit)?) {
        // A null listener is ignored, so any listener already on visualArea stays.
        if (null == l)
            return
        visualArea.setOnHeatMapDragListener(l)
    }

    fun setOnHelperClick(l: (() -> Unit)?) {
        this.onHelperClick = l
    }

    fun setVisible(toBeVisible: Boolean) {
        // INVISIBLE keeps the view's space in the layout.
        visibility = if (toBeVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setVisualAreaRect(left: Float, right: Float, top: Float, bottom: Float) {
        // The maximum size is set even before any data exists.
        visualArea.setMaxAreaWidthHeight(right - left, bottom - top)

        originHeatMapArea?.let {area ->

            if (left >= area.right) {
                visualArea.setArea(isRight = true)
                return
            }

            // Offsets are measured from area.left and clamped to the span. With area 200..500,
            // left 150 and right 350 give 0 and 150, while left 250 and right 600 give 50 and 300.
            // Top and bottom pass through unchanged.
            val offsetLeft = if (left > area.left) left - area.left else 0f
            val offsetRight = if (right < area.right) right - area.left else area.right - area.left

            visualArea.setArea(isRight = false, offsetLeft = offsetLeft, offsetRight = offsetRight, offsetTop = top, offsetBottom = bottom)
        }
    }

    @Suppress("unused")
    fun setWindowsMode(spread: Boolean) {
        // Asking for the current state does nothing, so no animation restarts.
        if (spread == isSpread)
            return
        if (spread) {
            spread()
        } else {
            shrink()
        }
        isSpread = spread
    }

    fun switchWindowsMode(): Boolean {
        if (isSpread) {
            shrink()
        } else {
            spread()
        }
        // isSpread flips as soon as the animation starts, not when it ends. The returned value is
        // true when the panel is now spread.
        isSpread = !isSpread
        return isSpread
    }

    companion object {
        // Number of rows shown in the heat map
        private const val rowSize = 26
    }

}
