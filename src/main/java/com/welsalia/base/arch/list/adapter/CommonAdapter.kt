/*
 * Builds on ListAdapter so each row is a data-binding layout filled from the item, optional click
 * and position variables, and fixed extra variables. A footer row follows the items while the
 * load-more state is LOADING, ERROR or END. changeLoadMoreState inserts, removes or refreshes that
 * row so that RecyclerView's count matches getItemCount.
 */
package com.welsalia.base.arch.list.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.OnLoadMoreListener
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import listener.OnItemClickListener
import listener.OnItemLongClickListener

/**
 * The footer's view type. Item rows always use 0, so the two never clash.
 */
private const val FOOTER = -1

/**
 * A data-binding list adapter: each item is bound to its layout's variable [itemRootBrId]; a
 * click listener for the item goes to [extraData1BrId], its position to [extraData2BrId], and
 * [extraData] holds further variables by BR id. Root clicks and long clicks reach the callbacks.
 * A footer shows the load-more state; tapping it after an error loads again through [refreshAction].
 */
abstract class CommonAdapter<T>(
    private val itemDiffCallback: DiffUtil.ItemCallback<T>,
    private val itemRootBrId: Int,
    private val extraData1BrId: Int = 0,
    private val extraData2BrId: Int = 0,
    private val extraData: Map<Int, Any>? = null,
    private val itemCallback: OnItemClickListener<T>? = null,
    private val longItemCallback: OnItemLongClickListener<T>? = null,
    private val refreshAction: OnLoadMoreListener? = null
) : ListAdapter<T, CommonAdapter.BindingViewHolder>(itemDiffCallback) {

    class BindingViewHolder(itemView: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(itemView)

    var loadMoreState = LoadMoreState.STATE_NONE
        private set

    abstract fun getLayoutId(viewType: Int): Int

    private fun footerShown() = loadMoreState == LoadMoreState.STATE_LOADING ||
        loadMoreState == LoadMoreState.STATE_ERROR || loadMoreState == LoadMoreState.STATE_END

    fun changeLoadMoreState(state: LoadMoreState) {
        val wasShown = footerShown()
        loadMoreState = state
        // When the footer is present it sits right after the last item, at index currentList.size.
        val footer = currentList.size
        when {
            // Example: from LOADING to FINISHED the footer was shown and now is not, so its row is
            // removed. From NONE to LOADING the row is inserted, and NONE to FINISHED changes
            // nothing.
            wasShown && footerShown() -> notifyItemChanged(footer)
            wasShown -> notifyItemRemoved(footer)
            footerShown() -> notifyItemInserted(footer)
        }
    }

    override fun getItemCount(): Int = currentList.size + if (footerShown()) 1 else 0

    /**
     * Example: with 3 items, position 3 is the footer. Item rows always get view type 0, so
     * getLayoutId receives 0.
     */
    override fun getItemViewType(position: Int): Int = if (position == currentList.size) FOOTER else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        if (viewType == FOOTER) {
            val footer = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return BindingViewHolder(footer, null)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false
        )
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // A null binding marks the footer holder. Its text depends only on loadMoreState, and
        // every state other than LOADING and ERROR shows the last text.
        if (binding == null) {
            (holder.itemView as TextView).text = when (loadMoreState) {
                LoadMoreState.STATE_LOADING -> "加载中..."
                LoadMoreState.STATE_ERROR -> "加载失败，点击重试"
                else -> "没有更多了"
            }
            holder.itemView.setOnClickListener {
                // Taps act only in the ERROR state and are ignored otherwise.
                if (loadMoreState == LoadMoreState.STATE_ERROR) refreshAction?.onLoadMore()
            }
            return
        }
        val item = getItem(position)
        val itemView = holder.itemView
        binding.setVariable(itemRootBrId, item)
        if (extraData1BrId != 0) {
            // bindingAdapterPosition is read at click time, so the reported position stays correct
            // after rows move.
            binding.setVariable(extraData1BrId, View.OnClickListener { v ->
                itemCallback?.onItemClick(itemView, v, item, holder.bindingAdapterPosition)
            })
        }
        // This is the position at bind time, so it can be stale after rows move until the row is
        // bound again.
        if (extraData2BrId != 0) binding.setVariable(extraData2BrId, position)
        extraData?.forEach { (brId, value) -> binding.setVariable(brId, value) }
        // Listeners are set on every bind and replace the previous item's, because holders are
        // recycled.
        itemCallback?.let { callback ->
            itemView.setOnClickListener { callback.onItemClick(itemView, itemView, item, holder.bindingAdapterPosition) }
        }
        longItemCallback?.let { callback ->
            itemView.setOnLongClickListener { callback.onItemLongClick(itemView, itemView, item, holder.bindingAdapterPosition) }
        }
        // Applies the variables now so the row is laid out with this item before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        // Only diff callbacks that extend ItemCallbackWithData hear about list changes; a plain
        // ItemCallback is skipped.
        @Suppress("UNCHECKED_CAST")
        (itemDiffCallback as? ItemCallbackWithData<T>)?.onListChanged(
            previousList as List<T & Any>, currentList as List<T & Any>
        )
    }
}
