/*
 * Shows interstitial, native and rewarded ads through the TopOn helper classes. Each Fragment
 * function passes its arguments to the FragmentActivity function of the same kind through
 * requireActivity, which throws when the fragment is not attached. The helpers are called only
 * from the activity functions, and each of those first turns an empty adOption into null.
 */
package com.welsalia.word.util

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.topon.TopOnRewardHelper

/** 模板：交互插屏广告 id103612556 策略id103612942 */
fun Fragment.loadAdForFragment(adOption: String, adId: String = "103612556", skipIfHsComment: Boolean = true, successAction: () -> Unit = { }) =
    requireActivity().loadAdForActivity(adOption, adId, skipIfHsComment, successAction)

fun FragmentActivity.loadAdForActivity(adOption: String, adId: String = "103612556", skipIfHsComment: Boolean = true, successAction: () -> Unit = { }) =
    loadInterstitialAd(adOption, successAction)

/**
 * successAction runs from the helper's callback with no arguments.
 */
fun FragmentActivity.loadInterstitialAd(adOption: String, successAction: () -> Unit = { }) {
    // Placement and strategy ids are fixed here; an empty adOption is passed on as null.
    TopOnAdHelper.showInterstitialAd(this, "103612556", "103612942", adOption.ifEmpty { null }) { successAction() }
}

/** 模板：Native自渲染广告 id103612799 */

fun Fragment.loadNativeAdForFragment(
    adOption: String,
    atNativeAdView: FrameLayout,
    adId: String = "103612799",
    skipIfHsComment: Boolean = true, successAction: () -> Unit = { }
) = requireActivity().loadNativeAdForActivity(adOption, atNativeAdView, adId, skipIfHsComment, successAction)

fun FragmentActivity.loadNativeAdForActivity(
    adOption: String,
    atNativeAdView: FrameLayout,
    adId: String = "103612799",
    skipIfHsComment: Boolean = true, successAction: () -> Unit = { }
) {
    // The ad is shown inside atNativeAdView using the given adId; an empty adOption becomes null.
    AhzyNativeAdHelper(this, adId, adOption.ifEmpty { null }).show(atNativeAdView)
}

/** 模板：激励广告 */

fun Fragment.loadRewardAdForFragment(
    adOption: String, adId: String = "", skipIfHsComment: Boolean = true,
    cancelAction: (() -> Unit)? = null, successAction: () -> Unit
) = requireActivity().loadRewardAdForActivity(adOption, adId, skipIfHsComment, cancelAction, successAction)

/**
 * adId defaults to an empty string here, while the interstitial and native functions default to
 * their fixed ids.
 */
fun FragmentActivity.loadRewardAdForActivity(
    adOption: String, adId: String = "", skipIfHsComment: Boolean = true,
    cancelAction: (() -> Unit)? = null, successAction: () -> Unit
) {

    // The Boolean decides between successAction and cancelAction; the Float is ignored and
    // cancelAction may be omitted.
    TopOnRewardHelper.showRewardAd(this, adId, adOption.ifEmpty { null }) { _: Float, rewarded: Boolean ->
        if (rewarded) successAction()
        else cancelAction?.invoke()
    }
}
