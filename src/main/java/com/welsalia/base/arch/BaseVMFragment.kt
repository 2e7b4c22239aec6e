/*
 * Inflates the subclass binding and, unless the fragment is nested in a parent fragment, wraps it
 * in the FragmentBase2 frame with an empty-titled HeadBar. Once the view exists it wires the back
 * button, passes the fragment arguments to the view model and shows the loading flag as a dialog.
 * The fragment's own coroutine scope lasts until onDestroy, which is longer than its view.
 */
package com.welsalia.base.arch

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welsalia.base.databinding.FragmentBase2Binding
import com.welsalia.base.util.ViewBindingFactory
import com.welsalia.base.widget.HeadBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A fragment with a view model. Hosted directly by an activity its content sits below a HeadBar
 * whose back button closes the page; inside another fragment it has no top bar.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment(),
    CoroutineScope by MainScope() {

    lateinit var binding: VB

    private var topBar: HeadBar? = null

    private var loadingDialog: ProgressDialog? = null

    abstract fun getViewModel(): VM

    fun getTopBar(): HeadBar? = topBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBindingFactory.inflate(this, inflater, container)
        // A nested fragment returns its own root, so topBar stays null and setupBackButton is
        // skipped.
        if (parentFragment != null) return binding.root
        val frame = FragmentBase2Binding.inflate(inflater, container, false)
        frame.headBar.setTitle("")
        frame.flContainer.addView(binding.root)
        topBar = frame.headBar
        return frame.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTopBar()?.let { setupBackButton() }
        getViewModel().readArguments(arguments)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and adds
        // a new one when the view is recreated.
        getViewModel().loading.observe(viewLifecycleOwner) { showLoadingDialog(it) }
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun setupBackButton() {
        getTopBar()?.setOnBackClickListener { onClickBack() }
    }

    open fun onClickBack() {
        // Example: onBackPressed(true) returns false by default, so a top-bar tap finishes the
        // whole host activity, not only this fragment.
        if (!onBackPressed(true)) closePage()
    }

    fun closePage() {
        activity?.finish()
    }

    open fun isAdEnabled(): Boolean = false

    fun getLogTag(): String = javaClass.simpleName

    @Suppress("DEPRECATION")
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog = loadingDialog ?: ProgressDialog(requireContext()).apply { setCancelable(false) }
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        // It is set to null so that a later view, if the fragment is shown again, builds a fresh
        // dialog.
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
