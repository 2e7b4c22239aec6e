/*
 * Holds an account's available points and their optional expiry time.
 */
package com.welsalia.common.data.bean

data class QueryAccountPointResp(
    val availablePoint: Int, //点数
    var expireTime: String? = null //点数过期的时间
)
