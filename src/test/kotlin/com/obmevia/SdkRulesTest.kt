/*
 * Checks the SDK's rules with the host started but mostly without its screens: outcome subscribes
 * either an OTACommonSubscriber or a CommonSubscriber to a one-shot answer, runs the main looper
 * and reports the code that reached onSafeError and the toast shown. code() builds business
 * answers and http() transport failures. The install test launches InstallActivity with a task and
 * feeds payloads straight into MqttController.receiveMQTTMessage on its remote topic, bypassing
 * the broker, then reads status text and started intents; VinUtils is checked for masking.
 */
package com.obmevia

import android.content.Intent
import android.widget.TextView
import com.milaria.stubserver.SdkApi
import com.milaria.stubserver.StubServer
import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.MqttController
import com.obmevia.framework.net.CommonSubscriber
import com.obmevia.framework.net.ErrorCodeConst
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.ui.check.OTACheckActivity
import com.obmevia.ota.ui.install.InstallActivity
import com.obmevia.ota.ui.install.InstallFailActivity
import com.obmevia.ota.ui.install.InstallSuccessActivity
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** The SDK's rules: how subscribers treat ErrorCodeConst's codes, the MQTT install result types, VIN masking. */
@RunWith(RobolectricTestRunner::class)
class SdkRulesTest {

    /**
     * The SDK is initialised against the running server before every test; finish destroys the
     * install pages launched through SdkHost.
     */
    @Before fun setUp() = SdkHost.start()

    @After fun tearDown() = SdkHost.finish()

    /** What a subscriber got for one answer: the code passed to onSafeError (null: onSafeNext) and the toast shown. */
    private fun outcome(ota: Boolean, answer: Observable<BaseResponse<Any>>): Pair<Long?, String?> {
        // Clearing toasts first lets a quiet case read null instead of an earlier call's toast;
        // error stays null when onSafeNext is taken.
        ShadowToast.reset()
        var error: Long? = null
        answer.subscribe(if (ota) object : OTACommonSubscriber<BaseResponse<Any>>() {
            override fun onSafeError(t: BaseResponse<Any>?, code: Long) { error = code }
            override fun onSafeNext(t: BaseResponse<Any>?, code: Long) {}
        } else object : CommonSubscriber<BaseResponse<Any>>() {
            override fun onSafeError(t: BaseResponse<Any>?, code: Long) { error = code }
            override fun onSafeNext(t: BaseResponse<Any>?, code: Long) {}
        })
        // Runs main-thread posts so that callbacks and toasts have happened before they are read.
        SdkHost.idle()
        return error to ShadowToast.getTextOfLatestToast()
    }

    /**
     * An answer with the given code, the message "msg <code>" and null data; toasting cases must
     * show exactly that message.
     */
    private fun code(code: Long) = Observable.just(BaseResponse<Any>(code, "msg $code", null))

    /**
     * A Retrofit HttpException with the status and an empty body, as a non-2xx answer raises.
     */
    private fun http(status: Int) = Observable.error<BaseResponse<Any>>(
        HttpException(Response.error<Any>(status, "".toResponseBody(null))))

    @Test
    fun businessCodesReachOnSafeErrorAndOnlyUnlistedOnesToast() {
        // Code 0 reaches neither onSafeError nor a toast.
        assertEquals(null to null, outcome(false, code(0)))
        val quiet = listOf(12009050L, ErrorCodeConst.NO_REGISTER_CODE, ErrorCodeConst.FAIL_CODE,
            ErrorCodeConst.SECURITY_CODE_LOCKED_CODE, ErrorCodeConst.SECURITY_CODE_ERROR_CODE, ErrorCodeConst.NO_DATA_ERROR_CODE,
            ErrorCodeConst.NO_VEHICLE_STATUS_ERROR_CODE, ErrorCodeConst.SHARE_NAME_REPEAT_CODE, ErrorCodeConst.SCENE_NAME_REPEAT_CODE)
        for (ota in listOf(false, true)) {
            // Each listed code reaches onSafeError silently for both subscriber kinds, while 500
            // reaches it and toasts its message.
            for (c in quiet) assertEquals("$c", c to null, outcome(ota, code(c)))
            assertEquals(500L to "msg 500", outcome(ota, code(500)))
        }
        // NO_CONFIG_CODE is quiet for the framework's calls only
        assertEquals(ErrorCodeConst.NO_CONFIG_CODE to null, outcome(false, code(ErrorCodeConst.NO_CONFIG_CODE)))
        // The OTA subscriber toasts it; the expected "msg 1001" shows that NO_CONFIG_CODE is 1001.
        assertEquals(ErrorCodeConst.NO_CONFIG_CODE to "msg 1001", outcome(true, code(ErrorCodeConst.NO_CONFIG_CODE)))
    }

