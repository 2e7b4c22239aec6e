package com.welsalia.word.module.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.util.i_2
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.word.R
import com.welsalia.word.databinding.FragmentVip1Binding
import com.welsalia.word.module.home.HomeTabFragment
import org.koin.android.viewmodel.ext.android.viewModel

class VipGuideFragment : AhzyVipFragment<FragmentVip1Binding, VipVm>() {

    companion object {
        /**
         * Same launch pattern as VipFragment; goMain defaults to false.
         */
        fun launch(any: Any, mIsGoMain: Boolean = false) {
            i_2.h(any).r(
                "goMain",
                mIsGoMain
            ).l(VipGuideFragment::class.java)
        }
    }

    private val mViewModel: VipVm by viewModel()

    override fun F(): VipVm = mViewModel

    override fun X(): Int = 24

    override fun Y(): Int = R.layout.item_good

    override fun h0(): TextView = l().url

    override fun k0(): TextView = l().check

    override fun l0(): RecyclerView = l().recyclerviewGoods

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        l().lifecycleOwner = this@VipGuideFragment
        l().vm = F()
        l().page = this
        // Preselects WEPAY on every creation, including after recreation.
        F().c0().value = PayChannel.WEPAY

        F().update()
        // Icons are set once here and, unlike update, not refreshed in onResume.
        setupIcons()
    }

    override fun onResume() {
        super.onResume()
        F().update()
    }

    override fun q(): Boolean = false

    /**
     * Leaving this way always lands on HomeTabFragment; finishing the activity keeps the guide out
     * of the back stack.
     */
    override fun t(fromBar: Boolean): Boolean {
        HomeTabFragment.launch(requireActivity())
        requireActivity().finish()
        return true
    }

    fun goHome(view: View) {
        // Same steps as t(): open home first, then finish the activity.
        HomeTabFragment.launch(requireActivity())
        requireActivity().finish()
    }

    private fun setupIcons() {
        l().recyclerView.let { rv ->
            val adapter = object : CommonAdapter<VipIconBean>(ListHelper.a(), 1) {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_vip_icon
            }
            // toList hands the adapter a new list, so later changes to featureItems do not reach
            // it.
            adapter.submitList(F().featureItems.toList())
            rv.adapter = adapter
        }
    }
}
