/*
 * Drives the OTA check screen by asking CheckTaskUseCase for the vehicle's update task and turning
 * the result into OTACheckView calls, while also listening on the MQTT remote topic for pushed
 * install progress. checkTask shows loading and starts the request, and the use case answers
 * through checkTaskSuccess or checkTaskFail, which both hide loading first. initClient subscribes
 * and registers the listener, and release undoes it by removing that same listener instance and
 * releasing the MQTT client. The latest TaskResponse is kept in response and also handed to the
 * hosting OTACheckActivity.
 */
package com.obmevia.ota.ui.check

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.MqttController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.log.TLog
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.net.request.TaskParam
import com.obmevia.ota.net.response.MQTTMessage
import com.obmevia.ota.net.response.OTAMessage
import com.obmevia.ota.net.response.TaskResponse
import com.obmevia.ota.net.useCase.CheckTaskUseCase
import com.google.gson.Gson

class OTACheckPresenter(registry: Lifecycle, mvpView: OTACheckView) :
        BasePresenter<OTACheckView>(registry, mvpView), CheckTaskUseCase.Callback {

    /**
     * Lazy, so the use case is built on the first checkTask call with this presenter as its
     * callback.
     */
    private val checkTaskUseCase: CheckTaskUseCase by lazy {
        CheckTaskUseCase(this)
    }

    /**
     * Null until the first checkTaskSuccess call, after which it holds the most recent task
     * result.
     */
    var response: TaskResponse? = null
    private var param: FeasibilityParam? = null


    /**
     * Kept as a single field so release removes exactly the object that initClient added.
     */
    private val mOnMessageReceivedListener = object : MqttController.OnMessageReceivedListener {
        override fun messageReceived(topic: String, message: String) {
            TLog.i("Android MQTT 收到回调  $topic  $message")

            // Other topics are ignored, and only pushes with a non-empty body and pushType
            // "ota001" reach the view.
            if (TextUtils.equals(topic, MqttController.remoteTopic)) {
                val model = Gson().fromJson(message, MQTTMessage::class.java)
                if (model != null) {
                    if (!model.message?.pushBody.isNullOrEmpty()) {
                        if (model.message?.pushType == "ota001") {
                            // The push body is JSON embedded as a string, so newlines, tabs and
                            // backslashes are stripped before the second parse; for example
                            // {\"resultType\":2} becomes {"resultType":2}.
                            val m = Gson().fromJson(
                                    model.message?.pushBody?.replace("\n", "")?.replace("\t", "")?.replace("\\", "")
                                    , OTAMessage::class.java)

                            mView?.updateInstallStatus(m.resultType, m.versionInfo, m.failReason)
                        }
                    }
                }
            }
        }
    }

    fun initClient() {

        TLog.i("Android MQTT subscribeTopic  ${MqttController.remoteTopic}")

        MqttController.subscribeTopic(MqttController.remoteTopic)
        MqttController.addListener(MqttController.remoteTopic, mOnMessageReceivedListener)

    }

    fun release() {
        MqttController.removeListener(MqttController.remoteTopic, mOnMessageReceivedListener)
        // This releases the whole MQTT client, not just the subscription to this topic.
        MqttController.releaseMqttClient()
    }

    fun checkTask() {
        mView?.showLoading()
        // Without a VIN or account id the request is still sent, only with no parameter
        val taskParam = CarInfoController.vin?.let {
            TaskParam(
                    it,
                    UserInfoController.accountId ?: return@let null,
                    DeviceUtils.getUniqueDeviceId())
        }
        checkTaskUseCase.execute(taskParam,
                this,
                false)
    }

    override fun checkTaskSuccess(response: TaskResponse) {
        mView?.hideLoading()
        this.response = response

        (mView.context as OTACheckActivity).task = this.response

        // True only when hasNewVersion is "YES" and the status is non-null and not 4; for example
        // status 2 gives true, while status 4 or null gives false.
        CarInfoController.hasOTATask = "YES" == response.hasNewVersion
                && response.newVersionInfo != null
                && response.newVersionInfo?.appUpgradeStatus != null
                && response.newVersionInfo?.appUpgradeStatus != 4

        if ("YES" == this.response?.hasNewVersion) {
            val status = response.newVersionInfo?.appUpgradeStatus
            // Status 1 or 3 shows downloaded without an appointment, 2 shows installing, and 5
            // shows the appointment state; 4, null or any other value falls through to no new
            // version.
            if (status == 1
                    || status == 3) {
                mView.showDownloaded(false, response)
            } else if (status == 2) {
                mView.showInstalling(response)
            } else if (status == 4) {
                mView.showNoNewVersion(response)
            } else if (status == 5) {
                mView.showAppointmentState(response)
            } else {
                mView.showNoNewVersion(response)
            }

        } else {
            mView.showNoNewVersion(response)
        }
    }

    /**
     * Loading is hidden before the failure is reported, in the same order as on success.
     */
    override fun checkTaskFail() {
        mView?.hideLoading()
        mView.checkTaskFail()
    }

}
