package pagestate

import androidx.annotation.LayoutRes

/**
 * Layouts shown over a page for its loading, empty and error states; 0 keeps the built-in view.
 */
class PageStateConfig private constructor(
    @LayoutRes val loadingLayout: Int,
    @LayoutRes val emptyLayout: Int,
    @LayoutRes val errorLayout: Int
) {
    class Builder {
        private var loadingLayout = 0
        private var emptyLayout = 0
        private var errorLayout = 0

        fun setLoadingLayout(@LayoutRes layout: Int) = apply { loadingLayout = layout }
        fun setEmptyLayout(@LayoutRes layout: Int) = apply { emptyLayout = layout }
        fun setErrorLayout(@LayoutRes layout: Int) = apply { errorLayout = layout }
        fun build() = PageStateConfig(loadingLayout, emptyLayout, errorLayout)
    }
}
