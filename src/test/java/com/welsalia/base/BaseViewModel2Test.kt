/*
 * Checks that a state set from a worker thread reaches pageState through the main looper, so
 * observers run only on the main thread. It also checks that a state set on the main thread can be
 * read at once.
 */
package com.welsalia.base

import android.os.Looper
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch2.BaseViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseViewModel2Test {
    class PageViewModel : BaseViewModel2() {
        override fun initData() {}
    }

    @Test
    fun stateSetOffTheMainThreadReachesPageStateOnTheMainThread() {
        val viewModel = PageViewModel()
        val seenOn = mutableListOf<Thread>()
        viewModel.pageState.observeForever { seenOn += Thread.currentThread() }
        val error = IllegalStateException("boom")
        // join lets the worker finish before the looper idles, so the single delivery can only
        // have come through the main looper.
        Thread { viewModel.setStateError(error) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PageStateType.ERROR, viewModel.pageState.value!!.stateType)
        assertSame(error, viewModel.pageState.value!!.throwable)
        assertEquals(listOf(Looper.getMainLooper().thread), seenOn)

        // This call runs on the test's main thread, and the message must be readable right away,
        // without idling.
        viewModel.setStateLoading("wait")
        assertEquals("wait", viewModel.pageState.value!!.message)
    }
}
