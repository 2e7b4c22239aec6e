/*
 * Checks the app's entry path. The splash activity shows its text, then opens HomeTabFragment and
 * finishes itself. The home tabs switch their child pages either from tab clicks or from a
 * ChangeTabEvent posted on the default EventBus. closePages runs after every test. assertShown
 * compares the full list of non-hidden child fragments, so a second visible page would also fail
 * it.
 */
package com.welsalia.word

import android.view.View
import com.welsalia.word.data.event.ChangeTabEvent
import com.welsalia.word.module.document.DocumentFragment
import com.welsalia.word.module.home.HomeTabFragment
import com.welsalia.word.module.home_page.HomePageFragment
import com.welsalia.word.module.mine.MineFragment
import com.welsalia.word.module.splash.SplashActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WordTestApp::class)
class AppStartTest {

    @After
    fun tearDown() = closePages()

    @Test
    fun splashShowsItsPageThenOpensTheHomeTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.window.decorView.texts().contains("文档办公"))
        // The splash moves on only after this idle, and the assertions below rely on 1500 ms being
        // long enough for that.
        idleFor(1500)
        assertOpened(HomeTabFragment::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theThreeTabsShowHomeDocumentsAndMine() {
        val (_, tabs) = open(HomeTabFragment::class.java)
        val root = tabs.requireView()
        assertShown(tabs, HomePageFragment::class.java)
        assertTrue(root.findViewById<View>(R.id.home_tab_home).isSelected)

        click(root.findViewById(R.id.home_tab_document))
        assertShown(tabs, DocumentFragment::class.java)
        assertFalse(root.findViewById<View>(R.id.home_tab_home).isSelected)

        click(root.findViewById(R.id.home_tab_mine))
        assertShown(tabs, MineFragment::class.java)
        // All three child pages stay attached after being visited, because switching hides the
        // other pages rather than removing them, so the count is three.
        assertEquals(3, tabs.childFragmentManager.fragments.size)
    }

    @Test
    fun changeTabEventOneSelectsTheDocuments() {
        val (_, tabs) = open(HomeTabFragment::class.java)
        // The selection check below confirms that index 1 is the documents tab, and idle lets the
        // posted event reach the fragment before the assertions.
        EventBus.getDefault().post(ChangeTabEvent(1))
        idle()
        assertShown(tabs, DocumentFragment::class.java)
        assertTrue(tabs.requireView().findViewById<View>(R.id.home_tab_document).isSelected)
    }

    private fun assertShown(tabs: HomeTabFragment, page: Class<*>) {
        // Comparing the whole list, rather than checking that it contains the page, makes the test
        // fail when more than one child page is visible.
        val shown = tabs.childFragmentManager.fragments.filter { !it.isHidden }
        assertEquals(listOf(page), shown.map { it.javaClass })
    }
}
