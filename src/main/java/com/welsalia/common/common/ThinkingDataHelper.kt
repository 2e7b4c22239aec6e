/*
 * Wraps the ThinkingData analytics SDK: one initialization path sets time calibration, mode,
 * auto-tracking and super properties, then sends a one-time AppActivate event. The tracking
 * methods turn ad and login data into JSON property sets. GroMore ad callbacks enter through
 * trackAdShow, which maps mediation types and network names onto the local enums and hands them to
 * trackAdEvent, which logs, tracks and flushes. The scene set by setScene is shared state read by
 * every trackAdShow call until clearScene resets it. The tracking methods assume one of the init
 * methods has already configured TDAnalytics.
 */
package com.welsalia.common.common

import android.app.Activity
import android.content.pm.PackageManager
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.welsalia.common.AhzyLib
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.LoginType
import com.welsalia.topon.TopOnGlobalCallBack
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import auth.AuthManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.AppLogger
import kotlin.jvm.internal.Ref
import kotlin.text.toDoubleOrNull
import device.DeviceInfoHelper
import servertime.TimeCalibrator

object ThinkingDataHelper {

    enum class AdAggregationPlatform {
        Taku,
        GroMore,
    }

    enum class AdChannel {
        Csj,
        Gdt,
        Ks,
        Baidu,
        Other
    }

    enum class AdType {
        Banner,
        Native,
        Splash,
        Interstitial,
        Reward,
    }

    enum class AdState {
        Begin,
        Succeeded,
        Failed,
        Exposed,
        Clicked,
        Closed,
        Rewarded,
    }

    /**
     * Ad scene attached to GroMore ad events by trackAdShow; while null, those events carry no
     * ad_scene key.
     */
    private var scene: String? = null

    fun clearScene() {
        this.scene = null
    }

    fun setScene(scene: String) {
        this.scene = scene
    }


    /**
     * Maps each mediation-layer ad type one-to-one onto the local AdType.
     */
    fun TopOnGlobalCallBack.AdType.toAdType(): AdType {
        return when (this) {
            TopOnGlobalCallBack.AdType.BANNER -> AdType.Banner
            TopOnGlobalCallBack.AdType.NATIVE -> AdType.Native
            TopOnGlobalCallBack.AdType.SPLASH -> AdType.Splash
            TopOnGlobalCallBack.AdType.INTERSTITIAL -> AdType.Interstitial
            TopOnGlobalCallBack.AdType.REWARD -> AdType.Reward
        }
    }

    /**
     * Matches the GroMore network name exactly and case-sensitively: for example "pangle" gives
     * Csj, while "Pangle" or any unlisted name gives Other.
     */
    private fun toAdChannel(groMoreNetWorkName: String): AdChannel {
        return when (groMoreNetWorkName) {
            "pangle" -> AdChannel.Csj
            "gdt" -> AdChannel.Gdt
            "ks" -> AdChannel.Ks
            "baidu" -> AdChannel.Baidu
            else -> AdChannel.Other
        }
    }

    /**
     * Both public entry points pass no mode to initSdk, so the mode always comes from the app's
     * debug flag.
     */
    fun initWithApp(ahzyApp: AhzyApplication, appId: String) {
        initSdk(ahzyApp, appId)
    }

    fun initWithActivity(activity: Activity, appId: String) {
        initSdk(activity, appId)
    }

