/*
 * Sends one scheduling operation for a task. The screen first stores the task id through
 * setTaskId. applyUp then combines it with the VIN, account id, device id, the caller's operation
 * type and the time into a FeasibilityParam for ExecuteUseCase. Success hides loading and calls
 * the view's executeSuccess, while failure only hides loading.
 */
package com.obmevia.ota.ui.appointment

import androidx.lifecycle.Lifecycle

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.net.useCase.ExecuteUseCase

class AppointmentPresenter(
    registry: Lifecycle,
    mvpView: AppointmentView
) : BasePresenter<AppointmentView>(registry, mvpView), ExecuteUseCase.Callback {

    private var taskId: String? = null
    private val executeUseCase by lazy { // by表示委托，将属性的实现代理给另一个对象
        ExecuteUseCase(this)
    }

    /**
     * Must be called before applyUp, otherwise the param sent to the use case is null.
     */
    fun setTaskId(taskId: String) {
        this.taskId = taskId
    }

    fun applyUp(operType: Int, upTime: String?) {
        mView?.showLoading()
        val param = taskId?.let {
            FeasibilityParam(
                CarInfoController.vin.orEmpty(),
                operType,
                it,
                UserInfoController.accountId ?: return,
                DeviceUtils.getUniqueDeviceId(),
                upTime
            )
        }
        executeUseCase.execute(param, this, false)
    }

    override fun executeSuccess(param: FeasibilityParam?) {
        mView?.hideLoading()
        mView.executeSuccess()
    }

    override fun executeFail(param: FeasibilityParam?) {
        mView?.hideLoading()
    }
}
