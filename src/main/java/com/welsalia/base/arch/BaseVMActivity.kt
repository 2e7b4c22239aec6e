/*
 * Connects a BaseViewModel to the activity. The view model gets the intent extras before
 * super.onCreate inflates the view. After that, the loading and page-state LiveData are observed
 * with the activity as owner, and onCreate2 runs last for subclass setup. The overlay over
 * android.R.id.content is built lazily on the first state it renders, and its retry calls
 * initData.
 */
package com.welsalia.base.arch

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import pagestate.PageStateConfig
import pagestate.PageStateManager

/**
 * An activity with a view model: its page state goes to the page-state overlay (first fetches
 * through dispatchFetchState, other loads through renderListState) and its loading flag shows a
 * loading dialog. The activity is a coroutine scope cancelled on destroy.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>(),
    CoroutineScope by MainScope() {

    abstract fun getViewModel(): VM

    val pageStateManager by lazy {
        PageStateManager(findViewById<FrameLayout>(android.R.id.content), PageStateConfig.Builder().build()) {
            getViewModel().initData()
        }
    }

    private var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the view model already holds its arguments by the
        // time initViews runs.
        getViewModel().readArguments(intent?.extras)
        super.onCreate(savedInstanceState)
        if (useDefaultStatusBar()) {
            window.statusBarColor = Color.WHITE
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        getTopBar()?.let { setupBackButton() }
        getViewModel().loading.observe(this) { showLoadingDialog(it) }
        getViewModel().pageState.observe(this) {
            // Example: a state with LoadType.MORE skips dispatchFetchState and goes straight to
            // renderListState; by default both paths end in the overlay.
            if (it.loadType == LoadType.FETCH) dispatchFetchState(it) else renderListState(it)
        }
        onCreate2(savedInstanceState)
    }

    open fun onCreate2(savedInstanceState: Bundle?) {}

    open fun setupBackButton() {
        getTopBar()?.setOnBackClickListener { onClickBack() }
    }

    open fun onClickBack() {
        onBackPressed()
    }

    fun closePage() {
        finish()
    }

    open fun isAdEnabled(): Boolean = false

    open fun useDefaultStatusBar(): Boolean = true

    open fun renderListState(pageState: PageState?) {
        // A null state is ignored. The first state that arrives here builds the lazy overlay.
        pageState?.let { pageStateManager.dispatch(it) }
    }

    open fun dispatchFetchState(pageState: PageState) {
        renderListState(pageState)
    }

    @Suppress("DEPRECATION")
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            // One dialog is created and then reused, so repeated true values never stack dialogs.
            loadingDialog = loadingDialog ?: ProgressDialog(this).apply { setCancelable(false) }
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed while the window still exists. cancel() then stops coroutines
        // launched in the activity's own scope.
        loadingDialog?.dismiss()
        cancel()
        super.onDestroy()
    }
}