    @Test
    fun transportFailuresEndInMinusOneAndToastExceptForAuthAndMissingPaths() {
        // Statuses equal to the auth and parameter-error constants end with -1 and no toast; 500
        // ends with -1 and a toast naming 500, and an unknown host with a fixed network message.
        for (status in listOf(ErrorCodeConst.UNVERIFIED_CODE, ErrorCodeConst.FORBIDDEN_CODE, ErrorCodeConst.PARAM_ERROR_CODE)) {
            assertEquals(-1L to null, outcome(false, http(status)))
        }
        assertEquals(-1L, outcome(false, http(500)).first)
        assertTrue(outcome(false, http(500)).second!!.contains("500"))
        assertEquals(-1L to "网络异常，请稍后重试", outcome(false, Observable.error(UnknownHostException("sdk.example"))))
    }

    private fun install(): InstallActivity {
        // Sets VIN1 as the current vehicle, the one deliver's payloads are built for; launching
        // through SdkHost lets finish destroy the page.
        CarInfoController.vin = SdkHost.VIN1
        val task = NewVersionInfo(taskId = "501", appUpgradeStatus = 1, version = "2.1.0", installTime = "30")
        return SdkHost.launch(Intent(SdkHost.app, InstallActivity::class.java).putExtra(InstallActivity.TASK_KEY, task))
    }

    private fun deliver(resultType: Int, pushType: String = "ota001") {
        // Builds VIN1's payload with a fixed reason, then replaces ota001 with pushType to make a
        // payload of another push type; calling receiveMQTTMessage directly needs no broker
        // subscription.
        val payload = SdkApi.otaPush(StubServer.store(), SdkHost.VIN1, resultType, "原因").replace("ota001", pushType)
        MqttController.receiveMQTTMessage(Pair(MqttController.remoteTopic, payload))
        SdkHost.idle()
    }

    @Test
    fun mqttResultTypesDriveTheInstallPage() {
        val page = install()
        val status = page.findViewById<TextView>(R.id.tvStatus)
        assertEquals(page.getString(R.string.sdk_dftc_ota_install_prepare), status.text.toString())
        // Types 0 and 3, and type 2 under push type rcs001, leave the prepare text; only type 2
        // under ota001 shows installing.
        for (ignored in listOf(0, 3)) deliver(ignored)
        deliver(2, pushType = "rcs001")
        assertEquals(page.getString(R.string.sdk_dftc_ota_install_prepare), status.text.toString())
        deliver(2)
        assertEquals(page.getString(R.string.sdk_dftc_ota_installing), status.text.toString())

        // Type 4 finishes the page and starts InstallFailActivity with the payload's reason under
        // FAILREASON_KEY.
        deliver(4)
        assertTrue(page.isFinishing)
        val fail = shadowOf(page).nextStartedActivity
        assertEquals(InstallFailActivity::class.java.name, fail.component!!.className)
        assertEquals("原因", fail.getStringExtra(InstallFailActivity.FAILREASON_KEY))

        val recheck = install()
        // Type 7 on a fresh page starts OTACheckActivity for VIN1 and leaves the install page
        // open.
        deliver(7)
        assertEquals(SdkHost.VIN1, shadowOf(recheck).nextStartedActivity.getStringExtra(OTACheckActivity.VIN_KEY))
        assertFalse(recheck.isFinishing)

        // Destroys both earlier pages, so only the new page is live when type 6 arrives.
        SdkHost.finish()
        val done = install()
        // Type 6 shows the complete text at once but finishes into the success page later, hence
        // the await.
        deliver(6)
        assertEquals(page.getString(R.string.sdk_dftc_ota_install_complete), done.findViewById<TextView>(R.id.tvStatus).text.toString())
        SdkHost.await("the success page") { done.isFinishing }
        assertEquals(InstallSuccessActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
    }

    @Test
    fun vinShowsOnlyItsLastFourCharacters() {
        // Longer VINs keep their last four characters and star the rest, so 17 characters give 13
        // stars plus 0001; a four-character VIN shows whole, "abc" becomes three stars and an
        // empty VIN stays empty.
        assertEquals("*************0001", VinUtils.getVin(SdkHost.VIN1))
        assertEquals("abcd", VinUtils.getVin("abcd"))
        assertEquals("***", VinUtils.getVin("abc"))
        assertEquals("", VinUtils.getVin(""))
    }
}
