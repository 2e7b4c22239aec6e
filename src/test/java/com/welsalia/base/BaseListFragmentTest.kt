/*
 * Drives a list fragment hosted in FragmentContainActivity under Robolectric. It checks the first
 * load, item clicks, pull-to-refresh, load-more at the end of the list, the empty and error states
 * with retry, and that a newer first-page request wins over one still running. NumberViewModel
 * serves pages from a source lambda that each test swaps out to script results. Pages load off the
 * main thread, so every check first idles the main looper in a loop until the expected state
 * appears.
 */
package com.welsalia.base

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createFragmentAdapterWithLayout
import com.welsalia.base.util.PageLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Builds the page in code rather than from XML: a FrameLayout root with a SwipeRefreshLayout as
 * child 0, and a RecyclerView inside it, under the ids the tests look up. The parent and attach
 * arguments are ignored.
 */
class ListPageBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ListPageBinding {
            val context = inflater.context
            val refresh = SwipeRefreshLayout(context).apply { id = R.id.refreshLayoutView }
            refresh.addView(RecyclerView(context).apply { id = R.id.recyclerView })
            return ListPageBinding(FrameLayout(context).apply { addView(refresh, FrameLayout.LayoutParams(-1, -1)) })
        }
    }
}

class NumberViewModel(app: Application) : BaseListViewModel<String>(app) {
    /**
     * The default source gives 20 items per page, named page-index; for example, page 1 gives 1-0
     * through 1-19.
     */
    var source: (Int) -> List<String> = { page -> List(20) { "$page-$it" } }
    override suspend fun requestPage(page: Int): List<String> = source(page)
}

class NumberListFragment : BaseListFragment<ListPageBinding, NumberViewModel, String>() {
    private val numbers by lazy { ViewModelProvider(this).get(NumberViewModel::class.java) }
    private val numberAdapter by lazy { createFragmentAdapterWithLayout(1, R.layout.base_layout_head_bar) }
    /**
     * Collects every item passed to onItemClick, so a test can check which item a tap delivered.
     */
    val clicked = mutableListOf<String>()

    override fun getViewModel() = numbers
    override fun getAdapter(): CommonAdapter<String> = numberAdapter
    override fun onItemClick(itemView: View, view: View, t: String, position: Int) {
        clicked += t
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseListFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Pages load on a background dispatcher: run the main looper until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // Allows up to 300 rounds of idle plus a 10 ms sleep, about three seconds, before failing.
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun open(): NumberListFragment {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PageLauncher.from(app).start(NumberListFragment::class.java)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.appRoot) as NumberListFragment
    }

    /**
     * Takes any TextView after child 0 (the refresh layout) as the state view, so null means no
     * empty or error state is showing.
     */
    private fun NumberListFragment.stateText(): String? =
        (binding.root as ViewGroup).let { root -> (1 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<TextView>().firstOrNull()?.text?.toString()

    /**
     * Calls RecyclerView's private dispatchOnScrollStateChanged with SCROLL_STATE_IDLE through
     * reflection, so scroll listeners see the list settle. A programmatic scrollToPosition does
     * not change the scroll state by itself.
     */
    private fun RecyclerView.settle() {
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrollStateChanged", Int::class.java)
            .apply { isAccessible = true }.invoke(this, RecyclerView.SCROLL_STATE_IDLE)
        idle()
    }

    @Test
    fun showsItemsRefreshesAndLoadsMoreAtTheEnd() {
        val page = open()
        page.getViewModel().fetch()
        val adapter = page.getAdapter()
        idleUntil { adapter.currentList.size == 20 }
        assertEquals(20, adapter.currentList.size)
        // Tapping position 0 of the first page must deliver item 1-0.
        page.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("1-0"), page.clicked)

        // From here on, page 1 returns 20 fresh items and every later page only 5. Page 2
        // therefore holds items 20 to 24, and the data ends at 25.
        page.getViewModel().source = { p -> if (p == 1) List(20) { "new-$it" } else List(5) { "$p-$it" } }
        val refresh = page.binding.root.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)
        // Reads the listener from SwipeRefreshLayout's private mListener field and calls it
        // directly, because setting isRefreshing does not fire it. The check that follows shows
        // the fragment turns the spinner off once the reload ends.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { adapter.currentList.first() == "new-0" }
        assertTrue(!refresh.isRefreshing)

        // Scrolling to the last of the 20 items and settling triggers the page-2 request, which
        // brings the list to 25.
        page.mRecyclerView.scrollToPosition(19)
        idle()
        page.mRecyclerView.settle()
        idleUntil { adapter.currentList.size == 25 }
        assertEquals(25, adapter.itemCount)

        // Settles at the end a second time. The data stays at 25, and an itemCount of 26 shows the
        // adapter added one row beyond the data.
        page.mRecyclerView.scrollToPosition(24)
        idle()
        page.mRecyclerView.settle()
        idleUntil { adapter.itemCount == 26 }
    }

    @Test
    fun showsTheEmptyAndErrorStatesAndRetries() {
        val page = open()
        // An empty first page must bring up the state TextView with the no-data text.
        page.getViewModel().source = { emptyList() }
        page.reload()
        idleUntil { page.stateText() != null }
        assertEquals("暂无数据", page.stateText())

        // A thrown exception must appear as the state text, using its message.
        page.getViewModel().source = { throw IllegalStateException("offline") }
        page.reload()
        idleUntil { page.stateText() == "offline" }

        page.getViewModel().source = { listOf("back") }
        (page.binding.root as ViewGroup).getChildAt(1).performClick()
        idleUntil { page.getAdapter().currentList == listOf("back") }
        assertEquals(null, page.stateText())
    }

    @Test
    fun aFirstPageLoadReplacesOneUnderWay() {
        val page = open()
        val started = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The first request signals that it has started and then blocks on release, so the second
        // fetch is issued while the first is still in flight.
        page.getViewModel().source = { started.countDown(); release.await(); listOf("before") }
        page.getViewModel().fetch()
        idleUntil { started.count == 0L }
        page.getViewModel().source = { listOf("after") }
        page.getViewModel().fetch()
        release.countDown()
        idleUntil { page.getAdapter().currentList == listOf("after") }
        // After release the first request also finishes. The sleep and idle give its late result a
        // chance to overwrite the list, which the final assert rules out.
        Thread.sleep(100)
        idle()
        assertEquals(listOf("after"), page.getAdapter().currentList)
    }
}
