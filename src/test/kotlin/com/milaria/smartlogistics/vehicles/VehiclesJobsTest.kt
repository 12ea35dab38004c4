/*
 * Drives the vehicle-owner screens end to end under Robolectric, one test per job, each starting
 * from the owner home that the shared base opens. Each test taps real views, opens whichever
 * activity the previous screen started, and waits on conditions over the rendered views before
 * asserting. Expected values come from the stub server's store, which some tests edit beforehand
 * or read afterwards to check what a screen saved. The tall screen qualifier gives lists room to
 * lay out more rows.
 */
package com.milaria.smartlogistics.vehicles

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.ui.activity.AuthAddActivity
import com.milaria.smartlogistics.ui.activity.AuthDetailActivity
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisActivity
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisTrackActivity
import com.milaria.smartlogistics.ui.activity.FaultCodeDetailsActivity
import com.milaria.smartlogistics.ui.activity.OTAUpgradeActivity
import com.milaria.smartlogistics.ui.activity.TSPAddVehicleActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleConditionActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleDiagnosisActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleLocationActivity
import com.milaria.smartlogistics.ui.activity.VehicleAuthActivity
import com.milaria.smartlogistics.ui.fragment.OTAUpgradingFragment
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One journey per vehicle-owner job, from MainActivity's TSP tab through the real screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class VehiclesJobsTest : VehiclesTestBase() {

    /** The owner home shows the default vehicle's fuel level, mileage and address. */
    @Test
    fun ownerHomeShowsTheDefaultVehicle() {
        val (_, home) = openOwnerHome()
        val v = home.requireView()
        // The fuel tile renders the level with a space and percent sign, and the same level
        // appears as the bare "76" in the condition list test.
        waitFor("the condition tiles") { text(v, R.id.tv_remaining_oil) == "76 %" }
        assertEquals("128456.3 km", text(v, R.id.tv_total_mileage))
        // The address is the coordinates at six decimals, 30.515 becoming "30.515000°N". The
        // location test compares the map marker against these same numbers.
        waitFor("the address") { text(v, R.id.tv_car_address) == "30.515000°N, 114.160000°E" }
        assertEquals(DIESEL, home.defaultVehicle!!.vehicle!!.vin)
    }

    /** The address opens the vehicle on the map; navigating finds no map app here. */
    @Test
    fun locationShowsTheVehicleOnTheMapAndNavigationNeedsAMapApp() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.tv_car_address)
        // The started intent's class is checked before it is opened, so a tap that starts the
        // wrong screen fails here.
        val location = open<TSPVehicleLocationActivity>(started(main).also {
            assertEquals(TSPVehicleLocationActivity::class.java.name, it.component!!.className)
        })
        // The map is taken as the container's first child, so the cast fails if anything else is
        // added there first.
        val map = location.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as MapView
        // Exact double equality works because the marker must carry the same values the address
        // line showed.
        waitFor("the vehicle marker") { map.map.markers.any { it.position.latitude == 30.515 && it.position.longitude == 114.16 } }
        tap(location.window.decorView, R.id.tv_navigation)
        assertEquals("未安装地图应用，无法导航", toast())
    }

    /** The condition tile lists the diesel vehicle's last report. */
    @Test
    fun conditionListsTheLastReport() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_vehicle_condition)
        val condition = open<TSPVehicleConditionActivity>(started(main))
        val list = condition.findViewById<RecyclerView>(R.id.rcv_condition)
        // A row's cell by its label: the value, or (time and VIN rows) the text in the unit's place.
        fun cell(rows: RecyclerView, label: String, id: Int = R.id.tv_project_value) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { text(it, R.id.tv_project) == label }?.let { text(it, id) }
        waitFor("the condition rows") { cell(list, "发动机冷却液温度") == "86" }
        // Once the coolant row is found, the list is already bound, so the fuel row is read
        // directly.
        assertEquals("76", cell(list, "油箱液位"))
        // The new-energy rows: 上报时间 is the report's own time, 接收时间 when the server received it.
        val ev = open<TSPVehicleConditionActivity>(Intent(condition.intent).putExtra("vehicleId", vehicle(EV).get("id").asString))
        val evList = ev.findViewById<RecyclerView>(R.id.rcv_condition)
        val report = StubServer.store().find("vehicleConditions", "vin", EV)!!
        // For these rows the time sits in the unit view. The expected text is formatted from the
        // stored report's millisecond fields, not written as a fixed string.
        waitFor("the new-energy rows") { cell(evList, "接收时间", R.id.tv_unit) == TimeUtils.millis2String(report.get("recvTime").asLong, "MM/dd HH:mm:ss") }
        assertEquals(TimeUtils.millis2String(report.get("time").asLong, "MM/dd HH:mm:ss"), cell(evList, "上报时间", R.id.tv_unit))
    }

    /** Diagnosis groups the codes by system; a faulty code opens its details, a normal one nothing. */
    @Test
    fun diagnosisListsCodesAndOpensAFaultsDetails() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_vehicle_diagnosis)
        val diagnosis = open<TSPVehicleDiagnosisActivity>(started(main))
        val list = diagnosis.findViewById<RecyclerView>(R.id.rcv_diagnosis)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<View>(R.id.tv_alarm_name) != null && text(it, R.id.tv_alarm_name) == name }
        waitFor("the fault rows") { row("机油压力过低") != null }
        assertEquals("异常", text(row("机油压力过低"), R.id.tv_alarm_staus))
        assertEquals("正常", text(row("燃油轨压力过低"), R.id.tv_alarm_staus))
        // pump(1000) is called before each row click, so scheduler time passes between the two
        // clicks.
        pump(1000); row("燃油轨压力过低").performClick(); pump()
        // nextStartedActivity removes what it returns, so a null here means the normal code
        // started nothing. The later started call then sees only the fault click's intent.
        assertNull(shadowOf(diagnosis).nextStartedActivity)
        pump(1000); row("机油压力过低").performClick()
        val details = started(diagnosis)
        assertEquals(FaultCodeDetailsActivity::class.java.name, details.component!!.className)
        // The extra carries the fault's code in SPN-FMI form, which the details screen receives.
        assertEquals("SPN100-FMI1", details.getStringExtra("faultCode"))
    }

    /** Driving behaviour: the totals, this trip and its track on the map. */
    @Test
    fun drivingBehaviourShowsTotalsTheLastTripAndItsTrack() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_driving_behavior)
        val analysis = open<DrivingBehaviorAnalysisActivity>(started(main))
        waitFor("the totals") { text(analysis, R.id.tv_total_mileage) == "844.7 km" }
        assertEquals("31.8 L/100km", text(analysis, R.id.tv_fuel_consumption))
        // The pager may hold several fragments. The visible one that owns the track button is the
        // current trip's page.
        val page = analysis.supportFragmentManager.fragments.first { it.isVisible && it.view?.findViewById<View>(R.id.tv_driving_track) != null }
        waitFor("this trip") { text(page.requireView(), R.id.tv_driving_millage_value) == "96km" }
        assertEquals("1.5h", text(page.requireView(), R.id.tv_driving_time_value))
        tap(page.requireView(), R.id.tv_driving_track)
        val track = open<DrivingBehaviorAnalysisTrackActivity>(started(analysis))
        val map = track.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as MapView
        // Points are summed over all polylines, so the track passes whether it is drawn as one
        // line or several that add up to five points.
        waitFor("the track") { map.map.polylines.sumOf { it.points.size } == 5 }
    }

    /** Authorising a registered person adds a waiting record to the vehicle's list. */
    @Test
    fun authorisationAddsAPersonToTheVehicle() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_vehicle_auth)
        val auth = open<VehicleAuthActivity>(started(main))
        val list = auth.findViewById<RecyclerView>(R.id.rcv_auth_list)
        // Three records exist before the add, and four are expected after it.
        waitFor("the records") { list.childCount == 3 }
        tap(auth.window.decorView, R.id.btn_add_auth)
        val add = open<AuthAddActivity>(started(auth))
        add.findViewById<EditText>(R.id.et_authorized_person).setText("钱坤")
        add.findViewById<EditText>(R.id.et_authorized_phone).setText("13800000005")
        // Both date fields open a picker dialog, and its confirm is clicked to accept the preset
        // value.
        for (field in listOf(R.id.tv_start_time, R.id.tv_end_time)) {
            tap(add.window.decorView, field)
            pump(1000)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        }
        // On the add screen this button saves the record, and the screen finishes once the save
        // returns.
        tap(add.window.decorView, R.id.btn_revoke_auth)
        waitFor("the record to be saved") { add.isFinishing }
        val saved = StubServer.store().find("vehicleAuths", "mobile", "13800000005")!!
        assertEquals("1005", saved.get("suserId").asString)
        assertEquals(DIESEL, saved.get("vin").asString)
        // Robolectric does not hand a finished screen's result back by itself. The list screen is
        // therefore given RESULT_OK directly, which makes it reload.
        shadowOf(auth).receiveResult(Intent(auth, AuthAddActivity::class.java), android.app.Activity.RESULT_OK, null)
        waitFor("the new record") { list.childCount == 4 }

        // The new record opens its detail, where "收回授权" ends it.
        pump(1000)
        // Besides the pumped time, real wall-clock time passes before this row is clicked.
        Thread.sleep(850)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.tv_authorized_person) == "钱坤" }.performClick()
        val detail = open<AuthDetailActivity>(started(auth))
        tap(detail.window.decorView, R.id.btn_revoke_auth)
        waitFor("the revoke") { toast() == "收回授权成功" }
        // The record object found earlier is read again, so the revoke must change that stored
        // object itself.
        assertEquals("OWNER_CANCELED", saved.get("status").asString)
    }

    /** The PIN opens the OTA steps: task, pre-conditions, location check, start, upgrading. */
    @Test
    fun otaUpgradeRunsFromPinToUpgrading() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_ota_upgrade)
        // The PIN dialog is looked up by tag on the home fragment, and its view exists only once
        // it is shown.
        waitFor("the PIN dialog") { dialog(home, "PINCheck")?.view != null }
        val pin = dialog(home, "PINCheck")!!.requireView()
        // Each of the four digit fields receives one character of "1234", paired in order by zip.
        listOf(R.id.et_input_first, R.id.et_input_second, R.id.et_input_third, R.id.et_input_forth)
            .zip("1234".toList()).forEach { (id, c) -> pin.findViewById<EditText>(id).setText(c.toString()) }
        tap(pin, R.id.tv_confirm)
        // peekNextStartedActivity leaves the intent queued, so started(main) can still take it on
        // the next line.
        waitFor("the OTA screen") { shadowOf(main).peekNextStartedActivity() != null }
        val ota = open<OTAUpgradeActivity>(started(main))
        waitFor("the task") { ota.findViewById<View>(R.id.tv_confirm_upgrade)?.isShown == true }
        assertTrue(text(ota, R.id.tv_vehicle_info).contains("待升级软件版本：V2.4.0"))
        tap(ota.window.decorView, R.id.tv_confirm_upgrade)
        waitFor("the pre-conditions") { text(ota, R.id.tv_confirm_info).contains("发动机已熄火") }
        // The location check needs both location permissions and an enabled GPS provider, so both
        // are set before it is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(ota.getSystemService(android.location.LocationManager::class.java))
            .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        tap(ota.window.decorView, R.id.tv_safe_check)
        // The check is complete when four result rows are shown and the button reads "开始升级".
        waitFor("the check result") { ota.findViewById<RecyclerView>(R.id.rcv_result)?.childCount == 4 && text(ota, R.id.tv_upgrade) == "开始升级" }
        tap(ota.window.decorView, R.id.tv_upgrade)
        waitFor("the upgrade to be applying") { ota.supportFragmentManager.findFragmentById(R.id.fl_container) is OTAUpgradingFragment }
        // Starting the upgrade changes the stored task, which must already read "applying" here.
        assertEquals("applying", StubServer.store().find("otaTasks", "vin", DIESEL)!!.get("upgrade").asString)
        // A second confirm asks for the new state, not the one the first upgrade ended with.
        StubServer.store().find("otaTasks", "vin", DIESEL)!!.apply {
            // The task is reset to pending, with a failing outcome and no duration. A second
            // confirm must then load this state rather than reuse the first run's result.
            remove("startedAt"); addProperty("upgrade", "pending"); addProperty("outcome", "fail"); addProperty("durationMs", 0)
        }
        // ViewModelProvider on the activity returns the same view model the screen uses, so this
        // call drives the screen directly.
        ViewModelProvider(ota)[OTAUpgradeViewModel::class.java].confirmUpgrade(DIESEL)
        waitFor("the second upgrade's result") { dialog(ota, "showUpgradeResult") != null }
    }

    /** One-click rescue dials the service number after confirmation. */
    @Test
    fun rescueDialsTheServiceNumber() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_one_click_rescue)
        // The rescue dialog must confirm before anything is dialled, and the positive button
        // starts the dial intent.
        tap(dialog(home, "callDialog")!!.requireView(), R.id.tv_dialog_positive)
        val dial = started(main)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.data.toString())
    }

    /** With no vehicle the home offers to add one; adding by VIN binds it and the home reloads. */
    @Test
    fun addingAVehicleByVinFillsTheEmptyHome() {
        // Every vehicle owned by 1001 is removed. Null owner ids are skipped first, because
        // asString on a JsonNull throws.
        StubServer.store().remove("vehicles") { it.get("ownerId")?.takeIf { o -> !o.isJsonNull }?.asString == "1001" }
        val (main, home) = openOwnerHome()
        waitFor("the empty state") { text(home.requireView(), R.id.tv_error) == "暂无绑定车辆哦~" }
        tap(home.requireView(), R.id.tv_bottom_btn)
        val add = open<TSPAddVehicleActivity>(started(main))
        add.findViewById<EditText>(R.id.et_vin).setText(UNBOUND)
        // The trailing underscore belongs to the view id as declared.
        tap(add.window.decorView, R.id.btn_add_vehicle_)
        waitFor("the vehicle to be bound") { add.isFinishing }
        // Binding writes the owner onto the stored vehicle, which the home must then load as its
        // default.
        assertEquals("1001", vehicle(UNBOUND).get("ownerId").asString)
        waitFor("the home to reload") { home.defaultVehicle?.vehicle?.vin == UNBOUND }
    }
}
