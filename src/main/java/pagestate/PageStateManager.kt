/*
 * Keeps at most one state view in the container. Each dispatch removes the previous view before
 * adding the view for the new state.
 */
package pagestate

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * Shows the page's loading, empty or error view over its content inside [container]; NORMAL
 * removes it again. An error view retries through [onRetry] when tapped.
 */
class PageStateManager(
    private val container: FrameLayout,
    private val config: PageStateConfig,
    private val onRetry: () -> Unit
) {
    private var stateView: View? = null

    fun dispatch(pageState: PageState) {
        stateView?.let { container.removeView(it) }
        stateView = null
        val view = when (pageState.stateType) {
            PageStateType.LOADING -> ProgressBar(container.context)
            // A configured empty layout is inflated. With layout 0, a centred text is shown
            // instead.
            PageStateType.EMPTY -> inflate(config.emptyLayout) ?: message("暂无数据")
            // The state's own message takes the place of the default text, and the whole view acts
            // as the retry button.
            PageStateType.ERROR -> message(pageState.message ?: "加载失败，点击重试").apply { setOnClickListener { onRetry() } }
            PageStateType.NORMAL -> null
        } ?: return
        // Clickable, so touches on the state view do not reach the content below it.
        view.isClickable = true
        container.addView(
            view,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        stateView = view
    }

    /**
     * Inflated without attaching, because dispatch adds the view itself with full-size layout
     * params.
     */
    private fun inflate(layout: Int): View? =
        if (layout == 0) null else LayoutInflater.from(container.context).inflate(layout, container, false)

    private fun message(text: String) = TextView(container.context).apply {
        this.text = text
        gravity = android.view.Gravity.CENTER
    }
}
