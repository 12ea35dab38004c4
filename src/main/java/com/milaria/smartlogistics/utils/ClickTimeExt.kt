/*
 * Function-form getter and setter for the per-view lastClickTime that singleClick checks.
 */
package com.milaria.smartlogistics.utils

import android.view.View

fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}
