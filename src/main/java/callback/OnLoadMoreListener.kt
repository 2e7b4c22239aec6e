/*
 * A single-method callback, usable as a Kotlin lambda, that asks for another page to load.
 */
package callback

fun interface OnLoadMoreListener {
    fun onLoadMore()
}
