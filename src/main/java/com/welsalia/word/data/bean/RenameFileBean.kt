package com.welsalia.word.data.bean

/**
 * Body of the rename call: the document id and its new name.
 */
data class RenameFileBean(
    val id: Int,
    val name: String
)
