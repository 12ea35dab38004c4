package com.milaria.smartlogistics.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the activity's window, whichever view has the focus.
 */
fun hideSoftInput(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    // With nothing focused, the decor view's token still names the window. With no attached window
    // there is nothing to hide.
    val token = activity.currentFocus?.windowToken ?: activity.window?.decorView?.windowToken ?: return
    imm.hideSoftInputFromWindow(token, 0)
}

/**
 * Opens this app's page in the system settings (permissions, notifications...); where that page
 * can't be opened, the settings' main page.
 */
fun intoIntentSetting(context: Context) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    )
    // Started from a non-activity context, the settings need a task of their own.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.loge()
        // If even the main settings page can't be opened, both errors are logged and nothing
        // opens.
        val fallback = Intent(Settings.ACTION_SETTINGS)
        if (context !is Activity) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(fallback)
        } catch (e: ActivityNotFoundException) {
            e.loge()
        }
    }
}

/**
 * JvmName keeps this extension apart from intoIntentSetting(Context) on the JVM.
 */
@JvmName("intoIntentSettingSelf")
fun Context.intoIntentSetting() = intoIntentSetting(this)

/**
 * Whether the app with this package name (e.g. "com.tencent.mm") is installed.
 */
fun isApplicationAvailable(context: Context, packageName: String): Boolean =
    AppUtils.isInstallApp(context, packageName)
