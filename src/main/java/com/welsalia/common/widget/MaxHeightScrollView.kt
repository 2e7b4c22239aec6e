package com.welsalia.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.welsalia.common.R

/**
 * 是一个能限制最大高度的 ScrollView
 * 需要在 XML 中设置 `app:maxHeight` 属性
 */
class MaxHeightScrollView : ScrollView {

    /**
     * 0 means no cap. The one-argument constructor never reads attributes, so it keeps 0.
     */
    private var maxHeight = 0

    /**
     * @param context 上下文对象
     */
    constructor(context: Context?) : super(context)

    /**
     * @param context 上下文对象
     * @param attrs   XML 属性
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    /**
     * @param context      上下文对象
     * @param attrs        XML 属性
     * @param defStyleAttr 默认样式
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // If the attribute is absent, the current value 0 is kept and the cap stays off.
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, maxHeight)
        // The TypedArray must be recycled once the value is read.
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets shorter content wrap and caps taller content at maxHeight. The parent's
        // height spec is then ignored.
        val heightSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
