package com.milaria.smartlogistics.utils

import android.view.View
import java.util.WeakHashMap

/**
 * Weak keys, so a view's click time never keeps the view alive.
 */
private val clickTimes = WeakHashMap<View, Long>()

/**
 * When the view was last clicked through singleClick, 0 before that.
 */
var View.lastClickTime: Long
    get() = clickTimes[this] ?: 0L
    set(value) {
        clickTimes[this] = value
    }

/**
 * A click listener that ignores a click coming within time ms of the last one; a Checkable view takes every click.
 */
fun <T : View> T.singleClick(time: Long = 800L, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A Checkable toggles itself on every click, so skipping block would leave its state and
        // the handler out of step. E.g. time 800: clicks at 0, 500 and 900 run block at 0 and 900.
        if (now - lastClickTime > time || this is android.widget.Checkable) {
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
