package com.milaria.smartlogistics.vehicles

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.ui.activity.AuthAddActivity
import com.milaria.smartlogistics.ui.dialog.CustomDialog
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The rules, branches and error paths of the vehicle-owner jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class VehiclesRulesTest : VehiclesTestBase() {

    /** The TSP tab picks the home by the server's role: P/S owner, D/CA/SCA fleet map, none potential user. */
    @Test
    fun tspHomeFollowsTheRole() {
        StubServer.store().user("1006").addProperty("password", "Passw0rd") // the seed's no-role user signs in by SMS only
        for ((mobile, home) in listOf("13800000002" to TSPVehicleOwnerHomeFragment::class.java,
                "13800000003" to OrganizationVehicleTeamFragment::class.java,
                "13800000006" to TSPPotentialUserFragment::class.java)) {
            // Each mobile gets its own login and a fresh MainActivity. Earlier activities are not
            // asserted again.
            login(mobile)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // isInstance also accepts subclasses of the expected home.
            waitFor("the home of $mobile") { home.isInstance(tspChild(main)) }
        }
    }

    /** A vehicle not real-name verified gates the tiles behind the real-name dialog. */
    @Test
    fun unverifiedVehicleAsksForRealNameFirst() {
        // The live store object is changed before the app loads, so the server answers with
        // isrealname false.
        vehicle(DIESEL).addProperty("isrealname", false)
        val (main, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_vehicle_diagnosis)
        // CustomDialog.show() adds itself untagged here, so it is found by type
        waitFor("the real-name dialog") { home.childFragmentManager.fragments.any { it is CustomDialog } }
        val dialog = home.childFragmentManager.fragments.filterIsInstance<CustomDialog>().firstOrNull()
        assertNotNull(dialog)
        assertEquals(home.getString(R.string.to_real_name_authentication), text(dialog!!.requireView(), R.id.tv_content))
        // While the dialog gates the tile, no screen is started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** An authorised user (isauth) may use the vehicle but not authorise others. */
    @Test
    fun authorisedUserMayNotAuthoriseOthers() {
        val (main, home) = openOwnerHome(AUTHORISED)
        // isauth comes from the server's answer for the authorised user's default vehicle.
        assertEquals(true, home.defaultVehicle!!.isauth)
        tap(home.requireView(), R.id.view_vehicle_auth)
        assertEquals("被授权人无权限使用此功能", toast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The PIN check: fewer than 4 digits, a wrong PIN, then the lock (USER.0043) asks to reset it. */
    @Test
    fun pinCheckRejectsShortAndWrongPinsAndLocks() {
        // The user starts with 3 failures on the server, so the two full wrong PINs below reach
        // the lock.
        StubServer.store().user("1001").addProperty("pinFailures", 3)
        val (_, home) = openOwnerHome()
        tap(home.requireView(), R.id.view_ota_upgrade)
        waitFor("the PIN dialog") { dialog(home, "PINCheck")?.view != null }
        val pin = dialog(home, "PINCheck")!!.requireView()
        val boxes = listOf(R.id.et_input_first, R.id.et_input_second, R.id.et_input_third, R.id.et_input_forth)
        boxes.take(3).forEach { pin.findViewById<EditText>(it).setText("9") }
        // Three boxes are refused with a toast, not with the wrong-PIN tip.
        tap(pin, R.id.tv_confirm)
        assertEquals("请输入正确的PIN码", toast())
        pin.findViewById<EditText>(boxes[3]).setText("9")
        Thread.sleep(850) // singleClick drops a second tap within 800 ms of wall-clock time
        tap(pin, R.id.tv_confirm)
        waitFor("the wrong-PIN message") { text(pin, R.id.tv_input_tips) == "您输入的PIN码不正确，请重新输入" }
        Thread.sleep(850)
        // Sending the same four 9s again brings the lock, USER.0043.
        tap(pin, R.id.tv_confirm)
        waitFor("the reset dialog") { dialog(home, "CheckMoreTimesFailedDialog")?.view != null }
        assertEquals("PIN码多次验证失败，\n请您重置PIN", text(dialog(home, "CheckMoreTimesFailedDialog")!!.requireView(), R.id.tv_dialog_message))
    }

    /** Adding needs a name first; an authorisation in force cannot be deleted. */
    @Test
    fun authorisationChecksNameAndRefusesDeletingOneInForce() {
        login(OWNER)
        val auth = Robolectric.buildActivity(VehicleAuthActivity::class.java,
            android.content.Intent().putExtra("VIN", DIESEL)).setup().get()
        val list = auth.findViewById<RecyclerView>(R.id.rcv_auth_list)
        waitFor("the records") { list.childCount == 3 }
        val effective = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_authorized_person).text.toString() == "李娜" }
        // A long press on the record in force opens the bottom sheet of operations.
        effective.performLongClick(); pump()
        val sheet = auth.supportFragmentManager.findFragmentByTag("showBottomOperateDialog")!!.requireView()
        // The sheet's list is found by walking its views.
        val item = recyclerIn(sheet)!!
        // For a record in force, the sheet's first item leads to the refusal dialog instead of
        // removing the record.
        item.getChildAt(0).performClick(); pump()
        assertEquals("当前正在授权中，请先结束授权",
            text(dialog(auth, "showNeedAgreeDialog")!!.requireView(), R.id.tv_dialog_message))

        tap(auth.window.decorView, R.id.btn_add_auth)
        // The add screen is built from the intent the auth screen started. It is saved with the
        // name left empty.
        val add = Robolectric.buildActivity(AuthAddActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        tap(add.window.decorView, R.id.btn_revoke_auth)
        assertEquals("请输入被授权人", toast())
        // Still 3 records, so neither the refused delete nor the empty add reached the store.
        assertEquals(3, StubServer.store().all("vehicleAuths") { true }.size)
    }

    /**
     * Depth-first search. Returns the view itself if it is a RecyclerView, else the first one
     * found under it, else null.
     */
    private fun recyclerIn(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }
}
