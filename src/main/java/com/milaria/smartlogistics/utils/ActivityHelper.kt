/*
 * Keeps one shared stack of live Activities that callers push onto and pop from, finishing each
 * Activity as it is removed, and adds process-exit helpers plus a double-back-to-exit check. The
 * stack only knows Activities that called pushActivity, so the pop and lookup functions match by
 * exact runtime class against that list.
 */
@file:JvmName("ActivityHelper")

package com.milaria.smartlogistics.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import java.util.Stack
import kotlin.properties.Delegates
import kotlin.system.exitProcess

val activityStack: Stack<Activity> by lazy { Stack<Activity>() }

fun pushActivity(activity: Activity) {
    activityStack.add(activity)
}

/**
 * Throws if the stack is empty, since lastElement has no fallback.
 */
fun currentActivity(): Activity = activityStack.lastElement()

fun popCurrentActivity() = popActivity(activityStack.lastElement())

fun popActivity(activity: Activity?) {
    activityStack.remove(activity)
    if (activity?.isFinishing == false) {
        activity.finish()
    }
}

fun popActivity(cls: Class<*>) {
    val activity = activityStack.firstOrNull { it.javaClass == cls }
    if (activity != null) popActivity(activity)
}

fun popAllActivityAboveOne(cls: Class<*>) {
    // This guard is what lets the loop below end: without a match somewhere, peek would eventually
    // reach an empty stack.
    if (activityStack.none { it.javaClass == cls }) return
    while (true) {
        val activity = activityStack.peek()
        if (activity.javaClass == cls) break
        popActivity(activity)
    }
}

/**
 * 弹出除此 Activity 以外的所有 Activity
 * @param cls
 */
fun popAllActivityExceptOne(cls: Class<out Activity>) {
    activityStack.filter { it.javaClass != cls }.forEach { popActivity(it) }
}

fun popAllActivity() {
    for (activity in activityStack) activity.finish()
    activityStack.clear()
}

fun getSpecifiedActivity(cls: Class<*>): Activity? = activityStack.firstOrNull { it.javaClass == cls }

/**
 * app 退出,
 */
fun AppExit() {
    try {
        popAllActivity()
        //completely shut down this running proc
        android.os.Process.killProcess(android.os.Process.myPid())
        //halt the runtime and the VM it is running
        exitProcess(0)
    } catch (ignored: Exception) {
    }
}

/**
 * 检测某页面是否处于前台
 *
 * @param className
 */
fun isForeground(context: Context?, className: String): Boolean {
    if (context == null || TextUtils.isEmpty(className))
        return false

    val am = context.activityManager
    // get the info from the currently running task
    val taskList = am.getRunningTasks(1)
    if (taskList != null && taskList.isNotEmpty()) {
        val cpn = taskList[0].topActivity
        return className == cpn?.className
    }
    return false
}

/**
 * One delegate backs this property for every Activity, so the interval is measured between any two
 * back presses. The first press compares against 0 and always gets the toast. Presses at 10000 and
 * 11500 ms differ by 1500, which is under 2000, so the process is killed.
 */
private var Activity.backPressedTime: Long by Delegates.observable(0L) { _, oldValue, newValue ->
    //如果点击间隔小于2秒则退出程序
    if (newValue - oldValue < 2000) {
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    } else {
        App.instance.getString(R.string.please_click_back_again_eixt_app).toast()
    }
}

fun Activity.exitAPP() {
    backPressedTime = System.currentTimeMillis()
}
