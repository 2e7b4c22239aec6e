/*
 * Builds the diff callback that BaseListFragment uses by default.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint

object ListHelper {
    /**
     * The default diff callback: KeyItem items match by key, others by equals; [onChanged] hears
     * every committed list.
     */
    fun <T> getItemCallBackWithData(
        onChanged: ((List<out T & Any>, List<out T & Any>) -> Unit)? = null
    ): ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        // Example: two KeyItems with key 7 are the same item even if their other fields differ. A
        // KeyItem paired with a non-KeyItem falls back to equals.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            if (oldItem is KeyItem && newItem is KeyItem) oldItem.key == newItem.key else oldItem == newItem

        // Contents count as unchanged only for KeyItems with equal keys; any other pair is bound
        // again.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem is KeyItem && newItem is KeyItem && oldItem.key == newItem.key

        override fun onListChanged(previousList: List<out T & Any>, currentList: List<out T & Any>) {
            onChanged?.invoke(previousList, currentList)
        }
    }
}
