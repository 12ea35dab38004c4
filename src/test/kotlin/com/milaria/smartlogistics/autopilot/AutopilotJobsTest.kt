package com.milaria.smartlogistics.autopilot

import android.app.Activity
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

    private val v1 = "LMDRVT15A00000001"
    private val v2 = "LMDRVT10A00000002"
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
        val c = URL(StubServer.baseUrl() + "user/public/v1/login/password").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"mobile":"$mobile","password":"Passw0rd"}""".toByteArray()) }
        val data = JsonParser.parseString(c.inputStream.readBytes().decodeToString()).asJsonObject["data"].asJsonObject
        DataStoreHelper.saveIsLogin(true)
        DataStoreHelper.saveUserPhone(mobile)
        DataStoreHelper.saveToken(data["accessToken"].asString)
        DataStoreHelper.saveRefreshToken(data["refreshToken"].asString)
    }

    private fun vehicle(vin: String): JsonObject = synchronized(store) { store.find("driverlessVehicles", "vin", vin) }

    private fun setOnline(vin: String, on: Int, status: Int = 1, speed: Double = 0.0) = synchronized(store) {
        vehicle(vin).getAsJsonObject("online").apply {
            addProperty("tbox", on); addProperty("cpe", on); addProperty("highStatus", on)
        }
        vehicle(vin).getAsJsonObject("state").apply { addProperty("status", status); addProperty("speed", speed) }
    }

    /** Runs the main looper (moving its clock by [step]) until [cond] holds, waiting for the server's answers. */
    private fun until(timeoutMs: Long = 8000, step: Duration = Duration.ZERO, cond: () -> Boolean) {
        val end = Instant.now().plusMillis(timeoutMs)
        while (true) {
            val looper = shadowOf(Looper.getMainLooper())
            if (step.isZero) looper.idle() else looper.idleFor(step)
            if (cond()) return
            check(Instant.now().isBefore(end)) { "condition not met in time" }
            Thread.sleep(15)
        }
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Clicks a view; moves the clock past singleClick's 800 ms first so a repeated click counts. */
    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(v.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): FragmentActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no screen started from ${from.javaClass.simpleName}", intent)
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** MainActivity → Mine tab → the entry [entryId]; the screen it opens. */
    private fun fromMine(entryId: Int): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.rb_mine))
        until { main.findViewById<View?>(entryId)?.isShown == true }
        click(main.findViewById(entryId))
        return follow(main)
    }

    private fun admin(mobile: String = "13800000002"): FragmentActivity {
        login(mobile)
        return fromMine(R.id.tv_autopilot).also { assertTrue(it is AdminAutopilotActivity) }
    }

    private fun map(a: Activity) = (a.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0) as MapView).map

    private fun confirmDialog(a: FragmentActivity, message: String) {
        until { a.supportFragmentManager.fragments.any { it is DialogFragment && it.isResumed } }
        val dialog = a.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment
        val root = dialog.requireView()
        assertEquals(message, root.findViewById<TextView>(R.id.tv_dialog_message).text.toString())
        click(root.findViewById(R.id.tv_dialog_positive))
    }

    private fun RecyclerView.rows(): Int { measure(0, 0); layout(0, 0, 1080, 5000); return adapter?.itemCount ?: 0 }

    // ------------------------------------------------------------------ 46 dashboard



    // ------------------------------------------------------------------ 47 remote start / switch off



    // ------------------------------------------------------------------ 48 hailing

    private fun hiringDialog(a: FragmentActivity): HiringCarFragment {
        click(a.findViewById(R.id.tv_hiring_car))
        until { a.supportFragmentManager.findFragmentByTag("HiringCarFragment")?.isResumed == true }
        return a.supportFragmentManager.findFragmentByTag("HiringCarFragment") as HiringCarFragment
    }



    // ------------------------------------------------------------------ 49 alarms


    // ------------------------------------------------------------------ 50 live path


    // ------------------------------------------------------------------ 51 track playback

    @Test
    fun job51_trackPlaybackWithTheDatePicker() {
        val a = admin()
        until { a.text(R.id.tv_car_name).isNotEmpty() }
        click(a.findViewById(R.id.iv_track_history))
        val track = follow(a)
        assertTrue(track is DrivingTrackActivity)
        val m = map(track)
        until { m.polylines.isNotEmpty() }
        assertEquals(6, m.polylines.single().points.size)
        assertEquals(2, m.markers.size.coerceAtMost(2))

        // Picker: from 2020-12-01 to now covers the trip of three days ago too.
        click(track.findViewById(R.id.tv_time))
        val picker = ShadowDialog.getLatestDialog()
        click(picker.findViewById(R.id.tv_confirm))
        until { m.polylines.singleOrNull()?.points?.size == 12 }
        assertTrue(track.text(R.id.tv_time).startsWith("2020/12/01 "))
    }

    // ------------------------------------------------------------------ 52 remote-control records

    @Test
    fun job52_remoteControlRecordsBothTabsWithPaging() {
        val a = admin()
        until { a.text(R.id.tv_car_name).isNotEmpty() }
        click(a.findViewById(R.id.tv_remote_control))
        val rec = follow(a)
        assertTrue(rec is RemoteControlRecordActivity)
        val pager = rec.findViewById<ViewPager>(R.id.vp_container)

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

    // ------------------------------------------------------------------ 53 operation overview and order details


    @Test
    fun job53_anOrderWithoutNumberOrUnknownShowsNoDetails() {
        login("13800000002")
        val none = Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get()
        assertEquals("订单号不存在", toast())
        assertEquals("--", none.text(R.id.tv_order_number))

        val intent = android.content.Intent(none, OrderDetailsActivity::class.java).putExtra("orderSn", "SO-NONE")
        val unknown = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        until { unknown.text(R.id.tv_order_amount) == "实付 -- 元" }
        assertEquals("--", unknown.text(R.id.tv_order_number))
    }

    // ------------------------------------------------------------------ 54 counter goods

    private fun goodsDialog(a: FragmentActivity): ContainerGoodsDialogFragment {
        until { a.findViewById<View>(R.id.iv_shop).visibility == View.VISIBLE }
        click(a.findViewById(R.id.iv_shop))
        until { a.supportFragmentManager.findFragmentByTag("goodsFragment")?.isResumed == true }
        return a.supportFragmentManager.findFragmentByTag("goodsFragment") as ContainerGoodsDialogFragment
    }


    @Test
    fun job54_noGoodsToBuy() {
        synchronized(store) { store.put("counterGoods", JsonArray()) }
        val a = admin()
        until { a.findViewById<View>(R.id.iv_shop).visibility == View.VISIBLE }
        click(a.findViewById(R.id.iv_shop))
        until { toast() == "暂无商品可购买" }
        assertEquals(null, a.supportFragmentManager.findFragmentByTag("goodsFragment"))
    }

    // ------------------------------------------------------------------ 55 default vehicle

}
