/*
 * Base screen for buying a membership: it shows goods in a RecyclerView, fills in the agreement
 * link texts, and keeps the selected good and the pay channel in step through LiveData on the view
 * model. The pay button leads to one of three flows: normal payment through AhzyLib.requestPay or
 * requestReducedPay, or one of two Alipay renewal flows chosen by renewalScene. Each flow runs
 * behind the login gate built on loginObserver and ends in paySuccess. The sign flow stores a
 * record id and keeps a dialog open, and every onResume queries that record. The companion's
 * executeAfterVip helpers run a callback at once for members, or open this screen in
 * FragmentContainActivity and pick the success or fail callback from the result code.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.AppNavigator
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBinding
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.common.module.policy.PolicyTextBuilder
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import display.DimenUtil
import dialog.ConfirmDialogModel
import listener.OnItemClickListener
import logging.AppLogger
import toast.ToastHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the views, the item layout and the binding id. initView wires them together,
 * so overrides must call super.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Reassigned each time the signing dialog binds and cancelled when that dialog dismisses, so
     * each showing of the dialog has its own animation job.
     */
    lateinit var mAlipaySignLoadingTxtJob: Job
    /**
     * Set only when requestAlipaySign reports success. While it is non-null, each onResume queries
     * the sign result. It is cleared after a definite query result or when the user denies payment
     * in the result dialog.
     */
    var alipaySignRecordId: Long? = null
    /**
     * Stays true while a query is running or its error dialog is open, so that repeated onResume
     * calls do not start a second query for the same record.
     */
    var alipaySigning: Boolean = false

    /**
     * Built once and reused for every sign attempt. Touch-outside and back cancelling are both
     * off, so it closes only through the dismissAllowingStateLoss calls in the failure,
     * query-result and cancel paths.
     */
    val signingDialog: CommonBindDialog<AhzyDialogAlipaySigningBinding> by lazy {
        bindDialog<AhzyDialogAlipaySigningBinding> {
            width = DimenUtil.dp2px(this@AhzyVipFragment.requireContext(), 158)
            cornerRadius = 12F
            dimAmount = 0.5F
            layoutId = R.layout.ahzy_dialog_alipay_signing
            touchOutsideCancelable = false
            backCancelable = false
            // Binds loadingText through the dialog's view lifecycle owner and starts a fresh
            // animation every time the dialog is bound.
            onBind = { binding, _ ->
                binding.icon.setImageResource(this@AhzyVipFragment.requireContext().applicationInfo.icon)
                binding.lifecycleOwner = this@bindDialog.viewLifecycleOwner
                binding.viewModel = loadingText
                mAlipaySignLoadingTxtJob = startLoadingAnimation()
            }
            // Cancelling the job is the only thing that ends the endless loop in
            // startLoadingAnimation.
            onDismiss = {
                mAlipaySignLoadingTxtJob.cancel()
            }
        }
    }

    /**
     * Waits 800 ms, then rewrites loadingText every 800 ms until it is cancelled.
     */
    fun startLoadingAnimation(): Job = launch {
        delay(800L)
        var index = 0
        while (true) {
            // The dot count cycles 0,1,2,3,4,5 and back to 0. For example, index 7 gives 7 % 6 = 1
            // dot.
            loadingText.value = "正在查询" + ".".repeat(index % 6)
            index++
            delay(800L)
        }
    }

    /**
     * The starting value equals the zero-dot text, so the first animation step leaves the text
     * unchanged.
     */
    val loadingText = MutableLiveData<String>("正在查询")

    /**
     * This is the binding variable id for the GoodInfoWrap in each row. Returning null leaves the
     * list without an adapter.
     */
    abstract fun itemRootBrId(): Int?

    @LayoutRes
    abstract fun itemLayoutRes(): Int?

    abstract fun vipProtocolView(): TextView

    /**
     * Holds the "not received" line, whose link checks membership again instead of paying.
     */
    abstract fun agreementView(): TextView

    /**
     * Used both as the link text in the protocol line and as the title of the web page.
     */
    open fun agreementTitle() = "《会员服务协议》"

    /**
     * If this returns null, both initGoodList and onGoodsLoaded return at once.
     */
    abstract fun goodRecyclerView(): RecyclerView?

    open fun goodListExtras(): MutableMap<Int, Any> = mutableMapOf()

    /**
     * Text placed before the clickable "点这里" span in agreementView.
     */
    open fun notReceivedPrefix() = "会员未收到，"

    /**
     * Passed unchanged to every AhzyLib pay and sign request made here.
     */
    open fun extraParams(): Map<String, Any>? = null

    /**
     * Reads colorPrimary from the current theme and falls back to Color.BLUE when the attribute is
     * missing. The TypedArray is recycled before returning.
     */
    @ColorInt
    open fun primaryColor(): Int {
        val array = requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        val color = array.getColor(0, Color.BLUE)
        array.recycle()
        return color
    }

    /**
     * Only the "点这里" span uses this. The protocol link reads primaryColor directly.
     */
    @ColorInt
    open fun linkColor() = primaryColor()

    /**
     * The web page opens from the view model's callback, once the agreement URL is available.
     */
    fun openVipAgreement() {
        getViewModel().loadVipAgreementUrl {
            WebPageFragment.start(requireActivity(), it, agreementTitle())
        }
    }

    /**
     * If any one of the three hooks returns null, no decoration or adapter is set.
     */
    open fun initGoodList() {
        val rv = goodRecyclerView() ?: return

        val itemRootBrId = itemRootBrId() ?: return
        val itemLayoutRes = itemLayoutRes() ?: return
        addGridDecoration(rv)
        val diffCallback = ListHelper.getItemCallBackWithData<GoodInfoWrap>()

        // Keeps a single selection: the previous good's flag is cleared before the new good is
        // stored and flagged.
        val onGoodClick = OnItemClickListener<GoodInfoWrap> { _, _, item, _ ->
            getViewModel().oSelectGood.value?.select?.set(false)
            getViewModel().oSelectGood.value = item
            item.select.set(true)
        }

        // The view model's pair of variable ids maps to extraLongValue and extraValue. These
        // entries replace any equal keys from goodListExtras.
        val itemExtras = goodListExtras()
        getViewModel().extraVariableIds()?.let {
            itemExtras.putAll(
                mapOf(
                    it.first to getViewModel().extraLongValue(),
                    it.second to getViewModel().extraValue(),
                )
            )
        }

        // Every view type gets the same layout, itemLayoutRes.
        rv.adapter = object : CommonAdapter<GoodInfoWrap>(
            itemDiffCallback = diffCallback,
            itemRootBrId = itemRootBrId,
            itemCallback = onGoodClick,
            extraData = itemExtras
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return itemLayoutRes
            }

        }
    }

    /**
     * Both views get LinkMovementMethod so their spans receive clicks. The protocol line is filled
     * only when the URL callback runs, and it is reset to empty first so a repeated call replaces
     * the text instead of appending to it.
     */
    open fun initProtocolText() {
        val vipAgreement = vipProtocolView()

        getViewModel().loadVipAgreementUrl {
            vipAgreement.movementMethod = LinkMovementMethod.getInstance()
            vipAgreement.text = ""
            vipAgreement.append("支付即同意")

            // Each "{$}" in the URL is replaced with the app's label before the link is built.
            vipAgreement.append(
                PolicyTextBuilder.buildLinkText(
                    requireContext(),
                    agreementTitle(),
                    it.replace("{\$}", getString(requireContext().applicationInfo.labelRes)),
                    primaryColor()
                )
            )
        }

        // Built at once, without waiting for any load.
        agreementView().apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = ""
            append(notReceivedPrefix())
            append(
                SpannableString("点这里").apply {
                    // The span runs from 0 to 3, which covers exactly the three characters of
                    // "点这里".
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            requireLoginForAgreement()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = linkColor()
                        }
                    }, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        }
    }

    open fun addGridDecoration(vipGoodRecyclerView: RecyclerView) {
        // The decoration always assumes 3 columns and 25 dp spacing.
        // Override this method when the grid differs.
        vipGoodRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DimenUtil.dp2px(requireContext(), 25), false))
    }

    /**
     * Order matters: loginObserver is attached before any login can be requested, and the adapter
     * exists before goods are loaded and submitted.
     */
    @CallSuper
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        lifecycle.addObserver(loginObserver)
        initProtocolText()
        initGoodList()
        getViewModel().loadGoods()
        getViewModel().setOnGoodsLoadedListener {
            onGoodsLoaded(it)
        }
        // A renewal good forces ALIPAY and drops WEPAY. Any other good restores the channel list
        // and switches to WEPAY if it is enabled and the good was never selected under Alipay.
        // Goods in alipaySelectedGoods keep the current channel.
        getViewModel().oSelectGood.observe(viewLifecycleOwner, Observer {
            if (it.goodInfo.isAlipayRenewal) {
                getViewModel().oPayChannel.value = PayChannel.ALIPAY
                getViewModel().removePayChannel(PayChannel.WEPAY)
            } else {
                getViewModel().resetPayChannels()
                if (getViewModel().oPayChannelEnableList.contains(PayChannel.WEPAY) && !getViewModel().alipaySelectedGoods().contains(it)) {
                    getViewModel().oPayChannel.value = PayChannel.WEPAY
                }
            }
        })
        // This throws if oPayChannelEnableList is empty. At least one channel must be available
        // before the view is set up.
        getViewModel().oPayChannel.value = getViewModel().oPayChannelEnableList.first()
        getViewModel().oPayChannel.observe(viewLifecycleOwner, Observer {
            // Every good shown while Alipay is the channel is remembered, and the oSelectGood
            // observer uses that record.
            if (it == PayChannel.ALIPAY) {
                getViewModel().oSelectGood.value?.let { good ->
                    getViewModel().alipaySelectedGoods().add(good)
                }
            }
        })
    }

    /**
     * Lazy, so the activity's registry is read only when initView first adds the observer.
     */
    val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * On success the view model's list goes to the adapter, and nothing is submitted if the
     * adapter is not a CommonAdapter. On failure a toast is shown and the page closes.
     */
    open fun onGoodsLoaded(success: Boolean) {
        val rv = goodRecyclerView() ?: return
        if (success) {
            (rv.adapter as? CommonAdapter<GoodInfoWrap>)?.submitList(getViewModel().goodList())
        } else {
            ToastHelper.showToast(this, "加载商品信息失败，请稍后再试")
            closePage()
        }
    }

    fun onCloseClick(view: View) {
        closePage()
    }

    /**
     * Renewal goods with scene "0" go to applyAlipaySign, and any other scene, null included, goes
     * to applyAlipayPaySign. Other goods go to pay, which reads the selected good itself.
     */
    open fun onPayClick(view: View) {
        val isAlipayRenewal = getViewModel().oSelectGood.value?.goodInfo?.isAlipayRenewal == true
        if (isAlipayRenewal) {
            val scene = getViewModel().oSelectGood.value?.goodInfo?.renewalScene
            if (scene == "0") {
                applyAlipaySign()
            } else {
                applyAlipayPaySign()
            }
        } else {
            pay()
        }
    }

    // Prefers the FUIOU channel, then the HUIFU channel, when the view model reports it as available
    fun resolvePayChannel(payChannel: PayChannel): PayChannel {
        // Example: with ALIPAY, if FUIOU_ALIPAY is unavailable but HUIFU_ALIPAY is available, the
        // result is HUIFU_ALIPAY. Any other input channel comes back unchanged.
        return when (payChannel) {
            PayChannel.ALIPAY -> {
                when {
                    getViewModel().isPayChannelAvailable(PayChannel.FUIOU_ALIPAY) -> PayChannel.FUIOU_ALIPAY
                    getViewModel().isPayChannelAvailable(PayChannel.HUIFU_ALIPAY) -> PayChannel.HUIFU_ALIPAY
                    else -> payChannel
                }
            }
            PayChannel.WEPAY -> {
                when {
                    getViewModel().isPayChannelAvailable(PayChannel.FUIOU_WEPAY) -> PayChannel.FUIOU_WEPAY
                    getViewModel().isPayChannelAvailable(PayChannel.HUIFU_WEPAY) -> PayChannel.HUIFU_WEPAY
                    else -> payChannel
                }
            }
            else -> payChannel
        }
    }

    /**
     * goodInfo defaults to the selected good, and the method returns silently if there is none.
     * Renewal goods are sent to the sign flows. Otherwise, after login, members go straight to
     * paySuccess. Others see loading, and reducedSwitch == true picks requestReducedPay, whose
     * callback also carries an order response. Both paths finish in dispatchPayResult.
     */
    open fun pay(
        goodInfo: GoodInfo? = null,
        reducedSwitch: Boolean? = null
    ) {
        val finalGoodInfo = goodInfo ?: (getViewModel().oSelectGood.value?.goodInfo ?: return)

        if (finalGoodInfo.isAlipayRenewal) {
            if (finalGoodInfo.renewalScene == "0") {
                applyAlipaySign()
            } else {
                applyAlipayPaySign()
            }
            return
        }

        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext(), null) {
            if (AhzyLib.isVip(requireContext())) {
                return@requireLoginWithObserver paySuccess()
            }

            getViewModel().showLoading()
            getViewModel().onStartPay()

            // The non-null assertion relies on initView having set the initial channel from
            // oPayChannelEnableList.
            val channel = resolvePayChannel(getViewModel().oPayChannel.value!!)
            if (reducedSwitch == true) {
                AhzyLib.requestReducedPay(requireActivity(), channel, finalGoodInfo, extraParams()) { success, orderStatusWithOutTokenResp, errCode, failMsg ->
                    dispatchPayResult(success, orderStatusWithOutTokenResp, errCode, failMsg)
                }
            } else {
                AhzyLib.requestPay(requireActivity(), channel, finalGoodInfo, extraParams()) { success, errCode, failMsg ->
                    dispatchPayResult(success, null, errCode, failMsg)
                }
            }
        }
    }

    /**
     * Once logged in, members go straight to paySuccess. If neither goodInfo nor a selected good
     * exists, the flow stops after onStartPay. The callback hides loading and shows a toast, then
     * calls paySuccess only on success.
     */
    open fun applyAlipayPaySign(goodInfo: GoodInfo? = null) {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext(), null) {
            if (AhzyLib.isVip(requireContext())) {
                return@requireLoginWithObserver paySuccess()
            }
            getViewModel().onStartPay()
            (goodInfo ?: getViewModel().oSelectGood.value?.goodInfo)?.let { info ->
                getViewModel().showLoading()
                AhzyLib.requestAlipayPaySign(
                    requireActivity(), info, extraParams()
                ) { isSuccess, _, failMsg ->
                    getViewModel().hideLoading()
                    if (isSuccess) {
                        ToastHelper.showToast(this, "购买成功")
                        paySuccess()
                    } else {
                        ToastHelper.showToast(this, failMsg ?: "购买失败，请稍后再试")
                    }
                }
            }
        }
    }

    /**
     * Shows signingDialog and then requests signing, sending 0.0 when discountPrice is null. A
     * failure closes the dialog and shows a toast. A success only stores the record id and leaves
     * the dialog open; the outcome comes later from queryAlipaySignResult on resume.
     */
    open fun applyAlipaySign(goodInfo: GoodInfo? = null) {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext(), null) {
            if (AhzyLib.isVip(requireContext())) {
                return@requireLoginWithObserver paySuccess()
            }
            getViewModel().onStartPay()
            (goodInfo ?: getViewModel().oSelectGood.value?.goodInfo)?.let { info ->
                signingDialog.show(this)
                AhzyLib.requestAlipaySign(
                    requireActivity(),
                    info.id,
                    info.realPrice,
                    info.discountPrice ?: 0.0,
                    extraParams()
                ) { isSuccess, recordId, _, failMsg ->
                    if (!isSuccess) {
                        signingDialog.dismissAllowingStateLoss()
                        ToastHelper.showToast(this, failMsg ?: "服务繁忙，请稍后再试")
                    } else {
                        alipaySignRecordId = recordId
                    }
                }
            }
        }
    }

    /**
     * Runs only when a record is pending and no query is active. After a 3000 ms wait it queries
     * using the good selected at that moment. A true result leads to paySuccess, and false or null
     * shows a cancel toast; both clear the record and close the dialog. An error opens a confirm
     * dialog and leaves alipaySigning true until that dialog is dismissed.
     */
    fun queryAlipaySignResult() {
        val recordId = alipaySignRecordId
        if (recordId != null && !alipaySigning) {
            alipaySigning = true
            getViewModel().execute {
                delay(3000)
                AhzyLib.queryAlipaySignResult(getViewModel().oSelectGood.value?.goodInfo!!, recordId)
            }.onSuccess { signingSuccess ->
                alipaySignRecordId = null
                alipaySigning = false
                signingDialog.dismissAllowingStateLoss()
                if (signingSuccess == true) {
                    ToastHelper.showToast(this, "购买成功")
                    paySuccess()
                } else {
                    ToastHelper.showToast(this, "取消购买")
                }
            }.onError {
                AppLogger.e("onResume queryAlipaySign error: ${it.stackTraceToString()}")
                // A new confirm dialog is built on each query error.
                CommonBindDialog<AhzyDialogCommonConfirmBinding>().apply {
                    layoutId = R.layout.ahzy_dialog_common_confirm
                    onBind = { binding, dialog ->
                        binding.viewModel = AlipayResultDialogListener(dialog, this@AhzyVipFragment)
                    }
                    onDismiss = {
                        alipaySigning = false
                    }
                    touchOutsideCancelable = false
                    backCancelable = false
                    gravity = Gravity.CENTER
                    widthRatio = 1.0F
                    dimAmount = 0.2F
                }.show(this@AhzyVipFragment)
            }
        }
    }

    /**
     * Its confirm action clears the guard and queries the same record again. Its cancel action
     * closes this dialog and the signing dialog and drops the record, which ends the sign flow.
     */
    private class AlipayResultDialogListener(private val dialog: Dialog?, private val fragment: AhzyVipFragment<*, *>) : ConfirmDialogModel("支付结果", "未查询到支付结果，请确认", "已支付", "未支付") {
        override fun onConfirm() {
            dialog?.dismiss()
            fragment.alipaySigning = false
            fragment.queryAlipaySignResult()
        }

        override fun onCancel() {
            dialog?.dismiss()
            fragment.signingDialog.dismissAllowingStateLoss()
            fragment.alipaySignRecordId = null
        }
    }

    /**
     * Shared ending for requestPay and requestReducedPay. Loading is hidden whatever the outcome,
     * and failures are always logged.
     */
    private fun dispatchPayResult(
        success: Boolean,
        resp: OrderStatusWithOutTokenResp?,
        errCode: Int?,
        failMsg: String?
    ) {
        getViewModel().hideLoading()
        if (success) {
            ToastHelper.showToast(this, "购买成功")
            paySuccess(resp)
        } else {
            AppLogger.log("pay, errCode: $errCode, failMsg: $failMsg")
            // errCode 10003 is not shown to the user
            if (errCode != 10003) {
                ToastHelper.showToast(this, failMsg ?: "购买失败，请稍后再试")
            }
        }
    }

    /**
     * By default the page finishes with a success result. resp is non-null only when it comes from
     * requestReducedPay.
     */
    open fun paySuccess(orderStatusWithOutTokenResp: OrderStatusWithOutTokenResp? = null) {
        AppNavigator.finishWithSuccess(this)
    }

    /**
     * Reached from "点这里". After login, a local isVip check leads to paySuccess. Otherwise
     * fetchUser runs, and mStatus == true also leads to paySuccess.
     */
    open fun requireLoginForAgreement() {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext(), null) {
            if (AhzyLib.isVip(requireContext())) {
                return@requireLoginWithObserver paySuccess()
            }
            getViewModel().onStartPay()
            getViewModel().execute {
                AhzyLib.fetchUser(requireContext())
            }.onSuccess {
                if (it?.mStatus == true) {
                    paySuccess()
                } else {
                    ToastHelper.showToast(this, "您当前还不是会员")
                }
            }.onError {
                ToastHelper.showToast(this, "查询会员信息失败，请稍后再试")
            }
        }
    }

    /**
     * Every resume, the first included, checks whether a stored sign record is waiting.
     */
    override fun onResume() {
        super.onResume()
        queryAlipaySignResult()
    }

    /**
     * Handles one request at a time: while successCallback is set, launchFragment logs and
     * returns. Both callbacks are cleared after any result.
     */
    class VipResultLauncherLifecycleObserver(
        private val mActivityResultRegistry: ActivityResultRegistry
    ) : DefaultLifecycleObserver {

        private var successCallback: (() -> Unit)? = null

        private var failCallback: (() -> Unit)? = null

        private lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        /**
         * The launcher is registered when the owner is created, so it exists before launchFragment
         * runs. The key joins this class's simple name with the owner's toString.
         */
        override fun onCreate(owner: LifecycleOwner) {
            mGetResultLauncher = mActivityResultRegistry.register(
                AhzyVipFragment::class.java.simpleName + owner,
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                dispatchResult(it)
            }
        }

        /**
         * RESULT_OK calls the success callback. Any other code, RESULT_CANCELED included, calls
         * the fail callback.
         */
        private fun dispatchResult(result: ActivityResult) {
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    successCallback?.invoke()
                }

                else -> {
                    failCallback?.invoke()
                }
            }
            successCallback = null
            failCallback = null
        }

        fun launchFragment(
            context: Context,
            fragmentClazz: Class<out Fragment>,
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: (() -> Unit)? = null
        ) {
            if (this.successCallback != null) {
                AppLogger.e("please wait for the topup result")
                return
            }
            this.successCallback = successCallback
            this.failCallback = failCallback

            // The fragment class name is put first and extras are merged afterwards, so an
            // "INTENT_FRAGMENT_NAME" entry in extras would replace it.
            val intent = Intent(context, FragmentContainActivity::class.java)
            intent.putExtra("INTENT_FRAGMENT_NAME", fragmentClazz.name)
            if (extras != null) {
                intent.putExtras(extras)
            }
            mGetResultLauncher.launch(intent)
        }

    }

    /**
     * Three executeAfterVip overloads: one goes through VipResultLauncherLifecycleObserver, and
     * the others go through launchVipActivity with a fragment or with an activity.
     */
    companion object {
        @Deprecated("Recommend to use executeAfterVip without VipResultLauncherLifecycleObserver")
        fun executeAfterVip(
            vipResultLauncherLifecycleObserver: VipResultLauncherLifecycleObserver,
            context: Context,
            fragmentClazz: Class<out AhzyVipFragment<*, *>>,
            extras: Bundle? = null,
            needVipToastMsg: String? = "该功能需要会员",
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            // Non-members first see the toast, when it is non-null, and then the screen opens.
            // Members get successCallback at once.
            if (!AhzyLib.isVip(context)) {
                needVipToastMsg?.let { ToastHelper.showToast(context, it) }
                vipResultLauncherLifecycleObserver.launchFragment(context, fragmentClazz, extras, failCallback, successCallback)
            } else {
                successCallback()
            }
        }

        /**
         * Uses the fragment's childFragmentManager to host the helper fragment. Note that the
         * toast parameter comes before extras here, unlike the deprecated overload.
         */
        fun executeAfterVip(
            fragment: Fragment,
            fragmentClazz: Class<out AhzyVipFragment<*, *>>,
            needLoginToastMsg: String? = "该功能需要会员",
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            if (AhzyLib.isVip(fragment.requireContext())) {
                successCallback()
            } else {
                needLoginToastMsg?.let { ToastHelper.showToast(fragment, it) }
                launchVipActivity(
                    context = fragment.requireContext(),
                    fragmentManager = fragment.childFragmentManager,
                    fragmentClazz = fragmentClazz,
                    extras = extras,
                    failCallback = failCallback,
                    successCallback = successCallback
                )
            }
        }

        fun executeAfterVip(
            activity: FragmentActivity,
            fragmentClazz: Class<out AhzyVipFragment<*, *>>,
            needLoginToastMsg: String? = "该功能需要会员",
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            if (AhzyLib.isVip(activity)) {
                successCallback()
            } else {
                needLoginToastMsg?.let { ToastHelper.showToast(activity, it) }
                launchVipActivity(
                    context = activity,
                    fragmentManager = activity.supportFragmentManager,
                    fragmentClazz = fragmentClazz,
                    extras = extras,
                    failCallback = failCallback,
                    successCallback = successCallback
                )
            }
        }

        /**
         * Adds an empty helper Fragment, registers for a result on it and launches once it is
         * created. A non-null AhzyLib.config.customVipFragment takes the place of fragmentClazz.
         * Each call adds another helper fragment under the same tag.
         */
        private fun launchVipActivity(
            context: Context,
            fragmentManager: FragmentManager,
            fragmentClazz: Class<out AhzyVipFragment<*, *>>,
            extras: Bundle? = null,
            failCallback: (() -> Unit)? = null,
            successCallback: () -> Unit
        ) {
            val vipResultFragment = Fragment()
            // commit() runs later, so the registration on the next line happens before the helper
            // fragment is created, which registerForActivityResult requires.
            fragmentManager.beginTransaction().add(vipResultFragment, "vipActivityResultFragment").commit()
            val launcher = vipResultFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleVipResult(vipResultFragment, fragmentManager, successCallback, failCallback, it)
            }
            // Launching waits until the helper reaches CREATED, when its result registration is
            // active.
            vipResultFragment.lifecycleScope.launchWhenCreated {
                val goVipFragment: String? = AhzyLib.config.customVipFragment
                val intent = Intent(context, FragmentContainActivity::class.java)
                intent.putExtra("INTENT_FRAGMENT_NAME", goVipFragment ?: fragmentClazz.name)
                if (extras != null) {
                    intent.putExtras(extras)
                }
                launcher.launch(intent)
            }
        }

        /**
         * Removes the helper if it is still added, then picks the callback from the result code:
         * RESULT_OK calls success, and anything else calls fail.
         */
        private fun handleVipResult(
            vipResultFragment: Fragment,
            fragmentManager: FragmentManager,
            successCallback: () -> Unit,
            failCallback: (() -> Unit)?,
            result: ActivityResult
        ) {
            if (vipResultFragment.isAdded) {
                fragmentManager.beginTransaction().remove(vipResultFragment).commit()
            }
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    successCallback()
                }

                else -> {
                    failCallback?.invoke()
                }
            }
        }
    }
}
