package com.obmevia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.milaria.stubserver.SdkApi
import com.milaria.stubserver.StubServer
import com.obmevia.framework.DFTCSDKManagerService
import com.obmevia.framework.controller.MqttController
import com.obmevia.framework.data.entity.VehicleEntity
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

/**
 * The host app's side for the SDK tests and the example: the server stand-in (StubServer, SDK paths in SdkApi)
 * and an MQTT broker (moquette, plain tcp on a free 127.0.0.1 port, anonymous), with the SDK pointed at both
 * through its system properties, then DFTCSDKManagerService.init as a host app calls it.
 */
object SdkHost {
    const val ACCOUNT = "A1001"
    const val VIN1 = "LDFTCOTA000000001"
    const val VIN2 = "LDFTCOTA000000002"
    const val VIN3 = "LDFTCOTA000000003"

    private var broker: Server? = null
    private val subscribed = ConcurrentHashMap.newKeySet<String>()
    private val controllers = mutableListOf<ActivityController<*>>()

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Server and broker up (once per JVM), store reloaded, SDK initialised against them. */
    fun start() {
        startServers()
        DFTCSDKManagerService.init(app, 0)
    }

    /** The server stand-in and the broker on 127.0.0.1, and the SDK's settings (obmevia.sdk.baseUrl / mqttUrl) naming them. */
    fun startServers() {
        // 127.0.0.1:18080, or a free port when another run on this machine holds it
        System.setProperty("obmevia.sdk.baseUrl", runCatching { StubServer.start() }.getOrElse { StubServer.start(0) })
        StubServer.reset()
        // The broker is created once per JVM. Later calls keep the first broker and its URL.
        synchronized(this) {
            if (broker == null) {
                // The free port comes from binding 0 and closing. Another process could take it
                // before the broker binds.
                val port = ServerSocket(0).use { it.localPort }
                val props = Properties().apply {
                    setProperty("host", "127.0.0.1")
                    setProperty("port", port.toString())
                    setProperty("websocket_port", "disabled")
                    setProperty("allow_anonymous", "true")
                    setProperty("persistence_enabled", "false")
                    // Uses Netty's NIO transport instead of epoll, which needs Linux native
                    // libraries.
                    setProperty("netty.epoll", "false")
                }
                val watch = object : AbstractInterceptHandler() {
                    override fun getID() = "sdk-tests"
                    override fun onSessionLoopError(error: Throwable?) {}
                    // Subscriptions are recorded so push can wait until the SDK listens. A QoS 0
                    // message published earlier would reach no one.
                    override fun onSubscribe(msg: InterceptSubscribeMessage) { subscribed.add(msg.topicFilter) }
                }
                broker = Server().apply { startServer(MemoryConfig(props), listOf(watch)) }
                // Set only when the broker is created, so it keeps naming the first port across
                // tests.
                System.setProperty("obmevia.sdk.mqttUrl", "tcp://127.0.0.1:$port")
            }
        }
    }

    /** Destroys the activities the test started (as leaving them would), so the SDK lets go of MQTT and its topic. */
    fun finish() {
        // Reverse order destroys the latest activity first, as leaving a back stack would.
        // runCatching keeps one failure from stopping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        // Cleared so the next push waits for a fresh subscription.
        subscribed.clear()
    }

    /** Destroys one activity the test started (the system does so once it has finished). */
    fun destroy(activity: Activity) {
        // Matches by identity, so only this exact instance is destroyed.
        controllers.filter { it.get() === activity }.forEach { it.pause().stop().destroy(); controllers.remove(it) }
        subscribed.clear()
        idle()
    }

    fun vehicles() = arrayListOf(
VehicleEntity("鄂A·OT001", VIN1), VehicleEntity("鄂A·OT002", VIN2))

    /** Starts the activity of an intent the SDK sent, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(intent: Intent): A {
        // Needs an explicit intent, since the class comes from its component.
        val cls = Class.forName(intent.component!!.className) as Class<A>
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(c)
        idle()
        return c.get()
    }

    /** The next activity the given one started, launched. */
    fun <A : Activity> next(from: Activity): A {
        // Falls back to the application's shadow for starts made with the application context.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        ?: throw AssertionError("nothing started from ${from.javaClass.simpleName}")
        return launch(intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays out a list the way a frame would and clicks the row at position. */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // The list is measured and laid out at exactly 1080x1920 so rows are bound. Without a
        // layout the view holder lookup finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Runs the main looper until the condition holds (answers come on other threads), at most 10 s. */
    fun await(what: String, condition: () -> Boolean) {
        // The wait is wall-clock, up to 10 s, sleeping 20 ms between polls so other threads can
        // answer.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The vehicle's install result, applied by the server stand-in and published on the app's topic. */
    fun push(vin: String, resultType: Int, failReason: String? = null) {
        // The topic is read at call time from MqttController.
        val topic = MqttController.remoteTopic
        await("the SDK's subscription to $topic") { topic in subscribed }
        val payload = SdkApi.otaPush(StubServer.store(), vin, resultType, failReason).toByteArray()
        // Published by the broker itself as "tsp", at QoS 0 and not retained, so only current
        // subscribers get it.
        broker!!.internalPublish(
            MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(payload)).build(), "tsp")
    }
}
