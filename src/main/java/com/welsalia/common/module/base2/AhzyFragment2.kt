/*
 * Wraps fragments on BaseVMFragment2 with back-click tracking on the head bar and a scene named
 * after the concrete class while resumed.
 */
package com.welsalia.common.module.base2

import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch2.BaseVMFragment2
import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.common.common.ThinkingDataHelper
import com.welsalia.common.common.ViewBindingAdapters

abstract class AhzyFragment2<VB : ViewBinding, VM : BaseViewModel2> : BaseVMFragment2<VB, VM>() {

    override fun setupBackButton() {
        // Skipped when headBar is null.
        headBar?.apply {
            setOnBackClickListener {
                ViewBindingAdapters.setTrackId(it, "")
                // Back handling goes through onClickBack here, unlike the activity counterpart's
                // performBack.
                onClickBack()
                ThinkingDataAutoTrackHelper.trackViewOnClick(it)
            }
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
