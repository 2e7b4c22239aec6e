// Stand-in for the com.rainy.dialog library (not served): a DialogFragment that inflates a
// data-binding layout, hands the binding to onBind, and sizes and places its window from the
// properties below.
package com.rainy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class CommonBindDialog<B : ViewDataBinding> : DialogFragment() {

    var layoutId: Int = 0
    var onBind: ((B, Dialog?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /** Window width in px; 0 means widthRatio of the screen width. */
    var width: Int = 0
    var widthRatio: Float = 0.8f

    /** Share of the screen height; 0 means as tall as the content. */
    var heightRatio: Float = 0f
    var dimAmount: Float = 0.5f
    var gravity: Int = Gravity.CENTER

    /** Side margin between the screen and the window, a share of the screen width (the window's horizontalMargin). */
    var horizontalMargins: Float = 0f

    /** With a radius the window gets a white background with rounded corners. */
    var cornerRadius: Float = 0f
    var touchOutsideCancelable: Boolean = true
    var backCancelable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!backCancelable) isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        onBind?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // A dialog that setCancelable(false) made not cancelable stays so: a touch outside would
        // make it cancelable again.
        dialog?.setCanceledOnTouchOutside(touchOutsideCancelable && isCancelable)
        val metrics = resources.displayMetrics
        window.setBackgroundDrawable(
            if (cornerRadius > 0f) GradientDrawable().apply { setColor(Color.WHITE); this.cornerRadius = this@CommonBindDialog.cornerRadius }
            else ColorDrawable(Color.TRANSPARENT)
        )
        window.setLayout(
            if (width > 0) width else (metrics.widthPixels * widthRatio).toInt(),
            if (heightRatio > 0f) (metrics.heightPixels * heightRatio).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(gravity)
        window.setDimAmount(dimAmount)
        window.attributes = window.attributes.also { it.horizontalMargin = horizontalMargins }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    /** Clears the margins; the ones set after this call apply. */
    fun margins() {
        horizontalMargins = 0f
    }
}

fun <B : ViewDataBinding> bindDialog(block: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> {
    return CommonBindDialog<B>().apply(block)
}

fun <B : ViewDataBinding> bottomDialog(block: com.rainy.dialog.buttom.CommonBottomDialog<B>.() -> Unit): com.rainy.dialog.buttom.CommonBottomDialog<B> {
    return com.rainy.dialog.buttom.CommonBottomDialog<B>().apply(block)
}
