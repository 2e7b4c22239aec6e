/*
 * Exercises the document list page against TestBackend's store: listing by type, reloading after
 * login, opening, renaming, deleting, sharing, the per-row more card, the add dialog and local
 * uploads. Most tests call signIn first and then documentsPage, which launches the page and waits
 * until its list has rows. Assertions read both the adapter's currentList and the store, so each
 * change must appear on screen and on the backend. Dialogs appear asynchronously, so they are
 * reached through dialog(), which polls with waitUntil.
 */
package com.welsalia.word

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyLib
import com.welsalia.common.TestBackend
import com.welsalia.common.findDialog
import com.welsalia.common.loginDemoUser
import com.welsalia.common.waitUntil
import com.welsalia.word.data.bean.Document
import com.welsalia.word.data.bean.DocumentInfoWrap
import com.welsalia.word.data.constant.IntentConstants
import com.welsalia.word.module.document.DocumentFragment
import com.welsalia.word.module.home.HomeTabFragment
import com.welsalia.word.module.home_page.HomePageFragment
import com.welsalia.word.module.home_page.check_file.CheckFileFragment
import com.welsalia.word.module.vip.VipFragment
import com.zyp.cardview.YcCardView
import event.EventAction
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.ShareStandIn
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WordTestApp::class)
class DocumentTest {

    @After
    fun tearDown() = closePages()

    /**
     * This is a getter rather than a stored value, so each use reads the store of whichever
     * TestBackend is current at that moment.
     */
    private val store get() = TestBackend.current.store()

    /** The demo user signed in, as a VIP when [vip]. */
    private fun signIn(vip: Boolean) {
        // setVip runs before fetchUser so the user that fetchUser brings in already carries the
        // flag, and runBlocking holds the test until that suspend call returns.
        if (vip) store.setVip(1, true)
        loginDemoUser(app)
        runBlocking { AhzyLib.fetchUser(app) }
    }

    /** The document page as its own launcher opens it, once its list has loaded. */
    private fun documentsPage(): Pair<FragmentActivity, DocumentFragment> {
        DocumentFragment.launch(app)
        // The intent queued by launch is hosted through show, which returns the activity and the
        // fragment as a pair.
        val shown = show(nextStarted(), DocumentFragment::class.java)
        // A non-empty list only proves the adapter has data, so the short idle that follows lets
        // the RecyclerView lay out rows before row() looks them up.
        waitUntil { rows(shown.second).isNotEmpty() }
        idleFor(100)
        return shown
    }

    /**
     * The cast is unchecked because the adapter's item type is erased at runtime, so a wrong type
     * fails only when an item is read as DocumentInfoWrap.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(page: DocumentFragment) =
        (page.mRecyclerView.adapter as CommonAdapter<DocumentInfoWrap>).currentList.map { it.document.name }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so the
     * !! turns a missing row into an immediate failure.
     */
    private fun row(page: DocumentFragment, position: Int): View =
        page.mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    private fun dialog(activity: FragmentActivity): View {
        // Polls because the dialog is shown asynchronously, and returns the dialog's root view so
        // callers can find its buttons.
        waitUntil { activity.findDialog(CommonBindDialog::class.java) != null }
        return activity.findDialog(CommonBindDialog::class.java)!!.requireView()
    }

    @Test
    fun theListShowsTheDocumentsOfTheChosenType() {
        signIn(vip = false)
        val (_, page) = documentsPage()
        // At first only the seeded Word-type document is listed, and the spreadsheet appears only
        // after the 表格 filter is clicked.
        assertEquals(listOf("项目计划.docx"), rows(page))
        // The third text in the first row is its size label.
        assertEquals("106B", row(page, 0).texts()[2])

        click(page.requireView().text("表格"))
        // Switching the type loads a new list, so the test polls until the list holds only the
        // spreadsheet.
        waitUntil { rows(page) == listOf("预算表.xlsx") }
        assertTrue(page.requireView().text("表格").isSelected)
        assertFalse(page.requireView().text("文档").isSelected)
    }

    @Test
    fun aLoginReloadsTheList() {
        // The page is launched before any login, so it first shows its empty-state text.
        DocumentFragment.launch(app)
        val (_, page) = show(nextStarted(), DocumentFragment::class.java)
        waitUntil { page.requireView().texts().contains("暂无文档，点击右下角按钮新建或导入") }
        loginDemoUser(app)
        // A bare EventAction posted after login must make the page reload its list, and the idle
        // gives the event and the request time to run.
        EventBus.getDefault().post(EventAction())
        idleFor(300)
        waitUntil { rows(page) == listOf("项目计划.docx") }
    }

