package com.milaria.smartlogistics

import android.os.Environment
import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowEnvironment

/** What the job tests' bases share about the Robolectric sandbox. */
object Sandbox {

    /**
     * Runs [step] (a turn of the main looper) until [condition] holds, for up to 30 s of real time: the server answers
     * on real threads, and a class's first load in the sandbox can take seconds. False when the time runs out.
     */
    fun until(step: () -> Unit, condition: () -> Boolean): Boolean {
        // Wall-clock time, not looper time, because the waits are for real threads.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            step()
            if (condition()) return true
            // Gives the server threads time between turns instead of spinning.
            Thread.sleep(10)
        }
        return false
    }

    /**
     * A phone's shared storage is mounted: the app keeps downloads, crops and compressed uploads there (getAppCache).
     * FileProvider keeps each authority's folders for the process: those of an earlier test's sandbox are dropped.
     */
    fun mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
