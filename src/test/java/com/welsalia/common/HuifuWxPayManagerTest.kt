/*
 * Exercises HuifuWxPayManager.startWechatPay directly and through AhzyLib.requestPay. With an
 * empty app id the call throws. With an app id it shows a CommonBindDialog, and its cancel button
 * reports a failure. In the requestPay route, tapping the button that claims the payment is done
 * yields a false outcome, and the user does not become VIP. The last test also checks that the
 * saved access token never appears in the captured log.
 */
package com.welsalia.common

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.huifuwepay.HuifuWxPayManager
import androidx.test.core.app.ApplicationProvider
import auth.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CommonTestApp::class)
class HuifuWxPayManagerTest {

    private fun pay(activity: AppCompatActivity, result: MutableList<Triple<Boolean, String, String>>) {
        // The callback's success flag, message and code are collected as one Triple per call, so
        // an assert can also check that it ran exactly once.
        HuifuWxPayManager.startWechatPay(activity, "季度会员", 45f, "NO1", "gh_test", "pages/pay", "vip") { ok, msg, code ->
            result.add(Triple(ok, msg, code))
        }
    }

    @Test
    fun withoutAWeChatAppIdItRefuses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HuifuWxPayManager.setWxAppId("")
        assertThrows(IllegalArgumentException::class.java) { pay(activity, mutableListOf()) }
    }

    @Test
    fun withAnAppIdItShowsThePayDialogAndCancelReportsFailure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HuifuWxPayManager.setWxAppId("wx_test_app")
        val result = mutableListOf<Triple<Boolean, String, String>>()
        pay(activity, result)
        // The dialog is shown asynchronously, so the test waits for it to be showing before
        // looking up its buttons.
        waitUntil { activity.findDialog(CommonBindDialog::class.java) != null }
        val dialogView = activity.findDialog(CommonBindDialog::class.java)!!.requireView()
        findText(dialogView, "取消支付").performClick()
        // Waiting until no showing dialog remains confirms that cancel also dismissed it.
        waitUntil { activity.findDialog(CommonBindDialog::class.java) == null }
        assertEquals(listOf(Triple(false, "用户取消支付", "3")), result)
    }

    @Test
    fun requestPayForHuifuGoesThroughThePayDialogAndAsksTheBackend() {
        // Signs in the demo user first, which also saves the token the final check searches the
        // logs for.
        loginDemoUser(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HuifuWxPayManager.setWxAppId("wx_test_app")
        var outcome: Boolean? = null
        AhzyLib.requestPay(activity, PayChannel.HUIFU_WEPAY, GoodInfo(id = 2, name = "季度会员", realPrice = 45.0), null) { ok, _, _ ->
            outcome = ok
        }
        waitUntil { activity.findDialog(CommonBindDialog::class.java) != null }
        findText(activity.findDialog(CommonBindDialog::class.java)!!.requireView(), "已完成支付").performClick()
        waitUntil { outcome != null }
        assertEquals(false, outcome)
        assertEquals(false, AhzyLib.isVip(activity))
        // Reads the saved access token, so every captured log message can be searched for it.
        val token = AuthManager.getTokenInfo(activity)!!.access_token
        assertTrue(ShadowLog.getLogs().none { it.msg.contains(token) })
    }

    /**
     * Searches depth-first for a TextView with exactly this text. A child subtree without a match
     * throws, runCatching swallows that and moves on to the next child, and a match returns
     * straight out of the loop.
     */
    private fun findText(root: android.view.View, text: String): android.view.View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) {
                runCatching { return findText(root.getChildAt(i), text) }
            }
        }
        throw AssertionError("no view with text $text")
    }
}
