/*
 * Drives two common-module screens under Robolectric with CommonTestApp as the application. The
 * first test starts the collected-information list through its own start helper and takes the
 * intent that call queued on the shadow application. It then builds a FragmentContainActivity from
 * that intent, so the fragment is hosted from the same extras the helper set. The second test
 * shows UserAgreementDialog twice on a plain AppCompatActivity and counts which callback each
 * button fires. It polls with waitUntil because the dialog appears and goes away asynchronously.
 */
package com.welsalia.common

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.wechatlogin.UserAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CommonTestApp::class)
class MinePagesTest {
    /**
     * JUnit makes a new instance for each test and Robolectric gives each test its own
     * application, so started intents and dialogs do not carry over from one test to the next.
     */
    private val app = ApplicationProvider.getApplicationContext<CommonTestApp>()

    @Test
    fun collectedInformationListShowsItsText() {
        CollectedUserInfoListFragment.start(app)
        // The start helper only queues an intent, and nextStartedActivity takes it off the queue
        // so the activity can be built from exactly that intent.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        // single() fails the test if the container holds no list fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CollectedUserInfoListFragment>().single()
        assertTrue(fragment.binding.userInfoTxt.text.startsWith("收集个人信息清单明示"))
        // The title sits in the base module's top bar, so its id comes from com.welsalia.base.R
        // rather than this module's R.
        val title = fragment.getTopBar()!!.findViewById<TextView>(com.welsalia.base.R.id.tv_title)
        assertEquals("已收集个人信息清单", title.text.toString())
    }

    @Test
    fun userAgreementDialogCancelAndAgree() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cancelled = 0
        var agreed = 0
        // Both counters start at zero and each callback bumps only its own, so the pair compared
        // after dismissal records which button fired.
        UserAgreementDialog().show(activity, cancel = { cancelled++ }, onAgreeClick = { agreed++ })
        waitUntil { activity.findDialog(CommonBindDialog::class.java) != null }
        val first = activity.findDialog(CommonBindDialog::class.java)!!
        assertTrue(first.requireView().findViewById<TextView>(R.id.tv_user).text.contains("《隐私政策》"))
        // The assertion after dismissal shows that tv_refresh is the button wired to the cancel
        // callback here.
        first.requireView().findViewById<TextView>(R.id.tv_refresh).performClick()
        waitUntil { activity.findDialog(CommonBindDialog::class.java) == null }
        assertEquals(1 to 0, cancelled to agreed)

        // A new dialog instance reuses the same counters, so the expected pair moves from (1, 0)
        // to (1, 1) only if agree fires and cancel does not fire again.
        UserAgreementDialog().show(activity, cancel = { cancelled++ }, onAgreeClick = { agreed++ })
        waitUntil { activity.findDialog(CommonBindDialog::class.java) != null }
        activity.findDialog(CommonBindDialog::class.java)!!.requireView().findViewById<TextView>(R.id.tv_agree).performClick()
        waitUntil { activity.findDialog(CommonBindDialog::class.java) == null }
        assertEquals(1 to 1, cancelled to agreed)
        assertNull(activity.findDialog(CommonBindDialog::class.java))
    }
}
