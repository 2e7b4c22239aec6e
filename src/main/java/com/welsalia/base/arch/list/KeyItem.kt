/*
 * Marks items that ListHelper's diff callback matches by key.
 */
package com.welsalia.base.arch.list

/** A list item with a stable key: items with equal keys are the same item. */
interface KeyItem {
    val key: Any?
}
