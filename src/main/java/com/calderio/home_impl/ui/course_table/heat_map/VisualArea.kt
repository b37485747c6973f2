package com.calderio.home_impl.ui.course_table.heat_map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calderio.power.utils.SizeUtils

/**
 * 热力图上表示课表可见范围的框：课表的坐标按比例缩到热力图上，拖动框时回报对应的课表位置
 */
class VisualArea @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private var ratioW = 1f
    private var ratioH = 1f
    private var isDrag = false
    private var initW = 0
    private var initH = 0
    private var maxAreaW = 0f
    private var maxAreaH = 0f
    private val area = RectF()
    private var isRight = true
    private var lastX = 0f
    private var lastY = 0f
    private var onDrag: ((Float, Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1.5f).toFloat()
        color = Color.parseColor("#00C3AA")
    }

    fun setScaleRatio(ratioW: Float, ratioH: Float) {
        this.ratioW = ratioW
        this.ratioH = ratioH
    }

    fun setIsDrag(isDrag: Boolean) {
        this.isDrag = isDrag
    }

    /** 热力图的大小 */
    fun setInitWH(width: Int, height: Int) {
        initW = width
        initH = height
        requestLayout()
    }

    fun setOnHeatMapDragListener(l: (Float, Float) -> Unit) {
        onDrag = l
    }

    /** 课表可见区的大小 */
    fun setMaxAreaWidthHeight(width: Float, height: Float) {
        maxAreaW = width * ratioW
        maxAreaH = height * ratioH
    }

    /** 课表可见区相对热力图区域的位置；isRight 为课表已滚到热力图区域的右边之外 */
    fun setArea(isRight: Boolean, offsetLeft: Float = 0f, offsetRight: Float = 0f, offsetTop: Float = 0f, offsetBottom: Float = 0f) {
        this.isRight = isRight
        if (!isRight) {
            area.set(offsetLeft * ratioW, offsetTop * ratioH, offsetRight * ratioW, offsetBottom * ratioH)
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (initW > 0) setMeasuredDimension(initW, initH) else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isRight) canvas.drawRect(area, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrag || isRight) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!area.contains(event.x, event.y)) return false
            }
            MotionEvent.ACTION_MOVE -> {
                val width = maxOf(area.width(), minOf(maxAreaW, initW.toFloat()))
                val height = maxOf(area.height(), minOf(maxAreaH, initH.toFloat()))
                val left = (area.left + event.x - lastX).coerceIn(0f, maxOf(0f, initW - width))
                val top = (area.top + event.y - lastY).coerceIn(0f, maxOf(0f, initH - height))
                area.set(left, top, left + width, top + height)
                invalidate()
                onDrag?.invoke(left / ratioW, top / ratioH)
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
