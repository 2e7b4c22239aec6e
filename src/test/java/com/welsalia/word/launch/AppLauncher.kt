/*
 * Runs the app end to end under Robolectric against a local BackendServer. The class-level hooks
 * start the server and point the API domain at its baseUrl before the single test, and stop it
 * afterwards. launch polls the main looper until a deadline and builds each activity the app
 * starts as the new current page. report prints that page's fragments and visible views and
 * renders its decor view into a PNG, recursing with two spaces of indent per level.
 */
package com.welsalia.word.launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import config.ApiConfig
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.time.Duration

/**
 * Not a test (its name does not match surefire's pattern): starts the backend stand-in and points
 * the app at it before the Application is made, starts the manifest's LAUNCHER activity under
 * Robolectric, keeps the main looper running for launch.seconds and follows every page the app
 * opens. Each page left is printed (activity, fragments, view tree) and saved as
 * target/launch-N.png; the last one is printed and saved as target/launch.png.
 *   mvn -q test-compile exec:exec@launch [-Dlaunch.seconds=5]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    companion object {
        private var backend: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val server = BackendServer.start()
            backend = server
            // Both the system property and the ApiConfig field are set, so code reading either one
            // finds the server.
            System.setProperty("api.domain", server.baseUrl())
            ApiConfig.API_DOMAIN = server.baseUrl()
            println("[launch] backend stand-in at ${server.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // This is null when the manifest declares no MAIN/LAUNCHER activity; the test then returns
        // and passes without launching anything.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("[launch] the manifest of ${app.packageName} has no LAUNCHER activity")
            return
        }
        println("[launch] application=${app.javaClass.name} launcher=${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(cls, intent).setup().get()
        val png = File(System.getProperty("launch.png", "target/launch.png"))
        var screen = 0

        // Deadline in wall-clock ms: the default "3" gives now + 3000. A value that is not a whole
        // number throws NumberFormatException here.
        val end = System.currentTimeMillis() + System.getProperty("launch.seconds", "3").toLong() * 1000
        do {
            // Each turn advances the looper clock 100 ms and then sleeps 100 ms of real time, so
            // background work such as HTTP answers can finish and post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Follow the pages the app opens, as the system would.
            shadowOf(app).nextStartedActivity?.let { next ->
                screen++
                report(activity, File(png.parentFile, png.nameWithoutExtension + "-$screen.png"))
                // The page being left was reported just above, numbered from 1: with the default
                // path, the first switch writes target/launch-1.png. Only one started intent is
                // taken per turn; any other waits for the next turn.
                @Suppress("UNCHECKED_CAST")
                val nextClass = Class.forName(next.component!!.className) as Class<out Activity>
                println("[launch] started ${nextClass.name}")
                // The previous activity is not paused or destroyed; it only stops being the one
                // reported.
                activity = Robolectric.buildActivity(nextClass, next).setup().get()
            }
            Thread.sleep(100)
        } while (System.currentTimeMillis() < end)
        report(activity, png)
    }

    private fun report(activity: Activity, out: File) {
        println("[launch] activity=${activity.javaClass.name} finishing=${activity.isFinishing}")
        if (activity is FragmentActivity) printFragments(activity.supportFragmentManager.fragments, 0)
        dump(activity.window.decorView, 0)
        val root = activity.window.decorView
        // A decor view not yet laid out has width or height 0, and createBitmap then throws.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[launch] screenshot ${bmp.width}x${bmp.height} -> ${out.absolutePath}")
    }

    private fun printFragments(fragments: List<Fragment>, depth: Int) {
        fragments.forEach {
            println("[launch] " + "  ".repeat(depth) + "fragment ${it.javaClass.name} state=${it.lifecycle.currentState} hidden=${it.isHidden}")
            printFragments(it.childFragmentManager.fragments, depth + 1)
        }
    }

    private fun dump(v: View, depth: Int) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Ids without a resource entry print as #?, and views without an id print no # at all.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
        val text = (v as? TextView)?.text?.let { " text='$it'" } ?: ""
        println("[launch] " + "  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") +
            " ${v.width}x${v.height}" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
