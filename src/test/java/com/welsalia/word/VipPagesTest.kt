/*
 * Covers the pages that sell memberships: VipFragment, VipGuideFragment and MemberFragment. Each
 * is launched, hosted with show and handed back by shownWithGoods once its goods list holds three
 * items. Payment goes through BillingStandIn, which records each request in payRequests. Its payer
 * and signer hooks decide whether the store marks an order paid or an agreement signed. Tests then
 * check the toast, whether the activity finished with RESULT_OK, and AhzyLib.isVip. The chosen
 * channel is read from the view model's oPayChannel.
 */
package com.welsalia.word

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.TestBackend
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.findDialog
import com.welsalia.common.loginDemoUser
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.waitUntil
import com.welsalia.word.module.home.HomeTabFragment
import com.welsalia.word.module.mine.member.MemberFragment
import com.welsalia.word.module.vip.VipFragment
import com.welsalia.word.module.vip.VipGuideFragment
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.BillingStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WordTestApp::class)
class VipPagesTest {

    @After
    fun tearDown() = closePages()

    /**
     * The cast is unchecked because the adapter's item type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun goods(list: RecyclerView) = (list.adapter as CommonAdapter<GoodInfoWrap>).currentList

    /**
     * Takes the next started intent and hosts it as type, then waits until the list chosen by
     * goodList holds three goods. The idle at the end lets their rows be laid out.
     */
    private fun <T : androidx.fragment.app.Fragment> shownWithGoods(type: Class<T>, goodList: (T) -> RecyclerView): Pair<FragmentActivity, T> {
        val (activity, page) = show(nextStarted(), type)
        waitUntil { goods(goodList(page)).size == 3 }
        idleFor(100)
        return activity to page
    }

    /**
     * launch only queues the intent, and shownWithGoods then takes that intent and hosts it.
     */
    private fun vipPage() = VipFragment.launch(app).let { shownWithGoods(VipFragment::class.java) { it.binding.recyclerviewGoods } }

    private fun selectGood(goodList: RecyclerView, position: Int) = click(goodList.findViewHolderForAdapterPosition(position)!!.itemView)

    /**
     * Expects exactly one ClickableSpan in the text and calls its onClick directly, as a tap on
     * the link would.
     */
    private fun TextView.clickLink() = (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)

