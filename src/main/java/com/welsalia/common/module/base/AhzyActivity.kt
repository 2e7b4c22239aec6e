/*
 * Adds analytics to activities built on BaseVMActivity: a top-bar back click sets an empty track
 * id on the view, runs onClickBack, then reports the click; resume names the scene after the
 * concrete class and pause clears it.
 */
package com.welsalia.common.module.base

import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.common.ThinkingDataHelper
import com.welsalia.common.common.ViewBindingAdapters

abstract class AhzyActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    override fun setupBackButton() {
        // With no top bar nothing is registered.
        getTopBar()?.setOnBackClickListener {
            ViewBindingAdapters.setTrackId(it, "")
            onClickBack()
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onPause() {
        super.onPause()

        ThinkingDataHelper.clearScene()
    }

    override fun onResume() {
        super.onResume()

        ThinkingDataHelper.setScene(this::class.java.simpleName)
    }
}
