/*
 * Shows the user held by MineViewModel and opens the member, contact, feedback and
 * collected-information pages. The user is read again in onResume and after a login through
 * loginObserver, so the header follows logins and logouts made elsewhere. binding.page and
 * binding.viewModel expose the click handlers and the user to the layout.
 */
package com.welsalia.word.module.mine

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.word.databinding.FragmentMineBinding
import com.welsalia.word.module.mine.member.MemberFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The mine tab: the user (avatar and name, or a login entry while logged out) and the member,
 * contact, feedback and collected-information pages.
 */
class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {

    private val mViewModel: MineViewModel by viewModel()

    override fun getViewModel(): MineViewModel = mViewModel

    /**
     * Lazy because requireActivity works only after the fragment is attached. initView registers
     * the observer with the lifecycle.
     */
    private val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        lifecycle.addObserver(loginObserver)
        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the page comes back into view, so a user change made on another page
        // shows here.
        mViewModel.refreshUser()
    }

    /**
     * Logged out, the header is the login entry; logged in, it only refreshes the user.
     */
    fun onUserClick() {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext(), needLoginToastMsg = null) {
            mViewModel.refreshUser()
        }
    }

    fun openMember() = MemberFragment.launch(this)

    fun openContactUs() = ContactUsFragment.start(this)

    fun openFeedback() = FeedbackFragment.start(this)

    fun openCollectedUserInfo() = CollectedUserInfoListFragment.start(this)
}
