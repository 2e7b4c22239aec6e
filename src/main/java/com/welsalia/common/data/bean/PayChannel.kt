/*
 * LibConfig.enabledPayChannels holds a subset of these values, and by default only WEPAY and
 * ALIPAY.
 */
package com.welsalia.common.data.bean

/**
 * WEPAY and ALIPAY are the channels the user picks; the FUIOU and HUIFU ones are providers that
 * carry them when available.
 */
enum class PayChannel {
    WEPAY,
    ALIPAY,
    FUIOU_WEPAY,
    FUIOU_ALIPAY,
    HUIFU_WEPAY,
    HUIFU_ALIPAY,
}
