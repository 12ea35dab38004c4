package com.milaria.smartlogistics.ui.widget.datepicker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * 滚轮选择器
 *
 * A vertical wheel of strings: the selected one is drawn large in the middle, its neighbours
 * smaller and fainter above and below. Dragged or flung, it always comes to rest on an item and
 * then reports it to the select listener. With scroll loop on, the last item is followed by the
 * first again.
 */
class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Rows drawn: the selected one and two on each side.
         */
        private const val VISIBLE_ITEMS = 5

        /**
         * Text size of the rows farthest from the middle, as a fraction of the selected one's.
         */
        private const val MIN_TEXT_SCALE = 0.7f

        /**
         * Alpha, out of 255, of the rows at the edge of the visible area.
         */
        private const val MIN_ALPHA = 60

        /**
         * Snap duration in milliseconds.
         */
        private const val SNAP_DURATION = 200L
    }

    private val data = mutableListOf<String>()

    private var selectedIndex = 0

    private var isLoop = false

    private var canScroll = true

    private var onSelectListener: ((String) -> Unit)? = null

    /**
     * Converted once, using this view's display metrics.
     */
    private val maxTextSize = sp(18f)

    private val itemHeight = dp(40f)

    /**
     * How far the rows are dragged from their resting place, in px; positive is downwards. Kept
     * within half a row: a longer drag moves the selection instead.
     */
    private var moveLen = 0f

    private var lastDownY = 0f

    private var lastScrollerY = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    private val selectedColor = Color.parseColor("#333333")

    private val normalColor = Color.parseColor("#999999")

    private val scroller = OverScroller(context)

    private var velocityTracker: VelocityTracker? = null

    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    private var snapAnimator: ValueAnimator? = null

    /**
     * Replaces the items and selects the first. The select listener is not called.
     */
    fun setData(list: List<String>) {
        stopScrolling()
        data.clear()
        data.addAll(list)
        // The selection resets with no listener call; callers follow up with setSelected.
        selectedIndex = 0
        moveLen = 0f
        invalidate()
    }

    fun setSelected(index: Int) {
        // An index out of range is ignored, including the -1 that setSelected(text) passes for an
        // unknown text.
        if (index !in data.indices) return
        stopScrolling()
        selectedIndex = index
        moveLen = 0f
        invalidate()
    }

    /**
     * Selects the item equal to text; does nothing when there is none.
     */
    fun setSelected(text: String) {
        setSelected(data.indexOf(text))
    }

    fun getSelected(): String? = data.getOrNull(selectedIndex)

    fun setOnSelectListener(listener: (String) -> Unit) {
        onSelectListener = listener
    }

    /**
     * Whether the last item is followed by the first again (and the first preceded by the last).
     */
    fun setScrollLoop(isLoop: Boolean) {
        this.isLoop = isLoop
        invalidate()
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 5 rows of 40dp give 200dp plus padding, unless the parent fixes the height.
        val height = resolveSize((itemHeight * VISIBLE_ITEMS).roundToInt() + paddingTop + paddingBottom, heightMeasureSpec)
        val width = resolveSize(dp(60f).roundToInt() + paddingLeft + paddingRight, widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val centerX = (paddingLeft + width - paddingRight) / 2f
        val centerY = (paddingTop + height - paddingBottom) / 2f
        // half is 3: one more row on each side than is visible, so a row sliding in during a drag
        // is already drawn.
        val half = VISIBLE_ITEMS / 2 + 1
        for (offset in -half..half) {
            val index = indexAt(selectedIndex + offset) ?: continue
            val y = centerY + offset * itemHeight + moveLen
            // 0 in the middle, 1 at the edge of the visible rows.
            val distance = (abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f))).coerceIn(0f, 1f)
            val scale = 1f - (1f - MIN_TEXT_SCALE) * distance.pow(2)
            paint.textSize = maxTextSize * scale
            // At exactly half a row, where a drag is held at an end, no row is highlighted.
            paint.color = if (offset == 0 && abs(moveLen) < itemHeight / 2) selectedColor else normalColor
            paint.alpha = (255 - (255 - MIN_ALPHA) * distance).toInt()
            val metrics = paint.fontMetrics
            // Moves the baseline so the glyphs are centred vertically on y.
            val baseline = y - (metrics.ascent + metrics.descent) / 2f
            canvas.drawText(data[index], centerX, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A locked wheel, or one with fewer than two items, never moves and doesn't claim the
        // touch.
        if (!canScroll || data.size < 2) return super.onTouchEvent(event)
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopScrolling()
                lastDownY = event.y
                // Stops a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                scrollBy(event.y - lastDownY)
                lastDownY = event.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity is in px per second, capped at the system maximum.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocity = tracker.yVelocity.toInt()
                tracker.recycle()
                velocityTracker = null
                parent?.requestDisallowInterceptTouchEvent(false)
                // A cancelled touch never flings; it only snaps from where it stopped.
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0
                    // The fling has no bounds of its own. When not looping, scrollBy stops it at
                    // the first or last item.
                    scroller.fling(0, 0, 0, velocity, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
                    postInvalidateOnAnimation()
                } else {
                    snap()
                }
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.isFinished) return
        if (scroller.computeScrollOffset()) {
            val y = scroller.currY
            scrollBy((y - lastScrollerY).toFloat())
            lastScrollerY = y
            // Also reached when scrollBy forced the fling to stop at an end.
            if (scroller.isFinished) {
                snap()
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the scroller and animator so no snap reports an item after the view has left the
        // window.
        stopScrolling()
        super.onDetachedFromWindow()
    }

    /**
     * Moves the rows by dy px; each half row passed moves the selection by one. Without loop the
     * rows stop at the first and last item.
     */
    private fun scrollBy(dy: Float) {
        moveLen += dy
        // Example with a 40px row: moveLen 25 moves the selection up one item and leaves moveLen
        // at −15.
        while (moveLen > itemHeight / 2) {
            // Dragged down: the item above comes into the middle.
            if (!isLoopActive() && selectedIndex == 0) {
                // Held at half a row past the first item; the following snap brings it back to 0.
                moveLen = itemHeight / 2
                scroller.forceFinished(true)
                break
            }
            selectedIndex = indexAt(selectedIndex - 1) ?: 0
            moveLen -= itemHeight
        }
        while (moveLen < -itemHeight / 2) {
            if (!isLoopActive() && selectedIndex == data.size - 1) {
                moveLen = -itemHeight / 2
                scroller.forceFinished(true)
                break
            }
            selectedIndex = indexAt(selectedIndex + 1) ?: (data.size - 1)
            moveLen += itemHeight
        }
        invalidate()
    }

    /**
     * Brings the selected row back to the middle, then reports it.
     */
    private fun snap() {
        // Cancelling a snap that is still running stops it from reporting, through the cancelled
        // flag below.
        snapAnimator?.cancel()
        // Also reached on a plain tap, which reports the current item again.
        if (moveLen == 0f) {
            performSelect()
            return
        }
        snapAnimator = ValueAnimator.ofFloat(moveLen, 0f).apply {
            duration = SNAP_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                moveLen = it.animatedValue as Float
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                // onAnimationEnd also fires after a cancel; this flag keeps a cancelled snap from
                // resetting moveLen or reporting.
                private var cancelled = false

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!cancelled) {
                        moveLen = 0f
                        performSelect()
                    }
                }
            })
            start()
        }
    }

    private fun stopScrolling() {
        scroller.forceFinished(true)
        snapAnimator?.cancel()
        snapAnimator = null
    }

    private fun performSelect() {
        data.getOrNull(selectedIndex)?.let { onSelectListener?.invoke(it) }
    }

    /**
     * The data index shown at a row's position: wrapped with loop on, null past the ends otherwise.
     */
    private fun indexAt(position: Int): Int? {
        if (data.isEmpty()) return null
        return if (isLoopActive()) {
            // floorMod keeps negative positions in range: -1 with 7 items gives 6.
            Math.floorMod(position, data.size)
        } else {
            position.takeIf { it in data.indices }
        }
    }

    /**
     * Looping needs more items than rows on screen, or the same item would show twice at once.
     */
    private fun isLoopActive(): Boolean = isLoop && data.size > VISIBLE_ITEMS

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
