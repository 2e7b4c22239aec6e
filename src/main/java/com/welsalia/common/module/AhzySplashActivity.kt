/*
 * Runs a splash page that shows the subclass layout and optionally a native ad, then a chain of
 * full-screen ads, then hands off. onCreate waits SPLASH_MILLIS on the decor view before calling
 * showAd(0). showAd walks getSplashAds by index, and each ad's close callback calls showAd with
 * the next index. When the index passes the end of the list, goNext runs and the activity
 * finishes.
 */
package com.welsalia.common.module

import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.R
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.topon.TopOnRewardHelper
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * The splash screen: shows [getLayoutId] (with a native ad in its R.id.ad_view, when it has one),
 * then after a short pause plays [getSplashAds] one after another, then calls [goNext] and
 * finishes.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    /**
     * One step of the splash ads: the first non-empty placement id is used; an interstitial with
     * none falls back to [getInterstitialPlacementId], a reward ad with none is skipped.
     */
    class SplashAd(val placementIds: Array<String>, val adType: TopOnGlobalCallBack.AdType)

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun getSplashAds(): List<SplashAd> = emptyList()

    abstract fun getInterstitialPlacementId(): String

    abstract fun getNativePlacementId(): String

    /** Opens the page that follows the splash. */
    abstract fun goNext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Layouts without an ad_view get no native ad.
        findViewById<FrameLayout>(R.id.ad_view)?.let { AhzyNativeAdHelper(this, getNativePlacementId()).show(it) }
        window.decorView.postDelayed({ showAd(0) }, SPLASH_MILLIS)
    }

    private fun showAd(index: Int) {
        // A callback that arrives once the activity is finishing, such as after the user left or
        // after goNext already ran, does nothing.
        if (isFinishing) return
        // getSplashAds is called again at every step. With an empty list, showAd(0) goes straight
        // to goNext.
        val ad = getSplashAds().getOrNull(index)
        if (ad == null) {
            goNext()
            finish()
            return
        }
        // Takes the first non-empty id: ["", "b"] gives "b", and all-empty or no ids gives null.
        val placementId = ad.placementIds.firstOrNull { it.isNotEmpty() }
        when (ad.adType) {
            TopOnGlobalCallBack.AdType.INTERSTITIAL ->
                TopOnAdHelper.showInterstitialAd(this, placementId ?: getInterstitialPlacementId()) { showAd(index + 1) }
            // A reward ad without an id, and any type other than these two, is skipped by calling
            // the next index directly.
            TopOnGlobalCallBack.AdType.REWARD ->
                if (placementId == null) showAd(index + 1)
                else TopOnRewardHelper.showRewardAd(this, placementId) { _, _ -> showAd(index + 1) }
            else -> showAd(index + 1)
        }
    }

    companion object {
        /** How long the splash layout shows before the ads start. */
        const val SPLASH_MILLIS = 1000L
    }
}
