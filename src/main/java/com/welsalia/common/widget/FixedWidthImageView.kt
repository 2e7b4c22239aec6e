/*
 * An image view that keeps a given width and derives its layout height from each drawable's aspect
 * ratio. The width comes from the latest measure pass or from setViewWidth, which re-applies the
 * current drawable. Until one of these gives a non-zero width, setting a drawable leaves the
 * layout params unchanged.
 */
package com.welsalia.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

class FixedWidthImageView : AppCompatImageView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private var viewWidth = 0
    private var scaledHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // An image set before the first measure is not resized until a later setImageDrawable or
        // setViewWidth call.
        viewWidth = measuredWidth
    }

    // 宽度固定，高度按图片宽高比缩放
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val lp: ViewGroup.LayoutParams = layoutParams ?: return
        // Before the first measure the width is unknown, so the layout params are left as they are.
        if (drawable == null || viewWidth == 0) {
            return
        }
        val dWidth = drawable.intrinsicWidth.toFloat()
        val dHeight = drawable.intrinsicHeight.toFloat()
        // For example, a width of 1080 and a 720x480 drawable give 480 * (1080 / 720) = 720.
        scaledHeight = (dHeight * (viewWidth / dWidth)).toInt()
        lp.width = viewWidth
        lp.height = scaledHeight
        // Assigning layoutParams again makes the view request a layout with the new size.
        layoutParams = lp
    }

    fun setViewWidth(width: Int) {
        viewWidth = width
        setImageDrawable(drawable)
    }

}
