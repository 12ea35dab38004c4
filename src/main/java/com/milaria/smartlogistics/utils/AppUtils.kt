/*
 * Tells whether a package is installed: PackageManager either finds its info or throws
 * NameNotFoundException, which is read as false.
 */
package com.milaria.smartlogistics.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {

    fun isInstallApp(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
