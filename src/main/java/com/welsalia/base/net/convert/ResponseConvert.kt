package com.welsalia.base.net.convert

/**
 * Marks an API call whose answer is the server's whole {code, msg, data} envelope; the provider's
 * Gson converter turns it into the declared return type as it is, so callers read code themselves.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseConvert
