/*
 * Drives each after-sales job end to end under Robolectric. openAfterSales starts MainActivity and
 * waits for the tab's tiles, tapTile returns the intent a tile started, and open builds that
 * screen from the intent so the next step can read its views. When a test needs other data, it
 * edits the StubServer store under the store's own lock before the screen loads, and it reads
 * served bytes back from the store to compare with what the app saved. Every wait goes through
 * waitFor, because server answers arrive while the main looper stays paused.
 */
package com.milaria.smartlogistics.aftersales

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.ui.activity.CloudClassroomActivity
import com.milaria.smartlogistics.ui.activity.CloudClassroomDetailsActivity
import com.milaria.smartlogistics.ui.activity.FaultCodeDetailsActivity
import com.milaria.smartlogistics.ui.activity.FaultCodeQueryActivity
import com.milaria.smartlogistics.ui.activity.KnowledgeActivity
import com.milaria.smartlogistics.ui.activity.KnowledgeDetailsActivity
import com.milaria.smartlogistics.ui.activity.PdfActivity
import com.milaria.smartlogistics.ui.activity.ServiceStationAndDistributorActivity
import com.milaria.smartlogistics.ui.activity.VideoActivity
import com.milaria.smartlogistics.ui.fragment.DistributorFragment
import com.milaria.stubserver.StubServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** One journey per after-sales job, from MainActivity's after-sales tab through the real screens. */
@RunWith(RobolectricTestRunner::class)
class AfterSalesJobsTest : AfterSalesTestBase() {

    /** The tab needs no login and shows the server's home_menu, whose ids route the tiles. */
    @Test
    fun afterSalesMenuComesFromTheServer() {
        // The store is shared with the server's threads, so the edit holds its lock. The config
        // whose id is 97 gets a new configvalue, which the tab then shows as a tile label.
        val store = StubServer.store()
        synchronized(store) {
            store.array("configs").map { it.asJsonObject }.first { it.get("id").asInt == 97 }
                .addProperty("configvalue", "云课堂直播")
        }
        val main = openAfterSales(listOf("故障码查询", "APP使用", "售后维修", "云课堂直播", "经销商"))

        // The 售后维修 tile routes to KnowledgeActivity with questionsType 2. The getIntExtra default
        // of 0 makes a missing extra fail the check.
        val repair = tapTile(main, "售后维修")
        assertEquals(KnowledgeActivity::class.java.name, repair.component!!.className)
        assertEquals(2, repair.getIntExtra("questionsType", 0))
        // Only the label changed, and the renamed tile still opens CloudClassroomActivity, so
        // routing does not follow the label text.
        assertEquals(CloudClassroomActivity::class.java.name, tapTile(main, "云课堂直播").component!!.className)
    }

    /** One matching fault code opens its details at once. */
    @Test
    fun faultCodeLookupOpensTheDetailsOfASingleMatch() {
        val main = openAfterSales()
        val query = open<FaultCodeQueryActivity>(tapTile(main, "故障码查询"))
        // The code is typed in lower case; the faultCode extra checked below comes back as P0087.
        type(query.window.decorView, "p0087")
        pressEnter(query.window.decorView)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it. A single match starts the details screen without any row tap.
        waitFor("the fault list") { shadowOf(query).peekNextStartedActivity() != null }
        val intent = shadowOf(query).nextStartedActivity
        assertEquals("P0087", intent.getStringExtra("faultCode"))

        val details = open<FaultCodeDetailsActivity>(intent)
        // The details load from the server after the screen opens, so the name is awaited before
        // the other fields are read.
        waitFor("the fault details") { text(details, R.id.tv_fault_name) == "燃油轨压力过低" }
        assertEquals("520", text(details, R.id.tv_spn))
        assertEquals("2", text(details, R.id.tv_fmi))
        assertEquals("检查燃油滤清器与高压泵", text(details, R.id.tv_fault_dispose))
    }

    /** The app-usage FAQ pages through the server's entries, searches as you type and opens an answer. */
    @Test
    fun knowledgeBaseListsPagesSearchesAndOpensAnAnswer() {
        val main = openAfterSales()
        val faq = open<KnowledgeActivity>(tapTile(main, "APP使用"))
        val list = faq.findViewById<RecyclerView>(R.id.rv_faq_list)
        val refresh = faq.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Pages hold 10 rows: the first load shows 10, and one load-more brings the total to 12.
        waitFor("the first page") { list.adapter!!.itemCount == 10 }
        refresh.autoLoadMore()
        waitFor("the second page") { list.adapter!!.itemCount == 12 }

        type(faq.window.decorView, "注销")
        // Both counts are awaited because the adapter may hold the match before layoutAll has
        // attached its row, and row() reads only attached children.
        waitFor("the search") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        // While a search result is shown, tv_faq is hidden.
        assertEquals(View.GONE, faq.findViewById<View>(R.id.tv_faq).visibility)
        // Moves the looper clock a second before the tap, as before every row tap in these tests.
        pump(1000)
        row(list, R.id.tv_question, "如何注销账号？").performClick()
        val details = open<KnowledgeDetailsActivity>(started(faq))
        assertEquals("如何注销账号？", text(details, R.id.tv_question))
        assertEquals("在APP中按提示操作即可：如何注销账号", text(details, R.id.tv_answer))
    }

