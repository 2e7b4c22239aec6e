/*
 * Checks FeedbackFragment against the test backend. Content over 500 characters is cut back with a
 * toast, and a filled form reaches the backend with its contact field and closes the page. Blank
 * content is refused with a toast, and nothing is sent or closed. Results are read from the
 * server's store, so they show what actually arrived.
 */
package com.welsalia.common

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CommonTestApp::class)
class FeedbackTest {
    private val app = ApplicationProvider.getApplicationContext<CommonTestApp>()

    private fun openPage(): Pair<FragmentContainActivity, FeedbackFragment> {
        FeedbackFragment.start(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
        // A condition that always holds still runs one looper idle, which flushes work queued
        // during setup.
        waitUntil { true }
        return activity to fragment
    }

    /**
     * The submit button is found by position, as the root's fourth child.
     */
    private fun submitButton(fragment: FeedbackFragment) = (fragment.binding.root as ViewGroup).getChildAt(3)

    @Test
    fun textOver500CharactersIsCutWithAToast() {
        val (_, fragment) = openPage()
        // 501 characters is one over the limit. Both the field and the view model's content must
        // end at 500.
        fragment.binding.etContent.setText("字".repeat(501))
        waitUntil { fragment.binding.etContent.text.length == 500 }
        assertEquals(500, fragment.getViewModel().content.value!!.length)
        assertEquals("内容过长", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submitSendsTheFeedbackToTheBackendAndCloses() {
        val (activity, fragment) = openPage()
        assertEquals("意见反馈", fragment.getTopBar()!!.findViewById<android.widget.TextView>(com.welsalia.base.R.id.tv_title).text.toString())
        fragment.binding.etContent.setText("导入很方便")
        fragment.binding.etContact.setText("demo@example.com")
        submitButton(fragment).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(listOf("导入很方便"), TestBackend.current.store().feedbacks())
        // The single stored entry must carry the contact text typed into the second field.
        assertEquals("demo@example.com", TestBackend.current.store().feedbackEntries().single().contact())
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val (activity, fragment) = openPage()
        // Content made only of spaces is expected to count as empty.
        fragment.binding.etContent.setText("   ")
        submitButton(fragment).performClick()
        waitUntil { true }
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(TestBackend.current.store().feedbacks().isEmpty())
        assertFalse(activity.isFinishing)
    }
}
