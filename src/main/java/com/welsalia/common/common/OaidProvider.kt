package com.welsalia.common.common

/**
 * Advertising device ids (OAID and the Shumei device id). This build carries neither SDK, so the
 * ids are empty.
 */
object OaidProvider {

    suspend fun awaitOaid(): String = ""

    fun requestOaid(callback: (String) -> Unit) {
        callback("")
    }

    fun getSmId(): Any? = null

    fun getSmPolicyCode(): Any? = null
}
