/*
 * Covers three pages reached from the home screen. CheckFileFragment must load the backend's
 * web-office view URL, built from the login token, the office type and the file id.
 * WechatCourseFragment has an import button and a help row that must open the contact page. The
 * import button is clicked twice: first with nothing installed, so it shows a toast, then after a
 * launcher activity is registered with the shadow PackageManager, so it starts that activity.
 */
package com.welsalia.word

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import auth.AuthManager
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.TestBackend
import com.welsalia.common.loginDemoUser
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.word.module.home_page.check_file.CheckFileFragment
import com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WordTestApp::class)
class GuideAndDocumentPageTest {

    @After
    fun tearDown() = closePages()

    @Test
    fun theDocumentPageLoadsTheBackendPageOfThatDocument() {
        loginDemoUser(app)
        // finalToken from the stored token info is the exact value the page URL must carry.
        val token = AuthManager.getTokenInfo(app)!!.finalToken()
        CheckFileFragment.start(app, token, "w", "100")
        val (_, page) = show(nextStarted(), CheckFileFragment::class.java)
        // The WebView shadow records the URL passed to loadUrl as lastLoadedUrl, so no network
        // access takes place.
        val url = shadowOf(page.requireView().findViewById<WebView>(R.id.check_file_web_view)).lastLoadedUrl
        assertEquals("${TestBackend.current.baseUrl()}/web-office/view?token=$token&officeType=w&fileId=100", url)
    }

    @Test
    fun theWechatGuideOpensWechatOrSaysItIsMissing() {
        WechatCourseFragment.start(app)
        val (_, page) = show(nextStarted(), WechatCourseFragment::class.java)
        click(page.requireView().text("打开微信去导入"))
        // Before anything is registered with the package manager, the button can only show the
        // not-installed toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

        // The component is registered with a MAIN/LAUNCHER filter so that a lookup for the
        // package's launch intent resolves to it.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.packageManager).addActivityIfNotPresent(wechat)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        click(page.requireView().text("打开微信去导入"))
        // The same click now starts the registered component.
        assertEquals(wechat, nextStarted().component)
    }

    @Test
    fun theWechatGuidesConsultRowOpensTheContactPage() {
        WechatCourseFragment.start(app)
        val (_, page) = show(nextStarted(), WechatCourseFragment::class.java)
        // The row that contains the text is clicked, rather than the text view itself.
        click(page.requireView().text("导入遇到问题？联系客服").parent as View)
        // Pages opened through PageLauncher name their fragment in the INTENT_FRAGMENT_NAME extra,
        // so that extra identifies the contact page.
        assertEquals(ContactUsFragment::class.java.name, nextStarted().getStringExtra(PageLauncher.INTENT_FRAGMENT_NAME))
    }
}
