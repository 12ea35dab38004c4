package com.obmevia.framework.util.utilcode.util

/**
 * Delegates to utilcode's DeviceUtils (com.blankj.utilcode.util).
 */
object DeviceUtils {

    /**
     * Device id that stays the same for this installation (utilcode keeps it once made).
     */
    @JvmStatic
    fun getUniqueDeviceId(): String = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()
}
