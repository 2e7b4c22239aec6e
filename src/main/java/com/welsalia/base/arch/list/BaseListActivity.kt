/*
 * Base list screen that connects a RecyclerView and an optional SwipeRefreshLayout to a
 * BaseListViewModel. The view model's listLiveData feeds the adapter through submitList2.
 * Scrolling and pulling call back into the view model (loadMoreData, loadPreData, refresh), each
 * gated by canLoad. Load results return as PageState values in renderListState, which sends each
 * combination of state type and load type to the base state handling, the refresh spinner, the
 * adapter's load-more footer or a rebind of row 0. Subclasses supply the adapter and may override
 * the layout manager, threshold, load direction, refresh switch and scroll saving.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import listener.OnItemLongClickListener
import listener.OnItemClickListener
import callback.OnLoadMoreListener

@Suppress("DEPRECATION")
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMActivity<VB, VM>(), OnItemLongClickListener<T>, OnItemClickListener<T> {

    /**
     * Assigned in initViews from R.id.recyclerView; reading it before then throws because it is
     * lateinit.
     */
    lateinit var mRecyclerView: RecyclerView
    private var refreshLayout: SwipeRefreshLayout? = null
    private var savedLayoutState: Parcelable? = null // 保存布局状态

    /**
     * Passed to adapters by the createAdapterWithLayout helpers; lazy defers the getViewModel()
     * call from construction to first use, and by default it requests the next page just like
     * loadMore.
     */
    open val refreshAction: OnLoadMoreListener by lazy { OnLoadMoreListener { getViewModel().loadMoreData() } }

    /**
     * 默认的DiffUtil回调，支持自定义
     */
    open val diffCallback: ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            // KeyItem rows match when their keys are equal, any other rows when equals holds.
            return if (oldItem is KeyItem && newItem is KeyItem) {
                oldItem.key == newItem.key
            } else {
                oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            // KeyItem rows with equal keys count as unchanged, while any other matched row always
            // reports changed, so DiffUtil rebinds every non-KeyItem row on each submit.
            return if (oldItem is KeyItem && newItem is KeyItem) {
                oldItem.key == newItem.key
            } else {
                false
            }
        }

        override fun onListChanged(previousList: List<out T & Any>, currentList: List<out T & Any>) {
            super.onListChanged(previousList, currentList)
            // Forwards both the previous and the current list to the view model whenever the base
            // callback reports a change.
            getViewModel().onItemsChanged(previousList, currentList)
        }
    }

    /**
     * 创建RecyclerView的LayoutManager,支持自定义
     */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * 滑动阈值（从后面多少条开始加载）
     */
    protected open fun getLoadMoreThreshold(): Int {
        // With 0 the next page loads only once the last item is visible; with 3 and 20 items, end
        // is 19 and any last visible position of 16 or more triggers it.
        return 0
    }

    /**
     * 获取加载更多类型
     */
    protected open fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.MORE
    }

    /**
     * 是否启用下拉刷新
     */
    protected open fun isRefreshEnabled(): Boolean {
        return true
    }

    /**
     * 是否保存滚动位置
     */
    protected open fun shouldSaveScrollState(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // R.id.recyclerView must exist in the layout; R.id.refreshLayoutView may be missing, which
        // leaves refreshLayout null and pull-to-refresh unwired.
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        setRefreshLayout(mViewBinding.root.findViewById(R.id.refreshLayoutView))
        mRecyclerView.layoutManager = createLayoutManager()
        mRecyclerView.adapter = this@BaseListActivity.getAdapter()

        // 上滑加载更多
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var scrollDy = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val loadMoreType = getLoadMoreType()

                // Checks run once per stop of scrolling rather than on every scrolled pixel, and
                // only while the view model allows a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getViewModel().canLoad()) {
                    val layoutManager = recyclerView.layoutManager
                    // Position lookups need a LinearLayoutManager, a type GridLayoutManager
                    // extends; any other layout manager turns scroll-triggered loading off.
                    if (layoutManager !is LinearLayoutManager) return

                    when (loadMoreType) {
                        LoadMoreType.MORE -> {
                            val lastPos = layoutManager.findLastVisibleItemPosition()
                            val itemCount = recyclerView.adapter!!.itemCount
                            // With no adapter items end is -1 and findLastVisibleItemPosition
                            // returns NO_POSITION (-1), so with threshold 0 the check -1 >= -1
                            // still calls loadMore.
                            val end = itemCount - 1

                            if (lastPos >= end - getLoadMoreThreshold()) {
                                loadMore()
                            }
                        }

                        LoadMoreType.PRE -> {
                            val firstPos = layoutManager.findFirstVisibleItemPosition()
                            // The PRE direction loads earlier data once row 0 is visible at rest.
                            if (firstPos == 0) {
                                loadPrevious()
                            }
                        }

                        else -> {}
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                scrollDy = dy
            }
        })

        refreshLayout?.setOnRefreshListener(OnRefreshListener {
            // When canLoad() is false or refresh is disabled, the spinner the gesture started is
            // stopped at once and nothing is requested; otherwise renderListState stops it later.
            if (!getViewModel().canLoad() || !isRefreshEnabled()) {
                refreshLayout?.isRefreshing = false
                return@OnRefreshListener
            }
            getViewModel().refresh()
        })

        getViewModel().listLiveData.observe(this) {
            // toMutableList hands the adapter a new list object on every emission, even when the
            // view model emits the same list again.
            submitList2(it.toMutableList())
        }
    }

    fun submitList2(list: List<T>?) {
        if (shouldSaveScrollState()) {
            val layoutManager = mRecyclerView.layoutManager
            // The layout state is captured before the submit and restored in its callback, after
            // the new list is applied, so the scroll position survives the update.
            savedLayoutState = layoutManager?.onSaveInstanceState()
            getAdapter().submitList(list) {
                savedLayoutState?.let {
                    mRecyclerView.layoutManager?.onRestoreInstanceState(it)
                }
            }
        } else {
            getAdapter().submitList(list)
        }
    }

    /**
     * FETCH results go to the base page state. REFRESH shows the swipe spinner while it loads and
     * clears it after. MORE drives the footer state. PRE rebinds the first row.
     */
    override fun renderListState(pageState: PageState?) {
        // A null state is ignored, and unlisted state or load types do nothing.
        pageState?.let {
            when (it.stateType) {
                PageStateType.LOADING -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.renderListState(it)
                        }

                        LoadType.REFRESH -> {
                            // A loading REFRESH shows only the swipe spinner and does not reach
                            // super.renderListState.
                            refreshLayout?.isRefreshing = true
                        }

                        LoadType.MORE -> {
                            getAdapter().changeLoadMoreState(LoadMoreState.STATE_LOADING)
                        }

                        LoadType.PRE -> {
                            updatePreState(it)
                        }

                        else -> {}
                    }
                }

                PageStateType.ERROR -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.renderListState(it)
                        }

                        LoadType.REFRESH -> {
                            refreshLayout?.isRefreshing = false
                        }

                        LoadType.MORE -> {
                            getAdapter().changeLoadMoreState(LoadMoreState.STATE_ERROR)
                        }

                        LoadType.PRE -> {
                            updatePreState(it)
                        }

                        else -> {}
                    }
                }

                PageStateType.EMPTY -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.renderListState(it)
                        }

                        // An empty REFRESH is handed to the base state handling like an empty
                        // FETCH before the spinner stops.
                        LoadType.REFRESH -> {
                            super.renderListState(it)
                            refreshLayout?.isRefreshing = false
                        }

                        LoadType.MORE -> {
                            getAdapter().changeLoadMoreState(LoadMoreState.STATE_END)
                        }

                        LoadType.PRE -> {
                            updatePreState(it)
                        }

                        else -> {}
                    }
                }

                PageStateType.NORMAL -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.renderListState(it)
                        }

                        LoadType.REFRESH -> {
                            super.renderListState(it)
                            refreshLayout?.isRefreshing = false
                            // A successful refresh resets the footer to STATE_NONE, replacing any
                            // STATE_END or STATE_ERROR left from earlier paging.
                            getAdapter().changeLoadMoreState(LoadMoreState.STATE_NONE)
                        }

                        LoadType.MORE -> {
                            super.renderListState(it)
                            // A page appended by MORE also reaches the base, then the footer
                            // becomes STATE_FINISHED; an empty MORE result sets STATE_END instead.
                            getAdapter().changeLoadMoreState(LoadMoreState.STATE_FINISHED)
                        }

                        LoadType.PRE -> {
                            updatePreState(it)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Fetch states are dispatched directly to pageStateManager.
     */
    override fun dispatchFetchState(pageState: PageState) {
        pageStateManager.dispatch(pageState)
    }

    fun loadMore() {
        getViewModel().loadMoreData()
    }

    /**
     * The scroll listener calls this and loadMore only after canLoad(); direct calls skip that
     * check.
     */
    fun loadPrevious() {
        getViewModel().loadPreData()
    }

    fun setRefreshLayout(layout: SwipeRefreshLayout?) {
        refreshLayout = layout
    }

    fun updatePreState(pageState: PageState) {
        // Every finished PRE outcome (normal, empty, error) rebinds adapter position 0; a loading
        // PRE changes nothing.
        when (pageState.stateType) {
            PageStateType.NORMAL -> {
                getAdapter().notifyItemChanged(0)
            }

            PageStateType.EMPTY -> {
                getAdapter().notifyItemChanged(0)
            }

            PageStateType.ERROR -> {
                getAdapter().notifyItemChanged(0)
            }

            else -> {

            }
        }
    }

    /**
     * Returns false by default, so the long click is not handled here.
     */
    override fun onItemLongClick(itemView: View, view: View, t: T, position: Int): Boolean {
        return false
    }

    /**
     * Called again for every update (initViews, submitList2, each footer change), so it has to
     * return the same adapter the RecyclerView holds for updates to reach the screen.
     */
    abstract fun getAdapter(): CommonAdapter<T>

    fun getRefreshLayout(): SwipeRefreshLayout? {
        return refreshLayout
    }
}
