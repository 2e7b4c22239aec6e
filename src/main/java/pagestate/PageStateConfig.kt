/*
 * Made only through Builder. build passes the chosen layout, or 0 when setEmptyLayout was never
 * called.
 */
package pagestate

import androidx.annotation.LayoutRes

/**
 * The layout shown over a page for its empty state; 0 keeps the built-in view.
 */
class PageStateConfig private constructor(
    @LayoutRes val emptyLayout: Int
) {
    class Builder {
        private var emptyLayout = 0

        /**
         * apply returns the builder, so setter calls can be chained.
         */
        fun setEmptyLayout(@LayoutRes layout: Int) = apply { emptyLayout = layout }
        fun build() = PageStateConfig(emptyLayout)
    }
}
