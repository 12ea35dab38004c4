/*
 * Callbacks the manage presenter uses to hand over a fetched task and toggle loading.
 */
package com.obmevia.ota.ui.appointment

import com.obmevia.framework.mvp.base.MvpView
import com.obmevia.ota.net.response.TaskResponse

interface AppointmentManageView : MvpView {
    fun showTask(response: TaskResponse)
    fun showLoading()
    fun hideLoading()
}
