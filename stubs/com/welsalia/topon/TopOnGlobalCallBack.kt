// Stand-in for the maker's TopOn ad module (com.welsalia.topon, not available): only the ad
// types the app names.
package com.welsalia.topon

object TopOnGlobalCallBack {
    enum class AdType {
        BANNER,
        NATIVE,
        SPLASH,
        INTERSTITIAL,
        REWARD,
    }
}
