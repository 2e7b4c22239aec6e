/*
 * Tracks the loaded page range and whether the end was reached, and keeps one job per load. A
 * first-page load cancels the running job and replaces the list. Loads of the next or previous
 * page are dropped while a job runs.
 */
package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A paged list: pages from 1, [pageSize] items each; a shorter page marks the end. Every load posts
 * its page state with the load type that made it.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    val listLiveData = MutableLiveData<List<T>>()

    open val pageSize = 20

    private var firstPage = 1
    private var lastPage = 0
    private var endReached = false
    private var job: Job? = null

    protected abstract suspend fun requestPage(page: Int): List<T>

    /**
     * True when no job exists, or when the last job has finished or been cancelled.
     */
    open fun canLoad(): Boolean = job?.isActive != true

    open fun onItemsChanged(previous: List<out T & Any>, current: List<out T & Any>) {}

    fun fetch() = load(1, LoadType.FETCH)

    fun refresh() = load(1, LoadType.REFRESH)

    fun loadMoreData() {
        if (endReached) {
            // Past the end no request is made; an EMPTY state for MORE tells the footer the list
            // is complete.
            pageState.value = PageState(PageStateType.EMPTY, LoadType.MORE)
        } else {
            load(lastPage + 1, LoadType.MORE)
        }
    }

    fun loadPreData() {
        if (firstPage > 1) load(firstPage - 1, LoadType.PRE)
    }

    private fun load(page: Int, type: LoadType) {
        // A first-page load replaces one under way, whose answer may predate a change (an upload
        // that ends while the resume's fetch runs); a next-page load waits its turn.
        if (type == LoadType.FETCH || type == LoadType.REFRESH) job?.cancel() else if (!canLoad()) return
        // setValue here means load must be called on the main thread; LOADING is posted before the
        // job starts.
        pageState.value = PageState(PageStateType.LOADING, type)
        job = launch {
            val items = try {
                withContext(Dispatchers.IO) { requestPage(page) }
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled load ends quietly instead of posting ERROR.
                throw e
            } catch (e: Throwable) {
                pageState.value = PageState(PageStateType.ERROR, type).withThrowable(e)
                return@launch
            }
            val current = listLiveData.value.orEmpty()
            listLiveData.value = when (type) {
                // Example: 20 items are loaded and page 2 returns 5, giving 25 items; lastPage
                // then becomes 2.
                LoadType.MORE -> current + items
                LoadType.PRE -> items + current
                else -> items
            }
            when (type) {
                LoadType.PRE -> firstPage = page
                LoadType.MORE -> lastPage = page
                else -> {
                    firstPage = page
                    lastPage = page
                }
            }
            // Example: with pageSize 20, a page of 5 sets endReached, so the next loadMoreData
            // posts EMPTY without making a request. Previous-page loads leave the flag alone.
            if (type != LoadType.PRE) endReached = items.size < pageSize
            // For MORE, EMPTY means this page brought nothing new, not that the whole list is
            // empty.
            val empty = if (type == LoadType.MORE) items.isEmpty() else listLiveData.value.isNullOrEmpty()
            pageState.value = PageState(if (empty) PageStateType.EMPTY else PageStateType.NORMAL, type)
        }
    }
}
