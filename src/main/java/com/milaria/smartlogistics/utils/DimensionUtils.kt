/*
 * Converts between dp, sp and pixels and reads screen size. The Context versions do the work from
 * the resources' display metrics. The Fragment versions delegate to their activity, and the View
 * versions delegate to their context. Fragment versions return zero when the fragment has no
 * activity.
 */
@file:JvmName("DimensionUtils")

package com.milaria.smartlogistics.utils

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

val Context.screenWidth: Int
    get() {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels
    }

val Context.screenHeight: Int
    get() {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels
    }

fun Context.dp2px(value : Int) : Int{
    val density = resources.displayMetrics.density
    // toInt truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
    return (value * density).toInt()
}

fun Context.dp2px(value : Float) : Int{
    val density = resources.displayMetrics.density
    return (value * density).toInt()
}

fun Context.sp2px(value : Int) : Int{
    val scaleDensity = resources.displayMetrics.scaledDensity
    // scaledDensity includes the user's font scale, so sp results change with the system font
    // size.
    return (value * scaleDensity).toInt()
}

fun Context.sp2px(value : Float) : Int{
    val scaleDensity = resources.displayMetrics.scaledDensity
    return (value * scaleDensity).toInt()
}

fun Context.px2dp(px : Int) : Float{
    val density = resources.displayMetrics.density
    // No rounding is done: 27 px at density 2.75 gives about 9.82.
    return (px / density)
}

fun Context.px2sp(px : Int) : Float{
    val scaleDensity = resources.displayMetrics.scaledDensity
    return (px / scaleDensity)
}

fun Context.dimen2px(resource : Int) : Int{
    // getDimensionPixelSize rounds to a whole pixel and keeps a nonzero size at least one pixel.
    return resources.getDimensionPixelSize(resource)
}

val Fragment.screenWidth: Int
    get() {
        // Zero stands for a detached fragment, so callers cannot tell it apart from a real zero
        // size.
        return activity?.screenWidth ?: 0
    }

val Fragment.screenHeight: Int
    get() {
        return activity?.screenHeight ?: 0
    }

fun Fragment.dp2px(value : Int) : Int{
    return activity?.dp2px(value) ?: 0
}

fun Fragment.dp2px(value : Float) : Int{
    return activity?.dp2px(value) ?: 0
}

fun Fragment.sp2px(value : Int) : Int{
    return activity?.sp2px(value) ?: 0
}

fun Fragment.sp2px(value : Float) : Int{
    return activity?.sp2px(value) ?: 0
}

fun Fragment.px2dp(px : Int) : Float{
    return activity?.px2dp(px) ?: 0f
}

fun Fragment.px2sp(px : Int) : Float{
    return activity?.px2sp(px) ?: 0f
}

fun Fragment.dimen2px(resource : Int) : Int{
    return activity?.dimen2px(resource) ?: 0
}

val View.screenWidth: Int
    get() {
        return context.screenWidth
    }

val View.screenHeight: Int
    get() {
        return context.screenHeight
    }

fun View.dp2px(value : Int) : Int{
    return context.dp2px(value)
}

fun View.dp2px(value : Float) : Int{
    return context.dp2px(value)
}

fun View.sp2px(value : Int) : Int{
    return context.sp2px(value)
}

fun View.sp2px(value : Float) : Int{
    return context.sp2px(value)
}

fun View.px2dp(px : Int) : Float{
    return context.px2dp(px)
}

fun View.px2sp(px : Int) : Float{
    return context.px2sp(px)
}

fun View.dimen2px(resource : Int) : Int{
    return context.dimen2px(resource)
}
