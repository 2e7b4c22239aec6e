/*
 * Base view model whose inner ErrorHandler recovers from HTTP failures: handle returns true only
 * when a 401 or 424 leads to a token-refresh retry.
 */
package com.welsalia.common.module.base2

import android.app.Application
import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.base.coroutine.Coroutine
import com.welsalia.common.AhzyLib
import com.welsalia.common.common.AuthTokenStore
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import t.a_2

/**
 * 基础ViewModel
 */
abstract class AhzyViewModel2 : BaseViewModel2() {

    /**
     * 错误统一处理者
     */
    inner class ErrorHandler(
        private val app: Application,
        private val coroutine: Coroutine
    ) {
        suspend fun handle(e: Throwable): Boolean {
            // Anything that is not a Retrofit HttpException is left unhandled.
            val httpException = e as? HttpException ?: return false
            when (httpException.code()) {
                401 -> {
                    // token 过期
                    AhzyLib.clearLoginState(app)

                    // Login state is already cleared here, so a 401 that cannot be refreshed still
                    // logs the user out.
                    if (!canRefreshToken()) return false

                    retryAfterRefresh(coroutine)

                    setStateNormal()

                    return true
                }

                424 -> {
                    // token 过期
                    val authToken = AuthTokenStore.getAuthToken(app) ?: return false
                    val refreshToken = authToken.refresh_token

                    // 刷新token
                    AhzyLib.refreshAuthToken(app, refreshToken) ?: return false

                    coroutine.restart()

                    return true
                }

                else -> {
                    // Other codes post to the default EventBus only in the test environment with
                    // test mode on.
                    if (AhzyLib.getEnvironment(app) == "test" && isTestMode()) {
                        EventBus.getDefault().post(a_2.a(httpException))
                    }
                }
            }

            return false
        }

    }
}
