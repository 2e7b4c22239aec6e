/*
 * Opens ContactUsFragment in FragmentContainActivity2 against the test backend. It checks that the
 * page takes its email address from the backend and that the contact row opens a CommonBindDialog
 * listing it. Tapping the address copies it to the clipboard with one toast, and the feedback row
 * starts FeedbackFragment through PageLauncher. Rows are found by child index inside the root's
 * first child, so reordering the layout changes which row a test taps.
 */
package com.welsalia.common

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import org.junit.Assert.assertEquals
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
class ContactUsTest {
    private val app = ApplicationProvider.getApplicationContext<CommonTestApp>()

    private fun openPage(): Pair<FragmentContainActivity2, ContactUsFragment> {
        // start only records an intent. The test builds the host from that intent and takes the
        // single ContactUsFragment it holds.
        ContactUsFragment.start(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentContainActivity2::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ContactUsFragment>().single()
        return activity to fragment
    }

    /** The page's rows: 0 contact, 2 feedback. */
    private fun row(fragment: ContactUsFragment, index: Int) =
        ((fragment.binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index)

    @Test
    fun showsTheBackendEmailAndCopiesIt() {
        val (activity, fragment) = openPage()
        // The email arrives from the backend asynchronously, so the test waits on the view model
        // before tapping.
        waitUntil { fragment.viewModel.email == "support@example.com" }
        row(fragment, 0).performClick()
        waitUntil { activity.findDialog(CommonBindDialog::class.java) != null }
        val dialog = activity.findDialog(CommonBindDialog::class.java)!!
        val emailRow = dialog.requireView().findViewById<ViewGroup>(R.id.sll_email)
        // The address must appear as the text of a TextView directly inside the dialog's email
        // row.
        assertTrue(emailRow.children.any { it is TextView && it.text.toString() == "support@example.com" })

        // Counting toasts before the tap keeps earlier toasts from satisfying the check.
        val toastsBefore = ShadowToast.shownToastCount()
        emailRow.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(toastsBefore + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun theFeedbackLinkOpensFeedback() {
        val (activity, fragment) = openPage()
        row(fragment, 2).performClick()
        // The started page is identified by the fragment class name the intent carries under
        // INTENT_FRAGMENT_NAME.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackFragment::class.java.name, intent.getStringExtra(PageLauncher.INTENT_FRAGMENT_NAME))
    }
}
