/*
 * Attaches one fragment to R.id.appRoot: on a fresh start initViews takes it from ensureFragment,
 * which gets it from createFragment and gives it the intent's extras as arguments if it has none.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.R

abstract class BaseFragmentActivity<T : ViewBinding> : BaseActivity<T>() {

    override fun isContentReplaceable(): Boolean {
        return false
    }

    private var fragment: Fragment? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the earlier fragment, so replacing again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = ensureFragment()!!
            if (!fragment.isAdded) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.appRoot, fragment)
                transaction.commit()
            }
        }
    }

    abstract fun createFragment(): Fragment?

    fun ensureFragment(): Fragment? {
        fragment = createFragment()
        fragment?.let {
            // Arguments set by createFragment are kept; extras are copied only into a fragment
            // without arguments.
            if (intent != null && it.arguments == null) {
                it.arguments = intent.extras
            }
        }
        return fragment
    }
}
