/*
 * Holds the feedback form's two text fields and sends them to the backend when submit is called.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.FeedbackReq
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.unwrap
import toast.ToastHelper

/**
 * The feedback form: text and an optional contact, sent to the backend by [submit].
 */
class FeedbackViewModel(app: Application, private val api: AhzyApi) : AhzyViewModel(app) {

    interface Listener {
        fun onSubmitted()
    }

    val content = MutableLiveData("")

    val contact = MutableLiveData("")

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun submit() {
        // Whitespace-only text counts as empty: a toast is shown and no request is made.
        val text = content.value.orEmpty().trim()
        if (text.isEmpty()) {
            ToastHelper.showToast(getAppContext(), "请输入反馈内容")
            return
        }
        showLoading()
        execute {
            // A blank contact is sent as null rather than as an empty string.
            api.submitFeedback(FeedbackReq(text, contact.value?.trim()?.ifEmpty { null })).unwrap()
        }.onSuccess {
            // Loading is hidden on both outcomes, but the listener hears only of success.
            hideLoading()
            ToastHelper.showToast(getAppContext(), "提交成功，感谢您的反馈")
            listener?.onSubmitted()
        }.onError {
            hideLoading()
            ToastHelper.showToast(getAppContext(), "提交失败，请稍后再试")
        }
    }
}
