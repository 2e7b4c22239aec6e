package com.welsalia.word.module.mine.member

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.i_2
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.word.R
import com.welsalia.word.databinding.FragmentMemberBinding
import com.welsalia.word.module.vip.VipFragment
import f4.n_2
import org.koin.android.viewmodel.ext.android.viewModel

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>(),
    MemberViewModel.ViewModelAction {


    companion object {
        /**
         * Opens VipFragment, not this class, and puts no goMain extra, so the target sees nothing
         * for that key.
         */
        fun launch(any: Any) {
            i_2.h(any).l(VipFragment::class.java)
        }
    }

    override fun X(): Int {
        return 24
    }

    override fun Y(): Int {
        return R.layout.item_good
    }

    override fun h0(): TextView {
        return l().protocol
    }

    override fun k0(): TextView {
        return l().reCheckVip
    }

    override fun l0(): RecyclerView {
        return l().priceRecyclerView
    }

    private val mViewModel: MemberViewModel by viewModel()

    override fun F(): MemberViewModel = mViewModel

    override fun m0() = Color.parseColor("#FFB8B8B8")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        F().setViewModelAction(this)
        l().viewModel = this@MemberFragment.F()
        l().page = this@MemberFragment
        // Binding needs a lifecycle owner for the layout to follow LiveData such as the user data.
        l().lifecycleOwner = this@MemberFragment

        k()?.l0("")

        // The same two n_2 calls as the splash screen, but here n runs before t.
        n_2.n(activity)
        n_2.t(activity)
    }

    override fun onResume() {
        super.onResume()
        //更新一下用户信息
        F().refreshUser()
    }

    fun goBack() {
        u()
    }

    /**
     * Both pay buttons share the k0 call; only the channel passed differs.
     */
    fun payWithWechat(){
        F().k0(PayChannel.WEPAY)
    }

    fun payWithAlipay(){
        F().k0(PayChannel.ALIPAY)
    }

    override fun q(): Boolean {
        return false
    }
}
