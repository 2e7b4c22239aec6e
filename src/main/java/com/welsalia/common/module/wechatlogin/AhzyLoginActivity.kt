/*
 * Provides an abstract login screen that fills its view model with the app's label and icon,
 * installs the login and bind callbacks, and turns each outcome into a toast and a finish with
 * success or failure. onCreate2 installs every callback before the view model can trigger one. A
 * chosen channel first shows an agreement dialog, QQ and Huawei hand off to AhzyLib, and all
 * results go through loginResultCallback. The companion checks login state and, when logged out,
 * starts the login activity through a headless fragment's result launcher, running success or
 * failure from the returned code. LoginResultLauncherLifecycleObserver does the same through an
 * ActivityResultRegistry and holds one pending callback pair at a time.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.util.AppNavigator
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.policy.PolicyTextBuilder

import config.ApiConfig

import event.EventAction

import logging.AppLogger

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.koin.core.parameter.parametersOf

import statusbar.StatusBarHelper

import toast.ToastHelper

import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the binding type and the agreement TextView; the view model type is fixed to
 * WeChatLoginViewModel.
 */
abstract class AhzyLoginActivity<VB : ViewDataBinding> : BaseVMActivity<VB, WeChatLoginViewModel>() {

    /**
     * Koin resolves the view model lazily, with the launching intent's extras as its parameter and
     * an empty Bundle when there are none, so the parameter is never null and extras put by
     * launchLoginForResult reach it.
     */
    private val mViewModel: WeChatLoginViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }

    override fun getViewModel(): WeChatLoginViewModel {
        return mViewModel
    }

    /**
     * Returning false keeps the base class from applying its own status bar, since onCreate2 sets
     * a transparent, light one itself.
     */
    override fun useDefaultStatusBar(): Boolean {
        return false
    }

    /**
     * 返回用于展示用户协议和隐私政策的 TextView
     */
    abstract fun getAgreementTextView(): TextView

    /**
     * LinkMovementMethod is needed for taps on the link spans to be handled, and the text is reset
     * first so a second call does not append the sentence twice.
     */
    open fun initAgreementText() {
        getAgreementTextView().apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = ""
            append("我已阅读并同意")
            append(PolicyTextBuilder.buildLinkText(this@AhzyLoginActivity, "《用户协议》", ApiConfig.userUrl, null))
            append("和")
            append(PolicyTextBuilder.buildLinkText(this@AhzyLoginActivity, "《隐私政策》", ApiConfig.privacyUrl, null))
        }
    }

    /**
     * Defaults to the application's declared icon; subclasses may return another drawable.
     */
    @DrawableRes
    open fun getAppIconRes(): Int {
        return applicationInfo.icon
    }

    /**
     * 返回登录界面展示的应用名称，获取失败时返回空字符串
     */
    open fun getAppName(): String {
        // Any failure during the label lookup is printed and yields an empty string, which then
        // becomes the hint value.
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Subclasses that override must call super, otherwise no view model callback is set and
     * choosing a channel does nothing.
     */
    @CallSuper
    override fun onCreate2(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparentStatusBar(this)

        StatusBarHelper.setLightStatusBar(this)

        // Giving the binding a lifecycle owner lets LiveData bound in the layout refresh the
        // views, which the hint and icon values set next rely on.
        getBinding().lifecycleOwner = this

        getViewModel().hint.value = getAppName()
        getViewModel().wxResId.value = getAppIconRes()

        // Choosing a channel does not log in at once: the dialog's agree action, as wired here,
        // marks the agreement accepted and then calls loginByChannel with the same channel.
        getViewModel().onChannelSelectedCallback = { channel ->
            UserAgreementDialog().show(this, onAgreeClick = {
                getViewModel().isAgreeUserAgreement.value = true
                getViewModel().loginByChannel(channel)// 同意协议后接着进行登录
            })
        }

        // Every result first closes the loading shown by AhzyLib. On success an EventAction goes
        // to the default EventBus before the page finishes; on failure a toast is chosen by error
        // code and the page finishes with failure.
        getViewModel().loginResultCallback = { success, user, errorCode, errorMsg ->
            AhzyLib.closeWxLoading()
            if (success) {
                EventBus.getDefault().post(EventAction())
                AppNavigator.finishWithSuccess(this)
            } else {
                when (errorCode) {
                    10001 -> {
                        ToastHelper.showToast(this, "插件未注册")
                    }
                    10002 -> {
                        ToastHelper.showToast(this, "请先安装应用")
                    }
                    10003 -> {
                        ToastHelper.showToast(this, "用户已取消")
                    }
                    10005 -> {
                        // For this code the message passed in is preferred, and the fixed text is
                        // used only when errorMsg is null.
                        ToastHelper.showToast(this, errorMsg ?: "账号已被绑定过")
                    }
                    else -> {
                        // Unlisted codes get a generic message whose verb follows isBind; with
                        // isBind true the toast names binding rather than login.
                        ToastHelper.showToast(this, (if (getViewModel().isBind) "绑定" else "登录") + "失败，请稍后再试")
                    }
                }
                // Runs after whichever toast was shown, so every failure code, user cancel
                // included, closes the page.
                AppNavigator.finishWithFailure(this)
            }
        }

        // isBind chooses between binding QQ to the current account and logging in with it; both
        // paths pass their result to loginResultCallback so handling stays in one place.
        getViewModel().qqLoginCallback = {
            if (getViewModel().isBind) {
                AhzyLib.bindQQ(this) { success, user, errorCode, errorMsg ->
                    getViewModel().loginResultCallback?.invoke(success, user, errorCode, errorMsg)
                }
            } else {
                AhzyLib.loginQQ(this) { success, user, errorCode, errorMsg ->
                    getViewModel().loginResultCallback?.invoke(success, user, errorCode, errorMsg)
                }
            }
        }

        // Huawei follows the same bind-or-login split and the same result routing as QQ.
        getViewModel().huaweiLoginCallback = {
            if (getViewModel().isBind) {
                AhzyLib.bindHuawei(this) { success, user, errorCode, errorMsg ->
                    getViewModel().loginResultCallback?.invoke(success, user, errorCode, errorMsg)
                }
            } else {
                AhzyLib.loginHuawei(this) { success, user, errorCode, errorMsg ->
                    getViewModel().loginResultCallback?.invoke(success, user, errorCode, errorMsg)
                }
            }
        }

        // Built after the view model setup; overriding initAgreementText changes only this step.
        initAgreementText()
    }

    /**
     * The View parameter is unused; the signature has the shape a layout onClick handler needs.
     */
    fun onClickBack(view: View) {
        closePage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call keeps the framework's default result dispatch before the SDKs see the
        // result.
        super.onActivityResult(requestCode, resultCode, data)
        // 转发给第三方登录 SDK 处理回调
        // Both SDKs receive every result; neither call is skipped based on requestCode here.
        AhzyLib.onHuaweiActivityResult(requestCode, resultCode, data)
        AhzyLib.onQQActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * 检查登录，如果没有登录拉起登录，并在登录成功后执行登录后要做的逻辑
         * @param extras 需要传递给登录页的数据
         */
        @Deprecated("It is recommended to use other methods that do not require the LoginResultLauncherLifecycleObserver parameter.")
        fun requireLoginWithObserver(
            observer: LoginResultLauncherLifecycleObserver,
            context: Context,
            needLoginToastMsg: String? = "请登录后使用该功能~",
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            // When already logged in, successCallback runs at once and synchronously, with no
            // toast and no page.
            if (!AhzyLib.isLoggedIn(context)) {
                if (needLoginToastMsg != null) {
                    ToastHelper.showToast(context, needLoginToastMsg)
                }
                // A configured proxy may supply another login activity; WeChatLoginActivity is the
                // default.
                val loginClass = AhzyLib.config.loginActivityProxy?.getLoginActivityClass()
                    ?: WeChatLoginActivity::class.java
                // If the observer already waits on a result, this launch is only logged and the
                // new callbacks never run.
                observer.launchLogin(
                    context,
                    loginClass,
                    successCallback = successCallback,
                    failCallback = failCallback,
                    extras = extras,
                )
            } else {
                successCallback.invoke()
            }
        }

        /**
         * 检查登录，如果没有登录拉起登录，并在登录成功后执行登录后要做的逻辑
         * @param extras 需要传递给登录页的数据
         */
        fun requireLoginFromActivity(
            activity: FragmentActivity,
            needLoginToastMsg: String? = "请登录后使用该功能~",
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            // Passing null as needLoginToastMsg suppresses the toast but still launches login.
            if (!AhzyLib.isLoggedIn(activity)) {
                if (needLoginToastMsg != null) {
                    ToastHelper.showToast(activity, needLoginToastMsg)
                }
                launchLoginForResult(
                    activity,
                    activity.supportFragmentManager,
                    extras = extras,
                    failCallback = failCallback,
                    successCallback = successCallback,
                )
            } else {
                successCallback.invoke()// 已登录直接调用
            }
        }

        /**
         * Uses childFragmentManager so the helper fragment belongs to this fragment;
         * requireContext throws if the fragment is not attached, so call it only while attached.
         */
        fun requireLoginFromFragment(
            fragment: Fragment,
            needLoginToastMsg: String? = "请登录后使用该功能~",
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            if (!AhzyLib.isLoggedIn(fragment.requireContext())) {
                if (needLoginToastMsg != null) {
                    ToastHelper.showToast(fragment, needLoginToastMsg)
                }
                launchLoginForResult(
                    fragment.requireContext(),
                    fragment.childFragmentManager,
                    extras = extras,
                    failCallback = failCallback,
                    successCallback = successCallback,
                )
            } else {
                successCallback.invoke()// 已登录直接调用
            }
        }

        /**
         * A fresh headless fragment is added only to own an activity result registration, so
         * callers need no launcher registered in advance.
         */
        fun launchLoginForResult(
            context: Context,// 启动用
            fragmentManager: FragmentManager,
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            // commit is asynchronous, so the fragment is not yet created when
            // registerForActivityResult runs, which is the state in which registration is allowed.
            val fragment = Fragment()
            fragmentManager.beginTransaction().apply {
                add(fragment, "loginActivityResultFragment")
            }.commit()

            val resultLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                handleLoginResult(
                    fragment,
                    fragmentManager,
                    successCallback,
                    failCallback,
                    activityResult
                )
            }

            // The launch waits until the fragment reaches CREATED, because a launcher can be
            // launched only once its owner is created.
            fragment.lifecycleScope.launchWhenCreated {
                val loginActivityProxy = AhzyLib.config.loginActivityProxy
                val clazz = loginActivityProxy?.getLoginActivityClass()
                    ?: WeChatLoginActivity::class.java
                val intent = Intent(context, clazz)
                // All three channels are always offered on this path; there is no parameter to
                // narrow the list.
                val loginTypeList = listOf(
                    LoginChannel.WECHAT,
                    LoginChannel.QQ,
                    LoginChannel.HUAWEI
                )
                intent.putStringArrayListExtra(
                    "login_channel_list",
                    ArrayList(loginTypeList.map { it.name })
                )
                // Extras are merged after the channel list, so an extras entry named
                // "login_channel_list" would replace the three channels.
                if (extras != null) {
                    intent.putExtras(extras)
                }
                resultLauncher.launch(intent)
            }
        }

        private fun handleLoginResult(
            fragment: Fragment,
            fragmentManager: FragmentManager,
            successCallback: () -> Unit,
            failCallback: (() -> Unit)?,
            activityResult: ActivityResult
        ) {
            // The helper fragment is removed before the callbacks run, and removal is skipped when
            // it is no longer added.
            if (fragment.isAdded) {
                fragmentManager.beginTransaction().apply {
                    remove(fragment)
                }.commit()
            }

            // Any code other than RESULT_OK, RESULT_CANCELED from a back press included, counts as
            // failure.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                successCallback.invoke()
            } else {
                failCallback?.invoke()
            }
        }
    }

    /**
     * 通过 ActivityResultRegistry 拉起登录页，并回调登录结果
     */
    class LoginResultLauncherLifecycleObserver(private val mActivityResultRegistry: ActivityResultRegistry) :
        DefaultLifecycleObserver {

        /**
         * A non-null successCallback also marks a launch that is still waiting for its result.
         */
        private var successCallback: (() -> Unit)? = null
        private var failCallback: (() -> Unit)? = null

        /**
         * Assigned in onCreate, so the observer must be added to a lifecycle that has reached
         * onCreate before launchLogin, or reading it throws.
         */
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            // The key includes the owner's string form, so different owners register separate
            // entries in a shared registry.
            mGetResultLauncher = mActivityResultRegistry.register(
                "${AhzyLoginActivity::class.java.simpleName}${owner}",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                // Here this is the observer, whose stored callbacks dispatchLoginResult reads.
                dispatchLoginResult(this, it)
            }
        }

        fun launchLogin(
            context: Context,// 启动用
            loginClass: Class<out Activity>,
            successCallback: () -> Unit,
            failCallback: (() -> Unit)? = null,// 如果需要对失败再进行额外处理
            loginTypeList: List<LoginChannel> = listOf(
                LoginChannel.WECHAT,
                LoginChannel.QQ,
                LoginChannel.HUAWEI
            ),
            extras: Bundle? = null,
        ) {
            // An empty list throws instead of opening a page with no channels.
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }

            // A second call while a result is pending returns after logging; its callbacks are
            // never stored.
            if (this.successCallback != null) {
                AppLogger.log("please wait for the login result")
                return
            }

            this.successCallback = successCallback
            this.failCallback = failCallback

            val intent = Intent(context, loginClass)
            intent.putStringArrayListExtra(
                "login_channel_list",
                ArrayList(loginTypeList.map { it.name })
            )
            if (extras != null) {
                intent.putExtras(extras)
            }
            mGetResultLauncher.launch(intent)
        }

        companion object {
            private fun dispatchLoginResult(
                observer: LoginResultLauncherLifecycleObserver,
                activityResult: ActivityResult
            ) {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    observer.successCallback?.invoke()
                } else {
                    observer.failCallback?.invoke()
                }

                // Clearing both callbacks after dispatch ends the pending state and lets
                // launchLogin accept the next request, even when failCallback was null.
                observer.successCallback = null
                observer.failCallback = null
            }
        }
    }
}
