/*
 * Covers the login activity under the test backend, with SignInStandIn scripting each channel's
 * result. A channel tap before the agreement is accepted opens the agreement dialog and sends
 * nothing, and agreeing there logs in and lets the caller's callback run. Cancelled and failed
 * sign-ins finish with RESULT_CANCELED and their toasts. Bind mode attaches a new channel account
 * to the signed-in user and refuses one that another user already owns. Outcomes are checked on
 * the activity result, the toasts and the server's store.
 */
package com.welsalia.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.SignInStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CommonTestApp::class)
class LoginTest {
    private val app = ApplicationProvider.getApplicationContext<CommonTestApp>()

    /**
     * Lists three channels, so every test has a button for the channel it taps. The bind flag
     * switches the page from login to binding.
     */
    private fun loginIntent(bind: Boolean = false) = Intent(app, WeChatLoginActivity::class.java)
        .putStringArrayListExtra("login_channel_list", arrayListOf("WECHAT", "QQ", "HUAWEI"))
        .putExtra("login_bind", bind)

    /**
     * The always-true wait runs one looper idle, so startup work is done before the test touches
     * the page.
     */
    private fun startLogin(intent: Intent = loginIntent()): WeChatLoginActivity =
        Robolectric.buildActivity(WeChatLoginActivity::class.java, intent).setup().get().also { waitUntil { true } }

    private fun agreementDialog(activity: WeChatLoginActivity) = activity.findDialog(CommonBindDialog::class.java)

    @Test
    fun channelTappedBeforeAgreeingOpensTheAgreementDialog() {
        val activity = startLogin()
        // ivCheckbox is not tapped here, so the tap must stop at the agreement dialog.
        activity.mViewBinding.wechatLogin.performClick()
        waitUntil { agreementDialog(activity) != null }
        assertTrue(SignInStandIn.requests.isEmpty())
        assertEquals("微信一键登录", ((activity.mViewBinding.wechatLogin.getChildAt(0)) as android.widget.TextView).text.toString())
    }

    @Test
    fun agreeingLogsInAndTheCallersSuccessCallbackRuns() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var succeeded = false
        // Starts from an unrelated host. requireLoginFromActivity shows a toast and starts the
        // login page for a result, and the callback can run only after that result returns.
        AhzyLoginActivity.requireLoginFromActivity(host) { succeeded = true }
        waitUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals("请登录后使用该功能~", ShadowToast.getTextOfLatestToast())

        // The login activity is built from the intent the host started, so it runs with whatever
        // extras requireLoginFromActivity put on it.
        val login = startLogin(request.intent)
        login.mViewBinding.wechatLogin.performClick()
        waitUntil { agreementDialog(login) != null }
        // Agreeing in the dialog must go on to sign in with the channel tapped before, which the
        // single recorded request afterwards confirms.
        agreementDialog(login)!!.requireView().findViewById<View>(R.id.tv_agree).performClick()
        waitUntil { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(listOf("WECHAT"), SignInStandIn.requests)
        assertEquals("演示用户", AhzyLib.getUser(app)?.nickName)
        assertTrue(AhzyLib.isLoggedIn(app))
        // Robolectric does not pass results between activities, so the result is handed to the
        // host by hand. Only then can the success callback run.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil { succeeded }
    }

    @Test
    fun cancelledLoginFinishesWithFailureAndItsToast() {
        // The outcome is set before the activity starts, so its first sign-in uses it;
        // prepareTestApp resets it for the next test.
        SignInStandIn.outcome = SignInStandIn.Outcome.CANCEL
        val activity = startLogin()
        // Accepting the agreement box first sends the channel tap straight to sign-in.
        activity.mViewBinding.ivCheckbox.performClick()
        activity.mViewBinding.qqLogin.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("用户已取消", ShadowToast.getTextOfLatestToast())
        assertFalse(AhzyLib.isLoggedIn(app))
        // The loading flag must be back to false after a cancel.
        assertEquals(false, activity.getViewModel().loading.value)
    }

    @Test
    fun failedLoginFinishesWithFailureAndItsToast() {
        SignInStandIn.outcome = SignInStandIn.Outcome.FAIL
        val activity = startLogin()
        activity.mViewBinding.ivCheckbox.performClick()
        activity.mViewBinding.huaweiLogin.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("登录失败，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindModeBindsTheChannelToTheSignedInUser() {
        loginDemoUser(app)
        // Gives this channel a distinct open id, which after binding must resolve to user 1, the
        // signed-in demo user.
        SignInStandIn.openIds["QQ"] = "qq_second_openid"
        val activity = startLogin(loginIntent(bind = true))
        assertEquals("QQ一键绑定", (activity.mViewBinding.qqLogin.getChildAt(0) as android.widget.TextView).text.toString())
        activity.mViewBinding.ivCheckbox.performClick()
        activity.mViewBinding.qqLogin.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(TestBackend.current.store().userByOpenId("QQ", "qq_second_openid"))
        assertEquals(1L, TestBackend.current.store().userByOpenId("QQ", "qq_second_openid").id())
    }

    @Test
    fun bindingAnAccountOfAnotherUserFailsWithItsToast() {
        loginDemoUser(app)
        // Creates a second user who owns this open id first, so binding it to user 1 must be
        // refused.
        TestBackend.current.store().loginOrCreate("WECHAT", "wx_other_openid")
        SignInStandIn.openIds["WECHAT"] = "wx_other_openid"
        val activity = startLogin(loginIntent(bind = true))
        activity.mViewBinding.ivCheckbox.performClick()
        activity.mViewBinding.wechatLogin.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("账号已被绑定过", ShadowToast.getTextOfLatestToast())
    }
}
