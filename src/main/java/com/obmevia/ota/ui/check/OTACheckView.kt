/*
 * Callbacks that the OTA check presenter drives: loading toggles, one state per upgrade status
 * from a task check, a failure, and updateInstallStatus for MQTT-pushed install progress with its
 * result type, version info and fail reason.
 */
package com.obmevia.ota.ui.check

import com.obmevia.framework.mvp.base.MvpView
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.net.response.TaskResponse

interface OTACheckView : MvpView {

    fun showDownloaded(hasAppointment: Boolean, response: TaskResponse)
    fun resetStatus()

    fun hideLoading()

    fun showTip(msg: String?)

    fun showLoading()

    fun checkTaskFail()

    fun updateInstallStatus(step: Int?, response: NewVersionInfo?, failReason: String?)

    fun showInstalling(response: TaskResponse)

    fun showNoNewVersion(response: TaskResponse)

    fun showAppointmentState(response: TaskResponse)
}
