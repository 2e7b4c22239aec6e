/*
 * Builds a Retrofit client whose OkHttp client carries the interceptors supplied by a subclass.
 * Each genRetrofitClient call makes a new OkHttpClient and reads the base URL again.
 */
package com.welsalia.base.net

import config.ApiConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of an app's API: base URL from the API_DOMAIN setting (read on every
 * build), Gson for bodies and answers, and the subclass's OkHttp interceptors.
 */
open class BaseRetrofitProvider {

    /**
     * Added to the OkHttp client in this order.
     */
    open fun interceptors(): List<Interceptor> = emptyList()

    fun genRetrofitClient(): Retrofit {
        val builder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added, so the list order is
        // the call order.
        interceptors().forEach { builder.addInterceptor(it) }
        val client = builder.build()
        // All trailing slashes are trimmed and exactly one is put back, as Retrofit needs; "api//"
        // becomes "api/" and "api" becomes "api/".
        return Retrofit.Builder()
            .baseUrl(ApiConfig.API_DOMAIN.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
