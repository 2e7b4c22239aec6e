/*
 * Holds the login screen's state and sends a tapped channel to its login path. The channel list
 * comes from the launch bundle and is filtered by AhzyLib. A tap proceeds only once the agreement
 * toggle is on; otherwise the host is told which channel was chosen. WeChat login is done here
 * through AhzyLib, while QQ and Huawei are handed to host-supplied callbacks that must call the
 * given function to hide the loading state.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

open class WeChatLoginViewModel(app: Application, bundle: Bundle) : AhzyViewModel(app) {

    /**
     * Set once in init; contains only channels that AhzyLib reports as enabled, in the order they
     * were passed.
     */
    val loginChannels: List<LoginChannel>

    /**
     * Receives the success flag, user, code and message from the WeChat login or bind call.
     */
    var loginResultCallback: ((Boolean, User?, Int?, String?) -> Unit)? = null
    /**
     * The host does the sign-in and calls the passed function when finished; until then the
     * loading state stays shown.
     */
    var huaweiLoginCallback: ((() -> Unit) -> Unit)? = null
    var qqLoginCallback: ((() -> Unit) -> Unit)? = null
    /**
     * Called instead of logging in when the agreement toggle is off, so the host can ask for
     * consent first.
     */
    var onChannelSelectedCallback: ((LoginChannel) -> Unit)? = null

    val isAgreeUserAgreement = MutableLiveData<Boolean>(false)

    val hint = MutableLiveData<String>("")

    val isBind = bundle.getBoolean("login_bind", false)

    @DrawableRes
    val wxResId = MutableLiveData<Int>()

    init {
        // Throws if the login_channel_list extra is missing, and valueOf throws on a name that is
        // not a LoginChannel constant.
        loginChannels = bundle.getStringArrayList("login_channel_list")!!
            .map { LoginChannel.valueOf(it) }
            .filter { AhzyLib.isLoginChannelEnabled(it) }
    }

    fun onAgreementToggleClick(view: View) {
        // The starting value is false, so the non-null assertion holds and each tap flips the
        // flag.
        isAgreeUserAgreement.value = !isAgreeUserAgreement.value!!
    }

    /**
     * Records the login time before dispatching; channels other than these three do nothing after
     * that.
     */
    open fun loginByChannel(loginChannel: LoginChannel) {
        AhzyLib.recordLoginTime()
        when (loginChannel) {
            LoginChannel.WECHAT -> loginWithWeChat()
            LoginChannel.QQ -> loginWithQq()
            LoginChannel.HUAWEI -> loginWithHuawei()
            else -> {}
        }
    }

    fun onChannelClick(loginChannel: LoginChannel) {
        // Only an explicit true passes, so a null value is treated as not agreed.
        if (isAgreeUserAgreement.value == true) {
            loginByChannel(loginChannel)
        } else {
            onChannelSelectedCallback?.invoke(loginChannel)
        }
    }

    fun loginWithWeChat() {
        showLoading()
        // isBind comes from the launch extras: true only when opened through launchLogin's own
        // start path.
        if (isBind) {
            AhzyLib.bindWeChat { isSuccess, user, code, msg ->
                hideLoading()
                loginResultCallback?.invoke(isSuccess, user, code, msg)
            }
        } else {
            AhzyLib.loginByWeChat { isSuccess, user, code, msg ->
                hideLoading()
                loginResultCallback?.invoke(isSuccess, user, code, msg)
            }
        }
    }

    fun loginWithQq() {
        showLoading()
        qqLoginCallback?.invoke {
            hideLoading()
        }
    }

    fun loginWithHuawei() {
        showLoading()
        huaweiLoginCallback?.invoke {
            hideLoading()
        }
    }
}
