/*
 * Tests the SDK's OTA screens end to end under Robolectric against the HTTP server and MQTT broker
 * that SdkHost starts before each test, with launched activities destroyed after it. Most tests
 * reach a page as the host app would: taskList calls gotoSdkOtaPage with two vehicles, launches
 * the intent the SDK started on the application and waits for both rows, then checkPage clicks a
 * row while openCheck calls OTACheckActivity.go directly. Install results arrive over the broker
 * through SdkHost.push, and asserts read view text, started intents and the server store's sdk
 * vehicles, which change as the SDK calls the server.
 */
package com.obmevia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milaria.stubserver.StubServer
import com.obmevia.SdkHost.ACCOUNT
import com.obmevia.SdkHost.VIN1
import com.obmevia.SdkHost.VIN2
import com.obmevia.SdkHost.VIN3
import com.obmevia.SdkHost.await
import com.obmevia.SdkHost.next
import com.obmevia.framework.DFTCSDKManagerService
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.ota.net.reponsitory.impl.ExecuteRepositoryImpl
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.ui.check.OTACheckActivity
import com.obmevia.ota.ui.disclaimer.DisclaimerActivity
import com.obmevia.ota.ui.install.InstallActivity
import com.obmevia.ota.ui.install.InstallFailActivity
import com.obmevia.ota.ui.install.InstallSuccessActivity
import com.obmevia.ota.ui.lastrecord.LastRecordActivity
import com.obmevia.ota.ui.main.OTAVehiclesTaskStatesActivity
import com.obmevia.pack.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The SDK's jobs as a host app reaches them: init, gotoSdkOtaPage with two vehicles, then the SDK's own screens. */
@RunWith(RobolectricTestRunner::class)
class SdkJobsTest {

    /**
     * Starts the server and broker, resets the store and inits the SDK, so every test opens on the
     * same data.
     */
    @Before fun setUp() = SdkHost.start()

    /**
     * Destroying launched activities and clearing the seen subscriptions keeps one test's MQTT
     * client and topic from satisfying the next test's push wait.
     */
    @After fun tearDown() = SdkHost.finish()

    /**
     * gotoSdkOtaPage starts its activity from the application context, so the intent is read from
     * the application's shadow; rows load asynchronously, hence the wait for exactly two.
     */
    private fun taskList(): OTAVehiclesTaskStatesActivity {
        DFTCSDKManagerService.gotoSdkOtaPage(SdkHost.app, ACCOUNT, SdkHost.vehicles())
        val list: OTAVehiclesTaskStatesActivity = SdkHost.launch(shadowOf(SdkHost.app).nextStartedActivity)
        await("the vehicles' task states") { list.mAdapter.data.size == 2 }
        return list
    }

    /**
     * Clicks the row holding the VIN, or row 0 when no row has it, since indexOfFirst gives -1;
     * the list itself chooses which page the click starts.
     */
    private fun checkPage(vin: String): OTACheckActivity {
        val list = taskList()
        SdkHost.clickRow(list.findViewById<RecyclerView>(R.id.rc_ota_list), list.mAdapter.data.indexOfFirst { it.vin == vin }
            .takeIf { it >= 0 } ?: 0)
        return next(list)
    }

    /** The check page as the SDK's other screens open it (OTACheckActivity.go), over the host's task list. */
    private fun openCheck(vin: String): OTACheckActivity {
        // Skips the row click, so the page opens even for VIN3, which is not among the two listed
        // vehicles.
        val list = taskList()
        OTACheckActivity.go(list, vin)
        return next(list)
    }

    /**
     * Reads the live sdk.vehicles array of the server store by index; the tests read VIN2 at 1 and
     * VIN3 at 2.
     */
    private fun vehicle(index: Int) =
        StubServer.store().`object`("sdk").getAsJsonArray("vehicles")[index].asJsonObject

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun taskListShowsBothVehiclesFromTheServer() {
        val list = taskList()
        val rows = list.mAdapter.data
        // Rows keep the order passed to gotoSdkOtaPage, with statuses 1 and 4; the second row's
        // message with messageType 2 is the one the last-record test reads.
        assertEquals(listOf(VIN1, VIN2), rows.map { it.vin })
        assertEquals(listOf("鄂A·OT001", "鄂A·OT002"), rows.map { it.carNo })
        assertEquals(listOf(1, 4), rows.map { it.appUpgradeStatus })
        assertTrue(rows[1].message!!.contains("\"messageType\":2"))
    }

    @Test
    fun checkPageShowsTheDownloadedVersionAndItsDisclaimer() {
        val check = checkPage(VIN1)
        // task is set when the check page's task request answers; the VIN then shows with all but
        // its last four characters starred.
        await("the vehicle's task") { check.task != null }
        assertEquals("VIN: *************0001", text(check, R.id.tvVin))
        assertEquals("OTA升级包版本 2.1.0", text(check, R.id.tvOtaVersion))
        assertTrue(text(check, R.id.tvTips).contains("512.00M"))
        // tvStatement opens DisclaimerActivity, read through next like any other started page.
        check.findViewById<View>(R.id.tvStatement).performClick()
        val disclaimer: DisclaimerActivity = next(check)
        assertEquals("升级过程中车辆无法行驶，请在安全的地点停车后升级。", text(disclaimer, R.id.tv))
    }

