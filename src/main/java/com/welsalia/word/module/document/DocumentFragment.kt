/*
 * Shows the signed-in user's document list and handles everything done to it: opening, renaming,
 * deleting, sharing, creating new documents and importing local files. Each item action and each
 * paid create action first goes through requireVipOrLogin, which runs its callback with true only
 * when the user may go on. The matching dialog's bind helper then calls the view model with a
 * result callback, and fetch reloads the list. Fetch also runs on each resume. A local import goes
 * openFilePicker → system picker → onActivityResult, which copies the file into app storage,
 * checks its type and size, and uploads it.
 */
package com.welsalia.word.module.document

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import auth.AuthManager
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.createFragmentAdapterWithLayout
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.util.AdAuditManager
import com.welsalia.permission.PermissionHelper
import com.welsalia.word.BR
import com.welsalia.word.R
import com.welsalia.word.data.bean.DocumentInfoWrap
import com.welsalia.word.data.constant.AdConstants
import com.welsalia.word.data.event.ChangeTabEvent
import com.welsalia.word.databinding.DeleteDialogLayoutBinding
import com.welsalia.word.databinding.DocumentDialogAddBinding
import com.welsalia.word.databinding.FragmentDocumentBinding
import com.welsalia.word.databinding.RenameDialogLayoutBinding
import com.welsalia.word.databinding.ShareDialogLayoutBinding
import com.welsalia.word.module.home_page.check_file.CheckFileFragment
import com.welsalia.word.module.home_page.qq_course.QQCourseFragment
import com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment
import com.welsalia.word.module.vip.VipFragment
import com.welsalia.word.util.FileUtils
import com.welsalia.word.util.loadAdForFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.rainy.dialog.bottomDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import pagestate.PageStateConfig
import statusbar.StatusBarHelper
import toast.ToastHelper
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * List page whose rows are DocumentInfoWrap items. Load-more is off, so the whole list comes back
 * in one page from fetch, refresh or reload.
 */
class DocumentFragment : BaseListFragment<FragmentDocumentBinding, DocumentViewModel, DocumentInfoWrap>() {

    companion object {
        /**
         * Builds the instance through the manager's fragmentFactory, so a custom factory can
         * supply it. It always gets an empty arguments Bundle.
         */
        fun newInstance(fragmentManager: FragmentManager): Fragment =
            fragmentManager.fragmentFactory.instantiate(
                DocumentFragment::class.java.classLoader,
                DocumentFragment::class.java.name
            ).apply {
                arguments = Bundle()
            }

        /**
         * Hands any to PageLauncher.from, which starts this fragment as its own page.
         */
        fun launch(any: Any) {
            PageLauncher.from(any).start(DocumentFragment::class.java)
        }
    }

    /**
     * The Koin view model is scoped to this fragment. getViewModel returns this same instance, so
     * the base list, the binding and the dialog helpers all work on one shared state.
     */
    private val mViewModel: DocumentViewModel by viewModel()
    override fun getViewModel(): DocumentViewModel = mViewModel
    override fun getAdapter(): CommonAdapter<DocumentInfoWrap> = adapter

    override fun enableLoadMore(): Boolean = false
    /**
     * Lazy because requireActivity throws before the fragment is attached. It is first built when
     * onActivityCreated adds it as a lifecycle observer, and the login prompts in
     * requireVipOrLogin and the add dialog reuse it.
     */
    private val loginObserver by lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
    private val vipObserver by lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the layout the view model, and gives it this fragment as page.
        binding.viewModel = getViewModel()
        binding.page = this
        getViewModel().initData()
        binding.lifecycleOwner = this
        getTopBar()?.setTitle("")
        StatusBarHelper.setLightStatusBar(activity)
        // Adds the login observer to this fragment's lifecycle, so it follows that lifecycle from
        // here on.
        this.lifecycle.addObserver(loginObserver)

