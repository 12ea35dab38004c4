/*
 * Listens on the remote MQTT topic and forwards install progress pushes to the view. `initClient`
 * subscribes to the topic and registers the listener, and `release` removes that listener. Each
 * message is first parsed as an `MQTTMessage`. Only messages whose push body is non-empty and
 * whose `pushType` is "ota001" go on to be parsed as an `OTAMessage`. Its `resultType`,
 * `versionInfo` and `failReason` then reach the view through `instalStatus`.
 */
package com.obmevia.ota.ui.install

import android.text.TextUtils

import androidx.lifecycle.Lifecycle

import com.obmevia.framework.controller.MqttController
import com.obmevia.framework.log.TLog
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.ota.net.response.MQTTMessage
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.net.response.OTAMessage
import com.google.gson.Gson

class InstallPresenter(registry: Lifecycle, mvpView: InstallView) : BasePresenter<InstallView>(registry, mvpView) {
    fun instalStatus(
        step: Int?, response: NewVersionInfo?, failReason: String?
    ) {
        mView?.instalStatus(step, response, failReason)
    }


    fun initClient() {
        MqttController.subscribeTopic(MqttController.remoteTopic)
        MqttController.addListener(MqttController.remoteTopic, mOnMessageReceivedListener)
    }

    /**
     * Only the listener is removed here, and the topic subscription made in `initClient` stays in
     * place.
     */
    fun release() {
        MqttController.removeListener(MqttController.remoteTopic, mOnMessageReceivedListener)
    }

    private val mOnMessageReceivedListener = object : MqttController.OnMessageReceivedListener {
        override fun messageReceived(topic: String, message: String) {

            TLog.i("Android MQTT 收到回调  $topic  $message")

            // The topic is checked again, so payloads arriving for any other topic are ignored.
            if (TextUtils.equals(topic, MqttController.remoteTopic)) {
                // `Gson` throws on malformed JSON, and nothing in this listener catches it.
                val mqttMessage = Gson().fromJson(message, MQTTMessage::class.java)
                mqttMessage?.let {

                    if (!TextUtils.isEmpty(it.message?.pushBody)) {
                        // For example, a body of {\"resultType\":2} becomes {"resultType":2} once
                        // the backslashes are removed, and can then be parsed.
                        if (mqttMessage.message?.pushType == "ota001") {
                            // The push body is escaped JSON; strip line breaks, tabs and backslashes before parsing
                            val msg = Gson().fromJson(
                                mqttMessage.message?.pushBody?.replace("\n", "")?.replace("\t", "")
                                    ?.replace("\\", ""), OTAMessage::class.java
                            )
                            instalStatus(
                                msg.resultType, msg.versionInfo, msg.failReason
                            )
                        }
                    }
                }
            }
        }
    }
}
