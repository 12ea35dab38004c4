/*
 * Walks the fleet and vehicle jobs reached from the TSP tab, checking both the screens and
 * StubServer's store after each step. Private helpers chain the path: main logs in and builds
 * MainActivity, manager taps the owner home's button, page selects a pager tab, detail opens one
 * vehicle from the list, and next asserts and pops each activity a step started. tap and dialog
 * override the base versions to get past the click debounce and to find dialogs whose tag was
 * cleared. Binding tests feed generated PNGs either through a screen's upload buttons with the
 * easyphotos.pick property set, or straight to the file-server endpoint through upload. They then
 * follow the server's answer into dialogs or the browser.
 */
package com.milaria.smartlogistics.fleets

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.TextureMapView
import com.google.gson.JsonParser
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.activity.BrowserActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleDetailActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleManagerActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleOwnedTeamActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleTeamMapActivity
import com.milaria.smartlogistics.ui.activity.TspVehicleTeamManagerActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingEnterpriseSubmitInfoActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingEnterpriseUploadInfoActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingPersonSubmitInfoActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingPersonUploadInfoActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingTypeActivity
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.ui.fragment.OrganizationVehicleTeamFragment
import com.milaria.smartlogistics.ui.fragment.TSPHomeFragment
import com.milaria.smartlogistics.ui.fragment.TSPVehicleListFragment
import com.milaria.smartlogistics.ui.fragment.TSPVehicleTeamListFragment
import com.milaria.smartlogistics.vehicles.VehiclesTestBase
import com.milaria.stubserver.StubServer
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
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** The fleet jobs, each reached from MainActivity's TSP tab with the stand-in server behind Retrofit. */
@RunWith(RobolectricTestRunner::class)
class FleetsJobsTest : VehiclesTestBase() {

    // ------------------------------------------------------------------ helpers

