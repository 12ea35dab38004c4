package com.milaria.smartlogistics.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.Sandbox
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.fragment.ChooseAvatarDialogFragment
import com.milaria.smartlogistics.ui.fragment.MineFragment
import com.milaria.stubserver.StubServer
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Properties

/** Account journeys: the app's screens over the real Hilt graph and Retrofit, the stand-in server behind them. */
abstract class AccountTestBase {

    /**
     * Order matters: the server is up and reset, stored state and the event bus are cleared, then
     * the queue of started activities is emptied before the storage is mounted.
     */
    @Before
    fun startServer() {
        // The app's gateway is the system property smartlogistics.baseUrl (NetworkModule): the server listens there.
        System.getProperty("smartlogistics.baseUrl")?.let { StubServer.start(java.net.URI(it).port) } ?: StubServer.start()
        StubServer.reset()
        // The MMKV store and the default EventBus outlive one test in the sandbox: start each test logged out and
        // with no screen of an earlier test still subscribed.
        // The registration id the app's start stored (App, from JPush) stays.
        val registrationId = DataStoreHelper.getRegistrationId()
        // Both the default MMKV instance and the one DataStoreHelper holds keep their entries in a
        // private Properties field; clearing both logs the app out.
        val values = MMKV::class.java.getDeclaredField("values").apply { isAccessible = true }
        (values.get(MMKV.defaultMMKV()) as Properties).clear()
        (values.get(DataStoreHelper::class.java.getDeclaredField("kv").apply { isAccessible = true }.get(null)) as Properties).clear()
        registrationId?.let { DataStoreHelper.saveRegistrationId(it) }
        // With the static instance set to null, the next EventBus.getDefault() builds a fresh bus
        // with no subscribers.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // Drops activity starts queued by an earlier test, so started() only sees this test's
        // starts.
        drainStarted()
        Sandbox.mountStorage()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper and advances its clock by ms, 50 ms by default.
     */
    fun pump(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Pumps the main looper until the condition holds, waiting a bounded real time for the server. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A condition that throws, such as a view that is not there yet, counts as not yet true.
        if (!Sandbox.until({ pump() }) { runCatching(condition).getOrDefault(false) }) fail("timed out waiting for $what")
    }

    fun drainStarted() {
        // Each call removes one intent from the queue; the loop stops when the queue is empty.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The next activity started by the app (the queue is shared by every context). */
    fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to be started") {
            // Intents for other classes are taken off the queue and dropped while waiting.
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == cls.name
        }
        return intent!!
    }

    inline fun <reified T : Activity> open(intent: Intent = Intent(app, T::class.java)): T {
        // setup() takes the activity through create, start and resume before the looper is pumped.
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        pump()
        return activity
    }

    inline fun <reified T : Activity> follow(): T = open(started(T::class.java))

    private val lastTaps = java.util.WeakHashMap<View, Long>()

    /** A click on a view; a second click on the same view waits out the app's 800 ms double-click guard (wall clock). */
    fun tap(root: View, id: Int) {
        // Lets pending main-looper work settle before the view is looked up.
        pump(1000)
        val view = root.findViewById<View>(id)
        // Wall-clock margin of 850 ms over the 800 ms guard. For example, if the last tap was 300
        // ms ago, this sleeps 550 ms; after 850 ms or more it does not sleep.
        lastTaps[view]?.let { val wait = 850 - (System.currentTimeMillis() - it); if (wait > 0) Thread.sleep(wait) }
        view.performClick()
        // The time is recorded after the click, so the next tap measures from the moment this
        // click finished.
        lastTaps[view] = System.currentTimeMillis()
        pump()
    }

    fun tap(root: Activity, id: Int) = tap(root.window.decorView, id)

    fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id).setText(text)
        pump()
    }

    fun type(root: Activity, id: Int, text: String) = type(root.window.decorView, id, text)

    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    fun text(root: Activity, id: Int) = text(root.window.decorView, id)

    fun enabled(root: View, id: Int) = root.findViewById<View>(id).isEnabled

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Null when nothing has the tag or the host is neither kind. A fragment with the tag that is
     * not a DialogFragment fails the cast.
     */
    fun dialog(host: Any, tag: String): DialogFragment? = when (host) {
        is FragmentActivity -> host.supportFragmentManager.findFragmentByTag(tag)
        is Fragment -> host.childFragmentManager.findFragmentByTag(tag)
        else -> null
    } as DialogFragment?

    /** Waits for a dialog by tag, then presses its positive button. */
    fun confirm(host: Any, tag: String) {
        waitFor("dialog $tag") { dialog(host, tag)?.view != null }
        // The dialog is looked up again by tag rather than kept from the wait.
        tap(dialog(host, tag)!!.requireView(), R.id.tv_dialog_positive)
    }

    fun user(idOrMobile: String): JsonObject? = StubServer.store().user(idOrMobile)

    /** The latest code the server sent to a mobile, once it has sent one. */
    fun codeFor(mobile: String, type: String? = null): String {
        var code: String? = null
        waitFor("a verify code for $mobile") { code = StubServer.store().latestVerifyCode(mobile, type); code != null }
        return code!!
    }

    /** A returning user: a session opened on the server by password, kept the way LoginViewModel keeps it. */
    fun loggedIn(mobile: String) {
        // Logs in over plain HTTP, outside the app, with the fixed password "Passw0rd". A mobile
        // whose user does not have that password gets no token.
        val conn = URL(StubServer.baseUrl() + "user/public/v1/login/password").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"mobile":"$mobile","password":"Passw0rd"}""".toByteArray()) }
        // The response's "data" object carries both accessToken and refreshToken.
        val token = JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        // The same four values LoginViewModel keeps, so the app starts in a logged-in state.
        DataStoreHelper.saveIsLogin(true)
        DataStoreHelper.saveUserPhone(mobile)
        DataStoreHelper.saveToken(token.get("accessToken").asString)
        DataStoreHelper.saveRefreshToken(token.get("refreshToken").asString)
    }

    fun main(): MainActivity = open()

    /** MainActivity → "我的": the Mine tab once the profile has come back. */
    fun mine(main: MainActivity): MineFragment {
        tap(main, R.id.rb_mine)
        var mine: MineFragment? = null
        waitFor("the Mine tab") {
            mine = main.supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment?
            mine?.view != null
        }
        // The user name shows only once the profile request has answered.
        waitFor("the profile") { text(mine!!.requireView(), R.id.tv_user_name).isNotEmpty() }
        return mine!!
    }

    /** MainActivity → "我的" while logged out → LoginActivity. */
    fun login(main: MainActivity): LoginActivity {
        tap(main, R.id.rb_mine)
        return follow()
    }

    /** A page of the login pager (0 SMS, 1 password). */
    fun page(login: LoginActivity, index: Int): View {
        // "f" + index is the tag a ViewPager2 FragmentStateAdapter gives the fragment at that
        // position (item id = position).
        waitFor("login page $index") { login.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return login.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /** Mine → avatar → "open album": the system picker (ACTION_PICK) answers with the file. */
    fun pickAvatar(main: MainActivity, mine: MineFragment, photo: java.io.File) {
        // Granted before the tap, so the album path reaches the picker instead of a permission
        // request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(mine.requireView(), R.id.iv_avatar)
        waitFor("the avatar dialog") { mine.childFragmentManager.fragments.any { it is ChooseAvatarDialogFragment && it.view != null } }
        tap(mine.childFragmentManager.fragments.first { it is ChooseAvatarDialogFragment }.requireView(), R.id.tv_open_album)
        // Takes the pending picker request off the queue; the result is then delivered as if the
        // user chose the file.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
    }

    /** Sends a LOGIN code to the mobile from the SMS page and types it in. */
    fun smsCode(page: View, mobile: String) {
        type(page, R.id.et_phone_number, mobile)
        tap(page, R.id.tv_send_code)
        type(page, R.id.et_verify_code, codeFor(mobile, "LOGIN"))
    }

    fun agree(page: View) {
        // Set directly rather than tapped, so no double-click wait applies.
        page.findViewById<CheckBox>(R.id.cb_read_and_agree).isChecked = true
    }

    fun assertLoggedIn(mobile: String) {
        waitFor("the session to be kept") { DataStoreHelper.isLogin() }
        // The session is found by the token the app kept, and it must belong to the user with that
        // mobile.
        val session = StubServer.store().find("sessions", "accessToken", DataStoreHelper.getToken())
        assertEquals(user(mobile)!!.get("id").asString, session!!.get("userId").asString)
    }

    companion object {
        const val OWNER = "13800000001"      // user 1001, TSP role P, messages
        const val NEWBIE = "13800000006"     // user 1006, no TSP role, no password
        const val UNKNOWN = "13912345678"    // not registered
    }
}
