/*
 * Only an exact, case-sensitive "PAID" counts as paid; any other status reads as unpaid.
 */
package com.welsalia.common.data.bean

/**
 * Status of a pay order: "UNPAID" or "PAID".
 */
data class OrderStatusWithOutTokenResp(
    val orderNo: String,
    val status: String,
) {
    fun isPaid(): Boolean = status == "PAID"
}
