/*
 * Starts the shared application base with this app's Koin definitions.
 */
package com.welsalia.word

import com.welsalia.common.AhzyApplication
import org.koin.core.module.Module

open class App : AhzyApplication() {

    override fun appModules(): List<Module> = listOf(appModule)
}
