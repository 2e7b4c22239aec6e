/*
 * Gives app code one entry point over the login, payment, contact and share features. The token
 * and the signed-in user are kept in AuthManager's preferences, the user as JSON under "user".
 * Login and bind obtain a code through the channel's sign-in and send it to the backend. Payment
 * creates an order, waits for the pay provider, then trusts only the backend's order status.
 * Backend calls run on IO through an API instance resolved from Koin. The coroutines run in a
 * MainScope, so callbacks arrive on the main thread.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import auth.AuthManager
import com.google.gson.Gson
import com.welsalia.common.data.bean.AlipaySignReq
import com.welsalia.common.data.bean.CreateOrderReq
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.OrderResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.ApiException
import com.welsalia.common.net.unwrap
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.huifuwepay.HuifuWxPayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.core.context.GlobalContext
import payment.PayService
import standin.BillingStandIn
import standin.ShareStandIn
import standin.SignInStandIn
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

/**
 * The library facade: login state and the signed-in user (cached from the backend), login and
 * bind through WeChat/QQ/Huawei, VIP purchase, contact e-mail and link sharing. Callbacks run on
 * the main thread.
 */
object AhzyLib {

    /**
     * Preference key of the cached user JSON, read by getUser and written by saveUser.
     */
    private const val KEY_USER = "user"
    /**
     * Preference key of the last login time in epoch milliseconds, written by recordLoginTime.
     */
    private const val KEY_LOGIN_TIME = "last_login_time"

    /** The error codes the login page turns into messages. */
    private const val CODE_NOT_INSTALLED = 10002
    private const val CODE_CANCELLED = 10003
    private const val CODE_ALREADY_BOUND = 10005

    /**
     * Read by isLoginChannelEnabled and, for the HUIFU_WEPAY channel, by the payment step.
     */
    val config = LibConfig()

    /**
     * Never cancelled here, so a launched job outlives the page that started it, and its callback
     * still runs on the main thread.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Resolved from Koin on each access, so the application's startKoin must have run before any
     * call that reaches the backend.
     */
    private val api: AhzyApi
        get() = GlobalContext.get().get()

    private val app: Application
        get() = GlobalContext.get().get()

    /**
     * Logged in means AuthManager holds token info; the cached user plays no part.
     */
    fun isLoggedIn(context: Context): Boolean = AuthManager.getTokenInfo(context) != null

    /**
     * Returns null when no one is signed in, when no user is cached, or when the JSON no longer
     * parses. It never calls the backend.
     */
    fun getUser(context: Context): User? {
        if (!isLoggedIn(context)) return null
        val json = AuthManager.getPreferences(context).getString(KEY_USER, null) ?: return null
        return runCatching { Gson().fromJson(json, User::class.java) }.getOrNull()
    }

    /**
     * True only for a cached user whose mStatus is true; no user counts as not VIP.
     */
    fun isVip(context: Context): Boolean = getUser(context)?.mStatus == true

    /** Reads the signed-in user from the backend and caches it; null when nobody is signed in. */
    suspend fun fetchUser(context: Context): User? {
        // Returns before any request when there is no token; errors from the request or from
        // unwrap go to the caller.
        if (!isLoggedIn(context)) return null
        val user = withContext(Dispatchers.IO) { api.getUser().unwrap() }
        saveUser(context, user)
        return user
    }

    private fun saveUser(context: Context, user: User) {
        // apply writes in the background, but later reads in the same process already see the new
        // value.
        AuthManager.getPreferences(context).edit().putString(KEY_USER, Gson().toJson(user)).apply()
    }

    fun isLoginChannelEnabled(channel: LoginChannel): Boolean = channel in config.loginChannels

