/*
 * Loads the signed-in user's documents of the type in documentType, wraps each in DocumentInfoWrap
 * for the list, and runs the upload, create, delete and rename calls. The four calls share
 * request, which turns a thrown error into -1 for the callback, so a caller treats any value other
 * than the expected code or id as failure. The model joins EventBus in initData and leaves it in
 * onCleared, and a login only sets refreshEvent. The two binding adapters format the time and size
 * shown in each row.
 */
package com.welsalia.word.module.document

import android.app.Application
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.word.data.bean.DocumentInfoWrap
import com.welsalia.word.data.bean.RenameFileBean
import com.welsalia.word.data.net.MainApi
import event.EventAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in user's documents of one type ("w", "s", "p" or "f") and the calls that change
 * them. The server answers the whole list at once. Callbacks run on the main thread.
 */
class DocumentViewModel(
    app: Application,
    private val mainApi: MainApi
) : BaseListViewModel<DocumentInfoWrap>(app) {

    /**
     * requestPage reads this on every load, and a null value falls back to "w". Change it before
     * reloading to switch the list to another type.
     */
    val documentType = MutableLiveData("w")

    /**
     * Set to true after a login, so the page reloads the list of the user who is now signed in.
     */
    val refreshEvent = MutableLiveData<Boolean>()

    override fun initData() {
        // EventBus throws when a subscriber registers twice, so the isRegistered check lets
        // initData run more than once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventAction) {
        // Every login sets true again, and LiveData notifies observers on each setValue even when
        // the value is unchanged.
        refreshEvent.value = true
    }

    /**
     * The page argument is not sent to the server. A missing data field gives an empty list rather
     * than an error.
     */
    override suspend fun requestPage(page: Int): List<DocumentInfoWrap> =
        mainApi.getDocumentList(documentType.value ?: "w").data.orEmpty().map { DocumentInfoWrap(it) }

    /**
     * Gives the server's code, or -1 when the upload fails.
     */
    fun uploadDocument(file: File, type: String, callBack: (Int) -> Unit) = request(callBack) {
        // The file goes up as a multipart part named "file", with a generic binary media type and
        // the file's own name. The type travels as a separate form field.
        val filePart = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("application/octet-stream".toMediaType())
        )
        val answer = mainApi.postUpload(filePart, MultipartBody.Part.createFormData("type", type))
        // Any code other than 200, including a missing one, is reported as -1. Delete and rename
        // pass the server's code through instead.
        if (answer.code == 200) 200 else -1
    }

    /**
     * Gives the id of the new blank document, or -1.
     */
    fun createDocument(type: String, callBack: (Int) -> Unit) = request(callBack) {
        mainApi.postBlank(mapOf("type" to type)).documentId()
    }

    /**
     * Gives the server's code: 200 when the document is gone.
     */
    fun deleteDocument(id: Int, callBack: (Int) -> Unit) = request(callBack) {
        // A null code becomes -1, the same value request gives for a thrown error.
        mainApi.removeFile(id).code ?: -1
    }

    /**
     * Gives the server's code: 200 when the document has the new name.
     */
    fun renameDocument(id: Int, name: String, callBack: (Int) -> Unit) = request(callBack) {
        mainApi.renameFile(RenameFileBean(id, name)).code ?: -1
    }

    /**
     * A success hands the block's Int to the callback. An error hands -1, so failures reach the
     * callback only as -1.
     */
    private fun request(callBack: (Int) -> Unit, block: suspend () -> Int) {
        execute { block() }
            .onSuccess(callBack)
            .onError { callBack(-1) }
    }

    override fun onCleared() {
        // Pairs with the registration in initData, so the bus drops its reference to this model
        // when the model is cleared.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    companion object {
        /**
         * Epoch milliseconds as "yyyy-MM-dd HH:mm"; 0 (no time) shows nothing.
         */
        @JvmStatic
        @BindingAdapter("modifyTime")
        fun setModifyTime(textView: TextView, modifyTime: Long) {
            // Zero or a negative value gives empty text. Any other value is formatted in the
            // device's default time zone and locale.
            textView.text = if (modifyTime <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(modifyTime))
        }

        /**
         * Bytes in B, KB or MB, e.g. 1536 -> "1.5KB".
         */
        @JvmStatic
        @BindingAdapter("size")
        fun setSize(textView: TextView, size: Long) {
            textView.text = when {
                size < 1024 -> "${size}B"
                // For example, 1048575 bytes gives "1024.0KB" after rounding, because the MB
                // branch starts at exactly 1048576. Locale.US keeps the decimal point a dot on
                // every device.
                size < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", size / 1024.0)
                else -> String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024.0))
            }
        }
    }
}
