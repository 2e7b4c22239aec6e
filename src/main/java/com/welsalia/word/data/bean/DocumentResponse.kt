package com.welsalia.word.data.bean

/**
 * Answer of the document list: the server envelope with the documents in data.
 */
data class DocumentResponse(
    val code: Int?,
    val msg: String?,
    val `data`: List<Document>?
)
