/*
 * Builds clickable link text for policy and agreement titles that opens the link in
 * WebPageFragment.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.welsalia.common.module.web.WebPageFragment

object PolicyTextBuilder {

    /**
     * [title] as a link that opens [url] in the in-app web page; drawn in [color], or in the
     * theme's primary colour when null. The TextView needs LinkMovementMethod.
     */
    fun buildLinkText(context: Context, title: String, url: String, @ColorInt color: Int?): CharSequence {
        // When color is null, the theme's colorPrimary is read, with a fixed fallback.
        val linkColor = color ?: primaryColor(context)
        return SpannableString(title).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Uses the clicked view's context, so the page starts from whatever screen
                    // shows the text.
                    WebPageFragment.start(widget.context, url, title)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = linkColor
                }
            }, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @ColorInt
    private fun primaryColor(context: Context): Int {
        val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        val color = array.getColor(0, 0xFF2F6FE4.toInt())
        // The typed array is recycled once its single colour is read.
        array.recycle()
        return color
    }
}
