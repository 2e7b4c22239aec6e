/*
 * Attaches a bearer token to each outgoing OkHttp request when a token is stored, then passes the
 * response's Date header to TimeCalibrator before returning the response unchanged.
 */
package auth

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.context.GlobalContext
import servertime.TimeCalibrator

/**
 * Sends the signed-in user's token with every backend request, and hands the server's clock from
 * each answer to TimeCalibrator.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The Application is looked up in Koin's global context on every call, so Koin must be
        // started before the first request goes out.
        val app: Application = GlobalContext.get().get()
        val token = AuthManager.getTokenInfo(app)?.finalToken()
        val request = if (token == null) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        val response = chain.proceed(request)
        response.headers.getDate("Date")?.let { TimeCalibrator.update(it.time) }
        return response
    }
}
