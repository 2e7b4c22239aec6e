/*
 * Adds each entry of a fixed map as a request header on every OkHttp call before passing the call
 * on. intercept hands the request to processToHeader, which copies it, appends one header per key
 * using the value's toString, and builds the copy through buildRequest.
 */
package com.welsalia.word.data.net

import android.annotation.SuppressLint
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 将 mNetParas 中的参数逐个添加为请求头
 */
class HeaderParamsInterceptor(private val mNetParas: Map<String, Any>) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(processToHeader(chain.request()))
    }

    @SuppressLint("SuspiciousIndentation")
    @Throws(IOException::class)
    private fun processToHeader(request: Request): Request {
        val builder = request.newBuilder()
        try {
            for (headerKey in mNetParas.keys) {
                // addHeader appends, so a header name the request already carries is sent twice
                // rather than replaced.
                builder.addHeader(headerKey, mNetParas[headerKey].toString())
            }
            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as OkHttp rejecting a header name or value with illegal
            // characters, is rethrown as IOException so the call fails through OkHttp's normal
            // error path.
            throw IOException("make header fail-->" + e.message)
        }
    }

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }
}