    fun recordLoginTime() {
        // Written to the Application's preferences using wall-clock time, so a changed device
        // clock changes the value.
        AuthManager.getPreferences(app).edit().putLong(KEY_LOGIN_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * The login and bind entry points differ only in the channel and the bind flag passed to
     * signIn.
     */
    fun loginByWeChat(callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.WECHAT, false, callback)

    fun bindWeChat(callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.WECHAT, true, callback)

    fun loginQQ(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.QQ, false, callback)

    fun bindQQ(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.QQ, true, callback)

    fun loginHuawei(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.HUAWEI, false, callback)

    fun bindHuawei(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) = signIn(LoginChannel.HUAWEI, true, callback)

    /**
     * The callback gets (success, user, error code, error message). Asks the channel's app for an auth code, then logs in with it (keeping the token and the
     * user) or binds it to the signed-in user.
     */
    private fun signIn(channel: LoginChannel, bind: Boolean, callback: (Boolean, User?, Int?, String?) -> Unit) {
        SignInStandIn.authorize(channel.name) { code, failure ->
            if (code == null) {
                val errorCode = when (failure) {
                    SignInStandIn.Outcome.CANCEL -> CODE_CANCELLED
                    SignInStandIn.Outcome.NOT_INSTALLED -> CODE_NOT_INSTALLED
                    else -> null
                }
                // Failures other than cancel or not-installed reach the callback with a null error
                // code.
                callback(false, null, errorCode, null)
                return@authorize
            }
            // Launched in the MainScope, so the callback below runs on the main thread.
            scope.launch {
                try {
                    val user = withContext(Dispatchers.IO) {
                        if (bind) {
                            // Bind keeps the current token and only links the channel account to
                            // the signed-in user.
                            api.bind(LoginReq(channel.name, code)).unwrap()
                        } else {
                            val resp = api.login(LoginReq(channel.name, code)).unwrap()
                            // The token is saved before the user, so getUser, which first checks
                            // for a token, can read the user saved next.
                            AuthManager.saveToken(app, resp.token)
                            resp.user
                        }
                    }
                    // Saved for bind too, so the cached user becomes the one the backend returned
                    // after linking.
                    saveUser(app, user)
                    callback(true, user, null, null)
                } catch (e: ApiException) {
                    AppLogger.e("${channel.name} ${if (bind) "bind" else "login"} failed: ${e.code} ${e.message}")
                    // A bind refused by the backend means the account belongs to another user.
                    callback(false, null, if (bind && e.code == 400) CODE_ALREADY_BOUND else null, null)
                } catch (e: Exception) {
                    AppLogger.e("${channel.name} ${if (bind) "bind" else "login"} failed: $e")
                    // Any other failure, network errors included, reaches the callback with no
                    // code and no message.
                    callback(false, null, null, null)
                }
            }
        }
    }

    /** The login page's view model, whose loading the WeChat login shows. */
    internal var loginViewModel: WeakReference<WeChatLoginViewModel>? = null

    /** Closes the loading the WeChat login shows: the login page view model's own. */
    fun closeWxLoading() {
        // Does nothing when no login view model has been created or the one referenced has been
        // collected.
        loginViewModel?.get()?.hideLoading()
    }

    /** Hands an activity result to the Huawei sign-in, which takes only answers to its own requests. */
    fun onHuaweiActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routed by the channel name, as in signIn.
        SignInStandIn.onActivityResult(LoginChannel.HUAWEI.name, requestCode, resultCode, data)
    }

    /** Hands an activity result to the QQ sign-in, which takes only answers to its own requests. */
    fun onQQActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SignInStandIn.onActivityResult(LoginChannel.QQ.name, requestCode, resultCode, data)
    }

    /**
     * Creates an order for [goodInfo], hands it to the pay provider of [payChannel] and then asks
     * the backend whether it was paid; success (and a refreshed user) only when it was.
     */
    fun requestPay(
        activity: Activity,
        payChannel: PayChannel,
        goodInfo: GoodInfo,
        extras: Map<String, Any>?,
        callback: (success: Boolean, errCode: Int?, failMsg: String?) -> Unit
    ) {
        // Drops the order status and keeps success, error code and message.
        payOrder(activity, payChannel, goodInfo) { success, _, errCode, failMsg -> callback(success, errCode, failMsg) }
    }

    /** Like [requestPay], also handing over the order's final status. */
    fun requestReducedPay(
        activity: Activity,
        payChannel: PayChannel,
        goodInfo: GoodInfo,
        extras: Map<String, Any>?,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        // Passes the callback on unchanged, so the caller also gets the order status from
        // payOrder.
        payOrder(activity, payChannel, goodInfo, callback)
    }

    /** Pays a renewal good through Alipay, which signs the renewal agreement with the payment. */
    fun requestAlipayPaySign(
        activity: Activity,
        goodInfo: GoodInfo,
        extras: Map<String, Any>?,
        callback: (Boolean, Any?, String?) -> Unit
    ) {
        // The channel is fixed to ALIPAY; the callback gets the order status as its second value.
        payOrder(activity, PayChannel.ALIPAY, goodInfo) { success, status, _, failMsg -> callback(success, status, failMsg) }
    }

