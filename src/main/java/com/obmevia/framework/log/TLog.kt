/*
 * Each call writes to logcat on the caller's thread. If a log file is set, it then queues a task
 * that opens the file in append mode and writes one timestamped line with the level letter and
 * tag, plus any stack trace.
 */
package com.obmevia.framework.log

import android.util.Log
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The SDK's logger: writes to logcat (when LogConfig allows) and appends to LogConfig's log file
 * once LogConfig.init has run. File writes happen on one background thread, in call order.
 */
object TLog {

    private const val TAG = "ObmeviaSDK"
    /**
     * A daemon thread, so pending log writes do not keep the process alive.
     */
    private val writer = Executors.newSingleThreadExecutor { r ->
        Thread(r, "TLog").apply { isDaemon = true }
    }

    @JvmStatic
    @JvmOverloads
    fun v(msg: String?, tr: Throwable? = null) = log(Log.VERBOSE, "V", msg, tr)

    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, tr: Throwable? = null) = log(Log.DEBUG, "D", msg, tr)

    @JvmStatic
    @JvmOverloads
    fun i(msg: String?, tr: Throwable? = null) = log(Log.INFO, "I", msg, tr)

    @JvmStatic
    @JvmOverloads
    fun w(msg: String?, tr: Throwable? = null) = log(Log.WARN, "W", msg, tr)

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, tr: Throwable? = null) = log(Log.ERROR, "E", msg, tr)

    private fun log(priority: Int, level: String, msg: String?, tr: Throwable?) {
        // A null message is logged as the text null rather than skipped.
        val text = msg ?: "null"
        if (LogConfig.printToLogcat) {
            val line = if (tr != null) text + '\n' + Log.getStackTraceString(tr) else text
            Log.println(priority, TAG, line)
        }
        val file = LogConfig.logFile ?: return
        // The time is taken here, not inside the task, so a queued line carries the moment of the
        // call.
        val time = System.currentTimeMillis()
        writer.execute {
            try {
                PrintWriter(FileWriter(file, true)).use { out ->
                    out.print(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(time)))
                    out.print(" $level/$TAG: ")
                    out.println(text)
                    tr?.printStackTrace(out)
                }
            } catch (e: Exception) {
                // A failed write is dropped and never retried; it is reported to logcat only when
                // logcat output is on.
                if (LogConfig.printToLogcat) Log.w(TAG, "cannot write log file", e)
            }
        }
    }
}
