/*
 * Network-state helpers: a connectivity check through ConnectivityManager and a reachability probe
 * that runs a single ping to a fixed host.
 */
package com.milaria.smartlogistics.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

private const val TAG = "NetworkUtils"

/**
 * 获取活动网络信息
 */
private fun getActiveNetworkInfo(context: Context): NetworkInfo {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo!!
}

fun isConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network yields false instead of throwing.
    return cm.activeNetworkInfo?.isConnected ?: false
}

val isAvailableByPing: Boolean
    get() {
        var result: Process? = null
        try {
            val ip = "123.125.114.144" // ping 的地址，可以换成任何一种可靠的外网
            // Sends one echo request with a one-second deadline, so the getter blocks the calling
            // thread until the process exits.
            val p = Runtime.getRuntime().exec("ping -c 1 -w 1 $ip") // ping网址1次
            result = p
            // ping的状态
            val status = p.waitFor()
            // Exit status 0 means a reply came back; any other status or an exception gives false,
            // and finally destroys the process on every path.
            if (status == 0) {
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            e.loge()
            return false
        } finally {
            result?.destroy()
        }
    }