    private fun payOrder(
        activity: Activity,
        payChannel: PayChannel,
        goodInfo: GoodInfo,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        // Create the order, wait for the provider, then ask the backend. Whatever the provider
        // answers, only the backend's paid flag decides success.
        scope.launch {
            try {
                val order = withContext(Dispatchers.IO) {
                    api.createOrder(CreateOrderReq(goodInfo.id, payChannel.name)).unwrap()
                }
                payWithProvider(activity, payChannel, goodInfo, order)
                val status = withContext(Dispatchers.IO) { api.getOrderStatus(order.orderNo).unwrap() }
                if (status.isPaid()) {
                    // The user is refreshed before the success callback, so isVip read inside the
                    // callback sees the new state.
                    fetchUser(activity)
                    callback(true, status, null, null)
                } else {
                    // An unpaid order reports failure but still hands over its status.
                    callback(false, status, null, null)
                }
            } catch (e: Exception) {
                AppLogger.e("pay ${payChannel.name} failed: $e")
                // Any failure, from order creation to the status query, reaches the callback with
                // no status, code or message.
                callback(false, null, null, null)
            }
        }
    }

    /** Returns when the provider has answered, whatever the answer. */
    private suspend fun payWithProvider(activity: Activity, payChannel: PayChannel, goodInfo: GoodInfo, order: OrderResp) =
        suspendCancellableCoroutine<Unit> { cont ->
            val done = { if (cont.isActive) cont.resume(Unit) }
            // done resumes only while the continuation is active, so a provider that answers
            // twice, or after cancellation, has no effect. For HUIFU_WEPAY the name falls back
            // from the order's goodName to the good's name, then to an empty string; the amount is
            // passed as a Float.
            if (payChannel == PayChannel.HUIFU_WEPAY) {
                val service: PayService = HuifuWxPayManager
                service.startWechatPay(
                    activity, order.goodName ?: goodInfo.name.orEmpty(), order.amount.toFloat(), order.orderNo,
                    config.huifuMiniAppOriginId, config.huifuMiniAppPath, "vip"
                ) { _, _, _ -> done() }
            } else {
                // Every channel except HUIFU_WEPAY goes through BillingStandIn, keyed by the
                // channel name, with the order number and amount.
                BillingStandIn.pay(payChannel.name, order.orderNo, order.amount) { done() }
            }
        }

    /**
     * Starts an Alipay renewal agreement for the good; the callback gets the sign record id, whose
     * result [queryAlipaySignResult] reads later.
     */
    fun requestAlipaySign(
        activity: Activity,
        goodId: Long,
        realPrice: Double,
        discountPrice: Double,
        extras: Map<String, Any>?,
        callback: (Boolean, Long?, Any?, String?) -> Unit
    ) {
        // Success here means only that a sign record was created and signing was started. Whether
        // it was signed comes later from queryAlipaySignResult with the returned record id.
        scope.launch {
            try {
                val recordId = withContext(Dispatchers.IO) { api.createAlipaySign(AlipaySignReq(goodId)).unwrap().recordId }
                // The signing step's own callback is ignored; the result is read from the backend
                // instead.
                BillingStandIn.sign(recordId) {}
                callback(true, recordId, null, null)
            } catch (e: Exception) {
                AppLogger.e("alipay sign failed: $e")
                callback(false, null, null, null)
            }
        }
    }

    /** Whether the agreement was signed; a signed one refreshes the user. */
    suspend fun queryAlipaySignResult(goodInfo: GoodInfo, recordId: Long): Boolean? {
        // Takes the backend's flag as is and refreshes the cached user only when signed; request
        // errors go to the caller.
        val signed = withContext(Dispatchers.IO) { api.getAlipaySignResult(recordId).unwrap().signed }
        if (signed) fetchUser(app)
        return signed
    }

    suspend fun fetchContactEmail(): String {
        // Runs on IO; request errors go to the caller.
        return withContext(Dispatchers.IO) { api.getContact().unwrap().email }
    }

    fun shareByUrl(
        activity: Activity,
        url: String,
        title: String,
        desc: String,
        thumb: Any?,
        platform: ISharePlugin.SharePlatform
    ) {
        // The platform is passed by its enum name.
        ShareStandIn.share(url, title, desc, platform.name)
    }

    /** The distribution channel from the manifest meta-data "CHANNEL", or null. */
    fun getChannel(app: AhzyApplication): String? =
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.get("CHANNEL")?.toString()

    /** This build carries no OceanEngine attribution SDK. */
    fun getOceanEngineSdkVersion(): String = ""
}
