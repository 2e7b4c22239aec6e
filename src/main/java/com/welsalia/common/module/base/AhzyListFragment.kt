/*
 * Adds the same back-click tracking and scene bookkeeping to list fragments built on
 * BaseListFragment with a BaseListViewModel of T.
 */
package com.welsalia.common.module.base

import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.common.ThinkingDataHelper
import com.welsalia.common.common.ViewBindingAdapters

abstract class AhzyListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {

    override fun setupBackButton() {
        // getTopBar can be null; then no back listener is installed.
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

        // Uses the concrete subclass's simple name as the scene.
        ThinkingDataHelper.setScene(this::class.java.simpleName)
    }
}
