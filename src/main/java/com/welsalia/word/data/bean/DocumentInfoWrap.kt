package com.welsalia.word.data.bean

import androidx.databinding.ObservableBoolean

/**
 * A document row: select true shows the row's rename/delete card.
 */
data class DocumentInfoWrap(
    val document: Document,
    val select: ObservableBoolean = ObservableBoolean(false)
)
