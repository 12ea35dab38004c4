/*
 * Keeps one shared MQTT client for the app and hands incoming messages to listeners registered per
 * topic. Callers go through subscribeTopic, which subscribes at once or posts INIT_CLIENT or
 * CONNECT_MQTT to a single worker thread. That thread builds the client, connects it with the
 * shared options and, after a successful connect, subscribes every topic collected while waiting.
 * Incoming messages arrive through the client callback and reach listeners by exact topic. After
 * an automatic reconnect, the topics that have listener entries are subscribed again.
 */
package com.obmevia.framework.controller

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.obmevia.framework.log.TLog
import com.obmevia.framework.net.UrlController
import com.obmevia.framework.net.ssl.SSLInterface
import com.obmevia.framework.provider.InitProvider
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import info.mqtt.android.service.MqttAndroidClient
import kotlin.Pair
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

object MqttController {
    const val MQTT_PREFIX = "gufen"

    /**
     * Set once in init and reused for every connect attempt; sslInterface writes into this same
     * instance.
     */
    private lateinit var mqttConnectOptions: MqttConnectOptions
    internal val MSG_TOPIC = "msg_topic"
    private const val INIT_CLIENT = 1
    private const val CONNECT_MQTT = 2
    private const val SUBSCRIBE_TOPIC = 3
    private const val DELAY_MILLISECOND = 50L

    /**
     * Refreshed on connect success and on connectComplete. It holds the client's id, which
     * initClient sets to the device's unique id.
     */
    var clientId: String? = null
    var mqttAndroidClient: MqttAndroidClient? = null
    var sslInterface: SSLInterface? = null
    /**
     * Maps an exact topic string to its listeners. The keys are also the topics resubscribed after
     * an automatic reconnect. The map has no locking of its own.
     */
    internal val mListenerMap:MutableMap<String, MutableSet<OnMessageReceivedListener>> = mutableMapOf()

    /** Topics waiting for a connect to succeed; touched only on the worker thread. */
    private val mPendingTopics: MutableSet<String> = mutableSetOf()

    /**
     * All INIT_CLIENT, CONNECT_MQTT and SUBSCRIBE_TOPIC messages run here one at a time in posting
     * order, so mPendingTopics needs no lock.
     */
    private val mWorkThread = HandlerThread("MQTT")
    internal var mWorkHandler: MqttHandler

    /**
     * For a device id of abc this gives "abc/IVI/TSP".
     */
    val remoteTopic: String
        get() = DeviceUtils.getUniqueDeviceId() + "/IVI/TSP"

    /**
     * Runs on first access to the object. The thread must be started before its looper is read.
     * The options are built only here, so UrlController's user name and password are read just
     * once.
     */
    init {
        mWorkThread.start()
        mWorkHandler = MqttHandler(mWorkThread.looper)
        initMqttOptions()
    }