    private fun main(mobile: String): MainActivity {
        // Logging in before the activity is built means MainActivity starts with the stored
        // session.
        login(mobile)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Clicks after the app's singleClick window (800 ms of wall-clock time per view) has passed. */
    override fun tap(root: View, id: Int) {
        // pump moves only the looper clock; the 850 ms real sleep is what outlasts the 800 ms
        // wall-clock window, and without it a second tap on the same view could be dropped.
        pump(1000)
        Thread.sleep(850)
        root.findViewById<View>(id).performClick()
        pump()
    }

    private fun next(activity: Activity, cls: Class<*>): Intent {
        // Pumping first lets any queued startActivity run before the started intent is read.
        pump()
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // can be taken by next only once.
        val intent = shadowOf(activity).nextStartedActivity
        assertNotNull("no activity was started from ${activity.javaClass.simpleName}", intent)
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /**
     * The dialog shown under tag; CustomDialog.show() removes then adds itself, and the removal clears the tag
     * (Fragment.initState), so a tagless CustomDialog shown last stands for it.
     */
    override fun dialog(host: Any, tag: String): DialogFragment? {
        // Activities look in their support manager and fragments in their child manager; any other
        // host has no dialog.
        val fm = when (host) {
            is FragmentActivity -> host.supportFragmentManager
            is Fragment -> host.childFragmentManager
            else -> return null
        }
        // The tag lookup is tried first; only when it misses does the last added tagless
        // CustomDialog count as the dialog.
        return fm.findFragmentByTag(tag) as DialogFragment?
            ?: fm.fragments.lastOrNull { it is com.milaria.smartlogistics.ui.dialog.CustomDialog && it.tag == null && it.isAdded } as DialogFragment?
    }

    /**
     * Only laid-out children are returned, so a row scrolled off screen or not yet bound is not
     * found.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Matches the first on-screen row whose TextView under id shows exactly text; rows without
     * that view are skipped.
     */
    private fun row(list: RecyclerView, id: Int, text: String) =
        rows(list).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** The owner home's "manage vehicles" → TSPVehicleManagerActivity. */
    private fun manager(mobile: String = OWNER): TSPVehicleManagerActivity {
        val main = main(mobile)
        // The owner home is a child fragment loaded after network calls, so its button is waited
        // for before the tap.
        waitFor("the owner home") { tspChild(main)?.view?.findViewById<View>(R.id.tv_vehicle_manager) != null }
        tap(tspChild(main)!!.requireView(), R.id.tv_vehicle_manager)
        return open(next(main, TSPVehicleManagerActivity::class.java))
    }

    /** The manager's tab holding F, selected the way the user does (only the current tab is resumed and loads). */
    private inline fun <reified F : Fragment> page(m: TSPVehicleManagerActivity): F {
        val pager = m.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_container)
        // Tab 1 holds the fleet list and tab 0 the vehicle list; the pump lets the chosen tab
        // resume and start loading.
        pager.currentItem = if (F::class == TSPVehicleTeamListFragment::class) 1 else 0
        pump()
        return m.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** Vehicle list → the vehicle's detail, loaded. */
    private fun detail(plate: String, mobile: String = OWNER): TSPVehicleDetailActivity {
        val m = manager(mobile)
        val list = page<TSPVehicleListFragment>(m).requireView().findViewById<RecyclerView>(R.id.rcv_vehicle_list)
        // The list fills after its request returns, so the row is waited for before it is clicked.
        waitFor("the vehicle $plate in the list") { row(list, R.id.tv_plate_num, plate) != null }
        row(list, R.id.tv_plate_num, plate)!!.performClick()
        val d = open<TSPVehicleDetailActivity>(next(m, TSPVehicleDetailActivity::class.java))
        // The detail counts as loaded once its plate field shows the requested plate.
        waitFor("the detail of $plate") { d.findViewById<TextView>(R.id.tv_plate_num).text.toString() == plate }
        return d
    }

    /**
     * Each call writes a new 40 by 30 RGB PNG to a temp file, so every upload has its own file.
     */
    private fun picture(): File = File.createTempFile("doc", ".png").also {
        ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** An upload button: EasyPhotos' stand-in returns a document photo, and the screen uploads it. */
    private fun pickFor(screen: Activity, button: Int, uploaded: () -> Boolean) {
        // The picked path is passed through a system property, and the finally clears it even when
        // the wait fails so later taps do not pick a file.
        System.setProperty("easyphotos.pick", picture().path)
        try {
            tap(screen.window.decorView, button)
            waitFor("the upload") { uploaded() }
        } finally {
            System.clearProperty("easyphotos.pick")
        }
    }

    /** Vehicle list "添加车辆" → the binding type screen → the personal or enterprise card. */
    private fun bindingType(card: Int): Intent {
        val m = manager()
        tap(page<TSPVehicleListFragment>(m).requireView(), R.id.btn_add_vehicle)
        val type = open<VehicleBindingTypeActivity>(next(m, VehicleBindingTypeActivity::class.java))
        tap(type.window.decorView, card)
        // The intent is returned unopened so each caller opens it as the activity type it expects.
        return shadowOf(type).nextStartedActivity
    }

    // ------------------------------------------------------------------ jobs

    /** The list shows the owner's vehicles with plate, VIN and the default tag. */
    @Test
    fun vehicleListShowsTheOwnersVehicles() {
        val list = page<TSPVehicleListFragment>(manager()).requireView().findViewById<RecyclerView>(R.id.rcv_vehicle_list)
        // Three adapter items and at least one laid-out row must both hold before rows can be
        // read.
        waitFor("three vehicles") { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val first = row(list, R.id.tv_plate_num, "鄂A10001")!!
        assertEquals(DIESEL, first.findViewById<TextView>(R.id.tv_car_vin).text.toString())
        // The first vehicle is the default one, so its tag is visible.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_default_tag).visibility)
    }

    /** Edit the plate from the detail; the server keeps it. An empty plate is refused. */
    @Test
    fun detailEditsThePlateAndRefusesAnEmptyOne() {
        val d = detail("鄂AD10002")
        tap(d.window.decorView, R.id.tv_plate_num)
        val sheet = dialog(d, "editPlateNumberDialog")!!.requireView()
        // An empty plate is refused with a toast on the sheet, before any request.
        sheet.findViewById<EditText>(R.id.et_plate_number).setText("")
        tap(sheet, R.id.tv_confirm)
        assertEquals("请输入车牌号", toast())
        sheet.findViewById<EditText>(R.id.et_plate_number).setText("鄂A88888")
        tap(sheet, R.id.tv_confirm)
        // The server record and the screen are checked separately, since the screen updates only
        // after the call returns.
        waitFor("the new plate on the server") { vehicle(EV).get("plateNo").asString == "鄂A88888" }
        waitFor("the new plate on screen") { d.findViewById<TextView>(R.id.tv_plate_num).text.toString() == "鄂A88888" }
    }

    /** Set default moves the default on the server; delete unbinds the vehicle and closes the screen. */
    @Test
    fun detailSetsDefaultAndDeletes() {
        val d = detail("鄂AD10002")
        // Switching the default on the EV must also clear it on DIESEL in the store, so only one
        // default remains.
        tap(d.window.decorView, R.id.swt_set_default)
        waitFor("the new default") { vehicle(EV).get("defaultVehicle").asBoolean && !vehicle(DIESEL).get("defaultVehicle").asBoolean }
        (d.findViewById<View>(R.id.title_view) as com.fenritec.common.view.widget.TitleView).callback!!.onClickEvent()
        pump()
        tap(dialog(d, "deleteVehicleDialog")!!.requireView(), R.id.bt_confirm)
        // Deleting unbinds on the server, which leaves the vehicle's ownerId as JSON null.
        waitFor("the vehicle unbound") { vehicle(EV).get("ownerId").isJsonNull }
        waitFor("the detail closed") { d.isFinishing }
    }

    /** An authorised user may not edit the plate nor change the fleet; a set default that the server refuses says why. */
    @Test
    fun authorisedUserIsRefused() {
        val d = detail("鄂A10001", AUTHORISED)
        tap(d.window.decorView, R.id.tv_plate_num)
        // Both edits are refused by the screen before any request, and the plate in the store
        // stays the same.
        assertEquals("被授权人无权限使用此功能", toast())
        tap(d.window.decorView, R.id.tv_fleet)
        assertEquals("被授权人无权限使用此功能", toast())
        assertEquals("鄂A10001", vehicle(DIESEL).get("plateNo").asString)

        // Holding the store's monitor while marking authorisation 5001 deleted keeps the edit from
        // interleaving with other code that locks the store; the server then refuses set default.
        synchronized(StubServer.store()) { StubServer.store().find("vehicleAuths", "id", "5001").addProperty("deleted", true) }
        tap(d.window.decorView, R.id.swt_set_default)
        waitFor("the refusal") { toast() == "授权不存在或已失效" }
    }

    /** The fleet list shows fleets and vehicles; a fleet opens its map with a marker per vehicle. */
    @Test
    fun fleetListOpensTheFleetMap() {
        val m = manager()
        val list = page<TSPVehicleTeamListFragment>(m).requireView().findViewById<RecyclerView>(R.id.rcv_fleet_list)
        waitFor("the fleet") { row(list, R.id.tv_team_name, "武汉干线车队") != null }
        row(list, R.id.tv_team_name, "武汉干线车队")!!.findViewById<View>(R.id.tv_detail).performClick()   // the row itself folds
        val map = open<TSPVehicleTeamMapActivity>(next(m, TSPVehicleTeamMapActivity::class.java))
        // The map view is added in code as the first child of the container, not declared in the
        // layout.
        val view = map.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as com.amap.api.maps.MapView
        // A marker at latitude 30.53 shows the fleet's vehicle location was drawn.
        waitFor("the vehicle marker") { view.map.markers.any { it.position.latitude == 30.53 } }
        // Authorisation 5004 is added after the markers are drawn, so the info dialog showing its
        // authorised person shows the data is fetched when the marker is clicked.
        StubServer.store().array("vehicleAuths").add(JsonParser.parseString("""{"id": "5004", "vin": "LDFAC1001D0000005",
            "puserId": "1001", "suserId": "1002", "sname": "李娜", "beginTime": 1735660800000, "endTime": 2522505600000}"""))
        view.map.performMarkerClick(view.map.markers.first())
        waitFor("the vehicle info dialog") { dialog(map, "infoDialog") != null }
        waitFor("the authorised person") { text(dialog(map, "infoDialog")!!.requireView(), R.id.tv_to_auth_user) == "被授权人：李娜" }
    }

    /** From an empty fleet list, its "创建车队" opens the create dialog, and the list then shows the new fleet. */
    @Test
    fun anEmptyFleetListCreatesTheFirstFleet() {
        // Removing every fleet owned by 1001 gives the owner an empty fleet list, whose bottom
        // button then reads as create.
        StubServer.store().remove("fleets") { it.get("ownerId").asString == "1001" }
        val teamList = page<TSPVehicleTeamListFragment>(manager())
        val root = teamList.requireView()
        waitFor("the empty list's button") { text(root, R.id.tv_bottom_btn) == "创建车队" }
        tap(root, R.id.tv_bottom_btn)
        // The create dialog belongs to the list fragment, so it is looked up in that fragment's
        // child manager.
        val create = dialog(teamList, "addTeamDialog")!!.requireView()
        create.findViewById<EditText>(R.id.et_vehicle_team_name).setText("夜班车队")
        tap(create, R.id.tv_confirm)
        val list = root.findViewById<RecyclerView>(R.id.rcv_fleet_list)
        waitFor("the new fleet in the list") { row(list, R.id.tv_team_name, "夜班车队") != null }
    }

    /** The fleet row opens the owned fleets; creating one needs a name; picking one moves the vehicle. */
    @Test
    fun moveVehicleToANewFleet() {
        val d = detail("鄂AD10002")
        tap(d.window.decorView, R.id.tv_fleet)
        val teams = open<TSPVehicleOwnedTeamActivity>(next(d, TSPVehicleOwnedTeamActivity::class.java))
        tap(teams.window.decorView, R.id.tv_add_fleet)
        val create = dialog(teams, "addTeamDialog")!!.requireView()
        // Confirming with an empty name is refused with a toast and the dialog stays open for the
        // name.
        tap(create, R.id.tv_confirm)
        assertEquals("请输入车队名称", toast())
        create.findViewById<EditText>(R.id.et_vehicle_team_name).setText("夜班车队")
        tap(create, R.id.tv_confirm)
        val list = teams.findViewById<RecyclerView>(R.id.rcv_vehicle_team)
        waitFor("the new fleet in the list") { row(list, R.id.tv_vehicle_team, "夜班车队") != null }
        // Picking the new fleet moves the EV, which the store shows as its new fleetName.
        row(list, R.id.tv_vehicle_team, "夜班车队")!!.performClick()
        waitFor("the vehicle moved") { vehicle(EV).get("fleetName").asString == "夜班车队" }
    }

    /** Long-press a fleet → "车队管理" → the fleet manager; delete asks first, the server drops the fleet. */
    @Test
    fun fleetManagerDeletesAFleet() {
        val m = manager()
        val teamList = page<TSPVehicleTeamListFragment>(m)
        val list = teamList.requireView().findViewById<RecyclerView>(R.id.rcv_fleet_list)
        waitFor("the fleet") { row(list, R.id.tv_team_name, "武汉城配车队") != null }
        // The long-click opens a bottom sheet of actions on the list fragment instead of folding
        // the row.
        row(list, R.id.tv_team_name, "武汉城配车队")!!.performLongClick()
        pump()
        val sheet = dialog(teamList, "teamManagerDialog")!!.requireView().findViewById<RecyclerView>(R.id.list)
        waitFor("the sheet item") { row(sheet, R.id.text, "车队管理") != null }
        // The sheet's row is tapped through its text view because that view carries the click.
        tap(row(sheet, R.id.text, "车队管理")!!, R.id.text)
        val manager = open<TspVehicleTeamManagerActivity>(next(m, TspVehicleTeamManagerActivity::class.java))
        val teams = manager.findViewById<RecyclerView>(R.id.rcv_vehicle_team)
        waitFor("the fleets") { row(teams, R.id.tv_vehicle_team, "武汉城配车队") != null }
        // The delete icon of fleet 3002's row asks for confirmation before any request.
        tap(row(teams, R.id.tv_vehicle_team, "武汉城配车队")!!, R.id.iv_delete)
        val confirm = dialog(manager, "showDeleteTeamDialog")!!.requireView()
        assertEquals("确定删除当前车队吗？", confirm.findViewById<TextView>(R.id.tv_dialog_message).text.toString())
        tap(confirm, R.id.tv_dialog_positive)
        waitFor("the fleet deleted") { StubServer.store().find("fleets", "id", "3002") == null }
        waitFor("the toast") { toast() == "删除成功" }
        // Only the chosen fleet is dropped; fleet 3001 is still in the store.
        assertNotNull(StubServer.store().find("fleets", "id", "3001"))
        tap(manager.window.decorView, R.id.tv_complete)
        assertTrue(manager.isFinishing)
    }

    /** Role CA gets the organisation's fleet map with the first fleet's vehicles as markers. */
    @Test
    fun organisationHomeShowsTheFleetOnTheMap() {
        // This number logs in the organisation user, whose TSP tab shows the organisation fleet
        // fragment instead of the owner home.
        val main = main("13800000004")
        waitFor("the organisation home") { tspChild(main) is OrganizationVehicleTeamFragment }
        val home = tspChild(main)!!.requireView()
        waitFor("the fleet name") { home.findViewById<TextView>(R.id.tv_vehicle_team).text.toString() == "华中运输一队" }
        val map = home.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as TextureMapView
        // Two markers means both vehicles of the first fleet were placed on the map.
        waitFor("two markers") { map.map.markers.size == 2 }
        map.map.performMarkerClick(map.map.markers.first())
        waitFor("the vehicle info dialog") { dialog(tspChild(main)!!, "infoDialog") != null }
    }

    /** A fleet without a located vehicle leaves the organisation map on its centre, not on 0°N 0°E. */
    @Test
    fun anOrganisationFleetWithoutLocatedVehiclesKeepsTheMapCentre() {
        // Gson's toString of a string primitive keeps its quotes, so only vehicles whose fleetId
        // is the string "3101" lose their location; a numeric 3101 would print without quotes and
        // not match.
        StubServer.store().all("vehicles") { it.get("fleetId")?.toString() == "\"3101\"" }.forEach { it.remove("location") }
        val main = main("13800000004")
        waitFor("the organisation home") { tspChild(main) is OrganizationVehicleTeamFragment }
        val home = tspChild(main)!!.requireView()
        waitFor("the fleet name") { home.findViewById<TextView>(R.id.tv_vehicle_team).text.toString() == "华中运输一队" }
        val map = home.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as TextureMapView
        // With no located vehicle the camera stays on the map's own centre, latitude 30.513737,
        // within 1e-6.
        assertEquals(30.513737, map.map.cameraPosition.target.latitude, 1e-6)
    }


    /** Bind the unbound vehicle with documents; code 1 opens the real-name page the configuration names. */
    @Test
    fun bindVehicleWithDocumentsThenRealName() {
        val upload = open<VehicleBindingPersonUploadInfoActivity>(bindingType(R.id.cd_person))
        // Submit is refused in order: first the driving licence, then the ID card, each checked
        // before the screen moves on.
        tap(upload.window.decorView, R.id.bt_submit)
        assertEquals("请上传行驶证", toast())
        pickFor(upload, R.id.bt_upload_driving_license) { upload.vehicleBindingUploadImageUrl.vehicleLicenseUrl != null }
        tap(upload.window.decorView, R.id.bt_submit)
        assertEquals("请上传身份证", toast())
        pickFor(upload, R.id.bt_upload_id_card) { upload.vehicleBindingUploadImageUrl.idCardUrl != null }
        tap(upload.window.decorView, R.id.bt_submit)
        // The submit screen is filled from the uploaded documents, so VIN and name are already set
        // when it opens.
        val submit = open<VehicleBindingPersonSubmitInfoActivity>(next(upload, VehicleBindingPersonSubmitInfoActivity::class.java))
        assertEquals(UNBOUND, submit.findViewById<EditText>(R.id.et_vehicle_vin).text.toString())
        assertEquals("张伟", submit.findViewById<EditText>(R.id.et_name).text.toString())
        // The vehicle use field is filled after a request, so submitting is held until it shows.
        waitFor("the vehicle use") { submit.findViewById<EditText>(R.id.et_selector_use).text.toString() == "干线物流" }
        tap(submit.window.decorView, R.id.bt_submit)
        // Submit shows a confirmation dialog; only its confirm sends the binding.
        tap(dialog(submit, "vehicleBindingDialog")!!.requireView(), R.id.bt_confirm)
        waitFor("the vehicle bound") { vehicle(UNBOUND).get("ownerId").asString == "1001" }
        waitFor("the success dialog") { dialog(submit, "vehicleBindingSuccessDialog") != null }
        tap(dialog(submit, "vehicleBindingSuccessDialog")!!.requireView(), R.id.bt_confirm)
        // The success dialog's confirm opens the real-name page in BrowserActivity.
        val intent = next(submit, BrowserActivity::class.java)
        val url = (intent.getSerializableExtra(BEAN) as com.milaria.smartlogistics.data.model.WebViewBean).url
        // The page URL is the server base followed by the real-name path, a fixed brand of 99 and
        // the bound VIN.
        assertEquals(StubServer.baseUrl() + "realcert/index.html#/desktop?brand=99&vin=$UNBOUND", url)
        val browser = open<BrowserActivity>(intent)
        pump(1000) // the page loads from the refresh layout's autoRefresh
        val web = browser.findViewById<FrameLayout>(R.id.fl_browser).getChildAt(0) as android.webkit.WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The hit test keeps the last tap: only the tapped link's own load opens a new screen.
        val link = StubServer.baseUrl() + "realcert/next.html"
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        // The tapped link's load started exactly one BrowserActivity, which next consumes.
        next(browser, BrowserActivity::class.java)
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$url&step=2"))
        // After the untapped load nothing else was started.
        assertNull(shadowOf(browser).nextStartedActivity)
    }

    /** The enterprise binding also needs the business licence and a company name; a certified ID binds at once (code 0). */
    @Test
    fun enterpriseBindingNeedsTheBusinessLicenceAndACompanyName() {
        val upload = open<VehicleBindingEnterpriseUploadInfoActivity>(bindingType(R.id.cd_enterprise))
        // The upload screen keeps each returned URL in this object, which the picks below wait on.
        val vo = upload.vehicleBindingUploadImageUrl
        pickFor(upload, R.id.bt_upload_driving_license) { vo.vehicleLicenseUrl != null }
        tap(upload.window.decorView, R.id.bt_submit)
        // The enterprise screen asks for the business licence after the driving licence.
        assertEquals("请上传企业营业执照", toast())
        pickFor(upload, R.id.bt_upload_business_license) { vo.businessLicenseUrl != null }
        pickFor(upload, R.id.bt_upload_id_card) { vo.idCardUrl != null }
        tap(upload.window.decorView, R.id.bt_submit)
        val submit = open<VehicleBindingEnterpriseSubmitInfoActivity>(next(upload, VehicleBindingEnterpriseSubmitInfoActivity::class.java))
        val company = submit.findViewById<EditText>(R.id.et_enterprise_name)
        assertEquals("武汉张伟物流有限公司", company.text.toString())
        waitFor("the vehicle use") { submit.findViewById<EditText>(R.id.et_selector_use).text.isNotEmpty() }
        company.setText("")
        tap(submit.window.decorView, R.id.bt_submit)
        // An empty company name is refused on the submit screen.
        assertEquals("企业名称不能为空", toast())
        company.setText("武汉张伟物流有限公司")
        submit.findViewById<EditText>(R.id.et_vehicle_vin).setText(CERTIFIED)   // its ID card is the one on file
        submit.findViewById<EditText>(R.id.et_engine_number).setText("ED0000006")
        tap(submit.window.decorView, R.id.bt_submit)
        tap(dialog(submit, "vehicleBindingDialog")!!.requireView(), R.id.bt_confirm)
        // A certified ID binds at once, which the store shows as isrealname set on the vehicle.
        waitFor("the vehicle bound") { vehicle(CERTIFIED).get("isrealname").asBoolean }
        waitFor("the authenticated dialog") { (dialog(submit, "vehicleBindingSuccessDialog") as CustomDialog).view != null }
        val done = dialog(submit, "vehicleBindingSuccessDialog")!!.requireView()
        // The success dialog shows the authenticated text, and its confirm returns to MainActivity
        // instead of the browser.
        assertEquals(submit.getString(R.string.vb_authenticated), done.findViewById<TextView>(R.id.tv_content).text.toString())
        tap(done, R.id.bt_confirm)
        next(submit, MainActivity::class.java)
        // Exactly one binding is recorded; bingType "1" marks it as an enterprise binding and it
        // carries the company name.
        val binding = StubServer.store().all("vehicleBindings") { true }.single()
        assertEquals("1", binding.get("bingType").asString)
        assertEquals("武汉张伟物流有限公司", binding.get("enterpriseName").asString)
    }

    /** The server's refusals, in the app's words: 0048 already bound, 0049 → manual check, then 0052 under review. */
    @Test
    fun bindingRefusalsShowTheServersReason() {
        // The submit data is built directly, with documents stored through upload, so the test
        // opens the submit screen without the upload screen.
        val vo = com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo(
            vehicleLicenseUrl = upload(), idCardUrl = upload(), idCard = "420102198001011234", bingType = "0",
            engineNo = "ED0000003", name = "张伟", phone = OWNER, vehicleUse = "1", vehicleUseValue = "干线物流",
            vin = "LDFAC1002D0000003")
        login(OWNER)
        val submit = open<VehicleBindingPersonSubmitInfoActivity>(
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), VehicleBindingPersonSubmitInfoActivity::class.java)
                .putExtra("upload_image_url", vo))
        waitFor("the vehicle use") { submit.findViewById<EditText>(R.id.et_selector_use).text.isNotEmpty() }
        // An empty engine number is refused before any request.
        submit.findViewById<EditText>(R.id.et_engine_number).setText("")
        tap(submit.window.decorView, R.id.bt_submit)
        assertEquals("发动机号不能为空", toast())
        // Each refusal fills VIN and engine, submits and confirms, waits for a CustomDialog whose
        // content is the expected reason, then taps its confirm.
        val refused = { vin: String, engine: String, reason: String ->
            submit.findViewById<EditText>(R.id.et_vehicle_vin).setText(vin)
            submit.findViewById<EditText>(R.id.et_engine_number).setText(engine)
            tap(submit.window.decorView, R.id.bt_submit)
            tap(dialog(submit, "vehicleBindingDialog")!!.requireView(), R.id.bt_confirm)
            var shown: View? = null
            waitFor("\"$reason\" for $vin") {
                shown = submit.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().mapNotNull { it.view }
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_content).text.toString() == reason }
                shown != null
            }
            tap(shown!!, R.id.bt_confirm)
        }
        // DIESEL already has an owner, so the server refuses with code 0048.
        refused(DIESEL, "ED0000001", "该车辆已被绑定")
        // A failed check (0049) shows a dialog whose confirm resubmits for manual review.
        refused("LDFAC1002D0000003", "ED0000003", "车辆信息校验未通过，可提交人工审核")   // its confirm resubmits
        // The resubmission is stored as one binding with result COMPLAINT while the vehicle stays
        // with owner 1002.
        waitFor("the complaint") { StubServer.store().all("vehicleBindings") { it.get("result").asString == "COMPLAINT" }.size == 1 }
        assertEquals("1002", vehicle("LDFAC1002D0000003").get("ownerId").asString)
        // A further attempt on the same vehicle is refused as under review (0052).
        refused("LDFAC1002D0000003", "ED0000003", "该车辆认证正在审核中，请勿重复提交")
    }

