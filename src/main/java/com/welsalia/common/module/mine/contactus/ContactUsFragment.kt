package com.welsalia.common.module.mine.contactus

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.base.util.FragmentHostContract
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.common.ViewBindingAdapters
import com.welsalia.common.databinding.DialogContactBinding
import com.welsalia.common.databinding.FragmentContactUsBinding
import com.welsalia.common.module.base2.AhzyFragment2
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.rainy.dialog.bindDialog
import statusbar.StatusBarHelper
import util.DialogUtils

@ThinkingDataFragmentTitle(title = "")
class ContactUsFragment : AhzyFragment2<FragmentContactUsBinding, ContactUsViewModel>() {

    companion object {
        fun start(any: Any) {
            FragmentHostContract.Args.wrap(any).startHost(ContactUsFragment::class.java)
        }
    }


    override val title: String
        get() = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        activity?.window?.statusBarColor =
            AhzyLib.statusBarConfig().statusBarColor() ?: Color.WHITE
        if (AhzyLib.statusBarConfig().useLightStatusBar()) {
            StatusBarHelper.setLightStatusBar(activity)
        } else {
            StatusBarHelper.setDarkStatusBar(activity)
        }
        StatusBarHelper.setTranslucent(requireActivity())
        binding.onClickListener = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        setBackIcon(R.drawable.lib_ahzy_back)
        setBackgroundColor(Color.WHITE)
    }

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
            G(0.9F)
            M(R.layout.dialog_contact)
            L { binding, _ ->
                binding.email = viewModel.email
                binding.sllEmail.setOnClickListener {
                    ClipboardUtil.copy(viewModel.email, requireContext())
                    DialogUtils.showMessage(this, "")
                }
                binding.sbConfirm.setOnClickListener {
                    dismiss()
                }
            }
        }.K(requireActivity())
    }
}
