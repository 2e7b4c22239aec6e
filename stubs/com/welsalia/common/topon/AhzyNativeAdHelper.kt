// Stand-in for the TopOn native (self-rendered) ad helper (ad SDK not available): puts no ad in
// the container.
package com.welsalia.common.topon

import android.app.Activity
import android.widget.FrameLayout

class AhzyNativeAdHelper(
    private val activity: Activity,
    private val placementId: String,
    private val adOption: String? = null
) {
    /** With no ad the container is left empty. */
    fun show(container: FrameLayout) {
        container.removeAllViews()
    }
}
