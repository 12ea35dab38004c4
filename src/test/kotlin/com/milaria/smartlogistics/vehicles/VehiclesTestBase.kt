/*
 * Gives the vehicle-owner Robolectric tests shared setup and helpers: every test starts with the
 * HTTP server started and reset and storage mounted, logs in through a direct HTTP call whose
 * tokens go into DataStoreHelper, then builds MainActivity and waits until the TSP tab's visible
 * child is the owner home. Work posted to the main looper runs only when pump advances the
 * looper's clock, so the helpers pump before finding views, around clicks and before reading
 * started intents. vehicle() returns the server store's live record, and the companion constants
 * name the mobiles and VINs the tests rely on.
 */
package com.milaria.smartlogistics.vehicles

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.milaria.smartlogistics.Sandbox
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.fragment.TSPHomeFragment
import com.milaria.smartlogistics.ui.fragment.TSPVehicleOwnerHomeFragment
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The vehicle-owner journeys start from MainActivity's TSP tab with the stand-in server behind Retrofit. */
abstract class VehiclesTestBase {

    /**
     * Runs before each test of every subclass; storage is mounted before login writes the session
     * through DataStoreHelper.
     */
    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        Sandbox.mountStorage()
    }

    /**
     * Advances the main looper's clock by ms (50 by default) and runs each task that falls due in
     * that span; without it, posted UI work and delivered callbacks stay queued.
     */
    fun pump(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Pumps the main looper until the condition holds, waiting a bounded real time for the server. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A condition that throws, such as one reading a view not yet inflated, counts as false
        // instead of failing the test; on timeout the message adds the latest toast so the app's
        // last visible report shows in the failure.
        if (!Sandbox.until({ pump() }) { runCatching(condition).getOrDefault(false) }) fail("timed out waiting for $what (last toast: ${toast()})")
    }

    /** Logs in on the server by password and keeps the session the way LoginViewModel does. */
    fun login(mobile: String) {
        // Posts the mobile and a fixed password as JSON, reads the whole body and takes
        // data.accessToken and data.refreshToken; an HTTP error status makes inputStream throw,
        // and a missing data object fails in Gson.
        val conn = URL(StubServer.baseUrl() + "user/public/v1/login/password").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"mobile":"$mobile","password":"Passw0rd"}""".toByteArray()) }
        val token = JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        DataStoreHelper.saveIsLogin(true)
        DataStoreHelper.saveUserPhone(mobile)
        DataStoreHelper.saveToken(token.get("accessToken").asString)
        DataStoreHelper.saveRefreshToken(token.get("refreshToken").asString)
    }

    /** A seeded vehicle of the store (live: changes are seen by the server). */
    fun vehicle(vin: String): JsonObject =
        StubServer.store().find("vehicles", "vin", vin)!!

    /**
     * Looks up the TSP tab by its class-name tag and returns its first visible child fragment, or
     * null when the tab is not added yet or no child is visible.
     */
    fun tspChild(main: MainActivity): Fragment? {
        val home = main.supportFragmentManager.findFragmentByTag(TSPHomeFragment::class.java.name) ?: return null
        return home.childFragmentManager.fragments.firstOrNull { it.isVisible }
    }

    /** MainActivity opened after login, on the owner home once the default vehicle has been answered. */
    fun openOwnerHome(mobile: String = OWNER): Pair<MainActivity, TSPVehicleOwnerHomeFragment> {
        // Login comes before setup so that the activity's first start already finds the saved
        // session.
        login(mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the owner home") { tspChild(main) is TSPVehicleOwnerHomeFragment }
        val home = tspChild(main) as TSPVehicleOwnerHomeFragment
        // The home counts as ready once it has a default vehicle or shows empty_layout; the 1000
        // ms pump afterwards lets pending posts settle before the test acts.
        waitFor("the default vehicle") { home.defaultVehicle != null || home.view!!.findViewById<View>(com.milaria.smartlogistics.R.id.empty_layout).visibility == View.VISIBLE }
        pump(1000)
        return main to home
    }

    /**
     * Open so subclasses can change how a tap is made; the long pump before the click lets earlier
     * work finish, the short one after runs the click's first posted work.
     */
    open fun tap(root: View, id: Int) {
        pump(1000)
        root.findViewById<View>(id).performClick()
        pump()
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the following
     * one; fails when nothing was started.
     */
    fun started(activity: Activity): Intent {
        pump()
        val intent = shadowOf(activity).nextStartedActivity
        assertNotNull("no activity was started", intent)
        return intent
    }

    /**
     * setup drives the activity built from the intent through create, start, resume and visible
     * before the pump.
     */
    inline fun <reified T : Activity> open(intent: Intent): T {
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        pump()
        return activity
    }

    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    fun text(root: Activity, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Null when no toast has been shown in this test.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The dialog fragment shown under a tag by an activity or a fragment. */
    open fun dialog(host: Any, tag: String): DialogFragment? = when (host) {
        is FragmentActivity -> host.supportFragmentManager.findFragmentByTag(tag)
        is Fragment -> host.childFragmentManager.findFragmentByTag(tag)
        else -> null
    } as DialogFragment?

    companion object {
        // Mobiles and VINs the tests expect in the server's data; OWNER is the default login of
        // openOwnerHome.
        const val OWNER = "13800000001"
        const val AUTHORISED = "13800000002"
        const val DIESEL = "LDFAC1001D0000001"
        const val EV = "LDFAC1001E0000002"
        const val UNBOUND = "LDFAC0000D0000004"
    }
}
