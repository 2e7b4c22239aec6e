/*
 * Starts Koin during onCreate with a common module and any modules a subclass adds. The common
 * module provides one API instance, built on the auth interceptor, and the library's view models.
 * The AhzyLib facade then resolves the API and the Application from Koin, so it can only be used
 * after onCreate has run. onCreate also starts an audit refresh in the background.
 */
package com.welsalia.common

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import auth.AuthInterceptor
import com.welsalia.base.net.BaseRetrofitProvider
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.contactus.ContactUsViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AdAuditManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import java.lang.ref.WeakReference

/**
 * The app's Application base: starts Koin with the library's module and the app's own
 * [appModules], and reads the audit switch from the backend. The backend address is
 * config.ApiConfig.API_DOMAIN, read when the first request is made.
 */
open class AhzyApplication : Application() {

    /**
     * Reads the debuggable flag of the installed build, so the answer follows the build type, not
     * any runtime setting.
     */
    val isDebug: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * getLongVersionCode returns the full long code on every API level, not just the low int part.
     */
    val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

    /** The app's id on the maker's platform, sent with analytics. */
    open fun getZyAppId(): String = packageName

    /**
     * Added after the common module in the same startKoin call.
     */
    open fun appModules(): List<Module> = emptyList()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@AhzyApplication)
            // androidContext has to come first, because androidApplication() in the module
            // definitions depends on it.
            modules(listOf(commonModule()) + appModules())
        }
        // runCatching swallows any failure, so a failed audit refresh never reaches startup; it
        // runs on IO off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { AdAuditManager.refresh() }
        }
    }

    private fun commonModule() = module {
        // single: one API instance per process, created on first lookup, which is also when the
        // base URL is read.
        single {
            object : BaseRetrofitProvider() {
                override fun interceptors() = listOf(AuthInterceptor())
            }.genRetrofitClient().create(AhzyApi::class.java)
        }
        // The Bundle comes from the caller's parameters. Each new instance replaces the weak
        // reference in AhzyLib, so closeWxLoading reaches the newest one.
        viewModel { (bundle: Bundle) -> WeChatLoginViewModel(androidApplication(), bundle).also { AhzyLib.loginViewModel = WeakReference(it) } }
        viewModel { AhzyViewModel(androidApplication()) }
        // get() resolves the API single defined above.
        viewModel { FeedbackViewModel(androidApplication(), get()) }
        viewModel { ContactUsViewModel() }
        viewModel { AhzyVipViewModel(androidApplication()) }
    }
}
