/*
 * A RecyclerView decoration that reserves space after each item and paints a divider drawable into
 * it, below items in VERTICAL mode and to their right in HORIZONTAL mode. The drawable comes from
 * the theme's listDivider attribute, or from a colour resource when the theme has none. Its
 * intrinsic size plus dividerHeight sets both the offset from getItemOffsets and the drawn
 * thickness, so the two stay in step. The padding fields only shorten the drawn bar and leave
 * offsets unchanged.
 */
package com.quasadex.duominuo.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R

/**
 * 默认分割线
 */
class DefaultItemDecoration @JvmOverloads constructor(
        context: Context,
        orientation: Int,
        dividerHeight: Int = 0
) : RecyclerView.ItemDecoration() {
    companion object {
        private const val TAG = "DividerItem"
        const val HORIZONTAL = LinearLayout.HORIZONTAL
        const val VERTICAL = LinearLayout.VERTICAL
        /**
         * Read with obtainStyledAttributes, so index 0 of the typed array is listDivider.
         */
        private val ATTRS = intArrayOf(
                android.R.attr.listDivider
        )
    }

    private var mDivider: Drawable?
    private val mBounds = Rect()
    private var mOrientation = 0

    /**
     * Extra thickness added to the drawable's intrinsic size. The constructor turns 0 into 1,
     * while setDividerHeight stores any value as given.
     */
    private var dividerHeight = 0
    /**
     * 屏幕左右padding
     */
    private var leftPadding = 0
    private var rightPadding = 0

    /**
     * 屏幕上下padding
     */
    private var topPadding = 0
    private var bottomPadding = 0

    init {
        this.dividerHeight = if (dividerHeight == 0) 1 else dividerHeight
        val typedArray = context.obtainStyledAttributes(ATTRS)
        mDivider = typedArray.getDrawable(0)
        if (mDivider == null) {
            Log.w(TAG,
                    "@android:attr/listDivider was not set in the theme used for this "
                            +
                            "DefaultItemDecoration. Please set that attribute all call setDrawable()"
            )
            mDivider = ColorDrawable(ContextCompat.getColor(context, R.color.color_ededed))
        }
        typedArray.recycle()
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        // Accepts only 0 or 1, the LinearLayout HORIZONTAL and VERTICAL values. Anything else
        // throws IllegalArgumentException, including a bad value passed to the constructor through
        // init.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        mOrientation = orientation
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (mDivider == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * Paints horizontal bars across the list inside the bottom offset of each item.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, the bars are limited to the content area and clipped to it. save and
        // restore keep that clip from affecting later drawing on the canvas.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        // 最后一项不画分割线
        val childCount = parent.childCount - 1
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding translationY keeps the bar attached to an item that moves during an
                // animation.
                val bottom = mBounds.bottom + Math.round(child.translationY)
                // With intrinsic height 2 and dividerHeight 1, the bar spans the last 3 px of the
                // decorated bounds, the same 3 px reserved by getItemOffsets.
                val top = bottom - mDivider!!.intrinsicHeight - dividerHeight
                mDivider!!.setBounds(
                        left + leftPadding,
                        top,
                        right - rightPadding,
                        bottom
                )
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * Mirrors drawVertical for horizontal lists: vertical bars in the right offset of each item,
     * shortened by topPadding and bottomPadding.
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                    parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        // 最后一项不画分割线
        val childCount = parent.childCount - 1
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
                val right = mBounds.right + Math.round(child.translationX)
                val left = right - mDivider!!.intrinsicWidth - dividerHeight
                mDivider!!.setBounds(
                        left,
                        top + topPadding,
                        right,
                        bottom - bottomPadding
                )
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * Called for every item view, and the offset it sets equals the thickness used when drawing.
     */
    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val divider = mDivider
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (mOrientation == VERTICAL) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), so only the bottom
            // offset is set.
            outRect[0, 0, 0] = divider.intrinsicHeight + dividerHeight
        } else {
            // Same form, setting only the right offset.
            outRect[0, 0, divider.intrinsicWidth + dividerHeight] = 0
        }
    }


    /**
     * Vertical lists use the left and right values and horizontal lists use top and bottom; each
     * only shortens the bar and never changes item offsets.
     */
    fun setPadding(horizontalPadding: Int, verticalPadding: Int) {
        this.leftPadding = horizontalPadding
        this.rightPadding = horizontalPadding
        this.topPadding = verticalPadding
        this.bottomPadding = verticalPadding
    }

    fun setLeftPadding(leftPadding: Int) {
        this.leftPadding = leftPadding
    }

    fun setRightPadding(rightPadding: Int) {
        this.rightPadding = rightPadding
    }

    fun setTopPadding(topPadding: Int) {
        this.topPadding = topPadding
    }

    fun setBottomPadding(bottomPadding: Int) {
        this.bottomPadding = bottomPadding
    }

    /**
     * Unlike the constructor, this keeps 0 as given, which leaves the thickness at the drawable's
     * intrinsic size.
     */
    fun setDividerHeight(dividerHeight: Int) {
        this.dividerHeight = dividerHeight
    }


}
