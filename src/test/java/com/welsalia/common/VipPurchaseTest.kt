package com.welsalia.common

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.module.web.WebPageFragment
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.BillingStandIn

/** A bare page: the two link texts, no goods list. */
class TestVipPageBinding(private val root: LinearLayout, val protocol: TextView, val check: TextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TestVipPageBinding {
            val protocol = TextView(inflater.context)
            val check = TextView(inflater.context)
            val root = LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(protocol)
                addView(check)
            }
            return TestVipPageBinding(root, protocol, check)
        }
    }
}

class TestVipFragment : AhzyVipFragment<TestVipPageBinding, AhzyVipViewModel>() {
    private val mViewModel by viewModel<AhzyVipViewModel>()
    var channelAtStart: PayChannel? = null

    override fun getViewModel() = mViewModel
    override fun itemRootBrId(): Int? = null
    override fun itemLayoutRes(): Int? = null
    override fun vipProtocolView() = binding.protocol
    override fun agreementView() = binding.check
    override fun goodRecyclerView(): RecyclerView? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        channelAtStart = getViewModel().oPayChannel.value
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CommonTestApp::class)
class VipPurchaseTest {
    private val app = ApplicationProvider.getApplicationContext<CommonTestApp>()

    private fun openPage(): Pair<FragmentContainActivity, TestVipFragment> {
        PageLauncher.from(app).start(TestVipFragment::class.java)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TestVipFragment>().single()
        waitUntil { fragment.getViewModel().goodList().isNotEmpty() }
        return activity to fragment
    }

    private fun TextView.clickLink() {
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)
    }

    private fun selectGood(fragment: TestVipFragment, id: Long) {
        val vm = fragment.getViewModel()
        vm.oSelectGood.value = vm.goodList().single { it.goodInfo.id == id }
    }

    @Test
    fun goodsLoadFromTheBackendAndTheFirstPayChannelIsSelected() {
        val (_, fragment) = openPage()
        assertEquals(PayChannel.WEPAY, fragment.channelAtStart)
        assertEquals(listOf("连续包月", "季度会员", "永久会员"), fragment.getViewModel().goodList().map { it.goodInfo.name })
        assertTrue(fragment.getViewModel().goodList().first().select.get())
    }

    @Test
    fun aRenewalGoodForcesAlipay() {
        val (_, fragment) = openPage()
        val vm = fragment.getViewModel()
        selectGood(fragment, 1)
        assertEquals(PayChannel.ALIPAY, vm.oPayChannel.value)
        assertEquals(listOf(PayChannel.ALIPAY), vm.oPayChannelEnableList.toList())
        selectGood(fragment, 2)
        assertEquals(PayChannel.WEPAY, vm.oPayChannel.value)
        assertEquals(listOf(PayChannel.WEPAY, PayChannel.ALIPAY), vm.oPayChannelEnableList.toList())
    }

    @Test
    fun payingUnpaidEndsWithTheFailureToast() {
        loginDemoUser(app)
        val (activity, fragment) = openPage()
        selectGood(fragment, 2)
        fragment.onPayClick(fragment.requireView())
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买失败，请稍后再试" }
        assertEquals(1, BillingStandIn.payRequests.size)
        assertTrue(BillingStandIn.payRequests.single().startsWith("WEPAY:"))
        assertFalse(activity.isFinishing)
        assertFalse(AhzyLib.isVip(app))
    }

    @Test
    fun aPaidAnswerEndsInSuccessAndClosesWithResultOk() {
        loginDemoUser(app)
        BillingStandIn.payer = { TestBackend.current.store().markOrderPaid(it) }
        val (activity, fragment) = openPage()
        selectGood(fragment, 3)
        fragment.onPayClick(fragment.requireView())
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AhzyLib.isVip(app))
    }

    @Test
    fun tapHereRechecksTheBackendUser() {
        loginDemoUser(app)
        val (activity, fragment) = openPage()
        fragment.agreementView().clickLink()
        waitUntil { ShadowToast.getTextOfLatestToast() == "您当前还不是会员" }
        assertFalse(activity.isFinishing)

        TestBackend.current.store().setVip(1, true)
        fragment.agreementView().clickLink()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AhzyLib.isVip(app))
    }

    @Test
    fun theAgreementLinkOpensTheWebPage() {
        val (activity, fragment) = openPage()
        fragment.vipProtocolView().clickLink()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageFragment::class.java.name, intent.getStringExtra(PageLauncher.INTENT_FRAGMENT_NAME))
        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val web = page.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().single()
        assertEquals(ApiConfig.vipAgreementUrl, shadowOf(web.binding.webView as WebView).lastLoadedUrl)
    }

    @Test
    fun channelResolutionPrefersFuiouThenHuifu() {
        val (_, fragment) = openPage()
        val enabled = AhzyLib.config.enabledPayChannels
        try {
            assertEquals(PayChannel.WEPAY, fragment.resolvePayChannel(PayChannel.WEPAY))
            enabled.add(PayChannel.HUIFU_WEPAY)
            enabled.add(PayChannel.HUIFU_ALIPAY)
            assertEquals(PayChannel.HUIFU_WEPAY, fragment.resolvePayChannel(PayChannel.WEPAY))
            assertEquals(PayChannel.HUIFU_ALIPAY, fragment.resolvePayChannel(PayChannel.ALIPAY))
            enabled.add(PayChannel.FUIOU_WEPAY)
            enabled.add(PayChannel.FUIOU_ALIPAY)
            assertEquals(PayChannel.FUIOU_WEPAY, fragment.resolvePayChannel(PayChannel.WEPAY))
            assertEquals(PayChannel.FUIOU_ALIPAY, fragment.resolvePayChannel(PayChannel.ALIPAY))
        } finally {
            enabled.retainAll(setOf(PayChannel.WEPAY, PayChannel.ALIPAY))
        }
    }
}
