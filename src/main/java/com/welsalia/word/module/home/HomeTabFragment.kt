/*
 * Hosts the three tab pages as child fragments tagged "tab0" to "tab2" in one container, and keeps
 * the tab buttons' selected state in step with them. Every switch goes through selectTab, whether
 * it comes from a button, the saved tab on recreation or a ChangeTabEvent from EventBus. selectTab
 * hides the other pages and adds or shows the chosen one in a single transaction. currentTab is
 * saved with the instance state, and the child fragment manager restores the pages themselves,
 * which are found again by tag.
 */
package com.welsalia.word.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.word.R
import com.welsalia.word.data.event.ChangeTabEvent
import com.welsalia.word.module.document.DocumentFragment
import com.welsalia.word.module.home_page.HomePageFragment
import com.welsalia.word.module.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: tab 0 the home page, 1 the documents, 2 mine. A tab's page is made the first
 * time it is shown and then kept; ChangeTabEvent switches tabs from anywhere.
 */
class HomeTabFragment : BaseFragment() {

    companion object {
        fun launch(any: Any) {
            PageLauncher.from(any).start(HomeTabFragment::class.java)
        }

        private const val KEY_TAB = "tab"
    }

    private val tabIds = intArrayOf(R.id.home_tab_home, R.id.home_tab_document, R.id.home_tab_mine)

    /**
     * Index into tabIds. onCreate restores it before onViewCreated reads it.
     */
    private var currentTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 when the bundle has no saved tab.
        currentTab = savedInstanceState?.getInt(KEY_TAB) ?: 0
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabIds.forEachIndexed { index, id -> view.findViewById<View>(id).setOnClickListener { selectTab(index) } }
        selectTab(currentTab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(event: ChangeTabEvent) {
        // Without a view, selectTab would fail at requireView. Events that arrive before the view
        // exists or after it is destroyed are therefore dropped.
        if (view != null) selectTab(event.tabPosition)
    }

    private fun selectTab(position: Int) {
        currentTab = position
        val transaction = childFragmentManager.beginTransaction()
        tabIds.indices.forEach { index ->
            val tag = "tab$index"
            val page = childFragmentManager.findFragmentByTag(tag)
            // Example: the first selectTab(1), with only tab0 added, hides tab0, adds a new page
            // as tab1 and skips tab2 because it does not exist yet. A position outside 0..2 hides
            // every page and selects no button.
            when {
                index != position -> page?.let { transaction.hide(it) }
                page == null -> transaction.add(R.id.home_tab_container, createPage(index), tag)
                else -> transaction.show(page)
            }
        }
        // The commit runs at once, so the next selectTab finds the pages by tag. It also does not
        // throw when an event arrives after the state has been saved.
        transaction.commitNowAllowingStateLoss()
        tabIds.forEachIndexed { index, id -> requireView().findViewById<View>(id).isSelected = index == position }
    }

    private fun createPage(index: Int): Fragment = when (index) {
        0 -> HomePageFragment()
        1 -> DocumentFragment.newInstance(childFragmentManager)
        else -> MineFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
