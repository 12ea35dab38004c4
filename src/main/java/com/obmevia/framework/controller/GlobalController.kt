/*
 * Tracks the MvpActivity currently on top. Only registerTopActivity can set it.
 */
package com.obmevia.framework.controller

import com.obmevia.framework.mvp.MvpActivity

//记录当前处于顶部的Activity
object GlobalController {
    var topActivity: MvpActivity? = null
        private set

    fun registerTopActivity(topActivity: MvpActivity) {
        this.topActivity = topActivity
    }

    fun unRegisterTopActivity(topActivity: MvpActivity) {
        // Clears the field only when the same instance is still registered, so a late unregister
        // from an older activity cannot erase a newer top activity.
        if (topActivity == this.topActivity) {
            this.topActivity = null
        }
    }
}
