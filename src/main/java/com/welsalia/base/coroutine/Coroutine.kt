/*
 * Runs a suspending block as a job launched the moment the object is built, then reports the
 * outcome to callbacks chained on afterwards. The launched coroutine posts LOADING and runs the
 * block on the given context. On success it posts NORMAL, stores the result as JSON under the
 * cache key if one is set, and calls the success callback on the main thread. On failure it posts
 * ERROR with the throwable and calls the error callback instead. The callbacks and the key are
 * plain fields read only when the job ends, and the JSON store is one map shared by every
 * instance.
 */
package com.welsalia.base.coroutine

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.cache.CacheStrategy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * A job started at once in [scope], running [block] on [context]. Callbacks chained after creation
 * run on the main thread; a page-state holder, when given, follows the job (loading, normal, error).
 */
class Coroutine<T> private constructor(
    scope: CoroutineScope,
    private val context: CoroutineContext,
    private val pageState: MutableLiveData<PageState>?,
    private val block: suspend CoroutineScope.() -> T
) {
    private var success: ((T) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null
    private var cacheKey: String? = null

    init {
        scope.launch {
            // postValue, not setValue, because the dispatcher of the given scope is not
            // necessarily the main thread.
            pageState?.postValue(PageState(PageStateType.LOADING))
            val result = try {
                // withContext rethrows the block's exceptions here, in the launching coroutine, so
                // the catch clauses below see them.
                withContext(context) { block() }
            } catch (e: CancellationException) {
                // Cancellation is passed on, so a cancelled scope ends the job with no ERROR state
                // and no error callback.
                throw e
            } catch (e: Throwable) {
                pageState?.postValue(PageState(PageStateType.ERROR).withThrowable(e))
                withContext(Dispatchers.Main) { error?.invoke(e) }
                return@launch
            }
            pageState?.postValue(PageState(PageStateType.NORMAL))
            // Only a successful result is stored; a failed run leaves any earlier entry under the
            // key as it was.
            cacheKey?.let { CACHE[it] = GSON.toJson(result) }
            withContext(Dispatchers.Main) { success?.invoke(result) }
        }
    }

    fun onSuccess(action: (T) -> Unit): Coroutine<T> = apply { success = action }

    fun onError(action: (Throwable) -> Unit): Coroutine<T> = apply { error = action }

    /**
     * Keeps the result under [key]; with a read-first strategy a value kept earlier is handed to
     * the success callback at once, before the fresh one.
     */
    fun cache(strategy: CacheStrategy, type: Type, key: String): Coroutine<T> = apply {
        cacheKey = key
        val cached = CACHE[key]
        // The stored value goes to the success callback set at this moment, on the calling thread.
        // onSuccess therefore has to be chained before cache for the stored value to reach it.
        if (strategy.readFirst && cached != null) {
            success?.invoke(GSON.fromJson<T>(cached, type))
        }
    }

    companion object {
        private val GSON = Gson()
        /**
         * Keyed by the string alone, so jobs sharing a key overwrite each other's JSON, whatever
         * their result types.
         */
        private val CACHE = ConcurrentHashMap<String, String>()

        fun <T> create(
            scope: CoroutineScope,
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, null, block)

        fun <T> createWithPageState(
            scope: CoroutineScope,
            context: CoroutineContext,
            pageState: MutableLiveData<PageState>,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, context, pageState, block)
    }
}
