/*
 * Gives fragments on BaseVMFragment the same analytics as the activity base: a tracked top-bar
 * back click, a scene set to the subclass's simple name on resume and cleared on pause, plus a
 * screen-view event when the view is created.
 */
package com.welsalia.common.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.common.ThinkingDataHelper
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.common.ViewBindingAdapters

abstract class AhzyFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    override fun setupBackButton() {
        getTopBar()?.setOnBackClickListener {
            ViewBindingAdapters.setTrackId(it, "")
            onClickBack()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Subclasses return a page name to get a screen-view event; the default null sends none.
     */
    open fun getPageName(): String? = null

    override fun onPause() {
        super.onPause()

        ThinkingDataHelper.clearScene()
    }

    override fun onResume() {
        super.onResume()

        ThinkingDataHelper.setScene(this::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 页面触发
        getPageName()?.let {
            UmengHelper.trackScreenView(requireContext(), it)
        }
    }
}
