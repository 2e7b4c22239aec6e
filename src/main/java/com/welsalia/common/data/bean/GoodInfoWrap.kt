package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/**
 * A good in the goods list with its selection state.
 */
data class GoodInfoWrap(
    val goodInfo: GoodInfo,
    val select: ObservableBoolean = ObservableBoolean(false),
)
