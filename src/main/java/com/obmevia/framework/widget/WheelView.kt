package com.obmevia.framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.obmevia.pack.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Vertical wheel picker showing an odd number of rows (wv_visibleItems, default 5) with the
 * selected row in the middle. Dragging or flinging settles on a row; the listener is told when the
 * user settles on a row, not when the position is set from code.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(wheelView: WheelView, data: Any, position: Int)
    }

    private val items = mutableListOf<Any>()
    private var listener: OnItemSelectedListener? = null
    private var visibleItems = 5
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var showDivider = false
    private var lineSpacing: Float

    /** Scroll offset in px; row i is centred when offset == i * itemHeight. */
    private var offset = 0f
    private var lastNotified = -1
    private val scroller = OverScroller(context)

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            offset = (offset + distanceY).coerceIn(0f, maxOffset())
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scroller.fling(0, offset.toInt(), 0, -velocityY.toInt(), 0, 0, 0, maxOffset().toInt())
            val target = (scroller.finalY / itemHeight()).roundToInt() * itemHeight()
            scroller.startScroll(0, offset.toInt(), 0, target.roundToInt() - offset.toInt(), scroller.duration)
            postInvalidateOnAnimation()
            return true
        }
    })

    init {
        val density = resources.displayMetrics.density
        var selectedSize = 18 * density
        var normalSize = 16 * density
        var selectedColor = Color.BLACK
        var normalColor = Color.GRAY
        var dividerColor = Color.LTGRAY
        lineSpacing = 12 * density
        context.obtainStyledAttributes(attrs, R.styleable.SdkFrameworkWheelView).apply {
            visibleItems = getInt(R.styleable.SdkFrameworkWheelView_wv_visibleItems, visibleItems)
            selectedSize = getDimension(R.styleable.SdkFrameworkWheelView_wv_selectedTextSize, selectedSize)
            normalSize = getDimension(R.styleable.SdkFrameworkWheelView_wv_unselectedTextSize, normalSize)
            selectedColor = getColor(R.styleable.SdkFrameworkWheelView_wv_selectedItemTextColor, selectedColor)
            normalColor = getColor(R.styleable.SdkFrameworkWheelView_wv_normalItemTextColor, normalColor)
            lineSpacing = getDimension(R.styleable.SdkFrameworkWheelView_wv_lineSpacing, lineSpacing)
            showDivider = getBoolean(R.styleable.SdkFrameworkWheelView_wv_showDivider, showDivider)
            dividerColor = getColor(R.styleable.SdkFrameworkWheelView_wv_dividerColor, dividerColor)
            recycle()
        }
        if (visibleItems % 2 == 0) visibleItems++
        selectedPaint.textSize = selectedSize
        selectedPaint.color = selectedColor
        normalPaint.textSize = normalSize
        normalPaint.color = normalColor
        dividerPaint.color = dividerColor
        dividerPaint.strokeWidth = density
    }

    /** Current data of the wheel. */
    val dataItems: List<Any>
        get() = items

    /** Row at the centre of the wheel. */
    val selectedItemPosition: Int
        get() = if (items.isEmpty()) 0 else (offset / itemHeight()).roundToInt().coerceIn(0, items.size - 1)

    /**
     * Replaces the data; keeps the selected position when it still exists, else selects row 0.
     */
    fun setDataItems(data: List<Any>) {
        val position = selectedItemPosition
        items.clear()
        items.addAll(data)
        scroller.forceFinished(true)
        offset = if (position < items.size) position * itemHeight() else 0f
        lastNotified = selectedItemPosition
        requestLayout()
        invalidate()
    }

    /**
     * Selects the row without telling the listener; an index outside the data is ignored.
     */
    fun setSelectedItemPosition(position: Int) {
        if (position < 0 || position >= items.size) return
        scroller.forceFinished(true)
        offset = position * itemHeight()
        lastNotified = position
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    private fun itemHeight(): Float = selectedPaint.fontSpacing + lineSpacing

    private fun maxOffset(): Float = ((items.size - 1).coerceAtLeast(0)) * itemHeight()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (itemHeight() * visibleItems).toInt() + paddingTop + paddingBottom
        val widest = items.maxOfOrNull { selectedPaint.measureText(it.toString()) } ?: 0f
        val desiredWidth = widest.toInt() + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestures.onTouchEvent(event)
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) &&
            scroller.isFinished
        ) {
            settle()
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat().coerceIn(0f, maxOffset())
            postInvalidateOnAnimation()
            if (scroller.isFinished) settle()
        }
    }

    private fun settle() {
        val target = selectedItemPosition * itemHeight()
        if (abs(target - offset) > 0.5f) {
            scroller.startScroll(0, offset.toInt(), 0, target.roundToInt() - offset.toInt(), SETTLE_DURATION)
            postInvalidateOnAnimation()
            return
        }
        offset = target
        invalidate()
        val position = selectedItemPosition
        if (items.isNotEmpty() && position != lastNotified) {
            lastNotified = position
            listener?.onItemSelected(this, items[position], position)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val itemHeight = itemHeight()
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val first = ((offset / itemHeight).toInt() - visibleItems / 2 - 1).coerceAtLeast(0)
        val last = ((offset / itemHeight).toInt() + visibleItems / 2 + 1).coerceAtMost(items.size - 1)
        for (i in first..last) {
            val y = centerY + i * itemHeight - offset
            val selected = abs(y - centerY) < itemHeight / 2
            val paint = if (selected) selectedPaint else normalPaint
            val baseline = y - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(items[i].toString(), centerX, baseline, paint)
        }
        if (showDivider) {
            canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
            canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
        }
    }

    private companion object {
        const val SETTLE_DURATION = 200
    }
}
