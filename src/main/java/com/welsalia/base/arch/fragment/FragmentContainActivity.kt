/*
 * Generic host activity that builds its fragment by class name from the INTENT_FRAGMENT_NAME extra
 * and lets the base class attach it. An IT_THEME extra is applied before creation. The fragment's
 * creation is reported to PageTracker, and so is the activity's destruction. createFragment and
 * getCurrentFragment both return the single lazily built fragment.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.FragmentHostContract
import com.welsalia.base.util.PageTracker

class FragmentContainActivity : BaseFragmentActivity<BaseFragmentContainLayoutBinding>(),
    FragmentHostContract.FragmentHost {

    /**
     * Lazy, so createFragment(), getCurrentFragment() and onCreate all share one instance, built
     * by class name through the fragment factory.
     */
    private val fragmentLazy = lazy {
        supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
    }

    override fun getCurrentFragment(): Fragment? = createFragment()

    override fun createFragment(): Fragment {
        return fragmentLazy.value
    }

    override val fragmentName: String get() {
        val fragmentName = intent?.getStringExtra("INTENT_FRAGMENT_NAME")
        // A missing name extra throws here, so instantiating the fragment and onCreate both fail
        // without it.
        return fragmentName ?: throw RuntimeException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme only affects views inflated after it, so it runs before super.onCreate.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(intent.getIntExtra("IT_THEME", 0))
        }
        super.onCreate(savedInstanceState)

        val fragmentClass = createFragment().javaClass
        PageTracker.trackFragmentCreate(
            this,
            fragmentClass,
            intent?.getStringExtra("INTENT_FRAGMENT_TAG")
        )
    }

    override fun onDestroy() {
        PageTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun toString(): String {
        // runCatching keeps toString from throwing when the name extra is absent; that case prints
        // "null".
        val currentFragmentName = runCatching { fragmentName }

        return "${super.toString()}\n fragmentName: ${
            if (currentFragmentName.isFailure) {
                "null"
            } else {
                currentFragmentName.getOrNull()
            }
        }"
    }
}