    /** A course is searched, its details opened, and its PDF downloaded from the server and shown. */
    @Test
    fun cloudClassroomCourseOpensItsPdfAndVideo() {
        val main = openAfterSales()
        // The default menu labels this tile 云课堂; only the first test renames it.
        val courses = open<CloudClassroomActivity>(tapTile(main, "云课堂"))
        val list = courses.findViewById<RecyclerView>(R.id.rv_cloud_classroom_list)
        waitFor("the courses") { list.childCount == 3 }
        // Typing alone runs the search, with no Enter press, unlike the fault-code query.
        type(courses.window.decorView, "保养")
        waitFor("the search") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        pump(1000)
        row(list, R.id.tv_class_name, "发动机日常保养").performClick()

        val details = open<CloudClassroomDetailsActivity>(started(courses))
        assertEquals("发动机保养手册", text(details, R.id.tv_pdf_name))
        assertEquals("课件时长：5分钟", text(details, R.id.tv_video_info))
        details.findViewById<View>(R.id.cd_pdf).performClick()
        val pdfIntent = started(details)
        assertEquals("发动机保养手册", pdfIntent.getStringExtra("activityTitle"))
        val pdf = open<PdfActivity>(pdfIntent)
        val container = pdf.findViewById<ViewGroup>(R.id.pdf_view)
        // The wait ends when the container's only child is a RemotePDFViewPager. The byte
        // comparison below then checks the file that was saved.
        waitFor("the PDF download") { container.childCount == 1 && container.getChildAt(0) is RemotePDFViewPager }
        // The served file is the base64 text stored under coursewareFiles / engine-care.pdf.
        // Decoding it must give exactly the bytes of the file that RemotePDFViewPager.fileFor maps
        // the pdfUrl to.
        val served = Base64.getDecoder().decode(
            StubServer.store().`object`("coursewareFiles").getAsJsonObject("engine-care.pdf").get("base64").asString)
        val saved = RemotePDFViewPager.fileFor(pdf, pdfIntent.getStringExtra("pdfUrl")).readBytes()
        assertArrayEquals(served, saved)

        pump(1000)
        // The video card starts a screen with a URL built from the server's base URL and the
        // course's file path.
        details.findViewById<View>(R.id.cd_video).performClick()
        val videoIntent = started(details)
        assertEquals(StubServer.baseUrl() + "tsp-vehicle/public/v1/cloud-classroom/file/engine-care.mp4",
            videoIntent.getStringExtra("videoUrl"))
        // Opening VideoActivity only has to finish without an exception; nothing on it is checked.
        open<VideoActivity>(videoIntent)
    }

    /** The distributors of the located city, paged and searched; a picked city; a call; navigation. */
    @Test
    fun distributorsNearTheUserPageAndCall() {
        // Granting both location permissions lets the fragment locate the user, which puts 武汉市 in
        // the city field; the rules test covers a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = openAfterSales()
        val intent = tapTile(main, "经销商")
        assertEquals(1, intent.getIntExtra("serviceStationOrDistributor", 0))
        val screen = open<ServiceStationAndDistributorActivity>(intent)
        // The list lives in the DistributorFragment inside the screen, so lookups and typing use
        // the fragment's root view rather than the activity window.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<DistributorFragment>().first()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_distributor_list)
        waitFor("the located city's distributors") { list.adapter!!.itemCount == 10 }
        assertEquals("武汉市", root.findViewById<TextView>(R.id.tv_city).text.toString())
        root.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        type(root, "甲")
        waitFor("the search") { list.adapter!!.itemCount == 1 && rows(list, R.id.tv_distributor_name) == listOf("武汉东风甲经销商") }
        // Clearing the field brings back only the first page: 10 rows, not the 12 shown before the
        // search.
        type(root, "")
        waitFor("the whole first page") { list.adapter!!.itemCount == 10 }

        // The city picker: the server's provinces, then its default pick (湖北省 / 宜昌市).
        pickDefaultCity(root)
        // 宜昌市 has a single distributor, so one row replaces the whole 武汉市 list.
        waitFor("the picked city's distributors") { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals("宜昌市", root.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals(listOf("宜昌西陵经销商"), rows(list, R.id.tv_distributor_name))

        pump(1000)
        // The phone icon opens a confirmation dialog, added to the fragment's child fragment
        // manager under the tag callDialog. Confirming it starts ACTION_DIAL with the row's
        // number.
        list.getChildAt(0).findViewById<View>(R.id.iv_call_phone).performClick()
        pump()
        val call = fragment.childFragmentManager.findFragmentByTag("callDialog") as androidx.fragment.app.DialogFragment
        call.requireView().findViewById<View>(R.id.tv_dialog_positive).performClick()
        val dial = started(screen)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0717-80000020", dial.data.toString())

        // Navigation goes to the map apps; none is installed here (NavigationHelper keeps the first list it finds).
        pump(1000)
        // With no map app to hand the route to, the tap ends in a toast.
        list.getChildAt(0).findViewById<View>(R.id.iv_location).performClick()
        assertEquals("未安装地图应用，无法导航", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
