package com.welsalia.word

import auth.AuthManager
import com.welsalia.common.AhzyApplication
import com.welsalia.word.data.net.NetConfig
import org.koin.core.module.Module

open class App : AhzyApplication() {

    override fun appModules(): List<Module> = listOf(appModule)

    override fun onCreate() {
        // Sent with every document server call. The value is read (toString) per request, so it
        // follows login and logout; logged out it is empty and the server answers 401.
        NetConfig.COMMON_HEADERS = mapOf("Authorization" to object : Any() {
            override fun toString() = AuthManager.getTokenInfo(this@App)?.let { "Bearer " + it.finalToken() }.orEmpty()
        })
        super.onCreate()
    }
}
