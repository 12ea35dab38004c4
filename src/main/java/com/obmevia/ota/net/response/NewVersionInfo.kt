package com.obmevia.ota.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The pending upgrade of a vehicle (TaskResponse.newVersionInfo, OTAMessage.versionInfo).
 * Parcelable so the install pages can pass it in an Intent.
 *
 * appUpgradeStatus: 1/3 downloaded, 2 installing, 4 none, 5 appointment set, 6 appointment
 * requested, 7 cancel requested. fileSize is in KB as text; installTime in minutes as text;
 * subscribeUpgradeTime is "yyyy-MM-dd HH:mm:ss"; taskEndTime is epoch seconds.
 * updatestatus, downloadendtime, updateinf, remark, downloadTime and endtimestamp are the fields
 * Mock fills.
 */
@Keep
@Parcelize
data class NewVersionInfo(
    val taskId: String? = null,
    val appUpgradeStatus: Int? = null,
    val version: String? = null,
    val fileSize: String? = null,
    val installTime: String? = null,
    val installReleaseNote: String? = null,
    val disclaimer: String? = null,
    val subscribeUpgradeTime: String? = null,
    val taskEndTime: Long? = null,
    val updatestatus: Int? = null,
    val downloadendtime: String? = null,
    val updateinf: String? = null,
    val remark: String? = null,
    val downloadTime: String? = null,
    val endtimestamp: Long? = null
) : Parcelable
