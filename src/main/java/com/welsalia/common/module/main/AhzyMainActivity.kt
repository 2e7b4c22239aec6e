/*
 * Base main-screen activity that, on create, runs an update check and then, in one coroutine, may
 * show an audit interstitial dialog before loading a search demo config. Each resume may show a
 * rating dialog. Back presses take one of two routes. When the "app_close_intercept_ad" operation
 * is enabled, an interstitial is followed by an exit-confirm dialog holding a native ad.
 * Otherwise, two presses within two seconds exit. Subclasses supply the interstitial and native
 * placement ids, and the only state kept is the last back-press time and the held rating dialog.
 */
package com.welsalia.common.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.databinding.AhzyDialogAuditAdViewBinding
import com.welsalia.common.databinding.AhzyDialogGoodCommentBinding
import com.welsalia.common.databinding.DialogAhzyAppCloseConfirmBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.util.AdAuditManager
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.ToastHelper
import util.SpUtil

abstract class AhzyMainActivity<VB : ViewBinding, VM : AhzyViewModel> : BaseVMActivity<VB, VM>(){
    /**
     * Milliseconds of the last unconfirmed back press. At 0 the first press always shows the
     * toast, since currentTimeMillis minus 0 is far above 2000.
     */
    private var lastBackPressedTime = 0L

    /**
     * Kept so showGoodCommentDialog can tell whether a rating dialog is already on screen. Each
     * new build replaces it.
     */
    private var dialog: CommonBindDialog<AhzyDialogGoodCommentBinding>? = null

    override fun isAdEnabled(): Boolean = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AhzyLib.updateVSCode()?.check(this)

