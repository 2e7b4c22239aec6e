/*
 * The app's launch screen, built on AhzySplashActivity. It gives the base class its layout, a
 * fixed ad list, interstitial and native placement ids, and the destination used by goNext. After
 * super.onCreate, it sets the status bar transparent and then light.
 */
package com.welsalia.word.module.splash

import android.os.Bundle
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.word.R
import com.welsalia.word.module.home.HomeTabFragment
import statusbar.StatusBarHelper

class SplashActivity : AhzySplashActivity() {

    /**
     * getSplashAds() returns this list: interstitial placements first, then the reward entry.
     */
    private val splashAds =
        listOf(
            AhzySplashActivity.SplashAd(
                arrayOf("YOUR_AD_PLACEMENT_ID_1"),
                TopOnGlobalCallBack.AdType.INTERSTITIAL // 全屏插屏广告
            ),//全屏插屏
            AhzySplashActivity.SplashAd(arrayOf(""), TopOnGlobalCallBack.AdType.REWARD)//激励视频广告
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same two status-bar calls as MemberFragment, but here transparent runs first.
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setLightStatusBar(this)
    }

    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Returns the same list instance on every call; the list is built once, when the activity is
     * constructed.
     */
    override fun getSplashAds(): List<AhzySplashActivity.SplashAd> = splashAds

    override fun getInterstitialPlacementId(): String {
        return "YOUR_AD_PLACEMENT_ID_2"
    }

    override fun getNativePlacementId(): String {
        return "YOUR_AD_PLACEMENT_ID_3"
    }

    /**
     * Opens the home tab. This method does not finish the splash activity.
     */
    override fun goNext() {
        HomeTabFragment.launch(this)
    }
}
