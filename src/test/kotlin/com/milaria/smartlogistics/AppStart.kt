package com.milaria.smartlogistics

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milaria.smartlogistics.ui.activity.SplashActivity
import com.milaria.stubserver.StubServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start command (README): starts the server stand-in, then the app from its launcher activity, lets it run its
 * own flow (splash, advertisement, main screen), and prints each screen it reaches with its visible texts, saving a
 * PNG of each to target/screens. Run with `mvn test -Dtest=AppStart`; the ordinary test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStart {

    @Test
    fun start() {
        StubServer.start()
        val screens = File("target/screens").apply { mkdirs() }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val seen = mutableListOf<String>()
        // At most six screens, so a flow that keeps starting activities ends here instead of
        // looping.
        for (step in 1..6) {
            val next = runUntilNextScreen(activity)
            // Each activity class is saved once, named by the step it was first reached at, e.g.
            // 01-SplashActivity.png.
            if (activity.javaClass.simpleName !in seen) {
                seen += activity.javaClass.simpleName
                show(activity, File(screens, "%02d-%s.png".format(step, activity.javaClass.simpleName)))
            }
            next ?: break
            // The started intent is only recorded, so the next activity is built by hand from it,
            // extras included.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
    }

    /** Lets the screen work (server answers, timers) for up to 10 s of app time; the intent it goes on with, if any. */
    private fun runUntilNextScreen(activity: Activity): android.content.Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep lets the server's threads answer between looper turns. 100 rounds of
            // 100 ms give the 10 s of app time.
            Thread.sleep(20)
            // Intents without a component are passed over, and the loop keeps waiting.
            shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it }
        }
        return null
    }

    private fun show(activity: Activity, png: File) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        println("screen: ${activity.javaClass.simpleName}  texts: $texts")
        // A decor view that was never laid out has zero size. 1080×1920 is used then, so
        // createBitmap gets positive sizes.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved: ${png.path}")
    }
}
