package com.obmevia.framework.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.obmevia.framework.provider.InitProvider

/**
 * Short toasts from any thread (shown on the main thread); empty messages are not shown.
 */
object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(message: String?) {
        show(message)
    }

    /**
     * For error texts from the server or the network layer.
     */
    @JvmStatic
    fun showError(message: String?) {
        show(message)
    }

    private fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(InitProvider.application, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(InitProvider.application, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
