/*
 * Shared setup for the app tests. CommonTestApp resets everything a test depends on before the
 * application's own startup runs, and TestBackend holds the running BackendServer. Helpers wait on
 * the main looper, sign in a user and find showing dialogs. prepareTestApp must run before
 * super.onCreate, so startup sees the new server address and clean state.
 */
package com.welsalia.common

import android.content.Context
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import auth.AuthManager
import auth.AuthToken
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import standin.BillingStandIn
import standin.ShareStandIn
import standin.SignInStandIn

/** The backend stand-in of the running test; a new one for every test. */
object TestBackend {
    private var server: BackendServer? = null

    /**
     * Throws if restart has not been called yet in this process.
     */
    val current: BackendServer
        get() = server!!

    fun restart(): BackendServer {
        // Stops the previous test's server first, so only one runs at a time.
        server?.stop()
        return BackendServer.start().also { server = it }
    }
}

/**
 * Readies a test's new Application before its onCreate: a fresh backend (its address set before
 * Koin starts), stand-ins back at their defaults, and the earlier test's Koin stopped.
 */
fun prepareTestApp() {
    ApiConfig.API_DOMAIN = TestBackend.restart().baseUrl()
    SignInStandIn.reset()
    BillingStandIn.reset()
    ShareStandIn.shared.clear()
    // Stopping an existing Koin context lets the application start Koin again without an
    // already-started error.
    if (GlobalContext.getOrNull() != null) stopKoin()
}

/** The app under test. */
class CommonTestApp : AhzyApplication() {
    override fun onCreate() {
        prepareTestApp()
        super.onCreate()
    }
}

/** Runs the main looper until [condition] holds (background work such as HTTP calls included). */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    // The limit is measured in wall-clock milliseconds, and a timeout fails the test through
    // JUnit's fail.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met within $timeoutMs ms")
}

/** Signs the seeded demo user (id 1) in, as a finished login leaves it. */
fun loginDemoUser(context: Context) {
    // Issues a token for user 1 directly from the server's store and saves it. It then blocks
    // until the user profile has been fetched, so later checks see a signed-in user.
    AuthManager.saveToken(context, AuthToken(TestBackend.current.store().issueToken(1)))
    runBlocking { AhzyLib.fetchUser(context) }
}

/** The dialog fragment of [type] showing in this manager or any of its child fragments. */
fun <T : DialogFragment> FragmentManager.findDialog(type: Class<T>): T? {
    // Searches depth-first through each fragment and its child fragments. A dialog fragment counts
    // only while its dialog is showing, so a dismissed dialog yields null.
    for (fragment: Fragment in fragments) {
        if (type.isInstance(fragment) && (fragment as DialogFragment).dialog?.isShowing == true) return type.cast(fragment)
        fragment.childFragmentManager.findDialog(type)?.let { return it }
    }
    return null
}

fun FragmentActivity.findDialog(type: Class<out DialogFragment>) = supportFragmentManager.findDialog(type)
