/*
 * Keeps the latest ad-unit list response in one mutable property and answers lookups against it.
 * queryAdUnitInfo refreshes OAID state, builds a request from device, app, network and battery
 * details, and replaces adUnitListResp with the API result. startRefreshLoop repeats that query
 * every cycle after a first 15-second wait. findAdUnitInfo and listDistinctAdUnits read whatever
 * response is current and return null until a query has succeeded; since the loop writes from a
 * GlobalScope coroutine, two lookups may see different lists.
 */
package com.welsalia.common.common

import android.app.Application
import android.os.Build
import com.welsalia.base.util.AppUtil
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AdUnitInfo
import com.welsalia.common.data.bean.AdUnitListReq
import com.welsalia.common.data.bean.AdUnitListResp
import com.welsalia.common.util.LogUtil
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import logging.AppLogger
import permission.PermissionChecker
import service.AdUnitApi
import service.DeviceInfoHelper

object AhzyAdUnitHelper {

    /**
     * The numbers are compared with AdUnitInfo.type; 4, 8 and 9 have no constant, so units with
     * those types are never returned by the lookups below.
     */
    enum class AdUnitType(val type: Int) {

        NATIVE(1),
        BANNER(2),
        SPLASH(3),

        REWARDED_VIDEO(5),
        FULL_SCREEN_VIDEO(6),
        DRAW_FEED(7),

        INTERSTITIAL(10)
    }

    /**
     * 广告请求结果
     */
    var adUnitListResp: AdUnitListResp? = null


    /**
     * Prefers units of the given type whose adUnitCode equals the argument, else units of that
     * type with a null code. Example: code "home" has no match and the null-code banners are [A,
     * B], so index 0 gives A, reverse = true gives B, and index 2 gives null.
     */
    fun findAdUnitInfo(
        adUnitType: AdUnitType,
        adUnitCode: String? = null,
        index: Int = 0,
        reverse: Boolean = false
    ): AdUnitInfo? {
        val infos = adUnitListResp?.adUnitInfo
            ?.filter { it.type == adUnitType.type && it.adUnitCode == adUnitCode }
            ?.toMutableList()
        // When adUnitCode is null the first filter already selected the null-code units, so this
        // fallback yields the same empty result.
        val list = if (infos.isNullOrEmpty()) {
            adUnitListResp?.adUnitInfo
                ?.filter { it.type == adUnitType.type && it.adUnitCode == null }
                ?.toMutableList()
        } else {
            infos
        }
        // Only the copy made by toMutableList is reversed; adUnitListResp keeps its order.
        if (reverse) {
            list?.reverse()
        }
        return list?.getOrNull(index)
    }


    /**
     * Returns null while there is no response and keeps server order; all units with a null
     * thirdAdUnitId share one group, so at most one of them is kept.
     */
    fun listDistinctAdUnits(adUnitType: AdUnitType): List<AdUnitInfo>? {
        // 先按类型过滤全部广告单元
        val allUnits = adUnitListResp?.adUnitInfo
            ?.filter { it.type == adUnitType.type }

        // 根据 thirdAdUnitId 去重，只保留每个分组第一个出现的元素
        return allUnits?.distinctBy { it.thirdAdUnitId }

    }


