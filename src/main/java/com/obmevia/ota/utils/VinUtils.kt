/*
 * Masks a VIN for display so only its last four characters stay visible.
 */
package com.obmevia.ota.utils

import android.text.TextUtils

object VinUtils {
    fun getVin(vin: String): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(vin)) {
            if (vin.length >= 4) {
                // For example, "ABCDEFG" becomes "***DEFG".
                vin.forEachIndexed { i, c ->
                    if (i >= vin.length - 4) {
                        sb.append(c)
                    } else {
                        sb.append("*")
                    }
                }
            } else {
                // A VIN shorter than four characters is fully masked, and an empty VIN gives "".
                vin.forEachIndexed { _, _ ->
                    sb.append("*")
                }
            }
        }
        return sb.toString()
    }
}
