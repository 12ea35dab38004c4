/*
 * Runs the driverless jobs against StubServer through the app's own screens. A test logs in by
 * posting to the server's password login and saving the session in DataStoreHelper. It then opens
 * MainActivity, goes through the Mine tab to an entry, and follows each started intent by building
 * the next activity from it. The store is edited under its lock to change what later polls return,
 * and checks read both the views and the records the server stored. The paused main looper
 * advances only in until, click and a few direct idle calls, so each wait steps its clock while
 * real time passes for the server's answers.
 */
package com.milaria.smartlogistics.autopilot

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.MapView
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.activity.AdminAutopilotActivity
import com.milaria.smartlogistics.ui.activity.AutopilotActivity
import com.milaria.smartlogistics.ui.activity.DrivingTrackActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.activity.OperationOverviewActivity
import com.milaria.smartlogistics.ui.activity.OrderDetailsActivity
import com.milaria.smartlogistics.ui.activity.RemoteControlRecordActivity
import com.milaria.smartlogistics.ui.activity.VehicleAlarmActivity
import com.milaria.smartlogistics.ui.activity.VehicleManagerActivity
import com.milaria.smartlogistics.ui.fragment.ContainerGoodsDialogFragment
import com.milaria.smartlogistics.ui.fragment.HiringCarFragment
import com.milaria.smartlogistics.ui.fragment.HiringVehicleRecordFragment
import com.milaria.smartlogistics.ui.fragment.MineFragment
import com.milaria.smartlogistics.ui.fragment.OperateVehicleRecordFragment
import com.milaria.smartlogistics.ui.fragment.PayDialogFragment
import com.milaria.stubserver.StubServer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.Instant

