/*
 * Places a banner ad in a container handed over by attachBanner and registers itself on the
 * activity lifecycle at construction. Each attach and each onStart calls updateVisibility. That
 * method hides the container when the named ad switch is off, otherwise it calls loadBanner.
 * loadBanner finds the banner ad unit for the switch, shows the container and requests an ad at
 * most once per helper. The optional listener hears true when ads load and false on error.
 */
package com.welsalia.common.topon

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.common.AhzyAdUnitHelper
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.topon.module.banner.BannerAdHelper2
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import listener.NativeExpressAdListenerAdapter

/**
 * A null switch name skips the switch check and is passed as null to the ad unit lookup.
 */
class AhzyBannerAdHelper(private val mActivity: FragmentActivity, private val mAdSwitcher: String?="ad_all"):
    DefaultLifecycleObserver {

    private val bannerHelper by lazy { BannerAdHelper2(mActivity) }
    /**
     * Set as soon as the request is issued, not on success, so a failed load is not retried by
     * later attach or onStart calls.
     */
    private var loaded = false

    private lateinit var mBannerContainerView: FrameLayout
    private var thirdAdUnitId: String? = null
    private var bannerAdListener: ((Boolean) -> Unit)? = null

    init {
        mActivity.lifecycle.addObserver(this)
        // Switch names that NumberPrefixChecker reports as number-prefixed make the constructor
        // throw.
        if (mAdSwitcher != null && NumberPrefixChecker.isNumberPrefixed(mAdSwitcher)) {
            throw  IllegalArgumentException("mAdSwitcher start with number")
        }
    }

    private fun updateVisibility() {
        // onStart can run before attachBanner, so every entry point is a no-op until a container
        // exists.
        if (!::mBannerContainerView.isInitialized) {
            return
        }
        if (mAdSwitcher != null && AdSwitchUtil.isSwitchOff(mAdSwitcher)) {
            hideBanner()
        } else {
            loadBanner()
        }
    }

    private fun hideBanner() {
        if (!::mBannerContainerView.isInitialized) {
            return
        }
        mBannerContainerView.visibility = View.GONE
    }

    private fun loadBanner() {
        if (!::mBannerContainerView.isInitialized) {
            return
        }
        val adUnitInfo =
            AhzyAdUnitHelper.findAdUnitInfo(AhzyAdUnitHelper.AdUnitType.BANNER, mAdSwitcher)
        val thirdAdUnitId = adUnitInfo?.thirdAdUnitId
        this.thirdAdUnitId = thirdAdUnitId
        // Without a third-party unit id the container's visibility is left as it was.
        if (thirdAdUnitId.isNullOrEmpty()) {
            return
        }
        mBannerContainerView.visibility = View.VISIBLE
        // Later calls only make the container visible again; attaching a new container after the
        // first request does not load into it.
        if (!loaded) {
            bannerHelper.l(
                mBannerContainerView,
                thirdAdUnitId,
                null,
                null,
                adUnitInfo?.adExtraData,
                object : NativeExpressAdListenerAdapter() {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        // The listener is read when the callback fires, so a later attachBanner
                        // redirects results to the newest listener.
                        bannerAdListener?.invoke(false)
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        super.onNativeExpressAdLoad(ads)
                        bannerAdListener?.invoke(true)
                    }
                })
            loaded = true
        }
    }

    fun attachBanner(atBannerView: FrameLayout, bannerAdListener: ((Boolean) -> Unit)? = null) {
        this.mBannerContainerView = atBannerView
        this.bannerAdListener = bannerAdListener
        updateVisibility()
    }

    /**
     * Rechecking on every start lets a switch turned off in the meantime hide the banner.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        updateVisibility()
    }
}