    @Test
    fun tappingADocumentOpensItsPage() {
        signIn(vip = true)
        val (_, page) = documentsPage()
        // With VIP set, a row tap opens CheckFileFragment directly and passes the backend id and
        // the office type as string extras.
        click(row(page, 0))
        val intent = assertOpened(CheckFileFragment::class.java)
        assertEquals("100", intent.getStringExtra(IntentConstants.FILE_ID))
        assertEquals("w", intent.getStringExtra(IntentConstants.OFFICE_TYPE))
    }

    @Test
    fun withoutVipADocumentActionOpensTheVipPageOnly() {
        // Without VIP the same tap opens only the VIP page, and the null check proves that no
        // other activity was queued after it.
        signIn(vip = false)
        val (_, page) = documentsPage()
        click(row(page, 0))
        assertOpened(VipFragment::class.java)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aValidNameRenamesTheDocumentOnTheBackend() {
        signIn(vip = true)
        val (activity, page) = documentsPage()
        click(row(page, 0).findViewById(R.id.document_id_rename))
        val dialog = dialog(activity)
        // The name is typed without an extension, and the list must then show it exactly as typed.
        dialog.findViewById<EditText>(R.id.simulator_name_et).setText("季度计划")
        click(dialog.findViewById(R.id.dialog_notarize))
        waitUntil { ShadowToast.getTextOfLatestToast() == "重命名成功" }
        assertEquals("季度计划", store.document(100).name())
        waitUntil { rows(page) == listOf("季度计划") }
    }

    @Test
    fun anIllegalOrEmptyNameIsRefused() {
        signIn(vip = true)
        val (activity, page) = documentsPage()
        // One name contains a space and punctuation and the other is empty. Both must get the same
        // illegal-character toast and leave the stored name unchanged.
        for (name in listOf("计划 v2!", "")) {
            click(row(page, 0).findViewById(R.id.document_id_rename))
            val dialog = dialog(activity)
            dialog.findViewById<EditText>(R.id.simulator_name_et).setText(name)
            click(dialog.findViewById(R.id.dialog_notarize))
            assertEquals("不能输入非法字符！", ShadowToast.getTextOfLatestToast())
            // The loop waits for the dialog to close, so the next dialog() call finds the new
            // dialog and not the one being dismissed.
            waitUntil { activity.findDialog(CommonBindDialog::class.java) == null }
        }
        assertEquals("项目计划.docx", store.document(100).name())
    }

    @Test
    fun deleteRemovesTheDocument() {
        signIn(vip = true)
        val (activity, page) = documentsPage()
        click(row(page, 0).findViewById(R.id.document_id_delete))
        // The delete button opens a confirmation, and only dialog_notarize carries out the delete.
        click(dialog(activity).findViewById(R.id.dialog_notarize))
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // The store returns null for an id once it has been removed.
        assertNull(store.document(100))
        waitUntil { rows(page).isEmpty() }
    }

    @Test
    fun shareCopiesTheLinkAndHandsItToTheShareSheet() {
        signIn(vip = true)
        val (activity, page) = documentsPage()
        // The expected link is the backend base URL followed by the download path for document
        // 100.
        val url = TestBackend.current.baseUrl() + "/resourceManage/app/web-office/download/100"
        // Each pass reopens the share dialog and picks one platform. The clipboard and the toast
        // are checked before the choice, so the copy happens on the share tap itself.
        for ((button, platform) in listOf(R.id.share_qq to "Qq", R.id.share_wechat to "WeChat")) {
            click(row(page, 0).findViewById(R.id.document_id_share))
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("已复制文件下载链接,可复制至浏览器下载", ShadowToast.getTextOfLatestToast())
            click(dialog(activity).findViewById(button))
            // ShareStandIn.shared records every share, and last() is the one this pass made, with
            // the platform string paired with the clicked button.
            assertEquals(ShareStandIn.SharedLink(url, "文件分享", "分享你的文件", platform), ShareStandIn.shared.last())
            waitUntil { activity.findDialog(CommonBindDialog::class.java) == null }
        }

        // A document without a download link still gets the toast and the share dialog.
        page.getViewModel().listLiveData.value = listOf(DocumentInfoWrap(store.document(100).let { Document(it.id(), it.name(), it.type(), null, it.size(), 0) }))
        // The list is replaced directly through the view model with a copy of document 100 whose
        // url is null, and the poll waits until the adapter's current list holds that copy.
        waitUntil { (page.mRecyclerView.adapter as CommonAdapter<*>).currentList.single().let { (it as DocumentInfoWrap).document.url == null } }
        // idle lets the rebound row settle before its share button is clicked.
        idle()
        click(row(page, 0).findViewById(R.id.document_id_share))
        assertEquals("已复制文件下载链接,可复制至浏览器下载", ShadowToast.getTextOfLatestToast())
        // dialog() waits for the share dialog, so the test passes only if the dialog appears even
        // without a link.
        dialog(activity)
    }

    @Test
    fun theMoreCardOpensForOneRowAtATime() {
        // A second document for user 1 is added before sign-in, which gives the list two rows to
        // compare.
        store.addDocument(1, "会议记录.docx", "w", "记录".toByteArray())
        signIn(vip = true)
        val (_, page) = documentsPage()
        // Each row holds at least two YcCardView views, and the one at index 1 is the more card
        // whose visibility is checked.
        fun cardShown(position: Int) = findAll(row(page, position)) { it is YcCardView }[1].visibility == View.VISIBLE

        // Opening row 1's card closes row 0's card, and tapping row 1 again closes its own card,
        // so at most one card is visible at a time.
        click(row(page, 0).findViewById(R.id.document_id_more))
        assertEquals(true to false, cardShown(0) to cardShown(1))
        click(row(page, 1).findViewById(R.id.document_id_more))
        assertEquals(false to true, cardShown(0) to cardShown(1))
        click(row(page, 1).findViewById(R.id.document_id_more))
        assertEquals(false to false, cardShown(0) to cardShown(1))
    }

    @Test
    fun theAddDialogCreatesNewWordPptAndExcelDocuments() {
        signIn(vip = true)
        val (activity, page) = documentsPage()
        // The add buttons map to office types w, p and s. Each pass must start CheckFileFragment
        // with that type and a FILE_ID that exists in the store with the same type.
        for ((button, type) in listOf(R.id.document_dialog_w_add to "w", R.id.document_dialog_p_add to "p", R.id.document_dialog_x_add to "s")) {
            click(page.requireView().text("+ 新建/导入"))
            click(dialog(activity).findViewById(button))
            // The start comes after an asynchronous create, so the test waits for it instead of
            // taking the queue right away.
            val intent = waitForStart()
            assertEquals(CheckFileFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
            assertEquals(type, intent.getStringExtra(IntentConstants.OFFICE_TYPE))
            assertEquals(type, store.document(intent.getStringExtra(IntentConstants.FILE_ID)!!.toInt()).type())
            waitUntil { activity.findDialog(CommonBindDialog::class.java) == null }
        }
    }

    /** Opens the add dialog's local upload and answers the file picker with [file]. */
    private fun upload(activity: FragmentActivity, page: DocumentFragment, file: File, beforeAnswer: () -> Unit = {}) {
        // Both storage permissions are granted up front, so the local upload path is not held up
        // by a permission check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(page.requireView().text("+ 新建/导入"))
        click(dialog(activity).findViewById(R.id.document_dialog_local_add))
        // The upload must first launch the system picker with ACTION_OPEN_DOCUMENT.
        val picker = nextStarted()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // beforeAnswer runs while the picker is still pending, so a caller can change the UI
        // before the result arrives.
        beforeAnswer()
        // The picked file comes back as a file URI with RESULT_OK, in the shape of a picker
        // answer.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Writes the text first. When size is above 0, it then sets the file length to exactly size
     * bytes with setLength, so a large file needs no written content.
     */
    private fun pickedFile(name: String, size: Long = 0, text: String = "") = File(app.cacheDir, name).apply {
        writeText(text)
        if (size > 0) RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    @Test
    fun aDocxUploadsAndSwitchesToTheDocumentsTab() {
        signIn(vip = false)
        val (activity, tabs) = open(HomeTabFragment::class.java)
        click(tabs.requireView().findViewById(R.id.home_tab_document))
        val page = tabs.childFragmentManager.findFragment(DocumentFragment::class.java)
        upload(activity, page, pickedFile("周报.docx", text = "本周完成")) {
            // The home tab is selected while the picker is open, and once the upload finishes the
            // documents tab must be the visible one again.
            click(tabs.requireView().findViewById(R.id.home_tab_home))
        }
        // The new document is checked on the backend first and then in the page's list.
        waitUntil { store.documents(1, "w").any { it.name() == "周报.docx" } }
        waitUntil { rows(page).contains("周报.docx") }
        assertFalse(page.isHidden)
        assertTrue(tabs.childFragmentManager.findFragment(HomePageFragment::class.java).isHidden)
    }

    @Test
    fun anUnknownTypeOrAFileOver100MbIsRefused() {
        signIn(vip = false)
        val (activity, page) = documentsPage()
        upload(activity, page, pickedFile("notes.xyz", text = "x"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "文件打开失败!" }

        // 100L * 1024 * 1024 + 1 is 104857601 bytes, one byte over the 100 MB limit, so this .docx
        // is refused for its size and not for its type.
        upload(activity, page, pickedFile("big.docx", size = 100L * 1024 * 1024 + 1))
        waitUntil { ShadowToast.getTextOfLatestToast() == "文件不可大于100M!" }
        // Neither refused file reached the store, so the Word list still holds only the seeded
        // document.
        assertEquals(listOf("项目计划.docx"), store.documents(1, "w").map { it.name() })
    }
}
