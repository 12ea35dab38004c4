/*
 * Compile-time constant VERSION_2, usable in annotations that need constant values.
 */
package com.milaria.smartlogistics.data.source.local

object DatabaseVersion {
    const val VERSION_2 = 2
}
