/*
 * Sends a feasibility request for one upgrade task and shows a loading state on the view while it
 * runs. `setTask` must be called before `applyUp`, because the request takes its task id from the
 * stored `NewVersionInfo`. The presenter passes itself as the `ExecuteUseCase` callback, so the
 * outcome comes back through `executeSuccess` or `executeFail`.
 */
package com.obmevia.ota.ui.install

import androidx.lifecycle.Lifecycle

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.net.useCase.ExecuteUseCase

class InstallFailPresenter(registry: Lifecycle, mvpView: InstallFailView) :
    BasePresenter<InstallFailView>(registry, mvpView), ExecuteUseCase.Callback {


    private var task: NewVersionInfo? = null
    fun setTask(task: NewVersionInfo) {
        this.task = task
    }

    /**
     * The use case is created on the first `applyUp` call and then reused for every later request.
     */
    private val executeUseCase: ExecuteUseCase by lazy { ExecuteUseCase(this) }
    fun applyUp() {
        mView?.showLoading()
        // Nothing is sent without a task id or a signed-in account
        val param = task?.taskId?.let {
            // A missing VIN is sent as an empty string and does not stop the request, while a
            // missing account id makes `?: return` leave `applyUp` from inside the `let`.
            FeasibilityParam(
                CarInfoController.vin ?: "",
                1,
                it,
                UserInfoController.accountId ?: return,
                DeviceUtils.getUniqueDeviceId(),
            )
        }
        if (param != null) {
            executeUseCase.execute(param, this)
        }
    }

    override fun executeSuccess(param: FeasibilityParam?) {
        mView?.hideLoading()
        mView.executeSuccess()
    }

    /**
     * On failure the loading state is hidden and nothing else is reported to the view.
     */
    override fun executeFail(param: FeasibilityParam?) {
        mView?.hideLoading()
    }

}
