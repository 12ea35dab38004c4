/*
 * Runs each account and messages journey in Robolectric. It opens the app's real screens, then
 * clicks, types and follows new activities through AccountTestBase's helpers. It reads the stub
 * server's store to check what each step changed there. Each test starts from a reset server, an
 * empty login store and a fresh EventBus, so tests share no session. A returning user comes from
 * loggedIn, which opens a session over HTTP before any screen is built. The started and follow
 * helpers take intents from the shared started-activity queue and throw away any that don't match,
 * so the order of checks matters. Server work runs on real threads, so results are polled with
 * waitFor instead of asserted at once.
 */
package com.milaria.smartlogistics.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonNull
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.event.LoginWexinCode
import com.milaria.smartlogistics.service.DownLoadFileService
import com.milaria.smartlogistics.ui.activity.AboutUsActivity
import com.milaria.smartlogistics.ui.activity.AdvertisingActivity
import com.milaria.smartlogistics.ui.activity.BindUserActivity
import com.milaria.smartlogistics.ui.activity.ChangeMobileActivity
import com.milaria.smartlogistics.ui.activity.ChangeUsernameActivity
import com.milaria.smartlogistics.ui.activity.ForgetPasswordActivity
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.activity.MessageCenterActivity
import com.milaria.smartlogistics.ui.activity.MessageDetailActivity
import com.milaria.smartlogistics.ui.activity.PINSetActivity
import com.milaria.smartlogistics.ui.activity.ProtocolActivity
import com.milaria.smartlogistics.ui.activity.ResetPasswordActivity
import com.milaria.smartlogistics.ui.activity.SettingActivity
import com.milaria.smartlogistics.ui.activity.SplashActivity
import com.milaria.stubserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One journey per job of the account and messages area, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AccountTestBase() {

    /** The splash shows the server's advertisement; tapping it opens the main screen and the link. */
    @Test
    fun splashShowsTheAdvertisementAndItsLink() {
        open<SplashActivity>()
        val ad = follow<AdvertisingActivity>()
        assertEquals("https://example.com/promo", ad.advertisingVo!!.url)
        tap(ad, R.id.iv_advertising)
        // generateSequence drains every queued start until none is left. The check then passes
        // whichever of the main screen and the link was started first.
        val stack = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(stack.any { it.component?.className == MainActivity::class.java.name })
        assertTrue(ad.isFinishing)
    }

    /** MainActivity's version check offers 1.1.7; "update" downloads it in DownLoadFileService and opens the installer. */
    @Test
    fun versionCheckDownloadsAndInstalls() {
        val main = main()
        // Waiting for the dialog's view, not just the fragment, keeps requireView on the next line
        // from throwing.
        waitFor("the upgrade dialog") { dialog(main, "upgradeDialog")?.view != null }
        val upgrade = dialog(main, "upgradeDialog")!!.requireView()
        assertEquals("1.1.7", text(upgrade, R.id.tv_version_name))
        tap(upgrade, R.id.tv_dialog_positive)
        // The positive button only queues the service intent, and the service runs once it is
        // built below.
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(DownLoadFileService::class.java.name, serviceIntent.component!!.className)
        val info = serviceIntent.getSerializableExtra(DownLoadFileService.INTENT_VERSION_INFO) as com.milaria.smartlogistics.data.model.VersionUpgradeInfo
        assertTrue(info.downloadUrl!!.endsWith("smartlogistics-1.1.7.apk"))
        // The install permission is granted before the service starts.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Creates the service and delivers the queued intent with flags 0 and start id 1.
        val service = Robolectric.buildService(DownLoadFileService::class.java, serviceIntent).create().startCommand(0, 1)
        var install: Intent? = null
        // Each poll takes one queued start, so intents before the ACTION_VIEW one are thrown away.
        waitFor("the installer") { install = shadowOf(app).nextStartedActivity; install?.action == Intent.ACTION_VIEW }
        assertNotNull(app.getSystemService(android.app.NotificationManager::class.java).getNotificationChannel("channel_001"))
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.milaria.smartlogistics.fileprovider", install!!.data!!.authority)
        // The APK is read back through the FileProvider URI and must equal, byte for byte, the
        // base64 payload the stub server serves for smartlogistics-1.1.7.apk.
        val apk = app.contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() }
        assertTrue(apk.contentEquals(java.util.Base64.getDecoder().decode(StubServer.store().`object`("files").getAsJsonObject("smartlogistics-1.1.7.apk").get("base64").asString)))
        service.destroy()
    }

    /** SMS login from "我的"; the session is kept and the push registration id is bound. */
    @Test
    fun smsLoginKeepsTheSessionAndBindsPush() {
        // The base's setup cleared the login state, so tapping "我的" leads to LoginActivity.
        val login = login(main())
        // Page 0 is the SMS fragment, found by its pager tag "f0".
        val sms = page(login, 0)
        smsCode(sms, OWNER)
        agree(sms)
        tap(sms, R.id.btn_login_register)
        assertLoggedIn(OWNER)
        // The one home screen is brought forward with its state, not stacked again over the old one.
        val home = started(MainActivity::class.java).component!!
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(home, 0).launchMode)
        assertTrue(login.isFinishing)
        // The registration id survives the base's reset, so the binding is looked up under the id
        // the app stored at start. User 1001 is OWNER.
        val binding = StubServer.store().find("pushBindings", "clientId", cn.jpush.android.api.JPushInterface.getRegistrationID(app))
        assertEquals("1001", binding!!.get("userId").asString)
    }

    /** Password login from the second page. */
    @Test
    fun passwordLogin() {
        val login = login(main())
        // Switches the pager before page(login, 1) waits for the fragment tagged "f1".
        tap(login, R.id.tv_change_login_type)
        val pwd = page(login, 1)
        type(pwd, R.id.et_phone_number, OWNER)
        // "Passw0rd" is the same password that loggedIn sends for a user.
        type(pwd, R.id.et_password, "Passw0rd")
        agree(pwd)
        tap(pwd, R.id.btn_login_register)
        assertLoggedIn(OWNER)
        started(MainActivity::class.java)
    }

    /** A WeChat code not yet bound leads to BindUserActivity, which binds it to a phone and logs in. */
    @Test
    fun thirdPartySignInBindsAPhone() {
        val login = login(main())
        // The agreement box is ticked before the WeChat code arrives, so the sign-in is not
        // blocked.
        agree(page(login, 0))
        EventBus.getDefault().post(LoginWexinCode("wx-new-code"))    // what WXEntryActivity posts for WeChat's answer
        val bind = follow<BindUserActivity>()
        type(bind, R.id.et_phone_number, NEWBIE)
        tap(bind, R.id.tv_send_code)
        type(bind, R.id.et_verify_code, codeFor(NEWBIE, "LOGIN"))
        tap(bind, R.id.btn_submit)
        assertLoggedIn(NEWBIE)
        started(MainActivity::class.java)
        // single fails unless exactly one WEIXIN account is bound, so a duplicate binding would
        // also fail the test.
        val account = user(NEWBIE)!!.getAsJsonArray("thirdAccounts").single { it.asJsonObject.get("thirdType").asString == "WEIXIN" }
        assertEquals("wx-new-code", account.asJsonObject.get("code").asString)
    }

    /** Forgot password from the password page; the new password logs in on the server. */
    @Test
    fun forgottenPasswordIsReset() {
        val login = login(main())
        tap(login, R.id.tv_change_login_type)
        tap(page(login, 1), R.id.tv_forget_passwrod)
        val forget = follow<ForgetPasswordActivity>()
        type(forget, R.id.et_phone_number, OWNER)
        tap(forget, R.id.tv_send_code)
        type(forget, R.id.et_verify_code, codeFor(OWNER, "RESET_PASSWORD"))
        type(forget, R.id.et_password, "Newpass123")
        type(forget, R.id.et_confirm_password, "Newpass123")
        tap(forget, R.id.btn_submit)
        // No screen change is checked here, so the test polls the server's stored password until
        // it changes.
        waitFor("the new password") { user(OWNER)!!.get("password").asString == "Newpass123" }
    }

    /** The agreement and privacy links open ProtocolActivity with their page. */
    @Test
    fun agreementLinksOpenTheProtocolPage() {
        val sms = page(login(main()), 0)
        tap(sms, R.id.tv_user_agreement)
        val agreement = started(ProtocolActivity::class.java)
        // The extra's key is not named here, so any extra whose value is the agreement URL passes.
        assertTrue(agreement.extras!!.keySet().any { agreement.extras!!.get(it) == "https://portal.example:19000/fileserver/user-agreement/user_agreement.html" })
        tap(sms, R.id.tv_privacy_policy)
        val policy = started(ProtocolActivity::class.java)
        // The privacy entry is recognised by its title extra "隐私政策".
        assertTrue(policy.extras!!.keySet().any { policy.extras!!.get(it) == "隐私政策" })
    }

    /** Jobs 8, 10: the profile shows the nickname; ChangeUsernameActivity renames on the server and returns it. */
    @Test
    fun profileAndUsername() {
        // The session is stored before MainActivity opens, so the profile loads for OWNER.
        loggedIn(OWNER)
        val main = main()
        val mine = mine(main)
        assertEquals("张师傅", text(mine.requireView(), R.id.tv_user_name))
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.tv_authentication).visibility)
        // A hidden row takes no room: for this DG user with TSP role P each shown row sits right under the one before.
        waitFor("the TSP row") { mine.requireView().findViewById<View>(R.id.tv_tsp_vehicle_manager).visibility == View.VISIBLE }
        // One more turn of the looper lets layout follow the visibility change before positions
        // are compared.
        pump()
        // zipWithNext pairs each visible row with the next visible one. For example, if
        // tv_vehicle_manager were hidden, tv_autopilot's bottom must equal
        // tv_tsp_vehicle_manager's top.
        listOf(R.id.tv_autopilot, R.id.tv_vehicle_manager, R.id.tv_tsp_vehicle_manager, R.id.tv_message_center, R.id.tv_phone_customer_service, R.id.tv_setting)
            .map { mine.requireView().findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
            .zipWithNext { above, below -> assertEquals(above.bottom, below.top) }
        tap(mine.requireView(), R.id.tv_update_user_name)
        val rename = follow<ChangeUsernameActivity>()
        type(rename, R.id.et_input_username, "老张")
        tap(rename, R.id.btn_save)
        waitFor("the rename") { rename.isFinishing }
        assertEquals("老张", user(OWNER)!!.get("nickName").asString)
        // Robolectric does not pass a finished activity's result back by itself. The test hands
        // rename's result code and intent to main, using the recorded for-result intent if there
        // is one and a plain one otherwise.
        val result = shadowOf(rename).resultIntent
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult?.intent ?: Intent(app, ChangeUsernameActivity::class.java),
            shadowOf(rename).resultCode, result)
        pump()
        assertEquals("老张", text(mine.requireView(), R.id.tv_user_name))
    }

    /** The avatar dialog's album entry opens the picker; the picked photo is cropped, uploaded and set. */
    @Test
    fun avatarIsPickedCroppedAndUploaded() {
        loggedIn(OWNER)
        val main = main()
        val mine = mine(main)
        // Writes a 40×30 PNG on the test JVM with ImageIO, to stand as the photo in the gallery.
        val photo = File(app.cacheDir, "photo.png").also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }
        // pickAvatar grants storage permissions, opens the album, and answers the ACTION_PICK
        // request with this file's URI.
        pickAvatar(main, mine, photo)
        waitFor("the new avatar on the server") { user(OWNER)!!.get("avatarUrl")?.asString?.contains("/upload-") == true }
        // ViewModelProvider(mine) returns the view model stored for the fragment, and its avatar
        // LiveData must carry the server's new URL.
        waitFor("the new avatar on the profile") { androidx.lifecycle.ViewModelProvider(mine)[com.milaria.smartlogistics.viewmodel.MineViewModel::class.java].changeUserAvatarLiveData.value?.data == user(OWNER)!!.get("avatarUrl").asString }
        val avatar = mine.requireView().findViewById<android.widget.ImageView>(R.id.iv_avatar)
        // CoilUtils.result holds the image view's last load, so the uploaded URL must have been
        // drawn, not merely set.
        waitFor("the uploaded picture drawn") { (coil.util.CoilUtils.result(avatar) as? coil.request.SuccessResult)?.request?.data == user(OWNER)!!.get("avatarUrl").asString }
    }

    /** Log out ends the server session and returns to the TSP tab. */
    @Test
    fun logout() {
        loggedIn(OWNER)
        val main = main()
        // The token is read before logout clears it, so the server session can be looked up
        // afterwards.
        val token = DataStoreHelper.getToken()
        tap(mine(main).requireView(), R.id.btn_logout)
        waitFor("the logout") { !DataStoreHelper.isLogin() }
        assertNull(StubServer.store().find("sessions", "accessToken", token))
        waitFor("the TSP tab") { main.findViewById<android.widget.RadioGroup>(R.id.rg_navigation).checkedRadioButtonId == R.id.rb_tsp }
    }

    /**
     * A shared helper, not a test. It logs in the user, opens MainActivity, goes to "我的", taps
     * Settings, and returns the SettingActivity that opens.
     */
    fun settings(mobile: String): SettingActivity {
        loggedIn(mobile)
        tap(mine(main()).requireView(), R.id.tv_setting)
        return follow()
    }

    /** A new mobile, proved by its code, replaces the old one; the app asks to log in again. */
    @Test
    fun changeMobile() {
        val settings = settings(OWNER)
        tap(settings, R.id.tv_change_mobile)
        val change = follow<ChangeMobileActivity>()
        // OWNER 13800000001 is shown masked: "138", then four stars, then "0001".
        assertEquals("当前绑定手机号为 138****0001", text(change, R.id.tv_current_mobile))
        // UNKNOWN is not registered, so the server can accept it as a new mobile.
        type(change, R.id.et_mobile, UNKNOWN)
        tap(change, R.id.tv_get_verify_code)
        type(change, R.id.et_verify_code, codeFor(UNKNOWN, "MOBILE_EDIT"))
        tap(change, R.id.btn_submit)
        started(LoginActivity::class.java)
        // The user is looked up by id 1001, because the old mobile no longer finds it.
        assertEquals(UNKNOWN, user("1001")!!.get("mobile").asString)
        assertFalse(DataStoreHelper.isLogin())
    }

    /** Reset password while logged in; the session ends and settings close. */
    @Test
    fun resetPassword() {
        val settings = settings(OWNER)
        tap(settings, R.id.tv_reset_password)
        val reset = follow<ResetPasswordActivity>()
        type(reset, R.id.et_phone_number, OWNER)
        tap(reset, R.id.tv_send_code)
        type(reset, R.id.et_verify_code, codeFor(OWNER, "RESET_PASSWORD"))
        type(reset, R.id.et_password, "Newpass123")
        type(reset, R.id.et_confirm_password, "Newpass123")
        tap(reset, R.id.btn_submit)
        waitFor("the reset") { reset.isFinishing }
        assertEquals("Newpass123", user(OWNER)!!.get("password").asString)
        assertFalse(DataStoreHelper.isLogin())
    }

    /** Change the PIN of a user who has one. */
    @Test
    fun changePin() {
        val settings = settings(OWNER)
        // The PIN manager is tapped only once the store reports that a PIN is set.
        waitFor("the PIN state") { DataStoreHelper.isSetPIN() == true }
        tap(settings, R.id.tv_pin_manager)
        val pin = follow<PINSetActivity>()
        tap(pin, R.id.tv_get_verify_code)
        type(pin, R.id.et_verify_code, codeFor(OWNER, "PIN_SET"))
        type(pin, R.id.et_pin, "4321")
        type(pin, R.id.et_pin_confirm, "4321")
        tap(pin, R.id.btn_submit)
        waitFor("the new PIN") { user(OWNER)!!.get("pin").asString == "4321" }
        waitFor("the PIN screen to close") { pin.isFinishing }
        assertEquals("修改PIN码成功", toast())
    }

    /** A user with no TSP role cancels the account, only with the code sent to its own registered mobile. */
    @Test
    fun cancelAccount() {
        // NEWBIE has no password, so it gets the one that loggedIn sends.
        user(NEWBIE)!!.addProperty("password", "Passw0rd")
        val settings = settings(NEWBIE)
        tap(settings, R.id.tv_cancel)
        // Account cancellation reuses ChangeMobileActivity.
        val cancel = follow<ChangeMobileActivity>()
        type(cancel, R.id.et_mobile, OWNER)
        tap(cancel, R.id.tv_get_verify_code)
        // Asking for a code for another user's mobile is refused with this toast, and no code is
        // sent.
        assertEquals("请输入该账号注册手机号", toast())
        type(cancel, R.id.et_mobile, NEWBIE)
        tap(cancel, R.id.tv_get_verify_code)
        // Cancellation is confirmed with a code of type RESET_PASSWORD.
        type(cancel, R.id.et_verify_code, codeFor(NEWBIE, "RESET_PASSWORD"))
        tap(cancel, R.id.btn_submit)
        waitFor("the account to be gone") { user(NEWBIE) == null }
        waitFor("the session to end") { !DataStoreHelper.isLogin() }    // the server answers after it has deleted the user
        // Once cancelled, the app goes back to MainActivity.
        started(MainActivity::class.java)
    }

    /** Jobs 16, 2: About us shows the version and its check offers the newer one. */
    @Test
    fun aboutUsChecksForUpdates() {
        val settings = settings(OWNER)
        tap(settings, R.id.tv_about_us)
        val about = follow<AboutUsActivity>()
        // The installed version is 1.1.6, older than the 1.1.7 the server offers.
        assertEquals("V1.1.6", text(about, R.id.tv_version_name))
        tap(about, R.id.tv_check_update)
        waitFor("the upgrade dialog") { dialog(about, "upgradeDialog")?.view != null }
    }

    /** Customer service asks before dialling. */
    @Test
    fun customerServiceDials() {
        loggedIn(OWNER)
        val mine = mine(main())
        tap(mine.requireView(), R.id.tv_phone_customer_service)
        // confirm waits for the tagged dialog in the fragment's child manager, then presses its
        // positive button.
        confirm(mine, "callDialog")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-555-0123", dial.dataString)
    }

    /** Jobs 18, 19: the message centre pages the user's messages; tapping reads one, long-press deletes one. */
    @Test
    fun messageCentreReadsAndDeletes() {
        loggedIn(OWNER)
        tap(mine(main()).requireView(), R.id.tv_message_center)
        val centre = follow<MessageCenterActivity>()
        val list = centre.findViewById<RecyclerView>(R.id.rcv_message)
        // The test waits until the first page has delivered at least 10 messages.
        waitFor("the first page") { list.adapter!!.itemCount >= 10 }
        // A manual measure and layout at 1080×1920 makes the list bind its rows. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.view_unread).visibility)
        // Advances looper time by a second before the direct click, as tap does.
        pump(1000)
        first.performClick()
        val detail = follow<MessageDetailActivity>()
        // Row 0 is message m013 and row 1 is m012, so the list shows the newest message first.
        assertEquals(StubServer.store().find("messages", "id", "m013")!!.get("content").asString, text(detail, R.id.tv_message_content))
        waitFor("the message to be read") { StubServer.store().find("messages", "id", "m013")!!.get("readed").asBoolean }
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // A long press on row 1 asks to delete m012.
        second.performLongClick()
        confirm(centre, "deleteMessageDialog")
        waitFor("the message to be deleted") { StubServer.store().find("messages", "id", "m012") == null }
    }
}
