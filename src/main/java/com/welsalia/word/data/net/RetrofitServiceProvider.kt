package com.welsalia.word.data.net

import y.g_2 as BaseRetrofitProvider

class RetrofitServiceProvider : BaseRetrofitProvider() {

    /**
     * The getter runs on every read, so each access calls genRetrofitClient again.
     */
    val mainApi1: MainApi
        get() = super.genRetrofitClient()
            .g(MainApi::class.java)

}