        // Only a true event causes a refresh. It runs on Main after a 200 ms delay. A false event
        // is ignored.
        getViewModel().refreshEvent.observe(viewLifecycleOwner) {
            if (it) {
                getViewModel().execute(context = Dispatchers.Main) {
                    delay(200)
                    getViewModel().refresh()
                }
            }
        }

    }

    /**
     * Dispatches on the id of the tapped child view. Every branch runs its action only when
     * requireVipOrLogin reports true.
     */
    override fun onItemClick(itemView: View, view: View, t: DocumentInfoWrap, position: Int) {
        when (view.id) {
            R.id.document_id_rename -> {
                requireVipOrLogin(this) { ok ->
                    if (ok) showRenameDialog(t)
                }

            }

            R.id.document_id_delete -> {
                requireVipOrLogin(this) { ok ->
                    if (ok) showDeleteDialog(t)
                }
            }

            R.id.document_id_more -> {
                requireVipOrLogin(this) { ok ->
                    if (ok) {
                        // Selecting an item first clears select on every item in the list, so
                        // at most one item is selected. Tapping the selected item clears it. When
                        // the list is null, no others are cleared.
                        if (!t.select.get()) {
                            getViewModel().listLiveData.value?.forEach {
                                it.select.set(false)
                            }
                            t.select.set(true)
                        } else {
                            t.select.set(false)
                        }
                    }
                }

            }

            R.id.document_id_share -> {
                requireVipOrLogin(this) { ok ->
                    if (ok) {
                        // The link is copied only when url is non-null. The toast still shows, and
                        // the share dialog then gets an empty string.
                        t.document.url?.let { url -> ClipboardUtil.copyText(url, requireContext()) }
                        ToastHelper.showToast(this, "已复制文件下载链接,可复制至浏览器下载")
                        showShareDialog(t.document.url.orEmpty())
                    }
                }

            }

            else -> {
                // A tap anywhere else on the row clears its selection and opens the document page
                // with the token, type and id. The !! operators throw NullPointerException if the
                // token info, type or id is null.
                requireVipOrLogin(this) { ok ->
                    if (ok) {
                        t.select.set(false)
                        CheckFileFragment.start(
                            this,
                            AuthManager.getTokenInfo(requireContext())!!.finalToken(),
                            t.document.type!!,
                            t.document.id!!.toString()
                        )
                    }
                }

            }
        }
    }

    /**
     * 刷新列表
     */
    fun refreshList() = reload()

    /**
     * 创建文件
     */
    fun showAddDialog() {
        // Both ratios are 1f, so the dialog fills the screen. Inside the block, this is the
        // dialog, which is passed on so its context can be used.
        bindDialog<DocumentDialogAddBinding> {
            layoutId = R.layout.document_dialog_add
            widthRatio = 1f
            heightRatio = 1f
            dimAmount = 0.7f
            touchOutsideCancelable = true
            onBind = { binding, dialog ->
                bindAddDialogClicks(binding, dialog, this, this@DocumentFragment)
            }
        }.show(this)
    }

    /**
     * 设置页面文件类型
     */
    fun setDocumentType(type: String) {
        // The type is stored before fetch is called, so a fetch that reads documentType sees the
        // new value.
        getViewModel().documentType.value = type
        getViewModel().fetch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the picker started in openFilePicker with RESULT_OK are handled.
        // Cancels and other request codes are ignored.
        if (requestCode == openDocumentRequestCode && resultCode == Activity.RESULT_OK) {
            val fileUri = data?.data
            val fileName: String = FileUtils.getPath(requireContext(), fileUri)
            val inputStream = requireContext().contentResolver.openInputStream(fileUri!!)
            val baseDir = requireContext().filesDir
            // Only the last name segment is kept, so a path such as a/b/report.docx becomes
            // filesDir/report.docx.
            val file = File(baseDir, File(fileName).name)
            // Any exception in this block goes to onFailure, which closes the stream and shows
            // nothing. That includes the name check, IO errors and a null stream hit at the !!.
            runCatching {
                // Rejects names whose canonical parent is not filesDir. For example, the name ..
                // resolves to the parent of filesDir, so check throws and the copy never starts.
                check(file.canonicalFile.parentFile == baseDir.canonicalFile) { "invalid file name: $fileName" }
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    // Copies in 4 KiB chunks until read returns -1 at the end of the stream.
                    while (inputStream!!.read(buffer).also { read = it } > 0) {
                        outputStream.write(buffer, 0, read)
                    }
                }
                inputStream.close()
            }.onSuccess {

                // A null MIME type becomes an empty string, and getType maps that to e. So unknown
                // or unmapped extensions end here with the open-failed toast.
                val type = getType(resolveMimeType(file) ?: "")!!
                if (type =="e"){
                    ToastHelper.showToast(this, "文件打开失败!")
                    return
                }
                // The limit is 100 × 1024 × 1024 = 104857600 bytes. A file of exactly that size
                // passes, and one byte more is rejected.
                if (file.length()> 100 * 1024 * 1024){
                    ToastHelper.showToast(this, "文件不可大于100M!")
                    return
                }
                // This line is reached only after the MIME type mapped to a known type, so it is
                // non-null here. A code of -1 means the upload failed. Any other code switches to
                // tab 1 and fetches the list again.
                getViewModel().uploadDocument(file, getType(resolveMimeType(file)!!)!!) { code ->
                    when (code) {
                        -1 -> {
                            ToastHelper.showToast(this, "文件打开失败!")
                        }

                        else -> {
                            EventBus.getDefault().post(ChangeTabEvent(1))
                            getViewModel().fetch() //重新请求文档数据
                        }
                    }
                }
            }.onFailure {
                inputStream?.close()
                // 失败信息不做展示
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Fetches again every time the page returns to the foreground, including after the picker
        // or another page closes.
        getViewModel().fetch()
    }


    /**
     * 选择本地上传
     */
    fun openFilePicker() {
        // Asks for read and write storage permission, passing a rationale message and a denial
        // message. The trailing block then builds the picker intent.
        PermissionHelper.request(this,
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "存储权限授权提示\n" +
                "为了能够将您进入系统文档管理页上传文档，需要访问您的存储权限，您如果拒绝开启，将无法使用该功能。",
            "未获得权限,无法使用该功能", {}
        ) {
            // CATEGORY_OPENABLE limits the picker to URIs that can be opened as streams, which
            // openInputStream in onActivityResult needs. The result returns with
            // openDocumentRequestCode.
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*" // 设置类型，"*/*"表示所有类型的文件
                addCategory(Intent.CATEGORY_OPENABLE)
            }.let { intent ->
                startActivityForResult(intent, openDocumentRequestCode)
            }
        }

    }

    private fun showDeleteDialog(t: DocumentInfoWrap) {
        bindDialog<DeleteDialogLayoutBinding> {
            layoutId = R.layout.delete_dialog_layout
            touchOutsideCancelable = true
            widthRatio = 1f
            dimAmount = 0.7f
            onBind = { binding, dialog ->
                bindDeleteDialogClicks(binding, dialog, t, this@DocumentFragment, this)
            }
        }.show(this)
    }

    /**
     * No width ratio is set, so this dialog keeps the library's default width, unlike the delete
     * dialog.
     */
    private fun showRenameDialog(t: DocumentInfoWrap) {
        bindDialog<RenameDialogLayoutBinding> {
            layoutId = R.layout.rename_dialog_layout
            touchOutsideCancelable = true
            dimAmount = 0.7f
            onBind = { binding, dialog ->
                bindRenameDialogClicks(binding, dialog, t, this@DocumentFragment, this)
            }
        }.show(this)
    }

    /**
     * Opens as a bottom sheet. url may be empty when the document has no link.
     */
    fun showShareDialog(url: String) {
        bottomDialog<ShareDialogLayoutBinding> {
            layoutId = R.layout.share_dialog_layout
            touchOutsideCancelable = true
            widthRatio = 1f
            dimAmount = 0.7f
            onBind = { binding, dialog ->
                bindShareDialogClicks(binding, dialog, this, url)
            }

        }.show(this)
    }


    override fun createPageStateBuilder(): PageStateConfig.Builder {
        return super.createPageStateBuilder().apply {
            // This layout is shown when the list has no items.
            setEmptyLayout(R.layout.empty_layout)

        }
    }


    /**
     * Each row binds item_document through its viewModel and onItemClickListener variables, and
     * row taps reach onItemClick.
     */
    private val adapter = createFragmentAdapterWithLayout(
        BR.viewModel,
        R.layout.item_document,
        BR.onItemClickListener
    )

    /**
     * 移除非法字符并去掉首尾空白
     */
    fun stripIllegalChars(str: String?): String? {
        // Keeps only ASCII letters, digits and CJK characters U+4E00–U+9FA5. Spaces, dots and
        // underscores are all removed, so "my doc.v2" becomes "mydocv2". Pattern.matcher throws
        // NullPointerException for a null argument.
        val pattern: Pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
        val matcher: Matcher = pattern.matcher(str)
        return matcher.replaceAll("").trim { it <= ' ' }
    }

    /**
     * MIME 类型转换为文档类型字符
     */
    fun getType(mimeType: String): String? {
        // Maps Word MIME types to w, PowerPoint to p, spreadsheets to s and PDF to f. Every other
        // value, including an empty string, maps to e, so the result is never null.
        return when (mimeType) {
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "w"
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> "p"
            "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "s"
            "application/pdf" -> "f"
            else -> "e" // 其他未列出的 MIME 类型
        }
    }


    /**
     * Request code that ties openFilePicker to onActivityResult.
     */
    private val openDocumentRequestCode = 0x2a
    /**
     * Looks up the type from the file name's extension only, not from the file's content. It
     * returns null for unknown extensions. For example, a.pdf gives application/pdf, which getType
     * maps to f.
     */
    fun resolveMimeType(file: File): String? {
        val fileNameMap = URLConnection.getFileNameMap()
        return fileNameMap.getContentTypeFor(file.name)
    }

    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * If not logged in, the login flow runs first. Its block then passes only for a VIP or while
     * an audit is active. If logged in, an audit passes at once, a VIP passes, and anyone else is
     * sent to the VIP page. In the not-passed case, callback false runs right after the VIP page
     * starts, not after it returns. successCallback is empty, so buying VIP does not resume the
     * action, and the user taps again. failCallback loads the ad_vip_back ad. The any parameter is
     * not read.
     */
    fun requireVipOrLogin(any: Any, callBack: (Boolean) -> Unit) {
        if (!AhzyLib.isLoggedIn(requireContext())) {
            AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext()) {
                if (!AhzyLib.isVip(requireContext()) && !AdAuditManager.isAuditing()) {//未开通VIP
                    AhzyVipFragment.executeAfterVip(
                        this,
                        VipFragment::class.java,
                        failCallback = {
                            this.loadAdForFragment(AdConstants.ad_vip_back) {}
                        },
                        successCallback = {})
                    callBack.invoke(false)
                } else {
                    callBack.invoke(true)
                }
            }
        } else {
            if (AdAuditManager.isAuditing()) {
                callBack.invoke(true)
                return
            } else {
                if (!AhzyLib.isVip(requireContext())) {
                    AhzyVipFragment.executeAfterVip(
                        this,
                        VipFragment::class.java,
                        failCallback = {
                            this.loadAdForFragment(AdConstants.ad_vip_back) {}
                        },
                        successCallback = {})
                    callBack.invoke(false)
                } else {
                    callBack.invoke(true)
                }

            }
        }
    }


    /**
     * The QQ, WeChat and local-import buttons need only a login. Creating w, p or s documents also
     * goes through requireVipOrLogin.
     */
    private fun bindAddDialogClicks(
        binding: DocumentDialogAddBinding,
        dialog: Dialog?,
        bindAddDialog: CommonBindDialog<DocumentDialogAddBinding>,
        page: DocumentFragment,
    ) {
        // Closes the dialog without doing anything else.
        binding.documentDialogCancel.setOnClickListener { dialog?.cancel() }

        binding.documentDialogQqAdd.setOnClickListener {
            if (!AhzyLib.isLoggedIn(bindAddDialog.requireContext())) {
                AhzyLoginActivity.requireLoginWithObserver(loginObserver, bindAddDialog.requireContext()) {
                    QQCourseFragment.start(page)
                    dialog?.cancel()
                }
            } else {
                QQCourseFragment.start(page)
                dialog?.cancel()
            }
        }

        binding.documentDialogWechatAdd.setOnClickListener {
            if (!AhzyLib.isLoggedIn(bindAddDialog.requireContext())) {
                AhzyLoginActivity.requireLoginWithObserver(loginObserver, bindAddDialog.requireContext()) {
                    WechatCourseFragment.start(page)
                    dialog?.cancel()
                }
            } else {
                WechatCourseFragment.start(page)
                dialog?.cancel()
            }
        }

        binding.documentDialogWAdd.setOnClickListener {
            requireVipOrLogin(page) { ok ->
                if (ok)
                    // An id of -1 from createDocument means creation failed, and only the dialog
                    // closes. Any other id opens the new document with its type letter. The p and
                    // s handlers close the dialog after the when, which has the same effect.
                    getViewModel().createDocument("w") { id ->
                        when (id) {
                            -1 -> {
                                dialog?.cancel()
                            }

                            else -> {
                                CheckFileFragment.start(
                                    page,
                                    AuthManager.getTokenInfo(bindAddDialog.requireContext())!!.finalToken(),
                                    "w",
                                    id.toString()
                                )
                                dialog?.cancel()
                            }
                        }
                    }
            }
        }

        binding.documentDialogPAdd.setOnClickListener {
            requireVipOrLogin(page) { ok ->
                if (ok)
                    getViewModel().createDocument("p") { id ->
                        when (id) {
                            -1 -> {

                            }

                            else -> {
                                CheckFileFragment.start(
                                    page,
                                    AuthManager.getTokenInfo(bindAddDialog.requireContext())!!.finalToken(),
                                    "p",
                                    id.toString()
                                )
                            }
                        }
                        dialog?.cancel()
                    }
            }
        }

        binding.documentDialogXAdd.setOnClickListener {
            requireVipOrLogin(page) { ok ->
                if (ok)
                    getViewModel().createDocument("s") { id ->
                        when (id) {
                            -1 -> {

                            }

                            else -> {
                                CheckFileFragment.start(
                                    page,
                                    AuthManager.getTokenInfo(bindAddDialog.requireContext())!!.finalToken(),
                                    "s",
                                    id.toString()
                                )
                            }
                        }
                        dialog?.cancel()
                    }
            }
        }

        // Needs only a login. The storage permission request happens inside openFilePicker.
        binding.documentDialogLocalAdd.setOnClickListener {
            if (!AhzyLib.isLoggedIn(bindAddDialog.requireContext())) {
                AhzyLoginActivity.requireLoginWithObserver(loginObserver, bindAddDialog.requireContext()) {
                    openFilePicker()
                    dialog?.cancel()
                }
            } else {
                openFilePicker()
                dialog?.cancel()
            }
        }
    }

    /**
     * Closing clears the row's selection. Confirming deletes by id, where !! throws if id is null.
     * Code 200 shows a success toast and refetches, and any other code clears the selection and
     * shows a failure toast.
     */
    private fun bindDeleteDialogClicks(
        binding: DeleteDialogLayoutBinding,
        dialog: Dialog?,
        t: DocumentInfoWrap,
        page: DocumentFragment,
        bindDialog: CommonBindDialog<DeleteDialogLayoutBinding>
    ) {
        binding.dialogClose.setOnClickListener {
            dialog?.cancel()
            t.select.set(false)

        }


        binding.dialogNotarize.setOnClickListener {
            page.getViewModel().deleteDocument(t.document.id!!) { code ->
                when (code) {
                    200 -> {
                        ToastHelper.showToast(page, "删除成功")
                        page.getViewModel().fetch()
                    }

                    else -> {
                        t.select.set(false)
                        ToastHelper.showToast(page, "删除失败")
                    }
                }
            }
            // The dialog closes right after the request is sent. The result is shown later as a
            // toast on the page.
            dialog?.cancel()
        }

    }

    /**
     * Wires the rename dialog's close and confirm buttons, which reuse the row selection and toast
     * handling of the delete dialog.
     */
    private fun bindRenameDialogClicks(
        binding: RenameDialogLayoutBinding,
        dialog: Dialog?,
        t: DocumentInfoWrap,
        page: DocumentFragment,
        bindDialog: CommonBindDialog<RenameDialogLayoutBinding>
    ) {
        binding.dialogClose.setOnClickListener {
            t.select.set(false)
            dialog?.cancel()
        }

        binding.dialogNotarize.setOnClickListener {
            val rename = binding.simulatorNameEt.text.toString()

            // A name is accepted only if it is non-empty and stripIllegalChars leaves it
            // unchanged. For example, 报告1 passes, but 报告 1 fails because stripping removes the
            // space.
            if (rename != page.stripIllegalChars(rename) || rename.isEmpty()) {
                t.select.set(false)
                ToastHelper.showToast(page, "不能输入非法字符！")
            } else
                page.getViewModel().renameDocument(
                    t.document.id!!,
                    rename
                ) { code ->
                    when (code) {
                        200 -> {
                            ToastHelper.showToast(page, "重命名成功")
                            page.getViewModel().fetch()
                        }

                        else -> {
                            t.select.set(false)
                            ToastHelper.showToast(page, "重命名失败")
                        }
                    }
                }
            // Runs for valid and invalid input alike, so after a rejected name the user must
            // reopen the dialog to try again.
            dialog?.cancel()
        }
    }

    /**
     * Both buttons share the same url with a fixed title and description through
     * AhzyLib.shareByUrl. They differ only in the platform, and each closes the sheet after
     * starting the share.
     */
    private fun bindShareDialogClicks(
        binding: ShareDialogLayoutBinding,
        dialog: Dialog?,
        shareDialog: CommonBottomDialog<ShareDialogLayoutBinding>,
        url: String
    ) {


        binding.shareQq.setOnClickListener {
            AhzyLib.shareByUrl(
                shareDialog.requireActivity(),
                url,
                "文件分享",
                "分享你的文件",
                null,
                ISharePlugin.SharePlatform.Qq
            )
            dialog?.cancel()
        }
        binding.shareWechat.setOnClickListener {
            AhzyLib.shareByUrl(
                shareDialog.requireActivity(),
                url,
                "文件分享",
                "分享你的文件",
                null,
                ISharePlugin.SharePlatform.WeChat
            )
            dialog?.cancel()
        }


    }


}
