/*
 * A VIP purchase page on AhzyVipFragment that uses FragmentVip2Binding and a fragment-scoped
 * VipVm. launch adds a "goMain" boolean extra. Setup binds the page and preselects WeChat Pay.
 * update() runs in both onActivityCreated and onResume, so on first display it runs twice.
 */
package com.welsalia.word.module.vip

import android.os.Bundle
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.word.BR
import com.welsalia.word.R
import com.welsalia.word.databinding.FragmentVip2Binding
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipFragment : AhzyVipFragment<FragmentVip2Binding, VipVm>() {

    companion object {
        /**
         * goMain defaults to false, so a caller passing only the context still sends the extra.
         */
        fun launch(any: Any, goMain: Boolean = false) {
            PageLauncher.from(any).putExtra(
                "goMain",
                goMain
            ).start(VipFragment::class.java)
        }
    }

    private val mViewModel: VipVm by viewModel()

    override fun getViewModel(): VipVm = mViewModel

    override fun itemRootBrId() = BR.viewModel

    override fun itemLayoutRes() = R.layout.item_good

    override fun vipProtocolView() = binding.url

    override fun agreementView() = binding.check

    override fun goodRecyclerView() = binding.recyclerviewGoods

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this@VipFragment
        binding.vm = getViewModel()
        binding.page = this
        // This runs on every view creation, so WeChat Pay is selected again even if another
        // channel was chosen earlier in the same VipVm.
        getViewModel().oPayChannel.value = PayChannel.WEPAY

        getViewModel().update()
    }

    override fun onResume() {
        super.onResume()
        // This call refreshes the page again after returning from another screen.
        getViewModel().update()
    }

    override fun isAdEnabled(): Boolean {
        return false
    }
}
