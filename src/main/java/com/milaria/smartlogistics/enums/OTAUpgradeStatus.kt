/*
 * Upgrade status enum with a single value, PENDING.
 */
package com.milaria.smartlogistics.enums

enum class OTAUpgradeStatus {
    PENDING
}
