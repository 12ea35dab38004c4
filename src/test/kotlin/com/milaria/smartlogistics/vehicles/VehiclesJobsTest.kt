package com.milaria.smartlogistics.vehicles

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.ui.activity.AuthAddActivity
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
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One journey per vehicle-owner job, from MainActivity's TSP tab through the real screens. */
@RunWith(RobolectricTestRunner::class)
class VehiclesJobsTest : VehiclesTestBase() {

    /** 22: the owner home shows the default vehicle's fuel level, mileage and address. */
    @Test
    fun ownerHomeShowsTheDefaultVehicle() {
        val (_, home) = openOwnerHome()
        val v = home.requireView()
        waitFor("the condition tiles") { text(v, R.id.tv_remaining_oil) == "76 %" }
        assertEquals("128456.3 km", text(v, R.id.tv_total_mileage))
        waitFor("the address") { text(v, R.id.tv_car_address) == "30.515000°N, 114.160000°E" }
        assertEquals(DIESEL, home.defaultVehicle!!.vehicle!!.vin)
    }

    /** 23: the address opens the vehicle on the map; navigating finds no map app here. */
    @Test
    fun locationShowsTheVehicleOnTheMapAndNavigationNeedsAMapApp() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.tv_car_address)
        val location = open<TSPVehicleLocationActivity>(started(main).also {
            assertEquals(TSPVehicleLocationActivity::class.java.name, it.component!!.className)
        })
        val map = location.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as MapView
        waitFor("the vehicle marker") { map.map.markers.any { it.position.latitude == 30.515 && it.position.longitude == 114.16 } }
        tap(location.window.decorView, R.id.tv_navigation)
        assertEquals("未安装地图应用，无法导航", toast())
    }



    /** 26: driving behaviour: the totals, this trip and its track on the map. */
    @Test
    fun drivingBehaviourShowsTotalsTheLastTripAndItsTrack() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_driving_behavior)
        val analysis = open<DrivingBehaviorAnalysisActivity>(started(main))
        waitFor("the totals") { text(analysis, R.id.tv_total_mileage) == "844.7 km" }
        assertEquals("31.8 L/100km", text(analysis, R.id.tv_fuel_consumption))
        val page = analysis.supportFragmentManager.fragments.first { it.isVisible && it.view?.findViewById<View>(R.id.tv_driving_track) != null }
        waitFor("this trip") { text(page.requireView(), R.id.tv_driving_millage_value) == "96km" }
        assertEquals("1.5h", text(page.requireView(), R.id.tv_driving_time_value))
        tap(page.requireView(), R.id.tv_driving_track)
        val track = open<DrivingBehaviorAnalysisTrackActivity>(started(analysis))
        val map = track.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as MapView
        waitFor("the track") { map.map.polylines.sumOf { it.points.size } == 5 }
    }



    /** 29: one-click rescue dials the service number after confirmation. */
    @Test
    fun rescueDialsTheServiceNumber() {
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_one_click_rescue)
        tap(dialog(home, "callDialog")!!.requireView(), R.id.tv_dialog_positive)
        val dial = started(main)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.data.toString())
    }

}
