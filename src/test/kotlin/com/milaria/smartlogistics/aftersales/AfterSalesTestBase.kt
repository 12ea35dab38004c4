/*
 * Shared steps for the after-sales tests. Each test starts and resets the StubServer, opens
 * MainActivity's after-sales tab and moves from screen to screen through started intents. Every
 * activity opened here is kept in activities, and waitFor lays all their windows out on each round
 * so that RecyclerViews attach the rows that tiles(), rows() and row() read. Time only moves when
 * pump advances the paused main looper.
 */
package com.milaria.smartlogistics.aftersales

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.Sandbox
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.stubserver.StubServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The after-sales journeys start from the app's MainActivity with the stand-in server behind Retrofit. */
abstract class AfterSalesTestBase {

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    /** Runs the main looper (and its clock) a little. */
    fun pump(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Pumps the main looper until the condition holds, waiting a bounded real time for the server. */
    fun waitFor(what: String, describe: () -> String = { "" }, condition: () -> Boolean) {
        // Each round pumps 50 ms and lays out every window before Sandbox.until tests the
        // condition. On a timeout, the failure message adds describe() and the latest toast text.
        if (!Sandbox.until({ pump(); layoutAll() }, condition)) fail("timed out waiting for $what ${describe()}; last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
    }

    /** Lays out every window of the started activities, so lists bind their rows. */
    fun layoutAll() {
        // Every decor view is measured EXACTLY at 1080 by 2400 and laid out at that size. Without
        // a layout pass a RecyclerView attaches no children, and childCount stays 0.
        for (root in activities.map { it.window.decorView }) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
        }
    }

    /** MainActivity with the after-sales tab tapped and its menu loaded. */
    fun openAfterSales(expected: List<String> = listOf("故障码查询", "APP使用", "售后维修", "云课堂", "经销商")): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activities += main
        // The tab is reached by clicking rb_home; the fragment is then found with its class name
        // as the tag.
        main.findViewById<View>(R.id.rb_home).performClick()
        pump(1000)
        val tab = main.supportFragmentManager.findFragmentByTag(com.milaria.smartlogistics.ui.fragment.AfterSalesFragment::class.java.name)!!
        val refresh = tab.requireView().findViewById<View>(R.id.refresh_layout) as com.scwang.smart.refresh.layout.SmartRefreshLayout
        // The describe lambda runs only when the wait times out. Requiring RefreshState.None as
        // well as the expected tiles means the menu load has finished, not just shown something.
        waitFor("the after-sales menu", { "tiles ${tiles(main)} refresh ${refresh.state} rv ${main.findViewById<RecyclerView>(R.id.rv_after_sales).adapter?.itemCount} shown ${refresh.isShown}" }) {
            tiles(main) == expected && refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None
        }
        return main
    }

    fun tiles(main: Activity): List<String> {
        val rv = main.findViewById<RecyclerView>(R.id.rv_after_sales)
        // Reads only the attached children, so a tile that is not laid out is missed.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /** Taps a tile and returns the intent it started. */
    fun tapTile(main: Activity, label: String): Intent {
        val rv = main.findViewById<RecyclerView>(R.id.rv_after_sales)
        val tile = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == label }
        pump(1000)
        tile.performClick()
        return started(main)
    }

    fun started(activity: Activity): Intent {
        pump()
        // nextStartedActivity removes the intent from the shadow's queue, so each started intent
        // is returned once.
        val intent = shadowOf(activity).nextStartedActivity
        assertNotNull("no activity was started", intent)
        return intent
    }

    /**
     * Every activity built through openAfterSales or open, in order; layoutAll walks this list. It
     * must stay public because the public inline open function can only use public members.
     */
    val activities = mutableListOf<Activity>()

    inline fun <reified T : Activity> open(intent: Intent): T {
        // setup() takes the activity through create, start, resume and visible; reified T lets the
        // class come from the call site.
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        activities += activity
        pump()
        return activity
    }

    /** A list page's city field → the city picker, confirmed on its default pick. */
    fun pickDefaultCity(root: View) {
        pump(1000)
        root.findViewById<View>(R.id.tv_city).performClick()
        // The lookup runs again on each call because the dialog only appears after the tap is
        // handled. It takes the last shown dialog that has a btn_enter.
        val picker = { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.btn_enter) != null } }
        waitFor("the city picker") { picker()?.isShowing == true }
        // Confirming without touching the picker takes its default pick.
        picker()!!.findViewById<View>(R.id.btn_enter).performClick()
    }

    fun type(root: View, text: String) {
        root.findViewById<EditText>(R.id.et_search_key).setText(text)
    }

    fun pressEnter(root: View) {
        val field = root.findViewById<EditText>(R.id.et_search_key)
        // Enter is sent to the search field itself as a down event and then an up event.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** The texts of one view id in each row of a list. */
    fun rows(list: RecyclerView, textId: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }

    /**
     * Throws NoSuchElementException when no attached row carries the text.
     */
    fun row(list: RecyclerView, textId: Int, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(textId).text.toString() == text }

    fun text(root: Activity, id: Int) = root.findViewById<TextView>(id).text.toString()

    fun ViewGroup.emptyShown(): Boolean = visibility == View.VISIBLE
}
