package com.obmevia.framework.log

import android.content.Context
import java.io.File

/**
 * Settings of TLog: the directory its log file goes to and whether messages also go to logcat.
 */
object LogConfig {

    const val LOG_FILE_NAME = "obmevia_sdk.log"

    /**
     * Both fields are volatile because TLog reads them from any thread. A null logFile turns file
     * logging off.
     */
    @Volatile
    var logFile: File? = null
        private set

    @Volatile
    var printToLogcat: Boolean = true
        private set

    /**
     * @param logDir directory of the log file (created if missing)
     * @param printToLogcat whether messages are also written to logcat
     */
    @JvmStatic
    fun init(context: Context, logDir: File?, printToLogcat: Boolean) {
        this.printToLogcat = printToLogcat
        logFile = logDir?.let {
            it.mkdirs()
            File(it, LOG_FILE_NAME)
        }
    }
}
