// Stand-in for the OAID and Shumei device-id SDKs (outside code, not served): they answer with
// no id, as on a device without those SDKs.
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
