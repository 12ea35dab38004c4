package com.obmevia.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-to-refresh header with a spinning progress indicator: it fades in while pulled and spins
 * while refreshing.
 */
class ProgressHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        gravity = Gravity.CENTER
        val size = (HEIGHT_DP / 2 * resources.displayMetrics.density).toInt()
        addView(progressBar, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        minimumHeight = (HEIGHT_DP * resources.displayMetrics.density).toInt()
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            progressBar.alpha = percent.coerceIn(0f, 1f)
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        progressBar.visibility = if (newState == RefreshState.None) View.INVISIBLE else View.VISIBLE
        if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            progressBar.alpha = 1f
        }
    }

    private companion object {
        const val HEIGHT_DP = 60f
    }
}
