/*
 * Adds to BaseActivity2 a view model that each subclass must provide.
 */
package com.welsalia.base.arch2

import androidx.viewbinding.ViewBinding

/** The arch2 activity with a view model. */
abstract class BaseVMActivity2<VB : ViewBinding, VM : BaseViewModel2> : BaseActivity2<VB>() {
    abstract val viewModel: VM
}
