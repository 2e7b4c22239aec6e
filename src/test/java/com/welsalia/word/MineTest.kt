/*
 * Checks the mine tab as the home tabs show it. When logged out, the header's login text leads to
 * the login activity. When logged in, the header shows the demo user instead. Each menu entry
 * opens its own page. minePage clicks the mine tab and returns the MineFragment child, and entries
 * are clicked through the parent of their title text.
 */
package com.welsalia.word

import android.view.View
import com.welsalia.common.loginDemoUser
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.word.module.home.HomeTabFragment
import com.welsalia.word.module.mine.MineFragment
import com.welsalia.word.module.vip.VipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WordTestApp::class)
class MineTest {

    @After
    fun tearDown() = closePages()

    /** The mine tab as the home tabs show it. */
    private fun minePage(): MineFragment {
        // The page is reached through a tab click rather than built directly, so it has the same
        // host it has in the app.
        val (_, tabs) = open(HomeTabFragment::class.java)
        click(tabs.requireView().findViewById(R.id.home_tab_mine))
        return tabs.childFragmentManager.findFragment(MineFragment::class.java)
    }

    private fun entry(page: MineFragment, title: String) = page.requireView().text(title).parent as View

    @Test
    fun loggedOutTheHeaderIsTheLoginEntry() {
        val page = minePage()
        click(page.requireView().text("立即登录").parent as View)
        assertEquals(WeChatLoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun loggedInTheHeaderShowsTheUser() {
        // Login happens before the page is opened, so the header shows the user from the start.
        loginDemoUser(app)
        val page = minePage()
        val texts = page.requireView().texts()
        assertTrue(texts.contains("演示用户"))
        // The login prompt must be gone once a user is shown.
        assertFalse(texts.contains("立即登录"))
    }

    @Test
    fun eachEntryOpensItsPage() {
        val page = minePage()
        click(entry(page, "会员中心"))
        assertOpened(VipFragment::class.java)
        click(entry(page, "联系我们"))
        assertOpened(ContactUsFragment::class.java)
        click(entry(page, "意见反馈"))
        assertOpened(FeedbackFragment::class.java)
        click(entry(page, "个人信息收集清单"))
        assertOpened(CollectedUserInfoListFragment::class.java)
        // drop(1) skips the first text on the page, which leaves the four entry titles in their
        // on-screen order.
        assertEquals(listOf("会员中心", "联系我们", "意见反馈", "个人信息收集清单"), page.requireView().texts().drop(1))
    }
}
