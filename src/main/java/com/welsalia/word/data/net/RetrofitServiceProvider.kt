/*
 * Supplies MainApi from a Retrofit client that the base provider builds with header and auth
 * interceptors.
 */
package com.welsalia.word.data.net

import auth.AuthInterceptor
import com.welsalia.base.net.BaseRetrofitProvider

class RetrofitServiceProvider : BaseRetrofitProvider() {

    /**
     * COMMON_HEADERS is read each time this runs, so a reassignment reaches only interceptors made
     * afterwards.
     */
    override fun interceptors() = listOf(HeaderParamsInterceptor(NetConfig.COMMON_HEADERS), AuthInterceptor())

    val mainApi: MainApi
        get() = super.genRetrofitClient()
            .create(MainApi::class.java)

}