    class MqttHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                INIT_CLIENT -> {
                    // Keeps the topic of each queued init request and lets only the last of a
                    // burst of subscribe calls carry on building the client.
                    val topic = msg.data.getString(MSG_TOPIC)
                    TLog.i("mqtt INIT_CLIENT: $topic")
                    if (!topic.isNullOrEmpty()) mPendingTopics.add(topic)
                    // hasMessages sees only requests still queued behind this one. With three
                    // quick subscribe calls, the first two only record their topics, and the third
                    // builds the client and posts a single CONNECT_MQTT.
                    if (mWorkHandler.hasMessages(INIT_CLIENT)) return
                    // initClient returns true whether it builds a client or finds one, so a
                    // connect request always follows.
                    if (initClient()) {
                        val message = Message()
                        message.what = CONNECT_MQTT
                        message.data.putString(MSG_TOPIC, topic)
                        mWorkHandler.sendMessage(message)
                    }
                }
                CONNECT_MQTT -> {
                    // Collapses repeated connect requests into one attempt, keeping every topic.
                    val topic = msg.data.getString(MSG_TOPIC)
                    TLog.i("mqtt CONNECT_MQTT: $topic")
                    if (!topic.isNullOrEmpty()) mPendingTopics.add(topic)
                    // Same rule as above: only the last queued CONNECT_MQTT calls connect, and the
                    // earlier requests have already stored their topics.
                    if (!mWorkHandler.hasMessages(CONNECT_MQTT)) {
                        connect(topic)
                    }
                }
                SUBSCRIBE_TOPIC -> {
                    val topic = msg.data.getString(MSG_TOPIC)
                    TLog.i("mqtt SUBSCRIBE_TOPIC: $topic")
                    // The connect request put its topic among the waiting ones, so subscribing
                    // every waiting topic covers it; a connect without a topic (connect()
                    // re-entering init) subscribes only the topics still waiting.
                    val pending = mPendingTopics.toList()
                    // The set is cleared before subscribing. A topic that finds the client
                    // disconnected again comes back through CONNECT_MQTT and is collected anew.
                    mPendingTopics.clear()
                    pending.forEach { subscribeTopic(it) }
                }
                else -> {
                }
            }
        }
    }

    private fun initMqttOptions() {
        mqttConnectOptions = MqttConnectOptions().apply {
            // With this set, the library reconnects after a lost connection and calls
            // connectComplete with reconnect true.
            isAutomaticReconnect = true
        }
        //False表示服务器会保留客户端的连接记录，True表示每次连接到服务器都以新的身份连接
        mqttConnectOptions.isCleanSession = false
        mqttConnectOptions.password = UrlController.mqttPassword.toCharArray()
        mqttConnectOptions.userName = UrlController.mqttUserName
        mqttConnectOptions.keepAliveInterval = 30
        // The keep-alive interval is in seconds. Version 4 selects MQTT 3.1.1.
        mqttConnectOptions.mqttVersion = 4
    }

    fun releaseMqttClient(){
        TLog.i("mqtt releaseMqttClient")
        mListenerMap.clear()
        // After this, the next subscribeTopic finds no client and builds a fresh one through
        // INIT_CLIENT.
        mqttAndroidClient?.unregisterResources()
        mqttAndroidClient = null
    }

    private fun initClient(): Boolean {
        // An existing client is reused, so its callback is set only once per client.
        if (mqttAndroidClient != null) {
            TLog.v("mqtt mqttAndroidClient not null")
            return true
        }
        // The client id is the device's unique id. It stays the same across app restarts, so with
        // isCleanSession false the broker can keep this device's session.
        mqttAndroidClient = MqttAndroidClient(
            InitProvider.application,
            UrlController.mqttUrl,
            DeviceUtils.getUniqueDeviceId()
        )
        mqttAndroidClient?.setCallback(object : MqttCallbackExtended {
            override fun connectionLost(cause: Throwable?) {
                TLog.v("mqtt connectionLost ${cause?.message}")
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                TLog.v("mqtt messageArrived topic:$topic" + "message: $message")
                // The payload is decoded as UTF-8 text.
                receiveMQTTMessage(Pair(topic,String(message.payload)))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken) {
                TLog.v("mqtt deliveryComplete token: $token")
            }

            override fun connectComplete(reconnect: Boolean, serverURI: String) {
                clientId = mqttAndroidClient?.clientId
                TLog.v("mqtt connectComplete $serverURI $reconnect $clientId")
                // On a first connect, reconnect is false and SUBSCRIBE_TOPIC does the subscribing.
                // On a reconnect, only topics with listener entries are restored, so a topic
                // subscribed without addListener is not.
                if (reconnect) {
                    for (topic in mListenerMap.keys) {
                        subscribeTopic(topic)
                    }
                }
            }
        })
        return true
    }

    private fun connect(msgTopic: String?) {
        if (mqttAndroidClient == null) {
            TLog.w("connect mqttAndroidClient is null")
            // This happens if the client was cleared after CONNECT_MQTT was posted. A topic-less
            // INIT_CLIENT rebuilds the client and posts CONNECT_MQTT again, and mPendingTopics is
            // kept.
            mWorkHandler.sendEmptyMessage(INIT_CLIENT)
            return
        }
        // SSL settings are applied to the shared options before each attempt.
        sslInterface?.setMqttSSL(mqttConnectOptions)
        mqttAndroidClient?.connect(mqttConnectOptions, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                clientId = mqttAndroidClient?.clientId
                TLog.v("mqtt connect onSuccess $clientId")
                val disconnectedBufferOptions = DisconnectedBufferOptions().apply {
                    isBufferEnabled = true
                    bufferSize = 100
                    isPersistBuffer = false
                    isDeleteOldestMessages = false
                }
                // Subscribing moves back to the worker thread, which alone reads and clears
                // mPendingTopics.
                mWorkHandler.sendMessage(Message().apply {
                    what = SUBSCRIBE_TOPIC
                    data.putString(MSG_TOPIC, msgTopic)
                })
            }

            // Nothing is reposted here. Waiting topics stay in mPendingTopics until a later
            // subscribeTopic triggers another connect.
            override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                TLog.v("mqtt Failed to connect to: " + UrlController.mqttUrl + " ${exception.cause}")
                exception.printStackTrace()
            }
        })
    }

    fun subscribeTopic(topic: String?) {
        if (topic.isNullOrEmpty()) {
            TLog.e("subscribeTopic topic is empty")
            return
        }
        if (mqttAndroidClient == null) {
            TLog.w("subscribeTopic mqttAndroidClient is null")
            mWorkHandler.sendMessage(Message().apply {
                what = INIT_CLIENT
                data.putString(MSG_TOPIC, topic)
            })
            return
        }
        if (mqttAndroidClient != null && mqttAndroidClient!!.isConnected) {
            // QoS 0: delivery at most once.
            mqttAndroidClient?.subscribe(topic, 0, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    TLog.v("mqtt subscribe $topic Success clientId:$clientId")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    TLog.v("mqtt subscribe $topic Failed")
                }
            })
        } else {
            // The client exists but is not connected. CONNECT_MQTT collects the topic and
            // connects.
            TLog.w("subscribeTopic mqttAndroidClient is not connected")
            mWorkHandler.sendMessage(Message().apply {
                what = CONNECT_MQTT
                data.putString(MSG_TOPIC, topic)
            })
        }
    }

    fun receiveMQTTMessage(message: Pair<String, String>) {
        TLog.i("receiveMQTTMessage:" + mListenerMap[message.first]?.size)
        // The lookup is by exact string, so wildcard subscriptions find no listeners unless one
        // was added under the received topic. Each listener's exception is caught, so the
        // remaining listeners still run.
        mListenerMap[message.first]?.forEach {listener->
            TLog.i("receiveMQTTMessage:$listener")
            try {
                listener.messageReceived(message.first,message.second)
            }catch (e:Exception){
                TLog.e(e.message)
            }
        }
    }

    fun addListener(topic: String,listener: OnMessageReceivedListener) {
        TLog.i("addListener,topic:$topic,listener:$listener")
        // Listeners are kept in a set, so adding the same one twice keeps one entry. Registering
        // does not subscribe; that takes subscribeTopic.
        if(mListenerMap.containsKey(topic)){
            mListenerMap[topic]?.add(listener)
        }else{
            mListenerMap[topic] = mutableSetOf(listener)
        }
    }

    fun removeListener(topic: String,listener: OnMessageReceivedListener) {
        TLog.i("removeListener,topic:$topic,listener:$listener")
        if(mListenerMap.containsKey(topic)){
            // An emptied set stays in the map, so its topic is still resubscribed on reconnect.
            mListenerMap[topic]?.remove(listener)
        }
    }

    fun disConnection(context: Context) {
        if (mqttAndroidClient != null) {
            // If the client is not connected, nothing happens. The client object is kept either
            // way.
            if (mqttAndroidClient!!.isConnected) {
                mqttAndroidClient!!.disconnect(context, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        TLog.v("mqtt disconnect success")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        TLog.e("mqtt disconnect fail ${exception?.message}")
                    }
                })
            }
        }
    }

    interface OnMessageReceivedListener {
        fun messageReceived(topic: String,message:String)
    }
}
