/*
 * Feedback page backed by FeedbackViewModel, which the data binding uses for input and submission.
 * In initView the fragment registers itself as the view model's listener, so the view model's
 * onSubmitted call closes the page. It also observes content and cuts the text to 500 characters.
 * start opens the page through PageLauncher.
 */
package com.welsalia.common.module.mine.feedback

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.databinding.FragmentFeedbackBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper
import toast.ToastHelper

open class FeedbackFragment : BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>(), FeedbackViewModel.Listener {

    private val mViewModel by viewModel<FeedbackViewModel>()

    override fun getViewModel() = mViewModel

    /**
     * Called by the view model once feedback is submitted, and closes this page.
     */
    override fun onSubmitted() {
        closePage()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        activity?.window?.statusBarColor = AhzyLib.config.statusBarColor ?: Color.WHITE
        if (AhzyLib.config.useLightStatusBar) {
            StatusBarHelper.setLightStatusBar(activity)
        } else {
            StatusBarHelper.setDarkStatusBar(activity)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()
        // Must come before any submit, or the view model has no listener to call onSubmitted on.
        getViewModel().setListener(this)
        getViewModel().content.observe(viewLifecycleOwner, Observer {
            // Cut the feedback text back to 500 characters
            if (it.length > 500) {
                // Writing the cut text back fires this observer again, but the new text is exactly
                // 500 characters and fails the check, so the loop stops. For example, 520
                // characters become 500 and the toast shows once.
                getViewModel().content.value = it.substring(0, 500)
                ToastHelper.showToast(this, "内容过长")
            }
        })

        getTopBar()?.setTitle("意见反馈")
    }

    companion object {
        fun start(any: Any) {
            PageLauncher.from(any).start(FeedbackFragment::class.java)
        }
    }
}
