package com.welsalia.common.module.mine.feedback

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.DeviceInfo
import com.welsalia.common.AhzyLib
import com.welsalia.common.databinding.FragmentFeedbackBinding
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import toast.ToastUtil

open class FeedbackFragment : BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>(), FeedbackViewModel.Listener {

    private val mViewModel by viewModel<FeedbackViewModel>()

    override fun getViewModel() = mViewModel

    override fun onSubmitted() {
        finishPage()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        activity?.window?.statusBarColor = AhzyLib.getConfig().statusBarColor() ?: Color.WHITE
        if (AhzyLib.getConfig().statusBarDark()) {
            StatusBarUtil.setDarkMode(activity)
        } else {
            StatusBarUtil.setLightMode(activity)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()
        // Registers this fragment so that a finished submit closes the page through onSubmitted.
        getViewModel().setListener(this)
        getViewModel().content.observe(viewLifecycleOwner, Observer {
            // Cut the feedback text back to 500 characters
            if (it.length > 500) {
                // Writing the value runs this observer again, but the cut text is exactly 500
                // long, so that second pass does nothing and cannot loop.
                getViewModel().content.value = it.substring(0, 500)
                ToastUtil.show(this, "内容过长")
            }
        })

        mTopBar?.setTitle("意见反馈")
    }

    companion object {
        fun start(any: Any) {
            DeviceInfo.from(any).startFragment(FeedbackFragment::class.java)
        }
    }
}
