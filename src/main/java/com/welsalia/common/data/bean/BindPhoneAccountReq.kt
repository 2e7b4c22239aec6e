/*
 * Carries two user IDs and a type string; only type can be reassigned.
 */
package com.welsalia.common.data.bean

data class BindPhoneAccountReq(
    val thirdAppUserId: Long,
    val phoneAppUserId: Long,
    var type: String,
)
