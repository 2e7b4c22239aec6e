/*
 * Shows a fixed notice of the personal information the app collects, on a page whose status bar
 * follows the library config. The view model comes from Koin, and initView sets the status bar
 * colour and light or dark icons, the title, and then puts the text from buildNoticeText into the
 * binding's text view. Subclasses can override buildNoticeText to replace the notice, and start
 * opens the page through PageLauncher.
 */
package com.welsalia.common.module.mine.collectuserinfolist

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBinding
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

open class CollectedUserInfoListFragment : BaseVMFragment<FragmentCollectedUserInfoListBinding, AhzyViewModel>() {

    private val mViewModel by viewModel<AhzyViewModel>()

    override fun getViewModel() = mViewModel

    /**
     * Open so that a subclass can supply its own notice; this version returns plain text with no
     * spans, so an override can add styling.
     */
    open fun buildNoticeText(): Spannable {
        return SpannableString("收集个人信息清单明示\n我们非常重视信息安全，并采取一切合理可行的措施，保护您的个人信息。\n\n1、设备信息\n目的：用来作为我们服务的虚拟用户唯一标识(信息采用MD5加密传输和存储)、了解产品机型适配性、保障账号安全与系统运行安全、判断账号风险、保障政策服务、统计及排查异常崩溃信息\n场景：APP启动，同意隐私政策之后\n信息内容：网络信息(WLAN接入点、基站等。传感器信息、IP地址、接入网络的方式、网络质量数据、移动网络信息)、设备信息(用户标识ID、设备标识符(IMEI/OAID/Android ID等)、操作系统的设置信息、设备硬件信息)、日志信息\n收集方式：同意隐私政策后自动收集\n\n2、图片、视频信息\n目的：用于用户使用相关图片、视频功能或提交意见反馈附件\n场景：使用app对应图片、视频功能和意见反馈选择附件\n信息内容：用户自行选择的图片或视频\n收集方式：用户使用有选择/上传图片或视频的功能后收集（非必要场景不会收集）")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // A null colour in the config falls back to white.
        activity?.window?.statusBarColor = AhzyLib.config.statusBarColor ?: Color.WHITE
        if (AhzyLib.config.useLightStatusBar) {
            StatusBarHelper.setLightStatusBar(activity)
        } else {
            StatusBarHelper.setDarkStatusBar(activity)
        }
        // Ties data-binding updates to the view's lifecycle, not the fragment's, so a destroyed
        // view is never updated.
        binding.lifecycleOwner = viewLifecycleOwner
        getTopBar()?.setTitle("已收集个人信息清单")
        binding.userInfoTxt.text = buildNoticeText()
    }

    companion object {
        /**
         * The caller passes any, and PageLauncher.from decides how to start the page from it.
         */
        fun start(any: Any) {
            PageLauncher.from(any).start(CollectedUserInfoListFragment::class.java)
        }
    }
}
