/*
 * Backs the manage screen. checkTask builds a TaskParam from the stored VIN, account id and device
 * id and runs CheckTaskUseCase, whose success callback caches the response and forwards it to
 * showTask. applyUp takes the task id from that cached response and sends a FeasibilityParam
 * through ExecuteUseCase, so it carries a task id only after a successful checkTask. Each request
 * shows loading first, and each callback hides it.
 */
package com.obmevia.ota.ui.appointment

import androidx.lifecycle.Lifecycle

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.net.request.TaskParam
import com.obmevia.ota.net.response.TaskResponse
import com.obmevia.ota.net.useCase.CheckTaskUseCase
import com.obmevia.ota.net.useCase.ExecuteUseCase

class AppointmentManagePresenter(registry: Lifecycle, mvpView: AppointmentManageView) :
    BasePresenter<AppointmentManageView>(registry, mvpView), CheckTaskUseCase.Callback,
    ExecuteUseCase.Callback {

    private val checkTaskUseCase by lazy { // by表示委托，将属性的实现代理给另一个对象
        CheckTaskUseCase(this)
    }
    private val executeUseCase by lazy { // by表示委托，将属性的实现代理给另一个对象
        ExecuteUseCase(this)
    }

    /**
     * Set only by checkTaskSuccess. applyUp reads the task id from it.
     */
    var response: TaskResponse? = null

    fun checkTask() {
        mView?.showLoading()
        // With no VIN the param is null and is still handed to the use case. A missing account id
        // returns from checkTask before the use case runs.
        val param = CarInfoController.vin?.let {
            TaskParam(
                it,
                UserInfoController.accountId ?: return,
                DeviceUtils.getUniqueDeviceId()
            )
        }
        checkTaskUseCase.execute(param, this, false)
    }

    fun applyUp() {
        mView?.showLoading()
        val param = response?.newVersionInfo?.taskId?.let {
            // Operation type 5 and a fixed time string are hard-coded here, whereas
            // AppointmentPresenter takes both from its caller.
            FeasibilityParam(
                CarInfoController.vin.orEmpty(),
                5,
                it,
                UserInfoController.accountId ?: return,
                DeviceUtils.getUniqueDeviceId(),
                "0000-00-00 00:00:00"
            )
        }
        executeUseCase.execute(param, this, false)
    }

    override fun checkTaskSuccess(response: TaskResponse) {
        mView?.hideLoading()
        this.response = response
        mView.showTask(response)
    }

    override fun checkTaskFail() {
        mView?.hideLoading()
    }

    /**
     * Only the dialog is dismissed here. The shown task is refreshed by the checkTask that runs on
     * the next onResume.
     */
    override fun executeSuccess(param: FeasibilityParam?) {
        mView?.hideLoading()
    }

    override fun executeFail(param: FeasibilityParam?) {
        mView?.hideLoading()
    }
}
