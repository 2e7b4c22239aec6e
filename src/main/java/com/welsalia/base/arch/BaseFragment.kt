/*
 * Gives every fragment a back-press hook that host activities and top-bar handlers ask first; by
 * default it consumes nothing.
 */
package com.welsalia.base.arch

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Asked before the host handles a back press; true means the fragment consumed it.
     * [fromTopBar] tells a top-bar back button from the system back key.
     */
    open fun onBackPressed(fromTopBar: Boolean): Boolean = false
}
