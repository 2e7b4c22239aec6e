/*
 * Custom title bar that inflates its layout into itself and styles it once, during construction.
 * The init block reads XML attributes into fields, falling back to HeadBarConfig defaults for
 * several of them, then initView applies those fields to the inflated views. Afterwards callers
 * change the title, back icon and right-hand area through setters that hand the underlying views
 * to lambdas. The right area holds either one custom view or the built-in text and icon, and the
 * back button either calls a supplied listener or finishes the host activity.
 */
package com.welsalia.base.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.R
import com.welsalia.base.databinding.BaseLayoutHeadBarBinding

class HeadBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, which happens in initView during construction, and attached to
     * this FrameLayout.
     */
    private val binding by lazy { BaseLayoutHeadBarBinding.inflate(LayoutInflater.from(context), this, true) }

    private var onBackClickListener: OnClickListener? = null

    private var title: String = "标题"
    private var titleColor: Int = Color.BLACK
    private var backIconRes: Int = R.drawable.base_head_bar_back
    private var showBack: Boolean = true
    private var paddingStatus: Boolean = true
    private var titleCenter = true
    /**
     * Only ever set to true, by setRightCustomView; once true, setRightText and setRightIcon
     * throw.
     */
    private var hasRightCustomView = false
    private var titleBold = true

    init {
        // Without XML attributes the fields keep their in-code defaults and HeadBarConfig is not
        // consulted, so a HeadBar built in code gets a black title.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.HeadBar).apply {
                title = getString(R.styleable.HeadBar_hb_title) ?: title
                titleColor = getColor(R.styleable.HeadBar_hb_title_color, HeadBarConfig.defaultTitleColor())
                backIconRes = getResourceId(R.styleable.HeadBar_hb_back_res, HeadBarConfig.defaultBackRes())
                showBack = getBoolean(R.styleable.HeadBar_hb_show_back, showBack)
                paddingStatus = getBoolean(R.styleable.HeadBar_hb_padding_status,paddingStatus)
                titleCenter = getBoolean(R.styleable.HeadBar_hb_title_is_center, HeadBarConfig.defaultTitleIsCenter())
                titleBold = getBoolean(R.styleable.HeadBar_hb_title_is_bold, HeadBarConfig.defaultTitleIsBold())
                recycle()
            }
        }
        initView()
    }

    private fun onBackClick(v: View) {
        // A supplied listener replaces the default action; without one the context is cast to
        // Activity and finished, and runCatching swallows the failure when the context is not an
        // Activity. The click is reported to ThinkingData analytics either way.
        onBackClickListener?.onClick(v) ?: runCatching {
            (context as Activity).finish()
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Falls back to the internal dimen resource, and to 24 if nothing can be read.
     */
    fun getStatusBarHeight(context: Context): Int {
        // 24 is returned as raw pixels when both lookups fail, since runCatching discards any
        // exception and keeps the last value assigned.
        var statusBarHeight = 24
        runCatching {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                // Reflection on the platform's internal dimen class is used only when the public
                // identifier lookup returns 0; an internal id of 0 keeps the fallback.
                val dimenClass = Class.forName("com.android.internal.R\$dimen")
                val dimen = dimenClass.newInstance()
                val field = dimenClass.getField("status_bar_height")
                val internalResId = field[dimen].toString().toInt()
                if (internalResId > 0) {
                    statusBarHeight = context.resources.getDimensionPixelSize(internalResId)
                }
                statusBarHeight
            }
        }
        return statusBarHeight
    }


    fun initView() {
        if (paddingStatus) {
            // Moves content below the status bar by adding its height to the top padding the view
            // already has.
            setPadding(
                paddingLeft,
                paddingTop + getStatusBarHeight(context),
                paddingRight,
                paddingBottom
            )
        }

        binding.flBack.isVisible = showBack

        // The right area starts hidden and appears only once one of the setRight methods is
        // called.
        binding.llRight.isGone = true

        binding.flBack.setOnClickListener {
            onBackClick(it)
        }

        setTitle {
            it.text = title
            it.setTextColor(titleColor)
            it.typeface = Typeface.defaultFromStyle(if (titleBold) Typeface.BOLD else Typeface.NORMAL)
            it.gravity = if (titleCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        setBackIcon {
            it.setImageResource(backIconRes)
        }
    }

    fun setOnBackClickListener(onBackClickListener: OnClickListener) {
        this.onBackClickListener = onBackClickListener
    }

    fun setTitle(title: String) {
        setTitle { it.text = title }
    }

    fun setTitle(titleSetting: (TextView) -> Unit) {
        binding.tvTitle.let(titleSetting)
    }


    fun setRightCustomView(view: View) {
        hasRightCustomView = true
        // Clears whatever llRight held, so a second call replaces the earlier custom view instead
        // of adding beside it.
        binding.llRight.removeAllViews()
        binding.llRight.isVisible = true
        binding.llRight.addView(view)
    }

    fun setRightText(rightTextSetting: (TextView) -> Unit) {
        if (hasRightCustomView) throw IllegalStateException("已设置了右侧自定义view，不可设置右侧文字")
        binding.llRight.isVisible = true
        binding.tvRight.isVisible = true
        binding.tvRight.let(rightTextSetting)
    }

    fun setRightIcon(rightIconSetting: (ImageView) -> Unit) {
        if (hasRightCustomView) throw IllegalStateException("已设置了右侧自定义view，不可设置右侧图标")
        binding.llRight.isVisible = true
        binding.ivRight.isVisible = true
        binding.ivRight.let(rightIconSetting)
    }

    fun setBackIcon(backIconSetting: (ImageView) -> Unit) {
        binding.ivBack.let(backIconSetting)
    }
}
