/*
 * Describes what a page shows and which load caused it, with an optional message and error
 * attached through chainable setters.
 */
package com.welsalia.base.arch

enum class PageStateType { LOADING, NORMAL, EMPTY, ERROR }

/** Which load produced a state: the first fetch, a pull-to-refresh, the next page or the previous page. */
enum class LoadType { FETCH, REFRESH, MORE, PRE }

class PageState(val stateType: PageStateType, val loadType: LoadType = LoadType.FETCH) {
    var message: String? = null
        private set
    var throwable: Throwable? = null
        private set

    fun withMessage(message: String?): PageState = apply { this.message = message }

    fun withThrowable(throwable: Throwable?): PageState = apply {
        this.throwable = throwable
        // A message set earlier wins; otherwise the throwable's own message is used.
        if (message == null) message = throwable?.message
    }
}
