/*
 * Shows short toasts through the application instance, so no activity is needed; null or empty
 * text shows nothing.
 */
package com.milaria.smartlogistics.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.milaria.smartlogistics.App

object ToastUtils {

    fun show(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun showShort(msg: CharSequence?) = show(msg)

    /**
     * The string is resolved with App.instance's resources first.
     */
    fun showShort(@StringRes resId: Int) = show(App.instance.getString(resId))
}

fun toast(msg: CharSequence?) = ToastUtils.show(msg)

@JvmName("toastSelf")
fun CharSequence?.toast() = ToastUtils.show(this)