    /** Dialogs restored when the binding screen is re-created close, as they lost their callbacks; a closed screen is let go. */
    @Test
    fun bindingDialogsCloseWhenTheScreenIsRecreated() {
        val vo = com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo(
            vehicleLicenseUrl = upload(), idCardUrl = upload(), idCard = "420102198001011234", bingType = "0",
            engineNo = "ED0000001", name = "张伟", phone = OWNER, vehicleUse = "1", vehicleUseValue = "干线物流", vin = DIESEL)
        login(OWNER)
        val controller = Robolectric.buildActivity(VehicleBindingPersonSubmitInfoActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), VehicleBindingPersonSubmitInfoActivity::class.java)
                .putExtra("upload_image_url", vo)).setup()
        val submitted = { submit: VehicleBindingPersonSubmitInfoActivity ->
            waitFor("the vehicle use") { submit.findViewById<EditText>(R.id.et_selector_use).text.isNotEmpty() }
            tap(submit.window.decorView, R.id.bt_submit)
            dialog(submit, "vehicleBindingDialog")!!
        }
        // The first submit leaves the confirmation dialog showing before the screen is re-created.
        submitted(controller.get())
        controller.recreate()
        pump()
        // The restored confirmation dialog is closed after re-creation, since its callback was
        // lost.
        assertNull(dialog(controller.get(), "vehicleBindingDialog"))
        // A new submit and confirm on the new instance reaches the server, which refuses DIESEL as
        // already bound.
        tap(submitted(controller.get()).requireView(), R.id.bt_confirm)
        waitFor("the refusal") { controller.get().supportFragmentManager.fragments.any { it is CustomDialog && it.view != null } }
        controller.recreate()
        pump()
        // Only the refusal that the screen shows again from its result stays; the restored copy is gone.
        assertEquals(listOf("该车辆已被绑定"), controller.get().supportFragmentManager.fragments.filterIsInstance<CustomDialog>()
            .map { it.requireView().findViewById<TextView>(R.id.tv_content).text.toString() })
        controller.pause().stop().destroy()
        // Destroying the screen clears its static instance, so the closed activity is not held.
        assertNull(VehicleBindingPersonSubmitInfoActivity.instance)
    }

    /** An image stored through the file server, as the upload screen does. */
    private fun upload(): String {
        // The multipart body is written by hand with this boundary around a single part named
        // object.
        val boundary = "b0undary"
        login(OWNER)
        val conn = URL(StubServer.baseUrl() + "file-server/public/v1/object/upload").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        // The bearer token from the preceding login authorises the upload.
        conn.setRequestProperty("Authorization", "Bearer " + DataStoreHelper.getToken())
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        conn.outputStream.use {
            it.write("--$boundary\r\nContent-Disposition: form-data; name=\"object\"; filename=\"a.png\"\r\n\r\n".toByteArray())
            it.write(picture().readBytes())
            it.write("\r\n--$boundary--\r\n".toByteArray())
        }
        // The stored object's URL is read from data.url in the JSON reply.
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data").get("url").asString
    }

    companion object {
        /**
         * A VIN whose vehicle's ID card matches the one on file, so an enterprise binding is
         * certified at once.
         */
        const val CERTIFIED = "LDFAC0000D0000006"
        /**
         * The intent extra key under which BrowserActivity receives its WebViewBean.
         */
        const val BEAN = "intentBean"
    }
}
