package com.welsalia.common.data.bean

/**
 * A VIP product. realPrice is what is charged; an Alipay renewal good is sold as an Alipay
 * agreement (renewalScene "0": sign first, then the backend charges).
 */
data class GoodInfo(
    val id: Long,
    val name: String? = null,
    val realPrice: Double = 0.0,
    val discountPrice: Double? = null,
    val originalPrice: Double? = null,
    val isAlipayRenewal: Boolean = false,
    val renewalScene: String? = null,
    val angleCopy: String? = null,
    val bottomCopy: String? = null,
    val vipDays: Int? = null,
)
