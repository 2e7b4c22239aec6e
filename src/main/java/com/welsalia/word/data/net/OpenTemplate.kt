package com.welsalia.word.data.net

/**
 * Every field can be null, so callers must check code before using data.
 */
data class OpenTemplate(
    val code: Int?,
    val `data`: Int?,
    val msg: String?
)
