package com.welsalia.word.data.bean

/**
 * A document kept on the web-office server. type is "w" (word), "s" (spreadsheet), "p"
 * (presentation) or "f" (PDF); url is its download link; modifyTime is epoch milliseconds.
 */
data class Document(
    val id: Int?,
    val name: String?,
    val type: String?,
    val url: String?,
    val size: Long?,
    val modifyTime: Long?
)
