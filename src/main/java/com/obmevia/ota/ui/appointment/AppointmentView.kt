/*
 * Callbacks the scheduling presenter uses for loading state and a successful operation.
 */
package com.obmevia.ota.ui.appointment

import com.obmevia.framework.mvp.base.MvpView

interface AppointmentView : MvpView {
    fun executeSuccess()
    fun showLoading()
    fun hideLoading()
}
