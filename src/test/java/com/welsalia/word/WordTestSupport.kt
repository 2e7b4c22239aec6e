/*
 * Helpers that let Robolectric tests drive the app's pages. A page is started by the app or
 * through PageLauncher and read back as the next started Intent. show builds it from the Activity
 * class the intent names, and the test then searches it for its fragment and views. Every
 * controller that show builds stays in one file-level list until closePages destroys them, so each
 * test that shows pages should end with closePages. Clicks and waits run the main looper so that
 * posted work is done before the next check.
 */
package com.welsalia.word

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.prepareTestApp
import com.welsalia.common.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app under test, started as the app starts. */
class WordTestApp : App() {
    override fun onCreate() {
        prepareTestApp()
        super.onCreate()
    }
}

val app: WordTestApp get() = ApplicationProvider.getApplicationContext()

/** The next page the app started; fails when it started none. */
fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no page was started")

/** Asserts that the next started page hosts [fragment]. */
fun assertOpened(fragment: Class<out Fragment>): Intent =
    nextStarted().also { assertEquals(fragment.name, it.getStringExtra(PageLauncher.INTENT_FRAGMENT_NAME)) }

/**
 * controllerOf searches this list by identity, so it only finds pages built by show since the last
 * closePages.
 */
private val controllers = mutableListOf<ActivityController<out Activity>>()

/** Shows the started page [intent] in its host activity and returns its fragment of [type]. */
fun <T : Fragment> show(intent: Intent, type: Class<T>): Pair<FragmentActivity, T> {
    // The intent must name an explicit component; its class is loaded by name and built as the
    // host.
    @Suppress("UNCHECKED_CAST")
    val host = Class.forName(intent.component!!.className) as Class<out FragmentActivity>
    val controller = Robolectric.buildActivity(host, intent).setup()
    controllers += controller
    // Runs work still queued on the main looper, such as committed fragment transactions, before
    // the fragment is searched for.
    idle()
    return controller.get() to controller.get().supportFragmentManager.findFragment(type)
}

/** The controller of [activity], shown by [show], to take it through the lifecycle. */
fun controllerOf(activity: Activity): ActivityController<out Activity> = controllers.first { it.get() === activity }

/** Destroys the pages shown by this test, so none stays subscribed to events after it. */
fun closePages() {
    // runCatching keeps one controller that throws, such as one already destroyed, from stopping
    // the rest.
    controllers.forEach { runCatching { it.pause().stop().destroy() } }
    controllers.clear()
}

/** Starts [fragment] the way the app's launchers do and shows it. */
fun <T : Fragment> open(fragment: Class<T>): Pair<FragmentActivity, T> {
    PageLauncher.from(app).start(fragment)
    return show(shadowOf(app).nextStartedActivity, fragment)
}

/** The fragment of [type] in this manager or in a child fragment's. */
fun <T : Fragment> FragmentManager.findFragment(type: Class<T>): T =
    findOrNull(type) ?: throw AssertionError("no ${type.simpleName} shown")

private fun <T : Fragment> FragmentManager.findOrNull(type: Class<T>): T? {
    // Depth-first in manager order: each fragment, then its child fragments, then the next
    // sibling. With fragments [A, B], where A's child is a T and B is a T, A's child is returned.
    for (fragment in fragments) {
        if (type.isInstance(fragment)) return type.cast(fragment)
        fragment.childFragmentManager.findOrNull(type)?.let { return it }
    }
    return null
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The visible text view showing exactly [text] under this view. */
fun View.text(text: String): TextView = findAll(this) { it is TextView && it.isShown && it.text.toString() == text }
    .firstOrNull() as TextView? ?: throw AssertionError("no view shows '$text'")

/** The visible view described as [description] under this view. */
fun View.described(description: String): View = findAll(this) { it.isShown && it.contentDescription == description }
    .firstOrNull() ?: throw AssertionError("no view described as '$description'")

/** Every text shown under this view, in layout order. */
fun View.texts(): List<String> = findAll(this) { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/**
 * Pre-order: the view comes before its children, and children go by index, so results and first
 * matches follow layout order.
 */
fun findAll(view: View, match: (View) -> Boolean): List<View> {
    val found = mutableListOf<View>()
    if (match(view)) found += view
    if (view is ViewGroup) for (i in 0 until view.childCount) found += findAll(view.getChildAt(i), match)
    return found
}

/** Clicks [view] and lets the main looper run a few frames. */
fun click(view: View) {
    view.performClick()
    idleFor(100)
}

/** Waits (HTTP answers included) until the app started a page and returns it. */
fun waitForStart(): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes what it returns, so the intent is kept from the same call that
    // ended the wait; reading again would give the next one or null.
    waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}
