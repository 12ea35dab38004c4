package com.milaria.smartlogistics.vehicles

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.ui.activity.AuthAddActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.activity.VehicleAuthActivity
import com.milaria.smartlogistics.ui.fragment.OrganizationVehicleTeamFragment
import com.milaria.smartlogistics.ui.fragment.TSPPotentialUserFragment
import com.milaria.smartlogistics.ui.fragment.TSPVehicleOwnerHomeFragment
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules, branches and error paths of the vehicle-owner jobs. */
@RunWith(RobolectricTestRunner::class)
class VehiclesRulesTest : VehiclesTestBase() {



    /** 22/27: an authorised user (isauth) may use the vehicle but not authorise others. */
    @Test
    fun authorisedUserMayNotAuthoriseOthers() {
        val (main, home) = openOwnerHome(AUTHORISED)
        assertEquals(true, home.defaultVehicle!!.isauth)
        tap(home.requireView(), R.id.view_vehicle_auth)
        assertEquals("被授权人无权限使用此功能", toast())
        assertNull(shadowOf(main).nextStartedActivity)
    }



    private fun recyclerIn(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }
}
