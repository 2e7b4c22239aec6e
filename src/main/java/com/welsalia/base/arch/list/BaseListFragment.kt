/*
 * Connects a BaseListViewModel to a RecyclerView. initView finds the views, sets the layout
 * manager and adapter, adds a scroll listener that loads the next page, and observes the list and
 * page state. Each page state is routed by its load type to the page-state view, the refresh
 * spinner or the adapter footer. getAdapter must return the same instance every time, because
 * items and footer states are pushed to whatever it returns.
 */
package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import callback.OnLoadMoreListener
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import listener.OnItemClickListener
import listener.OnItemLongClickListener
import pagestate.PageStateConfig
import pagestate.PageStateManager

/**
 * The fragment twin of BaseListActivity: its layout holds R.id.recyclerView and optionally
 * R.id.refreshLayoutView (pull to refresh) and R.id.appPageStateContainer (loading, empty and
 * error states; else a FrameLayout root). Scrolling to the end loads the next page.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMFragment<VB, VM>(),
    OnItemLongClickListener<T>, OnItemClickListener<T> {

    lateinit var mRecyclerView: RecyclerView
    private var refreshLayout: SwipeRefreshLayout? = null
    private var pageStateManager: PageStateManager? = null

    /**
     * Asks the view model for the next page, which suits the adapter's refreshAction for the
     * footer's retry tap.
     */
    open val refreshAction: OnLoadMoreListener by lazy { OnLoadMoreListener { getViewModel().loadMoreData() } }

    open val diffCallback: ItemCallbackWithData<T> by lazy {
        // Passes every list the adapter commits on to the view model's onItemsChanged.
        ListHelper.getItemCallBackWithData<T> { previous, current -> getViewModel().onItemsChanged(previous, current) }
    }

    abstract fun getAdapter(): CommonAdapter<T>

    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun enableLoadMore(): Boolean = true

    open fun createPageStateBuilder(): PageStateConfig.Builder = PageStateConfig.Builder()

    /** Loads the first page again. */
    fun reload() = getViewModel().fetch()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val root = binding.root
        mRecyclerView = root.findViewById(R.id.recyclerView)
        refreshLayout = root.findViewById(R.id.refreshLayoutView)
        // Falls back to the root when it is a FrameLayout. With neither, pageStateManager stays
        // null and first-fetch states are not shown.
        val stateContainer = root.findViewById(R.id.appPageStateContainer) ?: root as? FrameLayout
        pageStateManager = stateContainer?.let { PageStateManager(it, createPageStateBuilder().build()) { reload() } }
        mRecyclerView.layoutManager = createLayoutManager()
        mRecyclerView.adapter = getAdapter()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a LinearLayoutManager or one of its subclasses, such as GridLayoutManager,
                // can report the last visible row, so other managers never trigger load more.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Example: 20 items and no footer give an itemCount of 20. Once row 19 is visible
                // and scrolling stops, page lastPage + 1 is requested. While the footer shows,
                // itemCount includes it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && enableLoadMore() && getViewModel().canLoad() &&
                    layoutManager.findLastVisibleItemPosition() >= getAdapter().itemCount - 1
                ) {
                    getViewModel().loadMoreData()
                }
            }
        })
        refreshLayout?.setOnRefreshListener {
            // A refresh during another load is refused, so the spinner stops at once instead of
            // spinning with no load behind it.
            if (getViewModel().canLoad()) getViewModel().refresh() else refreshLayout?.isRefreshing = false
        }
        // ListAdapter ignores a submit of the same list instance, so a copy is submitted to force
        // a diff.
        getViewModel().listLiveData.observe(viewLifecycleOwner) { getAdapter().submitList(it.toMutableList()) }
        getViewModel().pageState.observe(viewLifecycleOwner) { renderListState(it) }
    }

    /**
     * First fetches go to the page-state view (and clear the spinner of a refresh they replace),
     * refreshes show the spinner while they load, next pages drive the footer.
     */
    open fun renderListState(pageState: PageState) {
        val type = pageState.stateType
        when (pageState.loadType) {
            LoadType.FETCH -> {
                refreshLayout?.isRefreshing = false
                pageStateManager?.dispatch(pageState)
            }
            LoadType.REFRESH -> {
                // The spinner stops on NORMAL, EMPTY and ERROR alike. A failed refresh leaves the
                // current list and page-state view as they were.
                refreshLayout?.isRefreshing = type == PageStateType.LOADING
                if (type == PageStateType.NORMAL || type == PageStateType.EMPTY) pageStateManager?.dispatch(pageState)
                // A successful refresh hides any footer left over from an earlier end or error.
                if (type == PageStateType.NORMAL) getAdapter().changeLoadMoreState(LoadMoreState.STATE_NONE)
            }
            LoadType.MORE -> getAdapter().changeLoadMoreState(
                when (type) {
                    PageStateType.LOADING -> LoadMoreState.STATE_LOADING
                    PageStateType.ERROR -> LoadMoreState.STATE_ERROR
                    PageStateType.EMPTY -> LoadMoreState.STATE_END
                    PageStateType.NORMAL -> LoadMoreState.STATE_FINISHED
                }
            )
            // Row 0 is redrawn once a previous-page load ends, whatever its result.
            LoadType.PRE -> if (type != PageStateType.LOADING) getAdapter().notifyItemChanged(0)
        }
    }

    override fun onItemLongClick(itemView: View, view: View, t: T, position: Int): Boolean = false
}
