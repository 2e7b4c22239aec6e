/*
 * Supplies fallbacks: a black title, the library's back drawable, and a centred bold title.
 */
package com.welsalia.base.widget

import android.graphics.Color
import com.welsalia.base.R

/** App-wide defaults of HeadBar attributes that a layout leaves out. */
object HeadBarConfig {
    fun defaultTitleColor() = Color.BLACK
    fun defaultBackRes() = R.drawable.base_head_bar_back
    fun defaultTitleIsCenter() = true
    fun defaultTitleIsBold() = true
}
