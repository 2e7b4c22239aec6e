/*
 * onCreate builds the content in a fixed order: inflate the binding, call setContentView, then
 * call initViews. mViewBinding is therefore ready when initViews runs, and reading it before
 * onCreate throws.
 */
package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.util.ViewBindingFactory
import com.welsalia.base.widget.HeadBar

/**
 * Inflates the binding named by the subclass's type argument as the content; no activity here
 * sets a top bar, so getTopBar() answers null. A BaseFragment in R.id.appRoot is asked first on
 * back presses.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    fun getBinding(): VB = mViewBinding

    fun getTopBar(): HeadBar? = null

    open fun isContentReplaceable(): Boolean = true

    open fun initViews(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ViewBindingFactory.inflate(this, layoutInflater)
        setContentView(mViewBinding.root)
        initViews(savedInstanceState)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.appRoot)
        // false is passed because this path starts from the system back key, not from a top-bar
        // button.
        if (fragment is BaseFragment && fragment.onBackPressed(false)) return
        super.onBackPressed()
    }
}
