/*
 * Adding a store means adding a value with its own fallback e-mail.
 */
package com.welsalia.common.data.bean

/**
 * Contact details per store; the e-mail is shown until the backend's one is loaded.
 */
enum class StoreType(val email: String) {
    ERMA("service@example.com"),
}
