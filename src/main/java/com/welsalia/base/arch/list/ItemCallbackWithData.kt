/*
 * Adds a hook for committed lists to DiffUtil.ItemCallback. CommonAdapter calls it from
 * onCurrentListChanged, and by default it does nothing.
 */
package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/** A diff callback that is also told each time the adapter commits a new list. */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    open fun onListChanged(previousList: List<out T & Any>, currentList: List<out T & Any>) {}
}
