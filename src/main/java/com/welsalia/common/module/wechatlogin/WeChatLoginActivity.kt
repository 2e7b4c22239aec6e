/*
 * Hosts the login screen and offers three entry points that open it. Each entry point rejects an
 * empty channel list, then either defers to the configured loginActivityProxy or starts this
 * activity with the channel names as extras. The extras it sets are what WeChatLoginViewModel
 * reads back, so the keys and the name-based encoding must stay in step with that class.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.databinding.ActivityWechatLoginBinding

class WeChatLoginActivity : AhzyLoginActivity<ActivityWechatLoginBinding>() {

    /**
     * Gives the base login activity the view that shows the agreement text.
     */
    override fun getAgreementTextView(): TextView {
        return mViewBinding.tvUser
    }

    companion object LoginLauncher {
        /**
         * Every launch path uses this request code, so a caller can match the result to the login
         * screen.
         */
        const val REQUEST_CODE = 1102

        /**
         * Sets login_bind to true, which makes the view model bind a WeChat account instead of
         * logging in. The proxy is used only when directInvoke is false, so passing true forces
         * this activity even when a proxy exists.
         */
        @Throws(Exception::class)
        fun launchLogin(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI),
            directInvoke: Boolean = false
        ) {
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }
            if (!directInvoke && AhzyLib.config.loginActivityProxy != null) {
                AhzyLib.config.loginActivityProxy!!.launchLogin(any, loginTypeList)
            } else {
                // Channels travel as enum names, and the view model turns them back with valueOf,
                // so renaming an enum constant changes what the screen can decode.
                PageLauncher.from(any).requestCode(REQUEST_CODE)
                    .putExtra("login_bind", true)
                    .putExtra("login_channel_list", loginTypeList.map { it.name })
                    .startActivity(WeChatLoginActivity::class.java)
            }
        }

        /**
         * Same checks as launchLogin but without login_bind, so isBind reads false and WeChat runs
         * a normal login; there is no directInvoke switch here.
         */
        fun startLoginFlow(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)
        ) {
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }
            if (AhzyLib.config.loginActivityProxy != null) {
                AhzyLib.config.loginActivityProxy!!.startLoginFlow(any, loginTypeList)
            } else {
                PageLauncher.from(any).requestCode(REQUEST_CODE)
                    .putExtra("login_channel_list", loginTypeList.map { it.name })
                    .startActivity(WeChatLoginActivity::class.java)
            }
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK to the launch and leaves out login_bind, so WeChat runs a
         * normal login.
         */
        fun startLoginInNewTask(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)
        ) {
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }
            if (AhzyLib.config.loginActivityProxy != null) {
                AhzyLib.config.loginActivityProxy!!.startLoginInNewTask(any, loginTypeList)
            } else {
                PageLauncher.from(any).requestCode(REQUEST_CODE)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("login_channel_list", loginTypeList.map { it.name })
                    .startActivity(WeChatLoginActivity::class.java)
            }
        }
    }

    /**
     * Hands the page and view model to the data-binding layout after the base setup, so the
     * layout's click handlers can reach them.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = getViewModel()
    }
}
