/*
 * The footer states that CommonAdapter switches between, plus LoadMoreType, which names MORE, PRE
 * or NONE.
 */
package com.welsalia.base.arch.list.loadmore

/** The load-more footer: hidden (NONE, FINISHED), loading, failed (tap to retry) or at the end. */
enum class LoadMoreState { STATE_NONE, STATE_LOADING, STATE_ERROR, STATE_END, STATE_FINISHED }

enum class LoadMoreType { MORE, PRE, NONE }
