/*
 * Base ViewModel that is itself a CoroutineScope on the main dispatcher, exposes a page-state
 * LiveData and offers overridable hooks for loading and state restore. Coroutines are built
 * through execute or executeWithPageState, which both pass the new Coroutine to onCoroutineCreated
 * before returning it. The setState methods write pageState directly on the main thread and post
 * the write to the main thread from any other thread. onCleared cancels the shared scope and
 * unregisters from EventBus, so subclasses must call super.
 */
package com.welsalia.base.arch2

import android.os.Bundle
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel2 : ViewModel(), CoroutineScope {

    /**
     * Private MainScope behind coroutineContext; its Job is the one onCleared cancels, ending
     * coroutines launched with this ViewModel as their scope.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 页面状态
     */
    val pageState: MutableLiveData<PageState> by lazy { MutableLiveData<PageState>() }

    open fun isAutoLoadEnabled(): Boolean = false

    open fun onLoad() {}

    abstract fun initData()


    open fun onRestoreState(bundle: Bundle) {

    }

    fun registerEventBus() {
        // EventBus.register throws if the subscriber is already registered, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Hook run for each coroutine built by execute or executeWithPageState, before the caller gets
     * it back; the default does nothing.
     */
    open fun <T> onCoroutineCreated(coroutine: Coroutine<T>) {

    }

    /**
     * 自定义协程入口
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        // With the defaults, the factory receives this ViewModel as scope and Dispatchers.IO as
        // context.
        val coroutine = Coroutine.create(scope, context) { block() }
        onCoroutineCreated(coroutine)
        return coroutine
    }

    /**
     * 自定义协程入口
     */
    fun <T> executeWithPageState(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        pageState: MutableLiveData<PageState> = this.pageState,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        // Same as execute, but a pageState LiveData is also passed to the factory; it defaults to
        // this ViewModel's own pageState, and another can be supplied to drive a different view.
        val coroutine = Coroutine.createWithPageState(scope, context, pageState) { block() }
        onCoroutineCreated(coroutine)
        return coroutine
    }


    open fun setStateLoading(msg: String? = null) {
        fun setStateLoadingInner(msg: String? = null) {
            pageState.value = PageState(PageStateType.LOADING).withMessage(msg)
        }

        // LiveData values must be set on the main thread, so calls from other threads post the
        // write through a coroutine on the main dispatcher, and the new state arrives after this
        // method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateLoadingInner(msg)
        } else {
            MainScope().launch {
                setStateLoadingInner(msg)
            }
        }
    }

    open fun setStateNormal() {
        fun setStateNormalInner() {
            pageState.value = PageState(PageStateType.NORMAL)
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateNormalInner()
        } else {
            MainScope().launch {
                setStateNormalInner()
            }
        }
    }

    open fun setStateEmpty() {
        fun setStateEmptyInner() {
            pageState.value = PageState(PageStateType.EMPTY)
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateEmptyInner()
        } else {
            MainScope().launch {
                setStateEmptyInner()
            }
        }
    }

    open fun setStateError(throwable: Throwable? = null) {
        fun setStateErrorInner(throwable: Throwable? = null) {
            pageState.value = PageState(PageStateType.ERROR).withThrowable(throwable)
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateErrorInner(throwable)
        } else {
            MainScope().launch {
                setStateErrorInner(throwable)
            }
        }
    }

    open fun setPageState(pageState: PageState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.pageState.value = pageState
        } else {
            MainScope().launch {
                this@BaseViewModel2.pageState.value = pageState
            }
        }
    }

    /**
     * Subclasses must call super, or the scope is not cancelled and this instance is not
     * unregistered from EventBus.
     */
    @CallSuper
    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops coroutines still running on the scope once the ViewModel is
        // discarded.
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }
}
