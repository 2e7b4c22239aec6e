/*
 * Holds the state that pages observe: pageState, and a loading flag that can be posted from any
 * thread. Work runs in a MainScope that is cancelled in onCleared. execute wraps a block in a
 * Coroutine on this scope, running on Dispatchers.IO unless another context is given.
 */
package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * View model of the arch pages: page state, a loading flag the page shows as a dialog, and a
 * coroutine entry cancelled with the view model.
 */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val pageState = MutableLiveData<PageState>()

    val loading = MutableLiveData(false)

    fun showLoading() {
        // postValue can be called off the main thread. The value is delivered on the main thread
        // later, and quick back-to-back posts can collapse into the last one.
        loading.postValue(true)
    }

    fun hideLoading() {
        loading.postValue(false)
    }

    open fun initData() {}

    /** Called by the page with its arguments (or intent extras) when its view is created. */
    open fun readArguments(bundle: Bundle?) {}

    open fun isAdEnabled(): Boolean = false

    fun getAppContext(): Context = getApplication<Application>()

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.create(scope, context, block)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