        launch {
            // The audit dialog is considered only when checkAuditUser returns false and
            // AdAuditManager reports auditing. Either way the demo config load runs next in the
            // same coroutine.
            if (!AhzyLib.checkAuditUser(this@AhzyMainActivity)) {
                if (AdAuditManager.isAuditing()) {
                    showAuditInsertAd()
                }
            }

            loadDemoConfigAndShow()
        }
    }

    fun checkBdAdsLaunch(){
        // Null is passed as the filter argument. Only when the result is null or no op has
        // bdAdsLaunch set does handleNoBdAdsLaunch run; otherwise this does nothing.
        val bdLaunchTags = AhzyLib.getStoreAdvertisingEventOps(null)?.filter { it.bdAdsLaunch }
        if (bdLaunchTags.isNullOrEmpty()) {
            AhzyLib.handleNoBdAdsLaunch()
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        showGoodCommentDialog()
    }

    fun showGoodCommentDialog(){
        // onResume calls this on every return to the screen, so it stops here when the dialog is
        // showing.
        if (dialog?.isShowing() == true) return
        if (!AhzyLib.shouldShowGoodComment()) return
        dialog = bindDialog<AhzyDialogGoodCommentBinding> {
            layoutId = R.layout.ahzy_dialog_good_comment
            onBind = { binding, dismiss ->
                binding.cancel.setOnClickListener { dismiss?.dismiss() }
                binding.confirm.setOnClickListener {
                    launch {
                        // After the check completes, an auditor result sets the cached ad option's
                        // appStatus and stores a persisted flag. The dialog is dismissed whether
                        // or not the user is an auditor.
                        AhzyLib.checkGoodComment(this@AhzyMainActivity, this@AhzyMainActivity, AhzyLib.getGoodCommentParam(), 5) { isAuditor, finalAdConfig ->
                            if (isAuditor) {
                                // 用户是审核人员，更新本地缓存的广告配置中的App状态为AUDITING
                                AdAuditManager.getAdOptionInfo()?.appStatus = "AUDITING"
                                // 标记为审核用户
                                SpUtil.put(this@bindDialog, "sp_user_is_auditor_after_good_comment", true)
                            }
                            dismiss?.dismiss()
                        }
                    }
                }
            }
        }
        // show is called even when bindDialog built nothing new; the early returns above are the
        // only guard.
        dialog?.show(this@AhzyMainActivity)
    }

    private suspend fun loadDemoConfigAndShow() {
        // With no registered handler it returns before any request is made.
        val handler = AhzyLib.getSearchDemoConfigHandler() ?: return
        // runCatching swallows failures from both the request and the handler, so a network error
        // leaves the screen unchanged and the coroutine ends quietly.
        runCatching {
            val resp = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getSearchDemoConfig()
            handler.handle(this@AhzyMainActivity, resp)
        }
    }

    private fun showAuditInsertAd() {
        val app = application as AhzyApplication
        // The dialog needs both an audit material response and its insert-screen entry. Back and
        // outside touches are disabled, so only the close button dismisses it. The jump button
        // applies the material without dismissing.
        val resp = app.getAuditMaterialResp() ?: return
        val insertScreen = resp.insertScreen ?: return
        CommonBindDialog<AhzyDialogAuditAdViewBinding>().apply {
            layoutId = R.layout.ahzy_dialog_audit_ad_view
            backCancelable = false
            touchOutsideCancelable = false
            gravity = Gravity.CENTER
            animStyle = R.style.bottom_menu_animation
            onBind = { binding, dismissDialog ->
                binding.url = insertScreen.material
                binding.onClickClose = View.OnClickListener {
                    dismissDialog?.dismiss()
                }
                binding.onClickJump = View.OnClickListener {
                    app.applyAuditMaterial(this@AhzyMainActivity, insertScreen)
                }
            }
        }.show(this)
    }

    /**
     * 展示广告（带进度）
     */
    fun showAdWithProgress(
        callback: (viewProgress: Float) -> Unit
    ) {
        // Callers here ignore the progress value and treat the callback as the signal that the ad
        // step is done.
        TopOnAdHelper.showInterstitialAd(
            this@AhzyMainActivity,
            getInterstitialPlacementId(),
            callback = callback
        )
    }

    /**
     * 退出对话框
     */
    private fun showCloseConfirmDialog() {
        bindDialog<DialogAhzyAppCloseConfirmBinding> {
            layoutId = R.layout.dialog_ahzy_app_close_confirm
            touchOutsideCancelable = false
            backCancelable = false
            onBind = { binding, d ->
                // 设置原生广告
                val placementId = getNativePlacementId()
                placementId?.let { AhzyNativeAdHelper(this@AhzyMainActivity, it).showNativeAd(binding.atNativeAdView) }
                binding.onClickCancel = View.OnClickListener {
                    d?.dismiss()

                    // Cancel still shows an interstitial and then clears the "slide" tag set in
                    // onBackPressed, so the tag is only cleared once a button is used.
                    showAdWithProgress {
                        StoreAdvertisingAdIncome.clearCurrentTag()
                    }
                }
                binding.onClickConfirm = View.OnClickListener {
                    d?.dismiss()

                    showAdWithProgress {
                        StoreAdvertisingAdIncome.clearCurrentTag()

                        // Going to the superclass handler skips this class's override, which would
                        // otherwise restart the ad and dialog chain instead of leaving.
                        super@AhzyMainActivity.onBackPressed()
                    }
                }
            }
        }.show(this)
    }

    /**
     * 广告插屏ID
     */
    abstract fun getInterstitialPlacementId(): String

    /**
     * 原生广告ID
     */
    abstract fun getNativePlacementId(): String?

    override fun onBackPressed() {
        // On the intercept path the event is tracked and ad income is tagged "slide" before the
        // interstitial, so the ad shown is attributed to that tag until the dialog clears it.
        if (AdAuditManager.isAdOperationEnabled("app_close_intercept_ad")) {
            AhzyLib.trackEvent("slide", TrackEventReq())

            StoreAdvertisingAdIncome.setCurrentTag("slide")

            // 展示广告后弹出退出app对话框
            showAdWithProgress {
                showCloseConfirmDialog()
            }
        } else {
            // 未开启退出拦截广告时，执行双击退出
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10000 stores 10000 and shows the toast. A press at 11500 gives
            // 1500, below 2000, and exits. A press at 12500 would instead store 12500 and show the
            // toast again.
            if (currentTime - lastBackPressedTime < 2000) {
                // 双击退出
                super.onBackPressed()
            } else {
                // 显示提示消息
                lastBackPressedTime = currentTime
                ToastHelper.showToast(this, "再点击一次返回桌面")
            }
        }
    }
}
