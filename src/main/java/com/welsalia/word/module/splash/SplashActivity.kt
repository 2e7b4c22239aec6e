package com.welsalia.word.module.splash

import android.os.Bundle
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.word.R
import com.welsalia.word.module.home.HomeTabFragment
import f4.n_2

class SplashActivity : AhzySplashActivity() {

    /**
     * G() returns this list: interstitial placements first, then the reward entry.
     */
    private val splashAds =
        listOf(
            AhzySplashActivity.b(
                arrayOf("YOUR_AD_PLACEMENT_ID_1"),
                TopOnGlobalCallBack.AdType.INTERSTITIAL // 全屏插屏广告
            ),//全屏插屏
            AhzySplashActivity.b(arrayOf(""), TopOnGlobalCallBack.AdType.REWARD)//激励视频广告
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same two n_2 calls as MemberFragment, but here t runs before n.
        n_2.t(this)
        n_2.n(this)
    }

    override fun p() = R.layout.activity_splash

    override fun G(): List<AhzySplashActivity.b> = splashAds

    override fun K(): String {
        return "YOUR_AD_PLACEMENT_ID_2"
    }

    override fun D(): String {
        return "YOUR_AD_PLACEMENT_ID_3"
    }

    /**
     * The page opened once the splash is done.
     */
    override fun C() {
        HomeTabFragment.launch(this)
    }
}
