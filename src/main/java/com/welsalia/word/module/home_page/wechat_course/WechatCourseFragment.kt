/*
 * Shows the WeChat import guide. binding.page lets the layout call onCourseClick and
 * onConsultClick, and the view model carries no data.
 */
package com.welsalia.word.module.home_page.wechat_course

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.word.databinding.FragmentWechatCourseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * The guide to importing a document from WeChat: its button opens WeChat, its consult row the
 * contact page.
 */
class WechatCourseFragment : BaseVMFragment<FragmentWechatCourseBinding, WechatCourseViewModel>() {

    companion object {
        fun start(any: Any) {
            PageLauncher.from(any).start(WechatCourseFragment::class.java)
        }
    }

    private val mViewModel: WechatCourseViewModel by viewModel()

    override fun getViewModel(): WechatCourseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // getTopBar may return null, and then no title is set.
        getTopBar()?.setTitle("微信导入")
        binding.page = this
        binding.viewModel = mViewModel
    }

    fun onCourseClick() {
        // getLaunchIntentForPackage gives null when the package is not installed or not visible to
        // this app. In that case a toast is shown instead of opening anything.
        val intent = requireContext().packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent == null) {
            ToastHelper.showToast(this, "未安装微信")
        } else {
            startActivity(intent)
        }
    }

    fun onConsultClick() {
        ContactUsFragment.start(this)
    }
}
