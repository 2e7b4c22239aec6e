package com.welsalia.common.data.bean

/**
 * The signed-in user as the backend returns it. mStatus is the VIP flag.
 */
data class User(
    val id: Long,
    val nickName: String? = null,
    val username: String? = null,
    val avatarUrl: String? = null,
    val mStatus: Boolean? = null,
    val vipExpireTime: Long? = null,
)
