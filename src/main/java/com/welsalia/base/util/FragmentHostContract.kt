/*
 * Declares the contract through which a host activity exposes its current fragment and its
 * fragment name.
 */
package com.welsalia.base.util

import androidx.fragment.app.Fragment

object FragmentHostContract {
    /** An activity that hosts one fragment named by its launch intent. */
    interface FragmentHost {
        fun getCurrentFragment(): Fragment?
        val fragmentName: String
    }
}
