/*
 * Contract the presenter drives: loading toggles plus one success and one failure callback.
 */
package com.obmevia.ota.ui.main

import com.obmevia.framework.mvp.base.MvpView
import com.obmevia.ota.net.response.VehicleStatusResponse

interface OTAVehiclesTaskStatesView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun vehiclesTaskStatessuccess(vehicleList: List<VehicleStatusResponse>)
    fun vehiclesTaskStatesfail()
}
