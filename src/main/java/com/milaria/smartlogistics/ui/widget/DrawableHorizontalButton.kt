package com.milaria.smartlogistics.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * A button whose drawableStart (or drawableEnd) stays next to its text, drawable and text being
 * centred together, also when the button is wider than its content (match_parent). A plain Button
 * draws the drawable at its edge and centres only the text.
 *
 * With drawables on both sides, or none, it draws like a plain Button.
 */
class DrawableHorizontalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawablesRelative
        val start = drawables[0]
        val end = drawables[2]
        // Exactly one side must have a drawable; otherwise this stays null.
        val drawable = if (start != null && end == null) start else if (end != null && start == null) end else null
        if (drawable == null) {
            super.onDraw(canvas)
            return
        }
        // Laid out against the drawable's edge, then shifted by half of the free space.
        val horizontal = if (drawable === start) Gravity.START else Gravity.END
        val wanted = horizontal or Gravity.CENTER_VERTICAL
        // Any gravity given in XML is overridden. It is assigned only when it differs.
        if (gravity != wanted) gravity = wanted

        // Measured as a single line. Example: 300 px free, 100 px text, 24 px drawable, 8 px
        // padding → offset (300-132)/2 = 84.
        val textWidth = if (text.isNullOrEmpty()) 0f else paint.measureText(text.toString())
        val contentWidth = textWidth + drawable.intrinsicWidth + compoundDrawablePadding
        val available = width - paddingStart - paddingEnd
        // When the content is wider than the room, nothing is shifted.
        val offset = ((available - contentWidth) / 2f).coerceAtLeast(0f)
        // Towards the centre: right for a drawable on the left, left for one on the right.
        val drawableOnLeft = (drawable === start) != (layoutDirection == LAYOUT_DIRECTION_RTL)
        canvas.save()
        // The background is drawn before onDraw, so only the text and the drawable move.
        canvas.translate(if (drawableOnLeft) offset else -offset, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
