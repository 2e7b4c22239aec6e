/*
 * Splits setup from payment. setWxAppId takes the WeChat app id, and startWechatPay takes the
 * order and the mini program to open, then reports through its callback.
 */
package payment

import android.app.Activity

/**
 * A pay provider that pays through a WeChat mini program. The callback gets
 * (success, message, provider status code).
 */
interface PayService {

    fun setWxAppId(wxAppId: String)

    fun startWechatPay(
        activity: Activity,
        goodName: String,
        amount: Float,
        outTradeNo: String,
        miniAppOriginId: String,
        miniAppPath: String,
        business: String,
        callback: (Boolean, String, String) -> Unit
    )
}