    // 单一初始化入口，接受 Application 或 Activity，内部统一转换为 Application 后由 SDK 全局采集。
    private fun initSdk(
        context: Any,
        appId: String,
        mode: TDConfig.ModeEnum? = null,
    ) {
        // Calibration is set up before the context is checked: with a known server time the SDK
        // clock is calibrated now, otherwise CalibrateTimeLambda is registered to run when the
        // time arrives.
        if (TimeCalibrator.hasServerTime()) {
            ThinkingAnalyticsSDK.calibrateTime(TimeCalibrator.getServerTime())
        } else {
            TimeCalibrator.onServerTime(CalibrateTimeLambda)
        }
        // An Activity whose application is not an AhzyApplication fails the cast with
        // ClassCastException, and any other context type throws IllegalArgumentException.
        val app = when (context) {
            is AhzyApplication -> context
            is Activity -> context.application as AhzyApplication
            else -> throw IllegalArgumentException("context must be Activity or AhzyApplication")
        }

        val config = TDConfig.getInstance(
            app,
            appId,
            "https://receiver.example",
        )
        // An explicit mode wins; otherwise debug builds use DEBUG and all others NORMAL.
        val effectiveMode = mode ?: if (app.isDebug) TDConfig.ModeEnum.DEBUG else TDConfig.ModeEnum.NORMAL
        config.setMode(effectiveMode)
        TDAnalytics.init(config)

        TDAnalytics.enableLog(app.isDebug)

        // 配置自动采集功能，决定哪些事件可以被自动采集
        TDAnalytics.enableAutoTrack(63)
        TDAnalytics.trackFragmentAppViewScreen()

        // Mutable OAID holder shared by the activation coroutine, fetchOaid and the dynamic
        // super-property callback. It starts as "unknown", which buildOaidProperties treats as
        // absent.
        val oaid = Ref.ObjectRef<String>().apply { element = "unknown" }

        // A failure while building or setting super properties is swallowed, so init still reaches
        // the activation step.
        runCatching {
            val properties = JSONObject().apply {
                put("zy_app_id", app.getZyAppId())
                put("app_name", readAppName(app))
                put("version_code", app.versionCode)
                put("channel", AhzyLib.getChannel(app))
                put("oceanengine_sdk_version", AhzyLib.getOceanEngineSdkVersion())
                // An empty IMEI becomes null, and a null value leaves the imei key out.
                put("imei", DeviceInfoHelper.getImei(app).takeIf { it.isNotEmpty() })
            }
            TDAnalytics.setSuperProperties(properties)
            // The dynamic properties are rebuilt from the holder each time the SDK asks, so events
            // pick up the OAID once it is filled in.
            TDAnalytics.setDynamicSuperProperties { buildOaidProperties(oaid) }
        }

        // The AppActivate preference flag limits activation tracking to one successful send. It is
        // written only after track and flush return without throwing.
        val hasTrackedAppActivate = AuthManager.getPreferences(app).getBoolean("AppActivate", false)
        if (!hasTrackedAppActivate) {
            GlobalScope.launch {
                runCatching {
                    // The OAID is awaited first so the activation event carries it through the
                    // dynamic properties. A failure skips the event and leaves the flag false, so
                    // the next init tries again.
                    oaid.element = OaidProvider.awaitOaid()
                    TDAnalytics.track("AppActivate")
                    TDAnalytics.flush()
                }.onSuccess {
                    AuthManager.getPreferences(app).edit().putBoolean("AppActivate", true).apply()
                }.onFailure {
                    AppLogger.e("AppActivate fail: ${it.stackTraceToString()}")
                }
            }
        } else {
            // Already activated: the OAID is requested in the background and only stored for later
            // events.
            fetchOaid(oaid)
        }
    }

    private fun fetchOaid(ref: Ref.ObjectRef<String>) {
        OaidProvider.requestOaid { oaid ->
            ref.element = oaid
        }
    }

    /**
     * The oaid key is added only for a real value, so null, empty or "unknown" leave it out. sm_id
     * and sm_policy_code are put on every call.
     */
    private fun buildOaidProperties(oaid: Ref.ObjectRef<String>): JSONObject {
        val properties = JSONObject()
        if (oaid.element.isNullOrEmpty().not() && oaid.element != "unknown") {
            properties.put("oaid", oaid.element)
        }
        properties.put("sm_id", OaidProvider.getSmId())
        properties.put("sm_policy_code", OaidProvider.getSmPolicyCode())
        return properties
    }

