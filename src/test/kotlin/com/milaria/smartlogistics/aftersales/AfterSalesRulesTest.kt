/*
 * Checks the after-sales branches that the journeys skip: an empty server menu, several fault-code
 * matches or none, a course file the server lacks, a refused or failing location, and a city
 * change after paging. Each test edits the StubServer store under its lock, or sets a system
 * property, before the screen opens. It then drives the screen with the helpers of
 * AfterSalesTestBase. assertFallback is shared by both location tests and checks the two tabs of
 * the service-station screen together.
 */
package com.milaria.smartlogistics.aftersales

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.ui.activity.FaultCodeDetailsActivity
import com.milaria.smartlogistics.ui.activity.FaultCodeQueryActivity
import com.milaria.smartlogistics.ui.activity.PdfActivity
import com.milaria.smartlogistics.ui.activity.ServiceStationAndDistributorActivity
import com.milaria.smartlogistics.ui.fragment.DistributorFragment
import com.milaria.smartlogistics.ui.fragment.ServiceStationFragment
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The after-sales rules, branches and error paths. */
@RunWith(RobolectricTestRunner::class)
class AfterSalesRulesTest : AfterSalesTestBase() {

    /**
     * With every home_menu config removed, the tab keeps its five built-in tiles, and they still
     * route: 故障码查询 opens FaultCodeQueryActivity.
     */
    @Test
    fun anEmptyServerMenuKeepsTheBuiltInTiles() {
        val store = StubServer.store()
        synchronized(store) { store.remove("configs") { it.get("configtype").asString == "home_menu" } }
        val main = openAfterSales()
        assertEquals(listOf("故障码查询", "APP使用", "售后维修", "云课堂", "经销商"), tiles(main))
        assertEquals(FaultCodeQueryActivity::class.java.name, tapTile(main, "故障码查询").component!!.className)
    }

    /**
     * SPN100 matches two codes, so the query lists both rows, FMI1 and FMI3, and starts nothing
     * until one of them is tapped.
     */
    @Test
    fun severalFaultCodesAreListedAndOneIsOpenedByTap() {
        val query = open<FaultCodeQueryActivity>(tapTile(openAfterSales(), "故障码查询"))
        val list = query.findViewById<RecyclerView>(R.id.rcv_fault)
        type(query.window.decorView, "SPN100")
        pressEnter(query.window.decorView)
        waitFor("the fault list") { list.childCount == 2 }
        assertEquals(listOf("故障代码：SPN100-FMI1", "故障代码：SPN100-FMI3"), rows(list, R.id.tvFaultCode))
        assertNull(shadowOf(query).nextStartedActivity)

        // Tapping the FMI3 row opens that code's details, not the first match's.
        row(list, R.id.tvFaultCode, "故障代码：SPN100-FMI3").performClick()
        val details = open<FaultCodeDetailsActivity>(started(query))
        waitFor("the details") { text(details, R.id.tv_fault_name) == "机油压力传感器电压偏高" }
    }

    /**
     * Enter on an empty field only shows the 请输入故障码 toast; the pump lets that toast post first.
     */
    @Test
    fun anEmptyFieldAsksForACodeAndAnUnknownCodeShowsTheEmptyLayout() {
        val query = open<FaultCodeQueryActivity>(tapTile(openAfterSales(), "故障码查询"))
        pressEnter(query.window.decorView)
        pump()
        assertEquals("请输入故障码", ShadowToast.getTextOfLatestToast())

        // P0088 exists but is disabled on the server, so it is not found either.
        type(query.window.decorView, "P0088")
        pressEnter(query.window.decorView)
        val empty = query.findViewById<View>(R.id.empty_layout)
        // A miss shows empty_layout, leaves the adapter with 0 items and starts no details screen.
        waitFor("the empty layout") { empty.visibility == View.VISIBLE }
        assertEquals(0, query.findViewById<RecyclerView>(R.id.rcv_fault).adapter!!.itemCount)
        assertNull(shadowOf(query).nextStartedActivity)
    }

