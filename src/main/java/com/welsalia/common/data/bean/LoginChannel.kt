/*
 * Declaration order also sets the default order of LibConfig.loginChannels.
 */
package com.welsalia.common.data.bean

/**
 * Names are sent to the backend as the login channel.
 */
enum class LoginChannel {
    WECHAT,
    QQ,
    HUAWEI,
}