    /**
     * Returns the label of this package, or an empty string if the lookup throws.
     */
    private fun readAppName(app: AhzyApplication): String {
        return try {
            val applicationInfo = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(app.packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds one AppLeagueAd event. Enum values go out in lower case, for example AdState.Exposed
     * becomes "exposed", and null arguments drop their keys. extraData entries are applied last,
     * so a key equal to a standard one overwrites it. Each call logs first and flushes right after
     * tracking.
     */
    fun trackAdEvent(
        adAggregationPlatform: AdAggregationPlatform,
        adCode: String,
        adState: AdState,
        adType: AdType,
        adTrackId: String,
        adChannel: AdChannel? = null,
        adShowId: String? = null,
        ecpm: Double? = null,
        adSourceCode: String? = null,
        adScene: String? = null,
        adLevel: String? = null,
        adZone: String? = null,
        extraData: Map<String, Any?>? = null,
    ) {
        logAdEvent(adAggregationPlatform, adCode, adState, adType, adTrackId, adChannel, adShowId, ecpm, adSourceCode, adScene, adLevel, adZone)

        val eventName = "AppLeagueAd"
        val properties = JSONObject().apply {
            put("ad_aggregation_platform", adAggregationPlatform.toString().lowercase())
            put("ad_code", adCode)
            put("ecpm", ecpm)
            put("ad_state", adState.toString().lowercase())
            put("ad_channel", adChannel?.toString()?.lowercase())
            put("ad_type", adType.toString().lowercase())
            put("ad_show_id", adShowId)
            put("ad_source_code", adSourceCode)
            put("ad_scene", adScene)
            put("ad_level", adLevel)
            put("ad_zone", adZone)
            put("ad_track_id", adTrackId)
            extraData?.forEach { (key, value) -> put(key, value) }
        }
        TDAnalytics.track(eventName, properties)
        TDAnalytics.flush()
    }

    private fun logAdEvent(
        adAggregationPlatform: AdAggregationPlatform,
        adCode: String,
        adState: AdState,
        adType: AdType,
        adTrackId: String,
        adChannel: AdChannel? = null,
        adShowId: String? = null,
        ecpm: Double? = null,
        adSourceCode: String? = null,
        adScene: String? = null,
        adLevel: String? = null,
        adZone: String? = null
    ) {
        AppLogger.log(
            "trackAdEvent, " +
                    "adAggregationPlatform: $adAggregationPlatform, " +
                    "adCode: $adCode, " +
                    "adState: $adState, " +
                    "adType: $adType, " +
                    "adChannel: $adChannel, " +
                    "adShowId: $adShowId, " +
                    "ecpm: $ecpm, " +
                    "adSourceCode: $adSourceCode, " +
                    "adScene: $adScene, " +
                    "adLevel: $adLevel, " +
                    "adZone: $adZone"
        )
    }


    /**
     * Sends AppLogin with the login type in lower case; unlike ad events, it is not flushed here.
     */
    fun trackLogin(loginType: LoginType) {
        val eventName = "AppLogin"
        val properties = JSONObject().apply {
            put("login_type", loginType.toString().lowercase())
        }
        TDAnalytics.track(eventName, properties)
    }

    /** GroMore 广告事件上报辅助函数 */
    fun trackAdShow(
        placementId: String,
        adInfo: MediationAdEcpmInfo?,
        adType: TopOnGlobalCallBack.AdType,
        adState: AdState,
        adTrackId: String,
        extraData: Map<String, Any?>? = null,
    ) {
        // The channel uses sdkName and falls back to customSdkName only when sdkName is null. ecpm
        // is parsed from text, so a non-numeric value becomes null and its key is dropped. The
        // scene is read at call time, so a scene set or cleared earlier applies.
        trackAdEvent(
            adAggregationPlatform = AdAggregationPlatform.GroMore,
            adCode = placementId,
            adState = adState,
            adType = adType.toAdType(),
            adChannel = (adInfo?.sdkName ?: adInfo?.customSdkName)?.let { toAdChannel(it) },
            adTrackId = adTrackId,
            adShowId = adInfo?.requestId,
            ecpm = adInfo?.ecpm?.toDoubleOrNull(),
            adSourceCode = adInfo?.slotId,
            adScene = scene,
            extraData = extraData,
        )
    }
}
