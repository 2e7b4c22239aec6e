package com.welsalia.word.data.net

/**
 * Every field can be null, so callers must check code before using data.
 */
data class OpenTemplate(
    val code: Int?,
    val `data`: Int?,
    val msg: String?
) {
    /** The id a create or open call gives: data when code is 200, else -1. */
    fun documentId(): Int = if (code == 200) data ?: -1 else -1
}
