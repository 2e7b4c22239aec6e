/*
 * Shows a contact-us screen whose data-bound layout calls back into this fragment for its clicks.
 * initView colours the status bar from AhzyLib.config, then binds the fragment as click listener,
 * the view model and the view lifecycle. One click opens a dialog that shows the view model's
 * email and copies it to the clipboard when tapped. The other click opens the feedback page.
 */
package com.welsalia.common.module.mine.contactus

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.common.ViewBindingAdapters
import com.welsalia.common.databinding.DialogContactBinding
import com.welsalia.common.databinding.FragmentContactUsBinding
import com.welsalia.common.module.base2.AhzyFragment2
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.rainy.dialog.bindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper
import toast.ToastHelper

@ThinkingDataFragmentTitle(title = "")
class ContactUsFragment : AhzyFragment2<FragmentContactUsBinding, ContactUsViewModel>() {

    companion object {
        /**
         * Whatever PageLauncher.from accepts can open this page, which is hosted through startHost
         * rather than added directly.
         */
        fun start(any: Any) {
            PageLauncher.from(any).startHost(ContactUsFragment::class.java)
        }
    }


    override val viewModel: ContactUsViewModel by viewModel()

    override val title: String
        get() = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // A null configured colour falls back to white.
        activity?.window?.statusBarColor =
            AhzyLib.config.statusBarColor ?: Color.WHITE
        if (AhzyLib.config.useLightStatusBar) {
            StatusBarHelper.setLightStatusBar(activity)
        } else {
            StatusBarHelper.setDarkStatusBar(activity)
        }
        StatusBarHelper.setTransparentStatusBar(requireActivity())
        // The layout reaches onCloseClick and onFeedbackClick through this variable, so renaming
        // them needs matching layout changes.
        binding.onClickListener = this
        binding.viewModel = viewModel
        // Using the view lifecycle rather than the fragment's stops bound data from updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        setBackIcon(R.drawable.lib_ahzy_back)
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Despite its name, this only tracks the click and opens the contact dialog; it does not close
     * the page.
     */
    fun onCloseClick(view: View) {
        ViewBindingAdapters.trackClick(view, "")
        showContactDialog()
    }

    fun onFeedbackClick(view: View) {
        ViewBindingAdapters.trackClick(view, "")
        FeedbackFragment.start(this)
    }

    fun showContactDialog() {
        bindDialog<DialogContactBinding> {
            widthRatio = 0.9F
            layoutId = R.layout.dialog_contact
            // The email is read once when the dialog binds, so it shows the default address if the
            // fetch has not yet succeeded.
            onBind = { binding, _ ->
                binding.email = viewModel.email
                binding.sllEmail.setOnClickListener {
                    ClipboardUtil.copyText(viewModel.email, requireContext())
                    ToastHelper.showToast(this, "")
                }
                binding.sbConfirm.setOnClickListener {
                    // This dismiss belongs to the dialog being built, not to the fragment.
                    dismiss()
                }
            }
        }.show(requireActivity())
    }
}
