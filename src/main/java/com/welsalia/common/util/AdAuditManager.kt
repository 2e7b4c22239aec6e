/*
 * Keeps the backend's auditing flag, false until refresh succeeds. A failing refresh throws and
 * keeps the previous value.
 */
package com.welsalia.common.util

import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.unwrap
import org.koin.core.context.GlobalContext

/**
 * Store-review (audit) mode, as the backend's app config says; off until the config is read.
 */
object AdAuditManager {

    /**
     * Volatile, so a value set by refresh is seen on other threads.
     */
    @Volatile
    private var auditing = false

    fun isAuditing(): Boolean = auditing

    /** Reads the app config from the backend. */
    suspend fun refresh() {
        val api: AhzyApi = GlobalContext.get().get()
        auditing = api.getConfig().unwrap().auditing
    }
}
