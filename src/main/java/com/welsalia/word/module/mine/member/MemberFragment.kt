/*
 * A membership purchase page built on AhzyVipFragment. The hook overrides hand the base class its
 * item layout, binding id, price list, protocol text and agreement view. onActivityCreated
 * registers this page as the view model's ViewModelAction and binds the view model and the page
 * into the layout. Each onResume reloads the stored user into the view model. The two pay buttons
 * differ only in the PayChannel they pass to selectPayChannel.
 */
package com.welsalia.word.module.mine.member

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.word.BR
import com.welsalia.word.R
import com.welsalia.word.databinding.FragmentMemberBinding
import com.welsalia.word.module.vip.VipFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>(),
    MemberViewModel.ViewModelAction {


    companion object {
        fun launch(any: Any) {
            PageLauncher.from(any).start(VipFragment::class.java)
        }
    }

    /**
     * Together with itemLayoutRes, this binding variable id is what the inherited base class
     * receives for the goods list; neither value is read anywhere in this class.
     */
    override fun itemRootBrId(): Int {
        return BR.viewModel
    }

    override fun itemLayoutRes(): Int {
        return R.layout.item_good
    }

    override fun vipProtocolView(): TextView {
        return binding.protocol
    }

    override fun agreementView(): TextView {
        return binding.reCheckVip
    }

    override fun goodRecyclerView(): RecyclerView {
        return binding.priceRecyclerView
    }

    /**
     * Resolved lazily through Koin on first access, so Koin must be able to build a
     * MemberViewModel from an Application and a MainApi.
     */
    private val mViewModel: MemberViewModel by viewModel()

    override fun getViewModel(): MemberViewModel = mViewModel

    /**
     * Opaque light grey: the alpha byte is FF.
     */
    override fun linkColor() = Color.parseColor("#FFB8B8B8")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The action is registered before the binding is filled in, so it is already in place when
        // layout expressions first run.
        getViewModel().setViewModelAction(this)
        binding.viewModel = this@MemberFragment.getViewModel()
        binding.page = this@MemberFragment
        // Without a lifecycle owner, LiveData used in the layout would not push later changes into
        // the views.
        binding.lifecycleOwner = this@MemberFragment

        // The empty title clears the top bar text; the safe call skips this step when getTopBar()
        // returns null.
        getTopBar()?.setTitle("")

        // The same two status-bar calls as the splash screen, but here light runs first.
        StatusBarHelper.setLightStatusBar(activity)
        StatusBarHelper.setTransparentStatusBar(activity)
    }

    override fun onResume() {
        super.onResume()
        //更新一下用户信息
        getViewModel().refreshUser()
    }

    fun goBack() {
        closePage()
    }

    /**
     * Both pay buttons share the selectPayChannel call; only the channel passed differs.
     */
    fun payWithWechat(){
        getViewModel().selectPayChannel(PayChannel.WEPAY)
    }

    fun payWithAlipay(){
        getViewModel().selectPayChannel(PayChannel.ALIPAY)
    }

    /**
     * Turns ads off for this page.
     */
    override fun isAdEnabled(): Boolean {
        return false
    }
}
