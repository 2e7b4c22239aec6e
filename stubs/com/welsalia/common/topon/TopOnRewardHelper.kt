// Stand-in for the TopOn rewarded-video helper (ad SDK not available): shows no ad and reports
// "no ad, no reward" at once.
package com.welsalia.common.topon

import android.app.Activity

object TopOnRewardHelper {

    /** The callback gets (watched share, rewarded); with no ad (0, false). */
    fun showRewardAd(
        activity: Activity,
        placementId: String,
        adOption: String? = null,
        callback: (Float, Boolean) -> Unit
    ) {
        callback(0f, false)
    }
}
