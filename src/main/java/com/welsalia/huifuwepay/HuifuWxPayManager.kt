/*
 * Launches a WeChat mini program to pay for an order and reports the outcome through a callback
 * supplied by the caller. setWxAppId must be called before startWechatPay. startWechatPay shows a
 * waiting dialog that cannot be cancelled, stores the pending order in payParams and sends the
 * launch request. The host must pass WeChat's returning intent to handleWxIntent so that onResp
 * receives the result. Whichever of onResp or the dialog buttons runs first dismisses the dialog,
 * invokes the callback and clears payParams. As a singleton, it holds only one pending payment at
 * a time.
 */
package com.welsalia.huifuwepay

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.huifuwepay.databinding.HuifuPayDialogBinding
import com.welsalia.huifuwepay.module.fail.HuifuPayFailActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import auth.AuthManager
import logging.AppLogger
import config.ApiConfig
import payment.PayService
import java.util.Locale

object HuifuWxPayManager : PayService, IWXAPIEventHandler {
    private var wxAppId: String? = null
    private var api: IWXAPI? = null
    /**
     * The pending order for the current payment; null means no payment is waiting for a result,
     * and onResp then ignores responses.
     */
    private var payParams: PayParams? = null
    /**
     * Kept so that onResp can dismiss the waiting dialog when WeChat returns.
     */
    private var dialog: CommonBindDialog<*>? = null
    data class PayParams(
        val activity: Activity,
        val outTradeNo: String,
        val goodsDesc: String,
        val transAmt: Float,
        var wxCallback: (Boolean, String, String) -> Unit
    )

    override fun setWxAppId(wxAppId: String) {
        this.wxAppId = wxAppId
    }

    override fun startWechatPay(
        activity: Activity,
        goodName: String,
        amount: Float,
        outTradeNo: String,
        miniAppOriginId: String,
        miniAppPath: String,
        business: String,
        callback: (Boolean, String, String) -> Unit
    ) {
        // Checked before anything is shown or stored, so a missing app id throws without leaving a
        // dialog open.
        if (wxAppId.isNullOrEmpty()) {
            throw IllegalArgumentException("please config wxAppId")
        }

        showPayDialog(activity)
        // The client is recreated for each payment with the current activity, and handleWxIntent
        // uses this instance.
        api = WXAPIFactory.createWXAPI(activity, wxAppId)
        // Replaces any earlier pending order, so that order's callback is never called.
        payParams = PayParams(
            activity = activity,
            outTradeNo = outTradeNo,
            goodsDesc = goodName,
            transAmt = amount,
            wxCallback = callback
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniAppOriginId
        // Order details reach the mini program as query parameters. For example, an amount of 12.5
        // becomes transAmt=12.50, and Locale.US keeps a dot as the decimal separator.
        req.path = miniAppPath + "?business=${business}" +
                "&outTradeNo=$outTradeNo" +
                "&goodsDesc=$goodName" +
                "&transAmt=${String.format(Locale.US, "%.2f", amount)}" +
                "&token=${
                    AuthManager.getTokenInfo(activity)?.access_token
                }"

        AppLogger.instance.log("wechatPay, goodName: $goodName, amount: $amount, outTradeNo: $outTradeNo, miniAppOriginId: $miniAppOriginId, business: $business, miniAppPath: $miniAppPath")

        // Local (LAN) API domains launch the mini program in its preview build
        if (ApiConfig.API_DOMAIN.contains("192.168")) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        }
        api?.sendReq(req)
    }

    fun handleWxIntent(activity: Activity) {
        // Must be called with the activity that WeChat opens on return; handleIntent then calls
        // onReq or onResp on this object.
        api?.handleIntent(activity.intent, this)
    }

    fun showPayDialog(activity: Activity) {
        (activity as? FragmentActivity)?.let {
            // Only a FragmentActivity host gets the dialog; other activities launch the payment
            // without one.
            dialog = bindDialog(PayDialogConfigurator)
            dialog?.show(it)
        }
    }

    object PayDialogConfigurator : Function1<CommonBindDialog<HuifuPayDialogBinding>, Unit> {
        override fun invoke(dialog: CommonBindDialog<HuifuPayDialogBinding>) {
            dialog.layoutId = R.layout.huifu_pay_dialog
            // Back presses and outside touches are disabled, so the dialog closes only through its
            // buttons or onResp.
            dialog.backCancelable = false
            dialog.touchOutsideCancelable = false
            dialog.onBind = DialogClickBinder
        }

        object DialogClickBinder : Function2<HuifuPayDialogBinding, Dialog?, Unit> {
            override fun invoke(binding: HuifuPayDialogBinding, dialog: Dialog?) {
                bindButtons(binding, dialog)
            }

            private fun bindButtons(binding: HuifuPayDialogBinding, dialog: Dialog?) {
                binding.setOnClickCancel { onCancelClick(dialog, it) }
                binding.setOnClickConfirm { onConfirmClick(dialog, it) }
            }

            private fun onCancelClick(dialog: Dialog?, view: View) {
                dialog?.dismiss()
                HuifuWxPayManager.dialog = null
                // Reports failure with code "3", then clears the pending order so that a later
                // onResp does nothing.
                HuifuWxPayManager.payParams?.wxCallback?.invoke(false, "用户取消支付", "3")
                HuifuWxPayManager.payParams = null
            }

            private fun onConfirmClick(dialog: Dialog?, view: View) {
                dialog?.dismiss()
                HuifuWxPayManager.dialog = null
                // Also reports false with code "3", and the mini program's result is no longer
                // awaited after this button.
                HuifuWxPayManager.payParams?.wxCallback?.invoke(false, "用户确定支付", "3")
                HuifuWxPayManager.payParams = null
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        val payParams = payParams ?: return
        if (resp?.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The type check above guarantees that this cast succeeds.
            val weChatMiniProgramResp = resp as WXLaunchMiniProgram.Resp
            val extMsg = weChatMiniProgramResp.extMsg
            AppLogger.instance.log("onResp, resp: ${weChatMiniProgramResp.errCode}, $extMsg")
            // Success requires extMsg to be JSON with payStatus set to true. A null, malformed or
            // missing value falls back to false, and errCode is only logged.
            val payStatus = runCatching { JSONObject(extMsg).getBoolean("payStatus") }.getOrDefault(false)
            // Allowing state loss avoids an exception if the host activity has already saved its
            // state when WeChat returns.
            dialog?.dismissAllowingStateLoss()
            dialog = null
            if (payStatus) {
                payParams.wxCallback(true, "支付成功", "8000")
            } else {
                payParams.wxCallback(false, "用户取消", "2")
                // Any non-success result also opens the failure screen with the order's amount,
                // trade number and description.
                HuifuPayFailActivity.start(payParams.activity, payParams.transAmt, payParams.outTradeNo, payParams.goodsDesc)
            }
            // Cleared only for mini program responses; other response types leave the order
            // pending.
            this.payParams = null
        }
    }

}
