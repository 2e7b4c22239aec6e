/*
 * A VIP guide page that matches VipFragment's setup: the same hooks, a preselected WeChat Pay
 * channel, and an update() call in both onActivityCreated and onResume. It adds two things. A
 * feature icon grid is filled once from the view model's featureItems. Leaving the page, by back
 * press or by goHome, opens HomeTabFragment and finishes the host activity.
 */
package com.welsalia.word.module.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.util.PageLauncher
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.word.BR
import com.welsalia.word.R
import com.welsalia.word.databinding.FragmentVip1Binding
import com.welsalia.word.module.home.HomeTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipGuideFragment : AhzyVipFragment<FragmentVip1Binding, VipVm>() {

    companion object {
        fun launch(any: Any, goMain: Boolean = false) {
            PageLauncher.from(any).putExtra(
                "goMain",
                goMain
            ).start(VipGuideFragment::class.java)
        }
    }

    private val mViewModel: VipVm by viewModel()

    override fun getViewModel(): VipVm = mViewModel

    override fun itemRootBrId(): Int = BR.viewModel

    override fun itemLayoutRes(): Int = R.layout.item_good

    override fun vipProtocolView(): TextView = binding.url

    override fun agreementView(): TextView = binding.check

    override fun goodRecyclerView(): RecyclerView = binding.recyclerviewGoods

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this@VipGuideFragment
        binding.vm = getViewModel()
        binding.page = this
        getViewModel().oPayChannel.value = PayChannel.WEPAY

        getViewModel().update()
        // Runs after update(), once for each view creation; onResume does not rebuild the icons.
        setupIcons()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().update()
    }

    override fun isAdEnabled(): Boolean = false

    /**
     * This returns true whether or not the press came from the top bar, so back never just pops
     * this page.
     */
    override fun onBackPressed(fromTopBar: Boolean): Boolean {
        HomeTabFragment.launch(requireActivity())
        requireActivity().finish()
        return true
    }

    /**
     * The View parameter is there so a layout click binding can call this method.
     */
    fun goHome(view: View) {
        // Same steps as onBackPressed(): open home first, then finish the activity.
        HomeTabFragment.launch(requireActivity())
        requireActivity().finish()
    }

    private fun setupIcons() {
        binding.recyclerView.let { rv ->
            val adapter = object : CommonAdapter<VipIconBean>(ListHelper.getItemCallBackWithData(), BR.bean) {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_vip_icon
            }
            // toList() submits a new list, so later changes to featureItems do not reach the
            // adapter unless this method runs again.
            adapter.submitList(getViewModel().featureItems.toList())
            rv.adapter = adapter
        }
    }
}