    /**
     * 功能：构建广告请求
     * 此函数会异步收集大量设备和应用信息，用于创建 AdUnitListReq 对象
     */
    private suspend fun buildAdUnitListReq(): AdUnitListReq {
        // If the Koin Application is not an AhzyApplication this cast throws, and
        // queryAdUnitInfo's catch absorbs it.
        val context =
            KoinJavaComponent.get<Application>(Application::class.java) as AhzyApplication

        val deviceParams = DeviceInfoHelper.getDeviceParams(context)
        val appInfo = DeviceInfoHelper.getAppInfo(context)

        val oaid = OaidProvider.getOaid()
        val oaidBackup = OaidProvider.getOaidBackup()
        val pkgName = context.packageName
        val channel = AppUtil.getChannel(context)
        val deviceToken = OaidProvider.fetchOaidAsync()
        val deviceId = DeviceInfoHelper.getDeviceId(context)

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo.versionName
        val versionCode = context.versionCode.toString()

        val osVersion = Build.VERSION.RELEASE
        val model = Build.MODEL
        val brand = Build.BRAND
        val manufacturer = Build.MANUFACTURER
        val networkType = DeviceInfoHelper.getNetworkType(context)
        val signature = DeviceInfoHelper.fetchSignature(context)
        val isRooted = DeviceInfoHelper.isRooted()
        val isEmulator = DeviceInfoHelper.isEmulator()
        val isCharging = DeviceInfoHelper.isCharging()
        val batteryLevel = DeviceInfoHelper.batteryLevel().toString()
        val isProxy = DeviceInfoHelper.isProxy()
        val isDeveloperMode = DeviceInfoHelper.isDeveloperMode()

        val permissionGranted = PermissionChecker(context).isGranted()
        val batteryTemperature = DeviceInfoHelper.batteryTemperature().toString()
        val batteryVoltage = DeviceInfoHelper.batteryVoltage()
        val region = deviceParams.getRegion()
        val language = deviceParams.getLanguage()
        val appKey = appInfo.getAppKey()
        val appSecret = appInfo.getAppSecret()

        // Example: charging at level 100 gives "charging completed", at 99 "charging". The level
        // is read again here, so it can differ from batteryLevel above.
        val chargingStatus = if (isCharging) {
            if (DeviceInfoHelper.batteryLevel() == 100) "charging completed" else "charging"
        } else {
            "no charging"
        }

        val vpn = DeviceInfoHelper.isVpn(context)

        return AdUnitListReq(
            aaid = oaid,
            oaid = oaidBackup,
            pkgName = pkgName,
            isDeveloperMode = isDeveloperMode,
            channelSource = channel,
            appVersion = versionName,
            batteryPercentage = batteryLevel,
            battery = chargingStatus,
            brand = brand,
            networkSignalQuality = networkType,
            batteryTemperature = batteryTemperature,
            batteryVoltage = batteryVoltage,
            isProxy = isProxy,
            isSimulator = isEmulator,
            imei = deviceId,
            canUseAdAuthority = permissionGranted,
            manufacturer = manufacturer,
            region = region,
            languageMsa = language,
            signatureOrPerSecretKey = model,
            secret = signature,
            deviceToken = deviceToken,
            androidRelease = "android",
            osVersion = osVersion,
            versionCodeId = versionCode,
            appid = appKey,
            appSecret = appSecret,
            isVpn = vpn,
            isSimulatorPlus = isRooted
        )
    }

    /**
     * 功能：启动定期刷新广告单元列表的循环。
     * 函数通过协程实现，以少量延迟启动，并重复至固定间隔，不断调用 queryAdUnitInfo 。
     * 循环使用 GlobalScope，并持续至应用程序生命周期结束
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun startRefreshLoop() {
        // The job is kept nowhere and never cancelled; each call starts another endless loop,
        // multiplying requests.
        GlobalScope.launch {
            delay(15 * 1000) // 第一次等待 延迟15秒
            while (true) {
                // Passing true adds the 2-second wait inside queryAdUnitInfo, so a cycle lasts
                // about 17 seconds plus the request time.
                queryAdUnitInfo(true)
                delay(15 * 1000) // 后续每 15秒 拉一次
            }
        }
    }

    /**
     * 从广告服务获取并刷新当前可用的广告单元列表
     * 此函数检索现有广告单元，并根据设备信息准备新的广告请求
     */
    suspend fun queryAdUnitInfo(gapQuery: Boolean = false) {
        val api: AdUnitApi = KoinJavaComponent.get(AdUnitApi::class.java)

        try {
            // Runs before buildAdUnitListReq, which reads the OAID values afterwards.
            OaidProvider.prepare()
            OaidProvider.refresh()
            if (gapQuery) {
                delay(2 * 1000)
            }

            val req = buildAdUnitListReq()
            // The property is assigned only when both steps succeed; on any Throwable the previous
            // response stays in place and the failure is only logged.
            adUnitListResp = api.fetchAdUnitList(req)
        } catch (e: Throwable) {
            LogUtil.d(AppLogger, "queryAdUnitInfo fail: ${e.stackTraceToString()}")
        }
    }
}