    @Test
    fun aCourseFileMissingOnTheServerIsReported() {
        // The screen is built straight from an intent, bypassing the menu. The pdfUrl names a file
        // the store does not hold, so the download fails with a 404, the toast carries that
        // status, and the container stays empty.
        val pdf = open<PdfActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), PdfActivity::class.java)
            .putExtra("pdfUrl", StubServer.baseUrl() + "tsp-vehicle/public/v1/cloud-classroom/file/missing.pdf")
            .putExtra("activityTitle", "缺失课件"))
        waitFor("the download failure") { ShadowToast.getTextOfLatestToast()?.contains("HTTP 404") == true }
        assertEquals(0, pdf.findViewById<android.view.ViewGroup>(R.id.pdf_view).childCount)
    }

    @Test
    fun refusedLocationFallsBackToGuangzhouOnBothTabs() {
        val screen = open<ServiceStationAndDistributorActivity>(tapTile(openAfterSales(), "经销商"))
        val request = shadowOf(screen).lastRequestedPermission
        // Each permission the screen asked for is answered PERMISSION_DENIED under the same
        // request code, which sends both tabs to the 广州市 fallback.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertFallback(screen)
    }

    @Test
    fun aFailedFixFallsBackToGuangzhou() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location error code goes in through a system property set before the screen opens.
        // The finally block clears it even when an assertion fails, so it cannot leak into later
        // tests in the same JVM.
        System.setProperty("amap.location.errorCode", "4")
        try {
            val screen = open<ServiceStationAndDistributorActivity>(tapTile(openAfterSales(), "经销商"))
            assertFallback(screen)
            // Besides the fallback, the failed location shows the 定位失败 toast.
            assertEquals("定位失败", ShadowToast.getTextOfLatestToast())
        } finally {
            System.clearProperty("amap.location.errorCode")
        }
    }

    /** A city picked after a load-more shows that city's first page, not the old city's rows. */
    @Test
    fun aCityPickedAfterALoadMoreShowsItsFirstPage() {
        val store = StubServer.store()
        // Adds ten copies of an existing type-2 distributor in 武汉市 under the lock. n = 1..9 give
        // ids 901..909 named 武汉服务站1..9, and n = 10 gives id 910, named 宜昌服务站 and moved to 宜昌市.
        // deepCopy leaves the seed itself unchanged.
        synchronized(store) {
            val seed = store.all("distributors") { it.get("type").asInt == 2 && it.get("city").asString == "武汉市" }.first()
            (1..10).forEach { n -> store.array("distributors").add(seed.deepCopy().apply {
                addProperty("id", 900 + n)
                addProperty("distributorName", if (n == 10) "宜昌服务站" else "武汉服务站$n")
                if (n == 10) addProperty("city", "宜昌市")
            }) }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Here the service-station tab is reached through the 售后维修 tile; its rows reuse the
        // tv_distributor_name id.
        val screen = open<ServiceStationAndDistributorActivity>(tapTile(openAfterSales(), "售后维修"))
        val root = screen.supportFragmentManager.fragments.filterIsInstance<ServiceStationFragment>().first().requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_station_list)
        waitFor("the first page") { list.adapter!!.itemCount == 10 }
        root.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        // 12 rows after one load-more mean the list is on its second page when the city changes.
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        pickDefaultCity(root)
        // Only the single 宜昌市 station may remain: no rows from the 武汉市 pages may survive the
        // reload.
        waitFor("the picked city's stations") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals(listOf("宜昌服务站"), rows(list, R.id.tv_distributor_name))
    }

    /**
     * Waits until each tab's list has two attached rows. It then checks that both tabs show 广州市
     * and its two entries, and that the distributor tab's empty layout is not visible.
     */
    private fun assertFallback(screen: ServiceStationAndDistributorActivity) {
        val fragments = screen.supportFragmentManager.fragments
        val distributors = fragments.filterIsInstance<DistributorFragment>().first().requireView()
        val stations = fragments.filterIsInstance<ServiceStationFragment>().first().requireView()
        val distributorList = distributors.findViewById<RecyclerView>(R.id.rv_distributor_list)
        val stationList = stations.findViewById<RecyclerView>(R.id.rv_station_list)
        waitFor("Guangzhou's lists") { distributorList.childCount == 2 && stationList.childCount == 2 }
        assertEquals("广州市", distributors.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals("广州市", stations.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals(listOf("广州天河经销商", "广州番禺经销商"), rows(distributorList, R.id.tv_distributor_name))
        assertEquals(listOf("广州白云服务站", "广州黄埔服务站"), rows(stationList, R.id.tv_distributor_name))
        assertTrue(distributors.findViewById<View>(R.id.empty_layout).visibility != View.VISIBLE)
    }
}