    @Test
    fun theVipPageShowsTheUserAndTheBackendGoods() {
        loginDemoUser(app)
        val (_, page) = vipPage()
        assertTrue(page.requireView().texts().contains("演示用户"))
        assertEquals(listOf("连续包月", "连续包季", "永久会员"), goods(page.binding.recyclerviewGoods).map { it.goodInfo.name })
        // The third good's row shows its name, its price and its corner label.
        assertTrue(page.binding.recyclerviewGoods.findViewHolderForAdapterPosition(2)!!.itemView.texts().containsAll(listOf("永久会员", "¥98", "超值")))
        // 连续包季 comes with an empty corner copy, so its corner label is hidden.
        assertEquals(View.INVISIBLE, page.binding.recyclerviewGoods.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.maxGood).visibility)
    }

    @Test
    fun onlyEnabledPayChannelsShowAndATapChoosesOne() {
        val (_, page) = vipPage()
        val root = page.requireView()
        // The third good is selected first because it offers both channels.
        selectGood(page.binding.recyclerviewGoods, 2)
        click(root.described("支付宝支付"))
        assertEquals(PayChannel.ALIPAY, page.getViewModel().oPayChannel.value)
        click(root.described("微信支付"))
        assertEquals(PayChannel.WEPAY, page.getViewModel().oPayChannel.value)

        // The monthly renewal is paid with Alipay only, so the WeChat option goes away.
        selectGood(page.binding.recyclerviewGoods, 0)
        // Selecting the monthly good forces ALIPAY and hides the other channel, and single()
        // confirms that exactly one view carries that description.
        assertEquals(PayChannel.ALIPAY, page.getViewModel().oPayChannel.value)
        assertEquals(View.GONE, findAll(root) { it.contentDescription == "微信支付" }.single().visibility)
    }

    @Test
    fun payingEndsUnpaidWithItsToastAndTheOrderChargesTheShownPrice() {
        loginDemoUser(app)
        val (activity, page) = vipPage()
        // The first good is already selected at ¥15, so an immediate pay must charge that price.
        assertTrue(page.binding.recyclerviewGoods.findViewHolderForAdapterPosition(0)!!.itemView.texts().contains("¥15"))
        click(page.requireView().text("立即开通"))
        // The order is never marked paid in this test, so the page shows the failure toast and
        // stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买失败，请稍后再试" }
        assertFalse(activity.isFinishing)
        assertFalse(AhzyLib.isVip(app))
        // Each pay request is recorded as channel and order number joined by a colon, and single()
        // also proves that only one request was made.
        val (channel, orderNo) = BillingStandIn.payRequests.single().split(":")
        assertEquals("ALIPAY", channel)
        // The amount is compared with zero tolerance.
        assertEquals(15.0, TestBackend.current.store().order(orderNo).amount(), 0.0)
    }

    @Test
    fun aPaidAnswerReturnsResultOkToTheCaller() {
        loginDemoUser(app)
        // payer marks the order paid in the store as soon as the request is made, so the page ends
        // by finishing with RESULT_OK.
        BillingStandIn.payer = { TestBackend.current.store().markOrderPaid(it) }
        val (activity, page) = vipPage()
        selectGood(page.binding.recyclerviewGoods, 2)
        click(page.requireView().text("立即开通"))
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AhzyLib.isVip(app))
    }

    @Test
    fun anAlipayAgreementIsQueriedWhenTheUserComesBackAndOnlyASignedOneMakesAVip() {
        loginDemoUser(app)
        val (activity, page) = vipPage()
        // The controller lets the test pause and resume the activity, as happens when the user
        // returns from signing.
        val controller = controllerOf(activity)
        // The quarterly good goes through agreement signing: the page shows a dialog and records
        // alipaySignRecordId before the user comes back.
        selectGood(page.binding.recyclerviewGoods, 1)
        val signAndComeBack = {
            click(page.requireView().text("立即开通"))
            assertNotNull(activity.findDialog(CommonBindDialog::class.java))
            waitUntil { page.alipaySignRecordId != null }
            controller.pause().resume()
        }

        // No signer hook is set yet, so the check after resume finds the agreement unsigned. The
        // longer timeout leaves room for that check.
        signAndComeBack()
        waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "取消购买" }
        assertNull(activity.findDialog(CommonBindDialog::class.java))
        assertFalse(AhzyLib.isVip(app))

        // signer now marks the agreement signed, so the second round ends with RESULT_OK and a VIP
        // user.
        BillingStandIn.signer = { TestBackend.current.store().markAlipaySigned(it) }
        signAndComeBack()
        waitUntil(10_000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AhzyLib.isVip(app))
    }

    @Test
    fun tapHereRechecksTheBackendUser() {
        loginDemoUser(app)
        val (activity, page) = vipPage()
        // The check link makes the page ask the backend for the user again. The store has no VIP
        // flag yet, so only a toast appears.
        page.binding.check.clickLink()
        waitUntil { ShadowToast.getTextOfLatestToast() == "您当前还不是会员" }
        assertFalse(activity.isFinishing)

        // With VIP set in the store, the same link finishes the page with RESULT_OK.
        TestBackend.current.store().setVip(1, true)
        page.binding.check.clickLink()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theAgreementLinkOpensTheWebPage() {
        val (_, page) = vipPage()
        page.binding.url.clickLink()
        val (_, web) = show(nextStarted(), WebPageFragment::class.java)
        // The agreement link must open WebPageFragment loading ApiConfig.vipAgreementUrl.
        assertEquals(ApiConfig.vipAgreementUrl, shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun channelResolutionPrefersFuiouThenHuifu() {
        val (_, page) = vipPage()
        // enabledPayChannels is shared config, so it is changed inside try and trimmed back in
        // finally.
        val enabled = AhzyLib.config.enabledPayChannels
        try {
            enabled.add(PayChannel.HUIFU_WEPAY)
            enabled.add(PayChannel.HUIFU_ALIPAY)
            // With the HUIFU channels enabled, each generic channel resolves to its HUIFU variant.
            assertEquals(PayChannel.HUIFU_WEPAY, page.resolvePayChannel(PayChannel.WEPAY))
            assertEquals(PayChannel.HUIFU_ALIPAY, page.resolvePayChannel(PayChannel.ALIPAY))
            enabled.add(PayChannel.FUIOU_WEPAY)
            enabled.add(PayChannel.FUIOU_ALIPAY)
            // Once the FUIOU channels are also enabled, they win over HUIFU.
            assertEquals(PayChannel.FUIOU_WEPAY, page.resolvePayChannel(PayChannel.WEPAY))
            assertEquals(PayChannel.FUIOU_ALIPAY, page.resolvePayChannel(PayChannel.ALIPAY))
        } finally {
            // retainAll drops the four channels added here and keeps only WEPAY and ALIPAY.
            enabled.retainAll(setOf(PayChannel.WEPAY, PayChannel.ALIPAY))
        }
    }

    @Test
    fun theCloseButtonClosesTheVipPage() {
        val (activity, page) = vipPage()
        click(page.requireView().described("关闭"))
        assertTrue(activity.isFinishing)
    }

    private fun guidePage() = VipGuideFragment.launch(app).let { shownWithGoods(VipGuideFragment::class.java) { it.binding.recyclerviewGoods } }

    @Test
    fun theGuideShowsThePrivilegeIconsAndTheRollingNotices() {
        val (_, page) = guidePage()
        val icons = page.binding.recyclerView
        // There are seven privilege icons, and the first shows only its label.
        assertEquals(7, icons.adapter!!.itemCount)
        assertEquals(listOf("尊贵标识"), icons.findViewHolderForAdapterPosition(0)!!.itemView.texts())
        // Every other RecyclerView on the page is a notice row. The text at position 0 of each is
        // collected in the order findAll returns them.
        val rows = findAll(page.requireView()) { it is RecyclerView && it !== icons && it !== page.binding.recyclerviewGoods }
            .map { (it as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.texts().single() }
        assertEquals(listOf("用户153****2341刚刚开通了", "用户193****3431刚刚开通了"), rows)
    }

    @Test
    fun goHomeAndBackOpenTheHomeTabsAndCloseTheGuide() {
        val (activity, page) = guidePage()
        // Going home opens the home tabs and finishes the guide.
        click(page.requireView().text("进入首页"))
        assertOpened(HomeTabFragment::class.java)
        assertTrue(activity.isFinishing)

        // A second guide page is opened so that the back key can be checked on its own.
        val (second, _) = guidePage()
        second.onBackPressed()
        assertOpened(HomeTabFragment::class.java)
        assertTrue(second.isFinishing)
    }

    private fun memberPage(): Pair<FragmentActivity, MemberFragment> {
        // MemberFragment is started through PageLauncher, then hosted and waited on like the other
        // pages. Its goods are in priceRecyclerView.
        PageLauncher.from(app).start(MemberFragment::class.java)
        return shownWithGoods(MemberFragment::class.java) { it.binding.priceRecyclerView }
    }

    private fun row(page: MemberFragment, title: String) = page.requireView().text(title).parent as View

    @Test
    fun theMemberPageRowsChooseTheChannelPayAndClose() {
        loginDemoUser(app)
        val (activity, page) = memberPage()
        assertTrue(page.requireView().texts().contains("演示用户"))
        selectGood(page.binding.priceRecyclerView, 2)
        // Selecting the third good updates a summary text that names it.
        assertTrue(page.requireView().texts().contains("已选永久会员"))
        click(row(page, "支付宝支付"))
        assertEquals(PayChannel.ALIPAY, page.getViewModel().oPayChannel.value)
        click(row(page, "微信支付"))
        assertEquals(PayChannel.WEPAY, page.getViewModel().oPayChannel.value)
        // Pay is clicked through the parent of its text. No order is marked paid, so the failure
        // toast appears and the page stays open.
        click(page.requireView().text("立即开通").parent as View)
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买失败，请稍后再试" }
        assertFalse(activity.isFinishing)

        // Clicking the row that holds the member-center title finishes the activity.
        click(page.requireView().text("会员中心").parent as View)
        assertTrue(activity.isFinishing)
    }
}