    @Test
    fun installProgressFromMqttEndsOnTheSuccessPage() {
        val check = checkPage(VIN1)
        await("the vehicle's task") { check.task != null }
        // Each push first waits for the SDK's subscription; type 2 turns on the installing view
        // and type 6 finishes the check page into the success page.
        SdkHost.push(VIN1, 2)
        await("the installing view") { check.findViewById<View>(R.id.cl_installing).visibility == View.VISIBLE }
        SdkHost.push(VIN1, 6)
        await("the success page") { check.isFinishing }
        val success: InstallSuccessActivity = next(check)
        assertEquals("已升级至 2.1.0", text(success, R.id.tvVersion))
        // A fresh task list shows that the server now reports hasNewVersion NO for VIN1.
        assertEquals("NO", taskList().mAdapter.data.first { it.vin == VIN1 }.hasNewVersion)
    }

    @Test
    fun refusedInstallOpensTheFailPageAndReinstallFollowsMqttToSuccess() {
        val check = openCheck(VIN3)
        await("the vehicle's task") { check.task != null }
        // Type 4 with a reason finishes the check page into InstallFailActivity, whose text shows
        // each *n* of the reason as a line break.
        SdkHost.push(VIN3, 4, "车辆升级条件不满足*n*档位不在P档")
        await("the fail page") { check.isFinishing }
        val fail: InstallFailActivity = next(check)
        assertEquals("车辆升级条件不满足\n档位不在P档", text(fail, R.id.tvReason))
        SdkHost.destroy(check) // the finished check page goes away and drops its MQTT client
        // applyUp asks for the install again; the fail page finishes into InstallActivity and the
        // store's newVersionInfo.appUpgradeStatus for VIN3 becomes 2.
        fail.mPresenter.applyUp()
        await("the reinstall") { fail.isFinishing }
        val install: InstallActivity = next(fail)
        assertEquals(2, vehicle(2).getAsJsonObject("newVersionInfo")["appUpgradeStatus"].asInt)
        // Types 2 then 6 move the install page to its installing text and then to the success
        // page, checked through the started intent.
        SdkHost.push(VIN3, 2)
        await("the installing status") { text(install, R.id.tvStatus) == install.getString(R.string.sdk_dftc_ota_installing) }
        SdkHost.push(VIN3, 6)
        await("the success page") { install.isFinishing }
        assertEquals(InstallSuccessActivity::class.java.name, shadowOf(install).nextStartedActivity.component!!.className)
    }

    @Test
    fun lastRecordShowsTheUnreadFailureAndMarksItRead() {
        val list = taskList()
        // Row 1, VIN2 with its unread message, opens LastRecordActivity instead of the check page.
        SdkHost.clickRow(list.findViewById(R.id.rc_ota_list), 1)
        val record: LastRecordActivity = next(list)
        await("the task info") { text(record, R.id.tv_version).isNotEmpty() }
        assertEquals("车辆升级失败", text(record, R.id.tv_status_tip))
        assertEquals("版本号: 2.1.0", text(record, R.id.tv_version))
        // Showing the record makes the server set the vehicle's message to JSON null; the button
        // then starts OTACheckActivity.
        await("the message read") { vehicle(1)["message"].isJsonNull }
        record.findViewById<View>(R.id.btn).performClick()
        assertEquals(OTACheckActivity::class.java.name, shadowOf(record).nextStartedActivity.component!!.className)
    }

    @Test
    fun appointmentStoredByApplyUpIsReadBackOnTheCheckPage() {
        // Formats a time ten minutes (600 000 ms) ahead; characters 11 to 15 of "yyyy-MM-dd
        // HH:mm:ss" are HH:mm, which the check page shows before a closing full-width parenthesis.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + 600_000))
        // Books through the repository directly and blocks for its first answer, before the check
        // page opens and reads the booking back.
        val booked = ExecuteRepositoryImpl().execute(FeasibilityParam(VIN1, 3, "501", ACCOUNT, DeviceUtils.getUniqueDeviceId(), time))
            .blockingFirst()
        assertTrue(booked.isReqOK)
        val check = openCheck(VIN1) // a row with an unread result opens the last record instead
        await("the appointment") { check.findViewById<View>(R.id.appointment_time).visibility == View.VISIBLE }
        assertTrue(text(check, R.id.appointment_time).endsWith(time.substring(11, 16) + "）"))
        // Booking the same parameters again answers code 121015012 instead of success.
        val again = ExecuteRepositoryImpl().execute(FeasibilityParam(VIN1, 3, "501", ACCOUNT, DeviceUtils.getUniqueDeviceId(), time))
            .blockingFirst()
        assertEquals(121015012L, again.code)
        // The same call with 5 in place of 3 answers with null data.
        assertNull(ExecuteRepositoryImpl().execute(FeasibilityParam(VIN1, 5, "501", ACCOUNT, DeviceUtils.getUniqueDeviceId(),
            "0000-00-00 00:00:00")).blockingFirst().data)
    }
}
