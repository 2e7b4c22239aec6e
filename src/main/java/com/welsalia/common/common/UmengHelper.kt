package com.welsalia.common.common

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Event IDs and property keys are fixed strings; renaming any of them changes what is reported.
 */
object UmengHelper {
    // 定死的事件ID
    const val APP_VIEW_SCREEN_EVENT = "AppViewScreen"
    const val APP_CLICK_EVENT = "AppClick"
    const val CASHIER_SHOW_EVENT = "CaShierShow"
    const val PAY_RESULT_EVENT = "PayResult"
    
    // 定死的属性名
    const val ELEMENT_NAME_KEY = "element_name"
    const val MODULE_NAME_KEY = "module_name"
    const val TITLE_KEY = "title"
    
    /**
     * 应用点击事件埋点
     * @param context 上下文
     * @param title 点击事件标题（传递过来）
     * @param elementName 元素名称（传递过来）
     * @param moduleName 模块名称（传递过来，可为空）
     */
    fun trackAppClick(
        context: Context,
        title: String,
        elementName: String,
        moduleName: String? = null
    ) {
        // moduleName stays in the map as a key even when it is null.
        val eventData = mapOf(
            TITLE_KEY to title,
            ELEMENT_NAME_KEY to elementName,
            MODULE_NAME_KEY to moduleName
        )
        MobclickAgent.onEventObject(context, APP_CLICK_EVENT, eventData)
    }

    fun trackScreenView(
        context: Context,
        title: String
    ) {
        val eventData = mapOf(
            TITLE_KEY to title,
        )
        MobclickAgent.onEventObject(context, APP_VIEW_SCREEN_EVENT, eventData)
    }

    /**
     * 收银台展示埋点
     * @param context 上下文
     * @param screenName 收银台所在页面（传递过来）
     * @param triggerSource 触发来源（传递过来）
     */
    fun trackCashierShow(
        context: Context,
        screenName: String,
        triggerSource: String
    ) {
        // These literal keys must match the screen_name and trigger_source keys in trackPayResult.
        val eventData = mapOf(
            "screen_name" to screenName,
            "trigger_source" to triggerSource
        )
        MobclickAgent.onEventObject(context, CASHIER_SHOW_EVENT, eventData)
    }

    // Pay status enumeration
    enum class PayStatus {
        SUCCESS, FAIL, CANCELED
    }

    // Pay method enumeration
    enum class PayMethod {
        WXPAY, ALIPAY
    }

    // Currency enumeration (three-digit ISO 4217 code)
    enum class Currency {
        CNY, USD
    }

    /**
     * 支付结果事件埋点
     *
     * @param context 上下文
     * @param orderId 订单ID string
     * @param amountPaid 实付金额 string
     * @param currency 货币单位 ISO 4217 Three-digit code
     * @param payMethod 支付方式 string
     * @param subPlan 所选订阅方案 string
     * @param screenName 收银台所在页面（传递过来）
     * @param triggerSource 触发来源（传递过来）
     * @param payTransactionId 支付流水ID string
     * @param payStatus 支付状态 string: success, fail, canceled
     * @param failReason 失败原因 string
     */
    fun trackPayResult(
        context: Context,
        // 定死的属性
        payStatus: PayStatus,
        amountPaid: String,
        payMethod: PayMethod,
        subPlan: String,
        screenName: String,
        triggerSource: String,
        // 非必选属性
        failReason: String? = null,
        currency: Currency = Currency.CNY,
        orderId: String? = null,
        payTransactionId: String? = null,
    ) {
        // Optional values that are null (orderId, failReason, payTransactionId) still appear as
        // keys with null values.
        val eventData = mapOf(
            "pay_status" to payStatus.name.lowercase(), //支付状态 string: success, fail, canceled
            "order_id" to orderId,  // 订单ID string
            "amount_paid" to amountPaid, // 实付金额 string
            "currency" to currency.name.uppercase(), // 货币单位 ISO 4217 Three-digit code
            "pay_method" to payMethod.name.lowercase(), // 支付方式 string, 如: wxpay, alipay
            "fail_reason" to failReason, // 失败原因 string
            "pay_transaction_id" to payTransactionId, // 支付流水ID string
            "sub_plan" to subPlan, // 所选订阅方案 string
            "screen_name" to screenName,
            "trigger_source" to triggerSource,
        )

        MobclickAgent.onEventObject(context, PAY_RESULT_EVENT, eventData)
    }
}
