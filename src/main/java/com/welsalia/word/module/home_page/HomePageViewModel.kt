/*
 * Holds the template type and the grid-or-list flag for the home page, and loads the templates of
 * that type. It also turns a template or a blank page into a new document on the server.
 * createDocument and openTemplate differ only in the call they pass to newDocument. newDocument
 * reads the document id from the answer and maps errors to -1. The binding adapters give each
 * template or document type its drawable.
 */
package com.welsalia.word.module.home_page

import android.app.Application
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.word.R
import com.welsalia.word.data.bean.Template
import com.welsalia.word.data.net.MainApi
import com.welsalia.word.data.net.OpenTemplate

/**
 * The home page: the templates of the chosen type ("w", "s" or "p") and the calls that turn a
 * template or a blank page into a new document. Callbacks run on the main thread.
 */
class HomePageViewModel(
    app: Application,
    private val mainApi: MainApi
) : BaseListViewModel<Template>(app) {

    /**
     * requestPage reads this at every load, and null falls back to "w".
     */
    val templateType = MutableLiveData("w")

    /**
     * true shows the templates as a grid of pictures, false as a list of names.
     */
    val viewStatus = MutableLiveData(true)

    /**
     * The page argument is not sent to the server. A missing data field gives an empty list.
     */
    override suspend fun requestPage(page: Int): List<Template> =
        mainApi.getTemplateList(templateType.value ?: "w").data.orEmpty()

    /**
     * Gives the id of the new blank document of [type], or -1.
     */
    fun createDocument(type: String, callBack: (Int) -> Unit) =
        newDocument(callBack) { mainApi.postBlank(mapOf("type" to type)) }

    /**
     * Gives the id of the new document made from [template], or -1.
     */
    fun openTemplate(template: Template, callBack: (Int) -> Unit) =
        newDocument(callBack) { mainApi.postOpen(mapOf("id" to template.id.toString())) }

    private fun newDocument(callBack: (Int) -> Unit, call: suspend () -> OpenTemplate) {
        // The id comes from documentId on the server's answer. A thrown error reaches the callback
        // as -1, the value HomePageFragment treats as failure.
        execute { call().documentId() }
            .onSuccess(callBack)
            .onError { callBack(-1) }
    }

    companion object {
        /**
         * The icon of a template type.
         */
        @JvmStatic
        @BindingAdapter("typeIcon")
        fun setTypeIcon(imageView: ImageView, type: String?) {
            imageView.setImageResource(iconOf(type))
        }

        /**
         * The icon of a document type; "f" is PDF.
         */
        @JvmStatic
        @BindingAdapter("documentIcon")
        fun setDocumentIcon(imageView: ImageView, type: String?) {
            imageView.setImageResource(iconOf(type))
        }

        /**
         * Both adapters share this, so a type shows the same icon for templates and documents.
         * Null or any other letter gets the unknown icon.
         */
        private fun iconOf(type: String?) = when (type) {
            "w" -> R.drawable.word_ic_doc_w
            "s" -> R.drawable.word_ic_doc_s
            "p" -> R.drawable.word_ic_doc_p
            "f" -> R.drawable.word_ic_doc_f
            else -> R.drawable.word_ic_doc_unknown
        }
    }
}
