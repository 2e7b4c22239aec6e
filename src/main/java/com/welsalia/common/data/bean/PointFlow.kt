/*
 * Records one point change: old and new totals, type, message and creation time.
 */
package com.welsalia.common.data.bean

data class PointFlow(
    val point: String,
    val flowType: String,
    val flowMsg: String,
    val oldPoint: Int,
    val newPoint: Int,
    val createTime: Long
)
