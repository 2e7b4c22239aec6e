/*
 * Builds a full-screen ad view from an image URL and two callbacks, and sets up its skip and close
 * controls by ad type. For splash ads the close button is hidden, the skip button is pushed below
 * the status bar, and a coroutine counts down five seconds before calling closeCallback. For
 * interstitial ads only the skip button is hidden, and other types keep both. Tapping close
 * cancels the countdown before closing, and detaching also cancels it, so the timer cannot fire
 * after the view is gone.
 */
package com.welsalia.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.databinding.DataBindingUtil
import com.welsalia.common.R
import com.welsalia.common.common.ViewBindingAdapters
import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBinding
import com.welsalia.common.util.StatusBarUtil
import com.welsalia.topon.TopOnGlobalCallBack
import display.DimenUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

@SuppressLint("SetTextI18n")
class AuditAdView(
    context: Context,
    adType: TopOnGlobalCallBack.AdType,
    imageUrl: String,
    jumpCallback: () -> Unit,
    closeCallback: () -> Unit,
) : FrameLayout(context) {

    /**
     * Set only for splash ads and null otherwise, so the cancel calls below do nothing for other
     * types.
     */
    private var countdownJob: Job? = null

    init {
        val binding = DataBindingUtil.inflate<AhzyLayoutAuditAdViewBinding>(
            LayoutInflater.from(context), R.layout.ahzy_layout_audit_ad_view, this, true
        )
        when (adType) {
            TopOnGlobalCallBack.AdType.SPLASH -> {
                binding.adClose.visibility = GONE
                binding.adSkip.updateLayoutParams<FrameLayout.LayoutParams> {
                    // 状态栏高度 + 15dp，dp 换算使用容器中注册的 Context
                    updateMargins(
                        top = StatusBarUtil.getStatusBarHeight(context) + DimenUtil.dp2px(
                            GlobalContext.get().get<Context>(),
                            15
                        )
                    )
                }
                // MainScope is not tied to any lifecycle, so this job must be cancelled by hand.
                // The label reads 跳过 5 down to 跳过 1, each shown for one second, and then
                // closeCallback runs about five seconds after the view is created.
                countdownJob = MainScope().launch {
                    // 倒计时
                    for (i in 5 downTo 1) {
                        binding.adSkip.text = "跳过 $i"
                        delay(1000)
                    }
                    binding.adSkip.text = "跳过"
                    closeCallback()
                }
            }

            TopOnGlobalCallBack.AdType.INTERSTITIAL -> {
                binding.adSkip.visibility = GONE
            }

            else -> {}
        }
        ViewBindingAdapters.loadImage(binding.adImage, imageUrl)
        binding.setOnClickJump { jumpCallback() }
        binding.setOnClickClose {
            // Cancel first, so a tap during the countdown does not lead to closeCallback running a
            // second time when the timer ends.
            countdownJob?.cancel()
            closeCallback()
        }
    }

    override fun onDetachedFromWindow() {
        countdownJob?.cancel()
        super.onDetachedFromWindow()
    }


}
