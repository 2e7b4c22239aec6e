/*
 * Drives the home tab. binding.page exposes this fragment's public methods to the layout, and
 * binding.viewModel exposes the template state. Every action that makes or opens a document passes
 * the login gate of loginObserver, and creating a blank one also passes requireVipOrLogin. Both
 * paths end in openDocument with the id the view model gives. The template list is fetched in
 * initView and again on each type change. The list switches between a two-column grid and a plain
 * list according to viewStatus, which both the layout manager and the adapter's view types read.
 */
package com.welsalia.word.module.home_page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthManager
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AdAuditManager
import com.welsalia.word.BR
import com.welsalia.word.R
import com.welsalia.word.data.bean.Template
import com.welsalia.word.data.constant.AdConstants
import com.welsalia.word.databinding.FragmentHomePageBinding
import com.welsalia.word.module.home_page.check_file.CheckFileFragment
import com.welsalia.word.module.home_page.qq_course.QQCourseFragment
import com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment
import com.welsalia.word.module.vip.VipFragment
import com.welsalia.word.util.loadAdForFragment
import com.welsalia.word.util.loadNativeAdForFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * The home tab: new Word/Excel/PPT (login and VIP), the QQ and WeChat import guides (login), the
 * VIP page, and the templates of the chosen type as a grid or a list; tapping a template makes a
 * document from it (login) and opens it.
 */
class HomePageFragment : BaseListFragment<FragmentHomePageBinding, HomePageViewModel, Template>() {

    private val mViewModel: HomePageViewModel by viewModel()

    override fun getViewModel(): HomePageViewModel = mViewModel

    /**
     * Lazy because requireActivity works only once the fragment is attached. initView adds the
     * observer to the lifecycle before any click can use it.
     */
    private val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * Grid items (item_template) are view type 1 and list items (item_template2) type 0, so a
     * layout switch never reuses a row of the other layout.
     */
    private val adapter by lazy {
        object : CommonAdapter<Template>(diffCallback, BR.viewModel, itemCallback = this@HomePageFragment) {
            /**
             * All positions while viewStatus is not true, and positions past currentList, take the
             * base adapter's type.
             */
            override fun getItemViewType(position: Int): Int =
                if (position < currentList.size && mViewModel.viewStatus.value == true) 1 else super.getItemViewType(position)

            override fun getLayoutId(viewType: Int): Int =
                if (viewType == 1) R.layout.item_template else R.layout.item_template2
        }
    }

    override fun getAdapter(): CommonAdapter<Template> = adapter

    override fun enableLoadMore(): Boolean = false

    /**
     * toggleLayout calls this again after flipping viewStatus, so the layout manager and the view
     * types read the same value. A null value counts as a list.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        if (mViewModel.viewStatus.value == true) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(requireContext())

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        lifecycle.addObserver(loginObserver)
        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        loadNativeAdForFragment(AdConstants.AD_POSITION_NATIVE, binding.adView)
        // Loads the templates of the current templateType. setType loads again.
        mViewModel.fetch()
    }

    override fun onItemClick(itemView: View, view: View, t: Template, position: Int) {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext()) {
            // A template without a type opens as "w".
            mViewModel.openTemplate(t) { id -> openDocument(t.type ?: "w", id) }
        }
    }

    fun setType(type: String) {
        // Set before fetch, because requestPage reads templateType when the list loads.
        mViewModel.templateType.value = type
        mViewModel.fetch()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleLayout() {
        // Flipped first, so createLayoutManager and getItemViewType both see the new value. A null
        // status becomes true.
        mViewModel.viewStatus.value = mViewModel.viewStatus.value != true
        mRecyclerView.layoutManager = createLayoutManager()
        // Rows already bound keep their old layout until rebound, so every row is redrawn with its
        // new view type.
        adapter.notifyDataSetChanged()
    }

    fun openTypeWithPermission(type: String) {
        requireVipOrLogin {
            mViewModel.createDocument(type) { id -> openDocument(type, id) }
        }
    }

    fun openQQCourseWithLogin() {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext()) {
            QQCourseFragment.start(this)
        }
    }

    /**
     * The WeChat import guide, the one entry of the document page's add dialog not shown
     * elsewhere on this page.
     */
    fun openFifthEntry() {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext()) {
            WechatCourseFragment.start(this)
        }
    }

    fun openVipPage() {
        VipFragment.launch(this)
    }

    /**
     * The same gate as the document page's: login first; then the action runs for a VIP (or while
     * the store audits the app), anyone else gets the VIP page and the action only after paying.
     */
    private fun requireVipOrLogin(action: () -> Unit) {
        AhzyLoginActivity.requireLoginWithObserver(loginObserver, requireContext()) {
            if (AdAuditManager.isAuditing()) {
                action()
            } else {
                // The action runs as successCallback. failCallback shows an interstitial ad with
                // the ad_vip_back option instead.
                AhzyVipFragment.executeAfterVip(
                    this,
                    VipFragment::class.java,
                    failCallback = { loadAdForFragment(AdConstants.ad_vip_back) },
                    successCallback = action
                )
            }
        }
    }

    private fun openDocument(type: String, id: Int) {
        // -1 is the failure value of both view-model calls. The user gets a toast and no page
        // opens.
        if (id == -1) {
            ToastHelper.showToast(this, "文件打开失败!")
            return
        }
        // !! throws if no token is stored. Both callers reach this line only from inside the login
        // gate.
        CheckFileFragment.start(this, AuthManager.getTokenInfo(requireContext())!!.finalToken(), type, id.toString())
    }
}
