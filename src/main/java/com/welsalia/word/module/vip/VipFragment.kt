package com.welsalia.word.module.vip

import android.os.Bundle
import com.welsalia.base.util.i_2
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.word.R
import com.welsalia.word.databinding.FragmentVip2Binding
import org.koin.android.viewmodel.ext.android.viewModel

class VipFragment : AhzyVipFragment<FragmentVip2Binding, VipVm>() {

    companion object {
        /**
         * goMain is passed to the opened page as an extra and defaults to false.
         */
        fun launch(any: Any, mIsGoMain: Boolean = false) {
            i_2.h(any).r(
                "goMain",
                mIsGoMain
            ).l(VipFragment::class.java)
        }
    }

    private val mViewModel: VipVm by viewModel()

    override fun F(): VipVm = mViewModel

    override fun X() = 24

    override fun Y() = R.layout.item_good

    override fun h0() = l().url

    override fun k0() = l().check

    override fun l0() = l().recyclerviewGoods

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        l().lifecycleOwner = this@VipFragment
        l().vm = F()
        l().page = this
        // WEPAY is preselected on every creation, so a recreated page starts on WEPAY again.
        F().c0().value = PayChannel.WEPAY

        F().update()
    }

    override fun onResume() {
        super.onResume()
        // This also runs after onActivityCreated, so on first show update is called twice.
        F().update()
    }

    override fun q(): Boolean {
        return false
    }
}
