/*
 * Exercises the home tab page: its templates by type, the grid and list toggle, creating a
 * document from a template, the entries for new documents and imports with their login and VIP
 * gates, and the VIP button. homePage opens HomeTabFragment, takes its HomePageFragment child and
 * waits until backend templates are listed. templates reads the names from the adapter's current
 * list. Several tests also compare the store's document count or a created document, so the
 * launched intent and the backend must agree.
 */
package com.welsalia.word

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyLib
import com.welsalia.common.TestBackend
import com.welsalia.common.loginDemoUser
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.waitUntil
import com.welsalia.word.data.bean.Template
import com.welsalia.word.data.constant.IntentConstants
import com.welsalia.word.databinding.ItemTemplate2Binding
import com.welsalia.word.databinding.ItemTemplateBinding
import com.welsalia.word.module.home.HomeTabFragment
import com.welsalia.word.module.home_page.HomePageFragment
import com.welsalia.word.module.home_page.check_file.CheckFileFragment
import com.welsalia.word.module.home_page.qq_course.QQCourseFragment
import com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment
import com.welsalia.word.module.vip.VipFragment
import kotlinx.coroutines.runBlocking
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
class HomePageTest {

    @After
    fun tearDown() = closePages()

    /**
     * A getter, so each use reads the store of whichever backend is current.
     */
    private val store get() = TestBackend.current.store()

    /** The home tab as the app opens it, with the backend's first templates shown. */
    private fun homePage(): HomePageFragment {
        val (_, tabs) = open(HomeTabFragment::class.java)
        val page = tabs.childFragmentManager.findFragment(HomePageFragment::class.java)
        // Returns only after the first template load has filled the adapter, so callers can read
        // the names right away.
        waitUntil { templates(page).isNotEmpty() }
        return page
    }

    @Suppress("UNCHECKED_CAST")
    private fun templates(page: HomePageFragment) =
        (page.mRecyclerView.adapter as CommonAdapter<Template>).currentList.map { it.name }

    /**
     * Entries are clicked through the parent of their title text, which is the view that holds the
     * whole entry.
     */
    private fun entry(page: HomePageFragment, title: String) = page.requireView().text(title).parent as View

    @Test
    fun typeTabsShowTheBackendTemplatesOfThatType() {
        val page = homePage()
        // Document templates are listed first, in backend order, and each type tab replaces the
        // list with its own three names.
        assertEquals(listOf("工作周报", "会议纪要", "Resume"), templates(page))
        click(page.requireView().text("表格模板").parent as View)
        waitUntil { templates(page) == listOf("收支明细表", "考勤统计表", "Sales Report") }
        click(page.requireView().text("演示模板").parent as View)
        waitUntil { templates(page) == listOf("年终总结", "产品介绍", "Project Kickoff") }
        // The chosen type tab is drawn bold. The elvis default counts a tab with no typeface set
        // as not bold.
        assertTrue(page.requireView().text("演示模板").typeface.isBold)
        assertFalse(page.requireView().text("文档模板").typeface?.isBold ?: false)
    }

    @Test
    fun theLayoutToggleSwapsGridAndListItems() {
        val page = homePage()
        // The short idle lets the first item be laid out, so that
        // findViewHolderForAdapterPosition(0) returns a holder.
        idleFor(100)
        assertTrue(page.mRecyclerView.layoutManager is GridLayoutManager)
        // Grid items bind with ItemTemplateBinding and list items with ItemTemplate2Binding, so
        // the binding type shows which item layout is in use.
        assertTrue(firstItem(page) is ItemTemplateBinding)

        // The toggle buttons are found by their content description.
        click(page.requireView().described("列表"))
        assertFalse(page.mRecyclerView.layoutManager is GridLayoutManager)
        assertTrue(firstItem(page) is ItemTemplate2Binding)

        click(page.requireView().described("网格"))
        assertTrue(firstItem(page) is ItemTemplateBinding)
    }

    /**
     * If position 0 has no view holder the cast fails, since null cannot be cast to the non-null
     * holder type.
     */
    private fun firstItem(page: HomePageFragment) =
        (page.mRecyclerView.findViewHolderForAdapterPosition(0) as CommonAdapter.BindingViewHolder).binding

    @Test
    fun tappingATemplateOpensTheNewDocumentMadeFromIt() {
        loginDemoUser(app)
        val page = homePage()
        idleFor(100)
        // Position 0 holds the first document template shown in the list.
        page.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = waitForStart()
        assertEquals(CheckFileFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        assertEquals("w", intent.getStringExtra(IntentConstants.OFFICE_TYPE))
        val document = store.document(intent.getStringExtra(IntentConstants.FILE_ID)!!.toInt())
        // The new document takes the template's name and belongs to user 1, which is the signed-in
        // demo user's id in the store.
        assertEquals("工作周报" to 1L, document.name() to document.userId())
    }

    @Test
    fun newDocumentGoesThroughLoginAndTheVipGate() {
        val page = homePage()
        // The count is taken before any click, so the later counts show whether a document was
        // created.
        val documentsBefore = store.documents(1).size

        click(entry(page, "新建Word"))
        // While logged out, the entry opens the login activity instead of creating anything.
        assertEquals(WeChatLoginActivity::class.java.name, nextStarted().component!!.className)

        loginDemoUser(app)
        click(entry(page, "新建Word"))
        // Logged in but without VIP, the entry opens VipFragment and the document count stays the
        // same.
        assertOpened(VipFragment::class.java)
        assertEquals(documentsBefore, store.documents(1).size)

        // The flag is changed on the backend and then fetched, so the app sees the VIP state
        // before the next click.
        store.setVip(1, true)
        runBlocking { AhzyLib.fetchUser(app) }
        click(entry(page, "新建Excel"))
        // The create step runs before the page starts, so the test waits for the start, and the
        // count must rise by exactly one.
        val intent = waitForStart()
        assertEquals(CheckFileFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        assertEquals("s", intent.getStringExtra(IntentConstants.OFFICE_TYPE))
        assertEquals(documentsBefore + 1, store.documents(1).size)
    }

    @Test
    fun importGuidesOpenAfterLogin() {
        val page = homePage()
        click(entry(page, "QQ导入"))
        assertEquals(WeChatLoginActivity::class.java.name, nextStarted().component!!.className)

        loginDemoUser(app)
        click(entry(page, "QQ导入"))
        // The intent returned by assertOpened is hosted with show, so the guide page is actually
        // created before the next entry is clicked.
        show(assertOpened(QQCourseFragment::class.java), QQCourseFragment::class.java)
        click(entry(page, "微信导入"))
        // The second import entry opens its guide without another login.
        assertOpened(WechatCourseFragment::class.java)
    }

    @Test
    fun theVipButtonOpensTheVipPage() {
        val page = homePage()
        click(page.requireView().described("开通会员"))
        assertOpened(VipFragment::class.java)
    }
}
