/*
 * Drives the app's start flow on Robolectric against StubServer, whose store supplies the
 * advertising and banner data. Each test builds an activity and then polls until the expected
 * screen or view appears. Each round advances the main looper by 50 ms and sleeps the real thread
 * briefly, which gives work on other threads time to finish. Login is cleared before every test,
 * so the flows run as a signed-out user.
 */
package com.milaria.smartlogistics.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonNull
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.activity.AdvertisingActivity
import com.milaria.smartlogistics.ui.activity.MainActivity
import com.milaria.smartlogistics.ui.activity.SplashActivity
import com.milaria.smartlogistics.ui.fragment.TSPHomeFragment
import com.milaria.smartlogistics.ui.fragment.TSPPotentialUserFragment
import com.milaria.stubserver.StubServer
import com.youth.banner.Banner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        StubServer.start()
        // Reset follows start, so edits one test makes to the store, such as clearing the
        // advertisement, do not carry into the next.
        StubServer.reset()
        DataStoreHelper.saveIsLogin(false)
    }

    /**
     * Runs up to 200 rounds, each idling the main looper for 50 ms of virtual time and then
     * sleeping 10 ms of real time. It returns the first intent the activity started, and fails if
     * none was started.
     */
    private fun nextScreen(activity: Activity): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // nextStartedActivity removes the intent it returns, so each started intent is seen
            // only once.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("${activity.javaClass.simpleName} went nowhere")
    }

    @Test
    fun startWithAnAdvertisementShowsItThenTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toAd = nextScreen(splash)
        assertEquals(AdvertisingActivity::class.java.name, toAd.component?.className)
        // The ad screen is built from the splash's own intent, so it receives whatever extras the
        // splash passed.
        val ad = Robolectric.buildActivity(AdvertisingActivity::class.java, toAd).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(ad).component?.className)
    }

    @Test
    fun startWithoutAnAdvertisementGoesStraightToTheMainScreen() {
        // A JSON null under advertising makes the splash skip the ad screen.
        StubServer.store().put("advertising", JsonNull.INSTANCE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(splash).component?.className)
    }

    @Test
    fun theTspTabShowsThePotentialUserHomeWithTheStoresBanners() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var banners = 0
        // Polls the same way as nextScreen, reaching through the TSP home's child fragments to the
        // banner's adapter. Any missing link along the way gives 0.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val home = main.supportFragmentManager.fragments.filterIsInstance<TSPHomeFragment>().firstOrNull()
            val potential = home?.childFragmentManager?.fragments?.filterIsInstance<TSPPotentialUserFragment>()?.firstOrNull()
            banners = potential?.view?.findViewById<Banner<*, *>>(R.id.banner)?.adapter?.realCount ?: 0
            if (banners > 0) return@repeat
            Thread.sleep(10)
        }
        assertNotNull(main)
        // The banner count must equal the number of entries in the store's banners array.
        assertEquals(StubServer.store().array("banners").size(), banners)
    }
}
