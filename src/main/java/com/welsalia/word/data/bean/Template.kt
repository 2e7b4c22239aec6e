package com.welsalia.word.data.bean

/**
 * A document template; opening it (MainApi.postOpen with its id) gives a new document.
 */
data class Template(
    val id: Int?,
    val name: String?,
    val type: String?,
    val pictureUrl: String?
)
