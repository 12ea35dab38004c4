/*
 * Drives the account and message screens under Robolectric against StubServer's store, checking
 * that bad input is refused before any request and that server refusals and expired sessions end
 * in the right dialog, toast or screen. Each test first shapes the store (settings, sessions,
 * messages, versions) or the local key-value store. It then opens an activity and works it with
 * the inherited helpers (open, follow, tap, type, waitFor, pump). It finally reads toasts, dialogs
 * found by tag, started activities or store records, often to prove that a record did not change.
 */
package com.milaria.smartlogistics.account

import android.widget.ImageView
import android.widget.RadioGroup
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.activity.AdvertisingActivity
import com.milaria.smartlogistics.ui.activity.ChangeMobileActivity
import com.milaria.smartlogistics.ui.activity.ChangeUsernameActivity
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.activity.PINSetActivity
import com.milaria.smartlogistics.ui.activity.SplashActivity
import com.milaria.smartlogistics.ui.fragment.TSPHomeFragment
import com.milaria.smartlogistics.ui.fragment.TSPPotentialUserFragment
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The input checks, refusals and error paths of the account and messages jobs. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest : AccountTestBase() {

    /** Skip leaves the advertisement at once, the countdown after 4 s, and no advertisement goes straight on. */
    @Test
    fun advertisementSkipCountdownAndNone() {
        open<SplashActivity>()
        // follow picks up the AdvertisingActivity the splash started; tapping the countdown text
        // is the skip.
        val skipped = follow<AdvertisingActivity>()
        tap(skipped, R.id.tv_counter_down_time)
        started(MainActivity::class.java)

        open<SplashActivity>()
        val waited = follow<AdvertisingActivity>()
        // 4100 ms is just past the 4 s countdown, so this run reaches MainActivity by the timer
        // alone and must leave the advertising screen finishing.
        pump(4100)
        started(MainActivity::class.java)
        assertTrue(waited.isFinishing)

        // With the advertising entry set to null the splash goes to MainActivity without any
        // advertising screen in between.
        StubServer.store().put("advertising", null)
        open<SplashActivity>()
        started(MainActivity::class.java)
    }

    /** The phone is checked before a code is asked for; login needs the agreement. */
    @Test
    fun smsLoginChecks() {
        val login = login(main())
        val sms = page(login, 0)
        // With an empty phone field the click handler answers with a toast instead of a request.
        tap(sms, R.id.tv_send_code)
        assertEquals("请输入手机号", toast())
        type(sms, R.id.et_phone_number, "1380000")
        // Seven digits keep the send button disabled, but performClick still runs the listener, so
        // the next tap reaches the handler's own format check.
        assertFalse(enabled(sms, R.id.tv_send_code))
        tap(sms, R.id.tv_send_code)
        assertEquals("请输入正确的手机号", toast())
        // No code stored for the number shows that no request reached the server.
        assertNull(StubServer.store().latestVerifyCode("1380000"))

        // smsCode fills a valid phone and code, which is what enables the login button, while the
        // agreement box stays unticked.
        smsCode(sms, OWNER)
        assertTrue(enabled(sms, R.id.btn_login_register))
        tap(sms, R.id.btn_login_register)
        waitFor("the agreement notice") { dialog(login, "showNeedAgreeDialog")?.view != null }
        assertEquals("请阅读以及同意《用户协议》和《隐私政策》", text(dialog(login, "showNeedAgreeDialog")!!.requireView(), R.id.tv_dialog_message))
        assertFalse(DataStoreHelper.isLogin())
    }

    /** Re-created (a rotation), the login screen checks the agreement on the page it shows, not on a new one. */
    @Test
    fun thirdPartySignInAfterARotationAsksForTheAgreement() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        page(controller.get(), 0)
        // recreate swaps in a new LoginActivity, so controller.get() must be read again afterwards
        // for the tap to hit the shown page.
        controller.recreate()
        val login = controller.get()
        tap(login, R.id.iv_login_qq)
        waitFor("the agreement notice") { dialog(login, "showNeedAgreeDialog")?.view != null }
    }

    /** The server's daily code limit (USER.0005) shows the limit dialog. */
    @Test
    fun dailyCodeLimit() {
        // A daily limit of 0 makes the server refuse the very first code request; the dialog text
        // below is the app's own and does not follow this value.
        StubServer.store().get("settings").asJsonObject.addProperty("codeDailyLimit", 0)
        val login = login(main())
        val sms = page(login, 0)
        type(sms, R.id.et_phone_number, OWNER)
        tap(sms, R.id.tv_send_code)
        // "f0" is the tag a ViewPager2 FragmentStateAdapter gives the fragment of item 0, and the
        // limit dialog is shown from that fragment's child manager.
        val fragment = login.supportFragmentManager.findFragmentByTag("f0")!!
        waitFor("the limit dialog") { dialog(fragment, "verifyCodeDialog")?.view != null }
        assertEquals("您已无法获取验证码 每日最多可获取 12 次", text(dialog(fragment, "verifyCodeDialog")!!.requireView(), R.id.tv_dialog_message))
        assertNull(StubServer.store().latestVerifyCode(OWNER))
    }

    /** The button waits for a valid phone and a password; a wrong password is refused. */
    @Test
    fun passwordLoginChecks() {
        val login = login(main())
        tap(login, R.id.tv_change_login_type)
        val pwd = page(login, 1)
        type(pwd, R.id.et_phone_number, OWNER)
        // A phone alone leaves the button disabled; any non-empty password enables it, whatever
        // its value, so the wrong password reaches the server.
        assertFalse(enabled(pwd, R.id.btn_login_register))
        type(pwd, R.id.et_password, "wrong-one")
        assertTrue(enabled(pwd, R.id.btn_login_register))
        // Ticking the agreement first means the refusal can only come from the server's password
        // check.
        agree(pwd)
        tap(pwd, R.id.btn_login_register)
        waitFor("the refusal") { toast() == "手机号或密码错误" }
        assertFalse(DataStoreHelper.isLogin())
    }

    /** With no push registration id the login still succeeds and nothing is bound (local BIND.001). */
    @Test
    fun noRegistrationIdBindsNothing() {
        // A device JPush gave no registration id.
        (DataStoreHelper::class.java.getDeclaredField("kv").apply { isAccessible = true }.get(null) as com.tencent.mmkv.MMKV).encode("registrationId", null as String?)
        val login = login(main())
        tap(login, R.id.tv_change_login_type)
        val pwd = page(login, 1)
        type(pwd, R.id.et_phone_number, OWNER)
        type(pwd, R.id.et_password, "Passw0rd")
        agree(pwd)
        tap(pwd, R.id.btn_login_register)
        assertLoggedIn(OWNER)
        // No registration id means no push binding is created, even though the login itself
        // succeeded.
        assertEquals(0, StubServer.store().array("pushBindings").size())
    }

    /** Login expired: a call answered USER.0011 logs out and opens LoginActivity. */
    @Test
    fun expiredLoginOpensLogin() {
        loggedIn(OWNER)
        // An expiry of 1 puts every stored session far in the past, so the next authenticated call
        // is answered as expired.
        StubServer.store().array("sessions").forEach { it.asJsonObject.addProperty("expiresAt", 1L) }
        val main = main()
        // Opening the mine tab makes the authenticated call that meets the expiry.
        tap(main, R.id.rb_mine)
        started(LoginActivity::class.java)
        waitFor("the expiry toast") { toast() == "当前登录信息已过期，请重新登录" }
        assertFalse(DataStoreHelper.isLogin())
    }

    /** Jobs 10, 14: an empty username and differing PINs are refused before any call. */
    @Test
    fun usernameAndPinChecks() {
        loggedIn(OWNER)
        val mine = mine(main())
        tap(mine.requireView(), R.id.tv_update_user_name)
        val rename = follow<ChangeUsernameActivity>()
        type(rename, R.id.et_input_username, "")
        tap(rename, R.id.btn_save)
        // The stored nickname is read back afterwards to show the empty name never reached the
        // server.
        waitFor("the empty-name toast") { toast() == "用户名不能为空" }
        assertEquals("张师傅", user(OWNER)!!.get("nickName").asString)

        tap(mine.requireView(), R.id.tv_setting)
        val settings = follow<com.milaria.smartlogistics.ui.activity.SettingActivity>()
        tap(settings, R.id.tv_pin_manager)
        val pin = follow<PINSetActivity>()
        // The verification code is filled so that only the differing PIN fields can cause the
        // refusal.
        type(pin, R.id.et_verify_code, "123456")
        type(pin, R.id.et_pin, "1111")
        type(pin, R.id.et_pin_confirm, "2222")
        tap(pin, R.id.btn_submit)
        assertEquals("两次PIN码输入不一致", toast())
        // The stored PIN keeps its earlier value, so no PIN change request went out.
        assertEquals("1234", user(OWNER)!!.get("pin").asString)
    }

    /** A picked photo that cannot be read fails the crop: the error is shown and nothing is uploaded. */
    @Test
    fun avatarCropError() {
        loggedIn(OWNER)
        val main = main()
        // The file is named inside the cache directory but never written, so the crop step cannot
        // read it.
        pickAvatar(main, mine(main), java.io.File(app.cacheDir, "missing.png"))
        waitFor("the crop error") { toast()?.contains("missing.png") == true }
        // The avatar URL still ends with the seeded name, so no upload happened.
        assertTrue(user(OWNER)!!.get("avatarUrl").asString.endsWith("/avatar.png"))
    }

    /** Jobs 12, 15: the TSP-role refusal of cancellation and the change-mobile phone checks. */
    @Test
    fun mobileAndCancellationChecks() {
        loggedIn(OWNER)
        tap(mine(main()).requireView(), R.id.tv_setting)
        val settings = follow<com.milaria.smartlogistics.ui.activity.SettingActivity>()
        // The cancellation check reads the TSP role, so the test waits until role P has been
        // stored before tapping cancel.
        waitFor("the TSP role") { DataStoreHelper.getTSPUserRole() == com.milaria.smartlogistics.data.model.TSPUserRole.P }
        tap(settings, R.id.tv_cancel)
        waitFor("the refusal") { dialog(settings, "showUnbindVehicle")?.view != null }
        // The sequence drains every started activity until none is left; none may be
        // ChangeMobileActivity.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ChangeMobileActivity::class.java.name })

        tap(settings, R.id.tv_change_mobile)
        val change = follow<ChangeMobileActivity>()
        tap(change, R.id.tv_get_verify_code)
        assertEquals("请输入手机号", toast())
        type(change, R.id.et_mobile, "12345")
        tap(change, R.id.tv_get_verify_code)
        assertEquals("请输入正确的手机号", toast())

    }

    /** The potential-user home shows the unread badge when the user has unread messages. */
    @Test
    fun unreadBadgeOnTheHome() {
        // The password is added to the NEWBIE record in the store before logging in as NEWBIE.
        user(NEWBIE)!!.addProperty("password", "Passw0rd")
        // An unread message (readed false) for user 1006 is what should turn the badge on.
        StubServer.store().array("messages").add(JsonObject().apply {
            addProperty("id", "m-new"); addProperty("userId", "1006"); addProperty("title", "新消息")
            addProperty("type", "SYSTEM"); addProperty("contentType", "TEXT"); add("readed", JsonPrimitive(false))
            addProperty("createdTime", 1735750000000L)
        })
        loggedIn(NEWBIE)
        val main = main()
        // TSPHomeFragment is added under its class name as tag, and it hosts the potential-user
        // page as a child fragment.
        val home = main.supportFragmentManager.findFragmentByTag(TSPHomeFragment::class.java.name)!!
        waitFor("the potential-user home") { home.childFragmentManager.fragments.any { it is TSPPotentialUserFragment && it.view != null } }
        val potential = home.childFragmentManager.fragments.first { it is TSPPotentialUserFragment }
        val icon = potential.requireView().findViewById<ImageView>(R.id.iv_msg)
        // The badge shows as the message icon being created from the unread resource id.
        waitFor("the unread badge") { shadowOf(icon.drawable).createdFromResId == R.mipmap.ic_message_unread }
        // The TSP tab stays the checked one in the bottom navigation.
        assertEquals(R.id.rb_tsp, main.findViewById<RadioGroup>(R.id.rg_navigation).checkedRadioButtonId)
    }

    /** An optional update offers "later"; a forced one hides it. */
    @Test
    fun forcedUpdateHidesLater() {
        // With the seeded versions the upgrade is optional, so the "later" button is visible.
        val optional = main()
        waitFor("the upgrade dialog") { dialog(optional, "upgradeDialog")?.view != null }
        assertEquals(android.view.View.VISIBLE, dialog(optional, "upgradeDialog")!!.requireView().findViewById<android.view.View>(R.id.tv_dialog_negative).visibility)

        // Marking version 1.1.7 as mustUpgrade in the store makes the next MainActivity show the
        // same dialog without the negative button.
        StubServer.store().find("versions", "versionName", "1.1.7")!!.addProperty("mustUpgrade", true)
        val forced = main()
        waitFor("the forced upgrade dialog") { dialog(forced, "upgradeDialog")?.view != null }
        assertEquals(android.view.View.GONE, dialog(forced, "upgradeDialog")!!.requireView().findViewById<android.view.View>(R.id.tv_dialog_negative).visibility)
    }
}
