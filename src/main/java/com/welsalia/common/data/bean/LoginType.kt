/*
 * Mirrors LoginChannel value for value, but is used for analytics reporting.
 */
package com.welsalia.common.data.bean

/**
 * How the user logged in, as reported to analytics (lower-cased).
 */
enum class LoginType {
    WECHAT,
    QQ,
    HUAWEI,
}
