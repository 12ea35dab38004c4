package com.milaria.smartlogistics.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * 状态栏工具
 */
object StatusBarUtil {

    /**
     * Tag key marking a view already pushed down by the status bar height, so it is not pushed twice.
     */
    private const val TAG_KEY_HAVE_SET_OFFSET = -123

    /**
     * Colours the status bar.
     *
     * @param statusBarAlpha 0 to 255, how much black is laid over the colour (0 = the colour as is)
     */
    fun setColor(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int) {
        val window = activity.window
        // A translucent status bar would lay its own scrim over statusBarColor;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = calculateStatusColor(color, statusBarAlpha)
    }

    /**
     * Dark status bar icons and text, for a light status bar.
     */
    fun setLightMode(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * Lets the content (e.g. a header image) reach under a transparent status bar.
     *
     * @param needOffsetView a view to move down by the status bar height (e.g. the title bar), or
     * null to leave the layout as it is
     */
    @SuppressLint("InlinedApi")
    fun setTransparentForImageView(activity: Activity, needOffsetView: View?) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // Kept: the other flags, such as the light status bar set by setLightMode.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // With null, the content starts under the status bar.
        needOffsetView?.let { addMarginTopEqualStatusBarHeight(activity, it) }
    }

    private fun addMarginTopEqualStatusBarHeight(activity: Activity, view: View) {
        // Without this, each repeat call on the same view would add the height again.
        if (view.getTag(TAG_KEY_HAVE_SET_OFFSET) == true) return
        // A view without margin params is left as it is and is not tagged.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.topMargin += getStatusBarHeight(activity)
        // Reassigned so the view asks for a new layout.
        view.layoutParams = layoutParams
        view.setTag(TAG_KEY_HAVE_SET_OFFSET, true)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun getStatusBarHeight(activity: Activity): Int {
        // The platform's own dimen. When it is missing the height is 0, the margin stays the same,
        // but the view is still tagged.
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * The colour darkened by alpha/255 towards black.
     */
    @ColorInt
    private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        // A non-positive alpha keeps the colour, its own alpha included; otherwise the result is
        // always opaque.
        if (alpha <= 0) return color
        // E.g. alpha 51: a = 0.8, so red 200 becomes 160. An alpha above 255 counts as 255, which
        // gives black.
        val a = 1 - alpha.coerceAtMost(255) / 255f
        // Adding 0.5 rounds to the nearest value instead of truncating.
        val red = (Color.red(color) * a + 0.5).toInt()
        val green = (Color.green(color) * a + 0.5).toInt()
        val blue = (Color.blue(color) * a + 0.5).toInt()
        return Color.rgb(red, green, blue)
    }
}
