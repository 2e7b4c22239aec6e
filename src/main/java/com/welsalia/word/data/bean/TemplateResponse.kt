package com.welsalia.word.data.bean

/**
 * Answer of the template list: the server envelope with the templates in data.
 */
data class TemplateResponse(
    val code: Int?,
    val msg: String?,
    val `data`: List<Template>?
)
