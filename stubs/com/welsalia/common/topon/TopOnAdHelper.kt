// Stand-in for the TopOn interstitial ad helper (ad SDK not available): shows no ad and reports
// "no ad" at once.
package com.welsalia.common.topon

import android.app.Activity

object TopOnAdHelper {

    /** The callback gets how much of the ad was watched; with no ad that is 0. */
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        strategyId: String? = null,
        adOption: String? = null,
        callback: (Float) -> Unit
    ) {
        callback(0f)
    }
}
