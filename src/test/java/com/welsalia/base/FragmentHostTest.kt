/*
 * Checks the host activities that PageLauncher starts. The launched intent names
 * FragmentContainActivity, and the host adds the named fragment to R.id.appRoot with the
 * launcher's extras as its arguments. FragmentContainActivity2 does the same through startHost,
 * and a host intent without a fragment name makes setup throw. Each test takes the recorded intent
 * from the shadow application and builds the activity from it, because Robolectric does not start
 * activities by itself.
 */
package com.welsalia.base

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.util.PageLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Shows its word argument as text, so a test can see which extras reached the fragment's
 * arguments.
 */
class HostedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("word") }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FragmentHostTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun launchedIntent(): Intent {
        // nextStartedActivity removes the intent it returns, so each call must launch exactly one
        // page.
        PageLauncher.from(app).putExtra("word", "hello").start(HostedFragment::class.java)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun launcherHostsTheNamedFragmentWithTheExtrasAsArguments() {
        val intent = launchedIntent()
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        // Idling lets any pending fragment transaction commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.appRoot) as HostedFragment
        // The fragment in appRoot must be the same object that getCurrentFragment reports.
        assertSame(fragment, activity.getCurrentFragment())
        assertEquals("hello", (fragment.requireView() as TextView).text.toString())
        activity.finish()
    }

    @Test
    fun secondHostShowsTheFragmentToo() {
        PageLauncher.from(app).putExtra("word", "two").startHost(HostedFragment::class.java)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.appRoot) as HostedFragment
        assertEquals("two", (fragment.requireView() as TextView).text.toString())
    }

    @Test(expected = RuntimeException::class)
    fun hostWithoutAFragmentNameFails() {
        // A plain intent carries no fragment name, so setup is expected to throw a
        // RuntimeException.
        Robolectric.buildActivity(FragmentContainActivity::class.java, Intent(app, FragmentContainActivity::class.java)).setup()
    }
}
