// Stand-in for the com.rainy.dialog library (not served): the bottom sheet variant of
// CommonBindDialog, full width at the bottom of the screen.
package com.rainy.dialog.buttom

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog

open class CommonBottomDialog<B : ViewDataBinding> : CommonBindDialog<B>() {
    init {
        gravity = Gravity.BOTTOM
        widthRatio = 1f
    }
}