/**
 * The driverless jobs (46–55), each run from the app's start: MainActivity → Mine → 自动驾驶 (or 车辆管理), against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AutopilotJobsTest {

    /**
     * v1 is the vehicle whose state the dashboard tests change; v2 is the one
     * chooseTheDefaultVehicle saves as the default.
     */
    private val v1 = "LMDRVT15A00000001"
    private val v2 = "LMDRVT10A00000002"
    /**
     * A getter, so each use asks StubServer for its store afresh instead of keeping a reference
     * from before reset.
     */
    private val store get() = StubServer.store()

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // The paused clock starts near 1970; the screens mix it with the real date (Calendar), so set it to now.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in with the password and saves the session the way the login job does. */
    private fun login(mobile: String) {
        // Posts the mobile and the fixed password as JSON and reads data.accessToken and
        // data.refreshToken from the reply. HttpURLConnection throws when the body of an error
        // status is read, so a refused login fails the test.
        val c = URL(StubServer.baseUrl() + "user/public/v1/login/password").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"mobile":"$mobile","password":"Passw0rd"}""".toByteArray()) }
        val data = JsonParser.parseString(c.inputStream.readBytes().decodeToString()).asJsonObject["data"].asJsonObject
        // The four saves put the app in a logged-in state before MainActivity starts.
        DataStoreHelper.saveIsLogin(true)
        DataStoreHelper.saveUserPhone(mobile)
        DataStoreHelper.saveToken(data["accessToken"].asString)
        DataStoreHelper.saveRefreshToken(data["refreshToken"].asString)
    }

    /**
     * synchronized on the store is reentrant, so setOnline can call this while it already holds
     * the lock.
     */
    private fun vehicle(vin: String): JsonObject = synchronized(store) { store.find("driverlessVehicles", "vin", vin) }

    /**
     * Sets the tbox, cpe and highStatus flags all to on, plus the state's status and speed; the
     * dashboard's next poll shows them.
     */
    private fun setOnline(vin: String, on: Int, status: Int = 1, speed: Double = 0.0) = synchronized(store) {
        vehicle(vin).getAsJsonObject("online").apply {
            addProperty("tbox", on); addProperty("cpe", on); addProperty("highStatus", on)
        }
        vehicle(vin).getAsJsonObject("state").apply { addProperty("status", status); addProperty("speed", speed) }
    }

    /**
     * Runs the main looper, moving its clock by [step], until [cond] holds, waiting for the server's answers. The
     * clock must move: every ViewModel request starts after launchOnUI's delay(5), a delayed post on this looper.
     */
    private fun until(timeoutMs: Long = 30_000, step: Duration = Duration.ofMillis(10), cond: () -> Boolean) {
        // The deadline is in wall-clock time. Each round advances the looper clock by step and
        // tests cond; if cond fails, the round sleeps 15 ms of real time so server threads can
        // answer. That gives at most 2,000 rounds within 30 s. A timeout throws
        // IllegalStateException.
        val end = Instant.now().plusMillis(timeoutMs)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (cond()) return
            check(Instant.now().isBefore(end)) { "condition not met in time" }
            Thread.sleep(15)
        }
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Holds the last click time for each view; the weak keys let the views of finished screens be
     * collected.
     */
    private val clicked = java.util.WeakHashMap<View, Long>()

    /** Clicks a view; singleClick drops a click within 800 ms (System.currentTimeMillis) of the last one on it. */
    private fun click(v: View) {
        // Sleeps in real time until 850 ms have passed since the last click on this view, 50 ms
        // past the 800 ms throttle. A view clicked at 1,000 and clicked again at 1,300 waits 550
        // ms.
        clicked[v]?.let { Thread.sleep((it + 850 - System.currentTimeMillis()).coerceAtLeast(0)) }
        clicked[v] = System.currentTimeMillis()
        // A second of looper time runs pending posts before the click. performClick returns true
        // only when a click listener ran, so a view without one fails here. idle() then runs
        // whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(v.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): FragmentActivity {
        // The intent is taken off the queue, and the next screen is built from the class its
        // component names, with this intent as its own.
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no screen started from ${from.javaClass.simpleName}", intent)
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** MainActivity → Mine tab → the entry [entryId]; the screen it opens. */
    private fun fromMine(entryId: Int): FragmentActivity {
        // Each call builds a new MainActivity, so a test can open the same entry twice.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.rb_mine))
        // within the Mine tab: the owner home has a tv_vehicle_manager too
        val entry = { main.supportFragmentManager.findFragmentByTag(MineFragment::class.java.name)?.view?.findViewById<View>(entryId) }
        // The entry is looked up again on every round because the Mine fragment's view is created
        // after the tab click.
        until { entry()?.isShown == true }
        click(entry()!!)
        return follow(main)
    }

    private fun admin(mobile: String = "13800000002"): FragmentActivity {
        login(mobile)
        return fromMine(R.id.tv_autopilot).also { assertTrue(it is AdminAutopilotActivity) }
    }

    /** The loaded admin dashboard → the screen its entry [entryId] opens. */
    private fun fromAdmin(entryId: Int): FragmentActivity {
        val a = admin()
        // A non-empty car name means the dashboard has loaded its vehicle before the entry is
        // tapped.
        until { a.text(R.id.tv_car_name).isNotEmpty() }
        click(a.findViewById(entryId))
        return follow(a)
    }

    /**
     * The map is the MapView added as the first child of fl_container; its polylines and markers
     * are read directly.
     */
    private fun map(a: Activity) = (a.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0) as MapView).map

    private fun confirmDialog(a: FragmentActivity, message: String) {
        // Waits for any resumed dialog, then takes the last DialogFragment added, checks its
        // message and confirms it.
        until { a.supportFragmentManager.fragments.any { it is DialogFragment && it.isResumed } }
        val dialog = a.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
        val root = dialog.requireView()
        assertEquals(message, root.findViewById<TextView>(R.id.tv_dialog_message).text.toString())
        click(root.findViewById(R.id.tv_dialog_positive))
    }

    /**
     * Measures with spec 0, which is UNSPECIFIED, and lays the list out 5000 px tall so more rows
     * attach than a screen shows. It returns the adapter's count, not the number of attached
     * children.
     */
    private fun RecyclerView.rows(): Int { measure(0, 0); layout(0, 0, 1080, 5000); return adapter?.itemCount ?: 0 }

    // ------------------------------------------------------------------ dashboard

    @Test
    fun adminDashboardPollsTheVehicleStatus() {
        // Online, with status 1 and 8.5 km/h, the dashboard shows 启动 and that speed; mileage and
        // charge come from the server's data.
        setOnline(v1, 1, status = 1, speed = 8.5)
        val a = admin()
        until { a.text(R.id.tv_car_status) == "启动" }
        assertEquals("T15 无人售卖车", a.text(R.id.tv_car_name))
        assertEquals("8.5km/h", a.text(R.id.tv_car_speed))
        assertEquals("1523.4km", a.text(R.id.tv_car_mileage))
        assertEquals("86.0%", a.text(R.id.tv_car_soc))
        // The alarm count and the dotted area outline arrive after the status, so both are awaited
        // together.
        until { a.text(R.id.tv_alarm_number) == "共2项故障报警" && map(a).polylines.any { it.isDottedLine } }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.group_alarm_info).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_shop).visibility)
        val area = map(a).polylines.single { it.isDottedLine }
        // Five points with the first equal to the last form a closed outline with four corners.
        assertEquals(5, area.points.size)
        assertEquals(area.points.first(), area.points.last())
        assertEquals(1, map(a).markers.size)

        // The vehicle goes offline: the next poll (5 s later) shows it.
        setOnline(v1, 0, status = 2)
        // One-second steps let the looper reach the next poll quickly. Offline, the speed blanks
        // to --km/h and the marker is removed.
        until(step = Duration.ofSeconds(1)) { a.text(R.id.tv_car_status) == "车辆不在线" }
        assertEquals("--km/h", a.text(R.id.tv_car_speed))
        assertTrue(map(a).markers.isEmpty())
    }

    @Test
    fun generalDashboardShowsTheSellingState() {
        // The general user's dashboard reads selling states: offline gives 非售卖状态, online at speed
        // 0 gives 正常售卖中, and online above 0 gives 车辆行驶中.
        login("13800000001")
        val a = fromMine(R.id.tv_autopilot)
        assertTrue(a is AutopilotActivity)
        until { a.text(R.id.tv_car_status) == "非售卖状态" }
        setOnline(v1, 1, status = 1, speed = 0.0)
        until(step = Duration.ofSeconds(1)) { a.text(R.id.tv_car_status) == "正常售卖中" }
        setOnline(v1, 1, status = 1, speed = 6.0)
        until(step = Duration.ofSeconds(1)) { a.text(R.id.tv_car_status) == "车辆行驶中" }
    }

    // ------------------------------------------------------------------ remote start / switch off

    @Test
    fun remoteStartWakesPowersOnAndSwitchesOff() {
        val a = admin()
        // After reset the vehicle starts offline, so the start command must first wake it.
        until { a.text(R.id.tv_car_status) == "车辆不在线" }
        click(a.findViewById(R.id.tv_remote_start))
        confirmDialog(a, "点击【确认】发送车控指令\n即进行远程控车操作")
        // wake-up SMS, 10 s, TBox online → power on, 5 s, CPE online → high voltage
        until(30000, Duration.ofSeconds(1)) { toast() == "发送成功" }
        val online = vehicle(v1).getAsJsonObject("online")
        assertEquals(1, online["highStatus"].asInt)
        // The start stores its commands as operate records whose ids begin with O5, and their
        // params must be 1 then 4, in that order.
        val params = store.all("driverlessOperateRecords") { it["id"].asString.startsWith("O5") }
            .map { it["commandParam"].asString }
        assertEquals(listOf("1", "4"), params)
        until(step = Duration.ofSeconds(1)) { a.text(R.id.tv_car_status) == "启动" }

        // Clears the earlier 发送成功 toast so that the wait below sees the switch-off's own reply.
        ShadowToast.reset()
        click(a.findViewById(R.id.tv_flame_out))
        confirmDialog(a, "点击【确认】发送车控指令\n即进行远程控车操作")
        until { toast() == "发送成功" }
        // Switching off clears highStatus and sets status 2.
        assertEquals(0, vehicle(v1).getAsJsonObject("online")["highStatus"].asInt)
        assertEquals(2, vehicle(v1).getAsJsonObject("state")["status"].asInt)
    }

    @Test
    fun controlIsOnlyForControllableVehiclesAndARefusalShowsFailed() {
        val a = admin()
        until { a.text(R.id.tv_car_status) == "车辆不在线" }
        // The button is enabled at first; the refusal comes from the server, not from the screen.
        assertTrue(a.findViewById<View>(R.id.tv_remote_start).isEnabled)
        // The server no longer allows control: the command is refused.
        synchronized(store) { vehicle(v1).addProperty("control", false) }
        click(a.findViewById(R.id.tv_flame_out))
        confirmDialog(a, "点击【确认】发送车控指令\n即进行远程控车操作")
        until { toast() == "发送失败" }
        // The refused command leaves status at 2.
        assertEquals(2, vehicle(v1).getAsJsonObject("state")["status"].asInt)

        // Opened again, the screen keeps the controls off.
        DataStoreHelper.saveDefaultVehicleVin(null)
        // The saved default vin is cleared before the screen opens again; once loaded, the screen
        // must show every control disabled, as the server now reports control false.
        val b = fromMine(R.id.tv_autopilot)
        until { b.text(R.id.tv_car_name).isNotEmpty() }
        assertFalse(b.findViewById<View>(R.id.tv_remote_start).isEnabled)
        assertFalse(b.findViewById<View>(R.id.tv_flame_out).isEnabled)
        assertFalse(b.findViewById<View>(R.id.tv_hiring_car).isEnabled)
    }

    // ------------------------------------------------------------------ hailing

    private fun hiringDialog(a: FragmentActivity): HiringCarFragment {
        click(a.findViewById(R.id.tv_hiring_car))
        // The hailing dialog is a fragment tagged HiringCarFragment, and the wait ends once it has
        // resumed.
        until { a.supportFragmentManager.findFragmentByTag("HiringCarFragment")?.isResumed == true }
        return a.supportFragmentManager.findFragmentByTag("HiringCarFragment") as HiringCarFragment
    }

    @Test
    fun hailTheVehicleToAChosenSpot() {
        setOnline(v1, 1)
        val a = admin()
        until { a.text(R.id.tv_car_status) == "启动" }
        val f = hiringDialog(a)
        val spotMap = f.requireView().findViewById<MapView>(R.id.map_view).map
        // Each of the vehicle's three hailing spots gets a marker.
        assertEquals(3, spotMap.markers.size)
        click(f.requireView().findViewById(R.id.btn_confirm))
        // Confirming with no spot picked only shows a toast and keeps the dialog open.
        assertEquals("请选择一个召车地点", toast())
        assertTrue(f.isAdded)

        // Picking the second marker stores a call record under a C5 id, carrying the address 食堂
        // and user id 1002.
        spotMap.performMarkerClick(spotMap.markers[1])
        click(f.requireView().findViewById(R.id.btn_confirm))
        until { toast() == "发送成功" }
        val call = store.all("driverlessCallRecords") { it["id"].asString.startsWith("C5") }.single()
        assertEquals("食堂", call["address"].asString)
        assertEquals("1002", call["userId"].asString)
    }

    @Test
    fun noSpotsAndAnUnreadyVehicle() {
        val a = admin()
        // A tap before the default vehicle has loaded does nothing.
        val hiring = a.findViewById<View>(R.id.tv_hiring_car)
        // Recording a click time makes the later click() on this view wait out the throttle. This
        // raw click, made before the vehicle has loaded, has no effect.
        clicked[hiring] = System.currentTimeMillis()
        assertTrue(hiring.performClick())
        until { a.text(R.id.tv_car_status) == "车辆不在线" }
        // Offline vehicle: the spots show, but the server refuses the call.
        val f = hiringDialog(a)
        val spotMap = f.requireView().findViewById<MapView>(R.id.map_view).map
        spotMap.performMarkerClick(spotMap.markers[0])
        click(f.requireView().findViewById(R.id.btn_confirm))
        until { toast() == "发送失败" }
        // While the vehicle is offline the server refuses the call, and no C5 record is added.
        assertTrue(store.all("driverlessCallRecords") { it["id"].asString.startsWith("C5") }.isEmpty())

        // A JSON null for hailingSpots makes the button show 无可用召车点 instead of opening the dialog.
        synchronized(store) { vehicle(v1).add("hailingSpots", JsonNull.INSTANCE) }
        click(a.findViewById(R.id.tv_hiring_car))
        until { toast() == "无可用召车点" }
    }

    // ------------------------------------------------------------------ alarms

    @Test
    fun alarmDetails() {
        setOnline(v1, 1)
        val a = admin()
        until { a.text(R.id.tv_alarm_number) == "共2项故障报警" }
        click(a.findViewById(R.id.tv_see_alarm))
        val alarm = follow(a)
        assertTrue(alarm is VehicleAlarmActivity)
        val list = alarm.findViewById<RecyclerView>(R.id.rcv_vehicle_alarm)
        until { list.rows() == 4 }
        // Each row's dot has the colour of its own status.
        for (i in 0 until 4) {
            val row = list.getChildAt(i)
            // Each row's left compound drawable is a GradientDrawable, and its fill colour must
            // equal the colour of that row's status text.
            val dot = row.findViewById<TextView>(R.id.tv_alarm_name).compoundDrawables[0] as GradientDrawable
            assertEquals(row.findViewById<TextView>(R.id.tv_alarm_staus).currentTextColor, dot.color!!.defaultColor)
        }
        val report = store.find("driverlessAlarms", "id", "A1001")["reportTime"].asString
        // The update line is 上报时间： followed by A1001's reportTime exactly as stored.
        assertEquals("上报时间：$report", alarm.text(R.id.tv_update_time))
    }

    // ------------------------------------------------------------------ live path

    @Test
    fun liveDrivingPathOnAndOff() {
        setOnline(v1, 1)
        val a = admin()
        until { a.text(R.id.tv_car_status) == "启动" }
        // iv_map_route toggles the live path, a solid polyline drawn beside the dotted area; it
        // starts with six track points.
        click(a.findViewById(R.id.iv_map_route))
        until { map(a).polylines.any { !it.isDottedLine } }
        assertEquals(6, map(a).polylines.single { !it.isDottedLine }.points.size)

        // The vehicle moves on: the next poll draws the longer path.
        synchronized(store) {
            // Adds a seventh point for v1, timed now, so the next poll redraws the path with seven
            // points.
            store.array("driverlessTrackPoints").add(JsonObject().apply {
                addProperty("vin", v1); addProperty("latitude", 30.5150); addProperty("longitude", 114.1605)
                addProperty("millis", Instant.now().toEpochMilli())
            })
        }
        // Small steps: the path is switched off early in the 5 s pause, with no request of the loop under way.
        until(step = Duration.ofMillis(200)) { map(a).polylines.singleOrNull { !it.isDottedLine }?.points?.size == 7 }

        click(a.findViewById(R.id.iv_map_route))
        // Turning the path off removes the solid line at once.
        assertTrue(map(a).polylines.none { !it.isDottedLine })
        // Two 12 s looper runs, with 300 ms of real time between them, give any reply still in
        // flight time to arrive and be handled. The path must still be off afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertTrue(map(a).polylines.none { !it.isDottedLine })
    }

    // ------------------------------------------------------------------ track playback

    @Test
    fun trackPlaybackWithTheDatePicker() {
        val track = fromAdmin(R.id.iv_track_history)
        assertTrue(track is DrivingTrackActivity)
        val m = map(track)
        until { m.polylines.isNotEmpty() }
        // The default range shows a trip of six points.
        assertEquals(6, m.polylines.single().points.size)
        assertEquals(2, m.markers.size.coerceAtMost(2))

        // Picker: from 2020-12-01 to now covers the trip of three days ago too.
        click(track.findViewById(R.id.tv_time))
        // Confirming the picker unchanged takes its default range; the older trip then joins in,
        // and the path has 12 points.
        val picker = ShadowDialog.getLatestDialog()
        click(picker.findViewById(R.id.tv_confirm))
        until { m.polylines.singleOrNull()?.points?.size == 12 }
        assertTrue(track.text(R.id.tv_time).startsWith("2020/12/01 "))
    }

    // ------------------------------------------------------------------ remote-control records

    @Test
    fun remoteControlRecordsBothTabsWithPaging() {
        val rec = fromAdmin(R.id.tv_remote_control)
        assertTrue(rec is RemoteControlRecordActivity)
        val pager = rec.findViewById<ViewPager>(R.id.vp_container)

        // Selects tab i, waits for its fragment's view and expects the first page. It then calls
        // onLoadMore on the fragment directly, as the refresh layout would, and expects all the
        // rows.
        fun page(i: Int, type: Class<*>, listId: Int, expectedFirst: Int, expectedAll: Int) {
            pager.currentItem = i
            until { rec.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
            val frag = rec.supportFragmentManager.fragments.first { type.isInstance(it) }
            val list = frag.requireView().findViewById<RecyclerView>(listId)
            until { list.rows() == expectedFirst }
            // the refresh layout's load-more (pull up at the list's end)
            (frag as OnLoadMoreListener).onLoadMore(frag.requireView().findViewById<View>(R.id.refresh_layout) as RefreshLayout)
            until { list.rows() == expectedAll }
        }
        page(0, HiringVehicleRecordFragment::class.java, R.id.rcv_call_record, 10, 12)   // the user's 12 hailing records
        page(1, OperateVehicleRecordFragment::class.java, R.id.rcv_operate_record, 10, 12)   // the vehicle's 12 start/stop records
    }

    // ------------------------------------------------------------------ operation overview and order details

    @Test
    fun operationOverviewAndAnOrder() {
        val ov = fromAdmin(R.id.iv_operation)
        assertTrue(ov is OperationOverviewActivity)
        // The first fragment is the today page; 2 单 shows that its figures have loaded.
        until { ov.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<TextView>(R.id.tv_order_quantity)?.text == "2 单" }
        val today = ov.supportFragmentManager.fragments.first().requireView()
        assertEquals("7.50 元", today.findViewById<TextView>(R.id.tv_sale_amount).text.toString())
        assertEquals("4", today.findViewById<TextView>(R.id.tv_sale_goods_num).text.toString())
        assertEquals("1 天", today.findViewById<TextView>(R.id.tv_online_days).text.toString())
        assertEquals("3.2 KM", today.findViewById<TextView>(R.id.tv_operation_mileage).text.toString())

        val orders = today.findViewById<RecyclerView>(R.id.rcv_order_record)
        until { orders.rows() == 2 }
        // Newest first: SO202400002 (10:05, unpaid), then SO202400001.
        orders.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = follow(ov)
        assertTrue(details is OrderDetailsActivity)
        until { details.text(R.id.tv_order_number) == "SO202400001" }
        // The paid order shows 支付成功 and 实付 7.50 元, and its two goods load after the order itself.
        assertEquals("支付成功", details.text(R.id.tv_pay_status))
        assertEquals("实付 7.50 元", details.text(R.id.tv_order_amount))
        until { details.findViewById<RecyclerView>(R.id.rcv_goods_list).rows() == 2 }
    }

    @Test
    fun moreThanAPageOfOrdersComesPageByPage() {
        synchronized(store) {
            val seed = store.array("counterOrders")[0].asJsonObject
            (3..12).forEach { n -> store.array("counterOrders").add(seed.deepCopy().apply { addProperty("orderSn", "SO2024%05d".format(n)) }) }
        }
        val today = fromAdmin(R.id.iv_operation).supportFragmentManager.fragments.first().requireView()
        val orders = today.findViewById<RecyclerView>(R.id.rcv_order_record)
        until { orders.rows() == 10 }
        // Only 10 of the 12 orders are listed on the first page, while the count already reads 12
        // 单.
        assertEquals("12 单", today.findViewById<TextView>(R.id.tv_order_quantity).text.toString())
        today.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        until { orders.rows() == 12 }
        // 12 distinct orderSn values after the second page mean no order was loaded twice.
        assertEquals(12, (orders.adapter as com.milaria.smartlogistics.ui.adapter.OrderRecordAdapter).data.map { it.orderSn }.toSet().size)
    }

    @Test
    fun anOrderWithoutNumberOrUnknownShowsNoDetails() {
        login("13800000002")
        // Without an orderSn extra, the screen shows 订单号不存在 and keeps -- as the number.
        val none = Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get()
        assertEquals("订单号不存在", toast())
        assertEquals("--", none.text(R.id.tv_order_number))

        val intent = android.content.Intent(none, OrderDetailsActivity::class.java).putExtra("orderSn", "SO-NONE")
        val unknown = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        // SO-NONE is sent to the server; with no such order, the amount reads 实付 -- 元.
        until { unknown.text(R.id.tv_order_amount) == "实付 -- 元" }
        assertEquals("--", unknown.text(R.id.tv_order_number))
    }

    // ------------------------------------------------------------------ counter goods

    private fun goodsDialog(a: FragmentActivity): ContainerGoodsDialogFragment {
        // iv_shop appears only after the vehicle loads, so the wait comes before the tap; the
        // dialog is tagged goodsFragment.
        until { a.findViewById<View>(R.id.iv_shop).visibility == View.VISIBLE }
        click(a.findViewById(R.id.iv_shop))
        until { a.supportFragmentManager.findFragmentByTag("goodsFragment")?.isResumed == true }
        return a.supportFragmentManager.findFragmentByTag("goodsFragment") as ContainerGoodsDialogFragment
    }

    @Test
    fun buyFromTheCounterOnlyOpensThePaymentApps() {
        login("13800000001")
        val a = fromMine(R.id.tv_autopilot)
        val goods = goodsDialog(a)
        val root = goods.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rcv_goods)
        // rows() lays the list out and returns all four goods.
        assertEquals(4, list.rows())

        click(root.findViewById(R.id.btn_to_settle))
        // Settling with nothing picked only shows a toast, and no payDialog is added.
        assertEquals("请选择商品", toast())
        assertEquals(null, a.supportFragmentManager.findFragmentByTag("payDialog"))

        val water = list.findViewHolderForAdapterPosition(0)!!.itemView
        click(water.findViewById(R.id.btn_add_goods))
        click(water.findViewById(R.id.btn_add_goods))
        // the dialog's own tv_goods_number (each goods row has one too)
        val number = (root as ViewGroup).run { (0 until childCount).map { getChildAt(it) } }.first { it.id == R.id.tv_goods_number }
        assertEquals("已选2件", (number as TextView).text.toString())
        // Two of the first goods come to ¥4.00.
        assertEquals("¥4.00", root.findViewById<TextView>(R.id.tv_amount).text.toString())
        // Out of stock: it cannot be added (rows() lays the whole list out, the dialog shows fewer rows).
        list.rows()
        // The fourth goods is out of stock, so its add button is disabled.
        assertFalse(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.btn_add_goods).isEnabled)

        click(root.findViewById(R.id.btn_to_settle))
        val pay = a.supportFragmentManager.findFragmentByTag("payDialog") as PayDialogFragment
        click(pay.requireView().findViewById(R.id.tv_alipay))
        // With no payment app installed, the choice ends in a toast and starts nothing. The store
        // still has its 6 orders, and goods 1 still has stock 20.
        assertEquals("您没有安装支付宝，请先安装", toast())
        assertEquals(null, shadowOf(a).nextStartedActivity)
        // Nothing is ordered or paid.
        assertEquals(6, store.array("counterOrders").size())
        assertEquals(20, store.find("counterGoods", "id", "1")["stock"].asInt)
    }

    @Test
    fun noGoodsToBuy() {
        // An empty counterGoods array replaces the goods before the dashboard loads.
        synchronized(store) { store.put("counterGoods", JsonArray()) }
        val a = admin()
        until { a.findViewById<View>(R.id.iv_shop).visibility == View.VISIBLE }
        click(a.findViewById(R.id.iv_shop))
        until { toast() == "暂无商品可购买" }
        // The tap only shows the 暂无商品可购买 toast; no goodsFragment is added.
        assertEquals(null, a.supportFragmentManager.findFragmentByTag("goodsFragment"))
    }

    // ------------------------------------------------------------------ default vehicle

    @Test
    fun chooseTheDefaultVehicle() {
        login("13800000002")
        val vm = fromMine(R.id.tv_vehicle_manager)
        assertTrue(vm is VehicleManagerActivity)
        val list = vm.findViewById<RecyclerView>(R.id.rcv_vehicle)
        // Three vehicles are listed; tapping position 1 and confirming saves v2 as the default
        // vin.
        until { list.rows() == 3 }
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        confirmDialog(vm, "是否设置当前车辆为默认车辆")
        assertEquals(v2, DataStoreHelper.getDefaultVehicleVin())

        // The autopilot screen now shows the chosen vehicle, which allows no remote control.
        val a = fromMine(R.id.tv_autopilot)
        // The dashboard follows the saved default vin: T10 loads, its remote start is disabled and
        // the counter icon is gone.
        until { a.text(R.id.tv_car_name) == "T10 无人配送车" }
        assertFalse(a.findViewById<View>(R.id.tv_remote_start).isEnabled)
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_shop).visibility)
    }
}
