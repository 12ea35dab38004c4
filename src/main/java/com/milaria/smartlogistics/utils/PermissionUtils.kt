/*
 * Checks runtime permissions, treats all of them as granted below Android 6.0, and rejects an
 * empty permission array.
 */
package com.milaria.smartlogistics.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Returns true only if every listed permission is granted; an empty argument list returns
     * true.
     */
    fun isGranted(context: Context, vararg permission: String): Boolean {
        for (item in permission) {
            if (!isGranted(context, item)) return false
        }
        return true
    }

    fun isGranted(context: Context, permission: String): Boolean {
        // Before API 23, permissions are granted at install time, so no runtime check is made.
        if (!isMarshmallow()) return true
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断sdk版本是否不低于6.0
     */
    private fun isMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * 判断权限是否为空
     */
    @Throws(Exception::class)
    fun validatePermissions(permissions: Array<String>) {
        if (permissions.isEmpty()) throw Exception("the permission can't be null")
    }
}
