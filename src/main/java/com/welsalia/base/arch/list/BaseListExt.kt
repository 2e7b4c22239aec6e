package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * 扩展函数：快速创建适配器的辅助方法
 * @param itemRootBrId item根布局绑定的BR ID
 * @param layoutId item布局ID
 * @return CommonAdapter实例
 */
fun <T> BaseListActivity<*, *, T>.createAdapter(
    itemRootBrId: Int,
    layoutId: Int,
): CommonAdapter<T> {
    // This adapter uses the activity's diffCallback, so key matching and the onItemsChanged
    // forwarding apply to it. Every view type gets the same layout.
    return object : CommonAdapter<T>(diffCallback, itemRootBrId) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
}

/**
 * 扩展函数：Fragment中创建适配器的辅助方法
 * @param itemRootBrId item根布局绑定的BR ID
 * @param layoutId item布局资源ID
 * @return CommonAdapter实例
 */
fun <T> BaseListFragment<*, *, T>.createFragmentAdapter(
    itemRootBrId: Int,
    layoutId: Int,
): CommonAdapter<T> {
    // Same as the activity version, using the fragment's diffCallback.
    return object : CommonAdapter<T>(diffCallback, itemRootBrId) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
}

/**
 * 扩展函数：快速创建Activity适配器的辅助方法（支持自定义项点击回调）
 * @param itemRootBrId item根布局绑定的BR ID
 * @param layoutId item布局ID
 * @param extraData1BrId 额外数据1绑定的BR ID
 * @param extraData2BrId 额外数据2绑定的BR ID
 * @param extraData 额外数据集合
 * @return CommonAdapter实例
 */
fun <T> BaseListActivity<*, *, T>.createAdapterWithLayout(
    itemRootBrId: Int,
    layoutId: Int?,
    extraData1BrId: Int = 0,
    extraData2BrId: Int = 0,
    extraData: Map<Int, Any>? = null
): CommonAdapter<T> {
    // The activity is both the click and the long-click listener. refreshAction hands the adapter
    // the listener that calls loadMoreData.
    return object : CommonAdapter<T>(
        itemDiffCallback = diffCallback,
        itemRootBrId = itemRootBrId,
        extraData1BrId = extraData1BrId,
        extraData2BrId = extraData2BrId,
        extraData = extraData,
        itemCallback = this,
        longItemCallback = this,
        refreshAction = this.refreshAction
    ) {
        /**
         * layoutId may be passed as null, but getLayoutId then throws on its first call.
         */
        override fun getLayoutId(viewType: Int): Int = layoutId!!
    }
}

/**
 * 扩展函数：Fragment中创建适配器的辅助方法（支持自定义项点击回调）
 * @param itemRootBrId item根布局绑定的BR ID
 * @param layoutId item布局资源ID
 * @param extraData1BrId 额外数据1绑定的BR ID
 * @param extraData2BrId 额外数据2绑定的BR ID
 * @param extraData 额外数据集合
 * @return CommonAdapter实例
 */
fun <T> BaseListFragment<*, *, T>.createFragmentAdapterWithLayout(
    itemRootBrId: Int,
    layoutId: Int,
    extraData1BrId: Int = 0,
    extraData2BrId: Int = 0,
    extraData: Map<Int, Any>? = null
): CommonAdapter<T> {
    // Fragment counterpart: the fragment receives item clicks and long clicks, and supplies its
    // own refreshAction.
    return object : CommonAdapter<T>(
        itemDiffCallback = diffCallback,
        itemRootBrId = itemRootBrId,
        extraData1BrId = extraData1BrId,
        extraData2BrId = extraData2BrId,
        extraData = extraData,
        itemCallback = this,
        longItemCallback = this,
        refreshAction = this.refreshAction
    ) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
}
