/*
 * Inflates the subclass binding and wraps it in the FragmentBase2 frame only when title is
 * non-null. On view creation it wires the back button, calls initData, calls onLoad when
 * isAutoLoadEnabled returns true, and then calls initView. Without a title, headBar and frame stay
 * null, so setBackIcon does nothing and setBackgroundColor paints the binding root.
 */
package com.welsalia.base.arch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.databinding.FragmentBase2Binding
import com.welsalia.base.util.ViewBindingFactory
import com.welsalia.base.widget.HeadBar

/**
 * The arch2 fragment: with a [title] its content sits below a HeadBar titled so (like
 * BaseActivity2); its view model's initData runs when the view is created.
 */
abstract class BaseVMFragment2<VB : ViewBinding, VM : BaseViewModel2> : BaseFragment() {

    abstract val viewModel: VM

    lateinit var binding: VB

    open val title: String? = null

    var headBar: HeadBar? = null
        private set

    private var frame: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBindingFactory.inflate(this, inflater, container)
        // An empty title still builds the bar; only null skips it.
        val title = title ?: return binding.root
        val wrapper = FragmentBase2Binding.inflate(inflater, container, false)
        wrapper.flContainer.addView(binding.root)
        wrapper.headBar.setTitle(title)
        headBar = wrapper.headBar
        frame = wrapper.root
        return wrapper.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headBar?.let { setupBackButton() }
        // initData and onLoad run on every view creation, including when the view is recreated.
        viewModel.initData()
        if (viewModel.isAutoLoadEnabled()) viewModel.onLoad()
        initView(view, savedInstanceState)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    fun setBackIcon(@DrawableRes resId: Int) {
        headBar?.setBackIcon { it.setImageResource(resId) }
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        (frame ?: binding.root).setBackgroundColor(color)
    }

    open fun setupBackButton() {
        headBar?.setOnBackClickListener { onClickBack() }
    }

    open fun onClickBack() {
        // When the fragment does not consume the tap, the host activity is finished directly.
        if (!onBackPressed(true)) activity?.finish()
    }
}
