/*
 * Passes a server timestamp to the ThinkingData SDK to calibrate its clock.
 */
package com.welsalia.common.common

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK

object CalibrateTimeLambda : Function1<Long, Unit> {
    override fun invoke(serverTime: Long) {
        ThinkingAnalyticsSDK.calibrateTime(serverTime)
    }
}
