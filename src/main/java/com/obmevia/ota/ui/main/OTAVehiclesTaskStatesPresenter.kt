/*
 * Fetches vehicle task states through a lazily built use case and passes the result to the view.
 * The presenter is that use case's callback. A call to getVehiclesTaskStates may show loading
 * first, and each callback override hides it and forwards either the list or the failure.
 */
package com.obmevia.ota.ui.main

import androidx.lifecycle.Lifecycle

import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.ota.net.request.VehicleListParam
import com.obmevia.ota.net.response.VehicleStatusResponse
import com.obmevia.ota.net.useCase.VehiclesTaskStatesUseCase

class OTAVehiclesTaskStatesPresenter(registry: Lifecycle, mvpView: OTAVehiclesTaskStatesView
) : BasePresenter<OTAVehiclesTaskStatesView>(registry, mvpView), VehiclesTaskStatesUseCase.Callback {
    private val mOTAVehiclesTaskStatesCase: VehiclesTaskStatesUseCase by lazy {
        VehiclesTaskStatesUseCase(this)
    }

    fun getVehiclesTaskStates(param: VehicleListParam, isShowLoading: Boolean? = false) {
        // Only an explicit true shows loading; null and the default false both skip it.
        if (isShowLoading == true) {
            mView?.showLoading()
        }
        mOTAVehiclesTaskStatesCase.execute(param, this, false)
    }

    override fun vehiclesTaskStatessuccess(vehicleList: List<VehicleStatusResponse>) {
        mView?.hideLoading()
        mView.vehiclesTaskStatessuccess(vehicleList)
    }

    override fun vehiclesTaskStatesfail() {
        mView?.hideLoading()
        mView.vehiclesTaskStatesfail()
    }
}
