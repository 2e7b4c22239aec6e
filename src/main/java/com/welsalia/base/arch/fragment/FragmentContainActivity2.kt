/*
 * Hosts one fragment, chosen by class name from the launching intent, inside the base activity's
 * layout. The theme extra is applied before the base onCreate runs. The base onCreate then calls
 * initContent, which builds the fragment lazily, gives it the intent extras and commits it into
 * appRoot. Page tracking records the fragment's class here rather than in the base class. The same
 * lazily built instance is returned to the base back handling.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.R
import com.welsalia.base.arch2.BaseActivity2
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.FragmentHostContract
import com.welsalia.base.util.PageTracker

/**
 * 我们自己的内部Activity，用来装载Fragment
 */
internal class FragmentContainActivity2 : BaseActivity2<BaseFragmentContainLayoutBinding>(), FragmentHostContract.FragmentHost {

    /**
     * Returns the lazily created instance, so BaseActivity2.onBackPressed asks this same fragment
     * whether to consume back.
     */
    override fun getCurrentFragment(): Fragment? = createFragment()

    private var currentFragment: Fragment? = null

    /**
     * The instance is created once, on first access, through the fragment factory. If the
     * INTENT_FRAGMENT_NAME extra is missing, the first access throws from fragmentName.
     */
    private val fragmentLazy = lazy {
        supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
    }

    private fun prepareFragment(): Fragment {
        val fragment = createFragment()
        currentFragment = fragment
        // Arguments already on the fragment are kept; only a fragment without arguments receives
        // all intent extras.
        if (intent != null && fragment.arguments == null) {
            fragment.arguments = intent.extras
        }

        return fragment
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // This runs only on a fresh start; a restored activity gets back the fragment the fragment
        // manager saved, so nothing is committed again.
        if (savedInstanceState == null) {
            val fragment = prepareFragment()
            if (!fragment.isAdded) {
                supportFragmentManager.run {
                    beginTransaction().replace(R.id.appRoot, fragment).commit()
                }
            }
        }
    }

    /**
     * Returning null makes the base initLayout skip the head bar wrapper and use the binding root
     * directly.
     */
    override fun getHeadBarTitle(): String? = null

    fun createFragment(): Fragment = fragmentLazy.value

    override val fragmentName: String
        get() = intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate inflates the layout, or the views would not
        // pick it up.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(
                intent.getIntExtra(
                    "IT_THEME", 0
                )
            )
        }
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so on a fresh start the fragment already exists from
        // initContent.
        PageTracker.trackFragmentCreate(
            this,
            createFragment().javaClass,
            intent?.getStringExtra("INTENT_FRAGMENT_TAG")
        )
    }

    override fun onDestroy() {
        // The base onDestroy skips trackDestroy for this class, so it is called here instead.
        PageTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun toString(): String {
        // runCatching keeps toString from throwing when the fragment name extra is absent; the
        // name is then printed as null.
        return super.toString() + "\n fragmentName: ${this.runCatching { fragmentName }.getOrNull()}"
    }
}
