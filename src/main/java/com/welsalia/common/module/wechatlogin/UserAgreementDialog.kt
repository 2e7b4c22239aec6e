/*
 * Shows a bottom-anchored consent dialog whose text links to the user agreement and privacy policy
 * URLs from ApiConfig, with cancel and agree buttons. show configures a CommonBindDialog and hands
 * its binding to bindContent through onBind, which fills the text and wires the buttons to dismiss
 * the dialog before running the caller's callbacks.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.module.policy.PolicyTextBuilder
import com.rainy.dialog.CommonBindDialog
import config.ApiConfig

class UserAgreementDialog {

    /**
     * Rebuilds the prompt text from plain pieces and two policy links, then makes each button
     * close the dialog and call its callback; a null dialog skips only the dismiss.
     */
    private fun bindContent(
        dialogBinding: DialogClockUserBinding,
        dialog: Dialog?,
        activity: FragmentActivity,
        cancel: (() -> Unit)? = null,
        onAgreeClick: (() -> Unit)? = null
    ) {
        // Without LinkMovementMethod the link spans appended below would show but not react to
        // taps.
        dialogBinding.tvUser.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first keeps repeated binds from stacking the prompt text twice.
        dialogBinding.tvUser.text = ""
        dialogBinding.tvUser.append("请阅读并同意")
        dialogBinding.tvUser.append(PolicyTextBuilder.buildLinkText(activity, "《用户协议》", ApiConfig.userUrl, null))
        dialogBinding.tvUser.append("和")
        dialogBinding.tvUser.append(PolicyTextBuilder.buildLinkText(activity, "《隐私政策》", ApiConfig.privacyUrl, null))

        dialogBinding.tvRefresh.setOnClickListener {
            // 取消
            dialog?.dismiss()
            cancel?.invoke()
        }
        dialogBinding.tvAgree.setOnClickListener {
            // 同意
            dialog?.dismiss()
            onAgreeClick?.invoke()
        }
    }

    fun show(
        context: FragmentActivity,
        cancel: (() -> Unit)? = null,
        onAgreeClick: (() -> Unit)? = null
    ) {
        // Building and showing happen in one apply block, so each call creates a new dialog
        // instance.
        CommonBindDialog<DialogClockUserBinding>()
            .apply {
                layoutId = R.layout.dialog_clock_user
                onBind = { dialogBinding, dialog ->
                    bindContent(dialogBinding, dialog, context, cancel, onAgreeClick)
                }
                dimAmount = 0f
                // Cancelable is turned off, so the two buttons wired in bindContent are the exits
                // this code provides.
                setCancelable(false)
                gravity = Gravity.BOTTOM
                margins()
                widthRatio = 1f
                heightRatio = 1f
                horizontalMargins = 0.2f
                show(context)
            }
    }

}
