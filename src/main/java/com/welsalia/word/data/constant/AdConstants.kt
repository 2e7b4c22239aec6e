/*
 * Groups ad-related identifiers as constants: the nested AdId object holds ad unit ids, and the
 * outer object holds placement ids, plain string keys and a map from channel name to agreement
 * address.
 */
package com.welsalia.word.data.constant

object AdConstants {
    /**
     * Nested object, so these are read as AdConstants.AdId.name, apart from the placement ids kept
     * in the outer object.
     */
    object AdId {
        const val splash2: String = "YOUR_SPLASH2_AD_ID"

        const val mixedSplash: String = "YOUR_MIXED_SPLASH_AD_ID"

        const val splash: String = "YOUR_SPLASH_AD_ID"
        const val inter: String = "YOUR_INTER_AD_ID"
        const val reward: String = ""
        const val native: String = "YOUR_NATIVE_AD_ID"
    }

    const val AD_HOME_MESSAGE = "home_mess"
    const val AD_POSITION_INTER = "YOUR_INTER_PLACEMENT_ID"
    const val AD_POSITION_REWARD = "YOUR_REWARD_PLACEMENT_ID"
    const val AD_POSITION_SPLASH = "YOUR_SPLASH_PLACEMENT_ID"
    /**
     * All seven keys map to the same address, so the chosen channel changes nothing; a key not in
     * the map gives null from get.
     */
    val SERVICE_PROTOCOL = mapOf(
        "test" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029",
        "xiaomi" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029",
        "huawei" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029",
        "vivo" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029",
        "oppo" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029",
        "qq" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029",
        "baidu" to "http://agreement.example:8080/#/news/members_agreement/vivo/2029"
    )

    const val AD_POSITION_NATIVE = "YOUR_NATIVE_PLACEMENT_ID"

    const val TAB_CLICK_INTER = "tab_click_inter"
    const val TAB_INTER = "tab_inter"

    const val ad_vip_back = "ad_vip_back"

}
