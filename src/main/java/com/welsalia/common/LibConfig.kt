/*
 * Holds the options an app sets once to shape the library's login, VIP and payment pages, and
 * declares the hook through which an app supplies its own login screen. loginChannels starts with
 * every LoginChannel in declaration order, and enabledPayChannels starts with WEPAY and ALIPAY.
 * Both are val, so an app changes them by adding or removing entries, never by assigning a new
 * collection.
 */
package com.welsalia.common

import android.app.Activity
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.PayChannel

/**
 * Settings of the library, set by the app at start (AhzyLib.config).
 */
class LibConfig {
    /** Replaces the library's login page when set. */
    var loginActivityProxy: LoginActivityProxy? = null

    /** Status-bar colour of the library pages; null means white. */
    var statusBarColor: Int? = null

    /** Dark status-bar icons (a light bar) on the library pages. */
    var useLightStatusBar: Boolean = true

    /** Class name of the app's own VIP page, opened instead of the one asked for. */
    var customVipFragment: String? = null

    /** The login channels the app offers. */
    val loginChannels: MutableList<LoginChannel> = LoginChannel.values().toMutableList()

    /** The pay channels the backend accepts; the FUIOU and HUIFU providers are used when listed. */
    val enabledPayChannels: MutableSet<PayChannel> = mutableSetOf(PayChannel.WEPAY, PayChannel.ALIPAY)

    /** The Huifu cashier mini program (HUIFU_WEPAY). */
    var huifuMiniAppOriginId: String = ""
    var huifuMiniAppPath: String = ""
}

/**
 * An app-provided login page and its launchers.
 */
interface LoginActivityProxy {
    fun getLoginActivityClass(): Class<out Activity>

    /**
     * All three launchers receive the channels to offer as a list. The any parameter is untyped,
     * so an implementation has to check its runtime type before starting a page from it.
     */
    fun launchLogin(any: Any, loginTypeList: List<LoginChannel>)

    fun startLoginFlow(any: Any, loginTypeList: List<LoginChannel>)

    fun startLoginInNewTask(any: Any, loginTypeList: List<LoginChannel>)
}
