package com.milaria.smartlogistics.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格分割线
 *
 * Puts a gap of horizontalSpan between the columns and of verticalSpan between the rows (none
 * around the outside) and paints the gaps in the given colour. The column count is taken from the
 * RecyclerView's GridLayoutManager (or StaggeredGridLayoutManager); any other layout manager counts
 * as one column. Built with [Builder].
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Float,
    private val verticalSpan: Float,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /**
     * Reused for every child on every draw so that onDraw allocates nothing.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as one being removed, get no gaps at all.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val spanCount = getSpanCount(parent)
        val itemCount = state.itemCount
        val column = getSpanIndex(parent, view, position, spanCount)
        // Each column gives up the same width, so the cells stay equal: column i gets
        // i*span/n on its left and span - (i+1)*span/n on its right.
        val left = column * horizontalSpan / spanCount
        // Example with 3 columns and a span of 30: columns get 0/20, 10/10 and 20/0. Each
        // neighbouring pair adds up to 30, and every cell gives up 20.
        val right = horizontalSpan - (column + 1) * horizontalSpan / spanCount
        // Only the bottom edge carries the row gap, so nothing appears above the first row and the
        // last row gets none below.
        val bottom = if (isLastRow(parent, position, spanCount, itemCount)) 0f else verticalSpan
        // toInt truncates, so spans that don't divide evenly by the column count lose up to a
        // pixel per side.
        outRect.set(left.toInt(), 0, right.toInt(), bottom.toInt())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The decorated bounds include both the offsets and the child's margins, so margin
            // areas are painted too.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Translation is added so the painted strips follow items that are moving during item
            // animations.
            val childLeft = child.left + child.translationX
            val childTop = child.top + child.translationY
            val childRight = child.right + child.translationX
            val childBottom = child.bottom + child.translationY
            val left = bounds.left + child.translationX
            val top = bounds.top + child.translationY
            val right = bounds.right + child.translationX
            val bottom = bounds.bottom + child.translationY
            // The four strips of the decorated area around the child.
            if (childLeft > left) c.drawRect(left, top, childLeft, bottom, paint)
            if (right > childRight) c.drawRect(childRight, top, right, bottom, paint)
            // The top and bottom strips span only the child's width; the left and right strips
            // already cover the corners at full height.
            if (childTop > top) c.drawRect(childLeft, top, childRight, childTop, paint)
            if (bottom > childBottom) c.drawRect(childLeft, childBottom, childRight, bottom, paint)
        }
    }

    /**
     * With one column, left and right both work out to 0, so horizontalSpan has no effect.
     */
    private fun getSpanCount(parent: RecyclerView): Int = when (val layoutManager = parent.layoutManager) {
        is GridLayoutManager -> layoutManager.spanCount
        is StaggeredGridLayoutManager -> layoutManager.spanCount
        else -> 1
    }

    private fun getSpanIndex(parent: RecyclerView, view: View, position: Int, spanCount: Int): Int =
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            is StaggeredGridLayoutManager ->
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
            else -> 0
        }

    private fun isLastRow(parent: RecyclerView, position: Int, spanCount: Int, itemCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val lookup = layoutManager.spanSizeLookup
            // Rows are compared by span group, so items that take more than one span still end up
            // in the right row.
            return lookup.getSpanGroupIndex(position, spanCount) ==
                    lookup.getSpanGroupIndex(itemCount - 1, spanCount)
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            // Staggered rows don't line up; the last spanCount items close each column.
            return position >= itemCount - spanCount
        }
        return position == itemCount - 1
    }

    class Builder(private val context: Context) {

        private var horizontalSpan = 0f

        private var verticalSpan = 0f

        /**
         * If setColorResource is never called, 0 stays as the colour, which is fully transparent.
         */
        @ColorInt
        private var color = 0

        /**
         * Gap between the columns, in px.
         */
        fun setHorizontalSpan(horizontalSpan: Float): Builder {
            this.horizontalSpan = horizontalSpan
            return this
        }

        /**
         * Gap between the rows, in px.
         */
        fun setVerticalSpan(verticalSpan: Float): Builder {
            this.verticalSpan = verticalSpan
            return this
        }

        fun setColorResource(@ColorRes colorRes: Int): Builder {
            this.color = ContextCompat.getColor(context, colorRes)
            return this
        }

        fun build(): GridItemDecoration = GridItemDecoration(horizontalSpan, verticalSpan, color)
    }
}
