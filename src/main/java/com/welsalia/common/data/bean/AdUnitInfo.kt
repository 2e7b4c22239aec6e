/*
 * Holds an ad unit's settings, all of them nullable, and exposes four of them as an ordered
 * extra-data map.
 */
package com.welsalia.common.data.bean

data class AdUnitInfo(
    val adUnitCode: String?,
    val channel: String?,
    val name: String?,
    val osType: String?,
    val thirdAdUnitId: String?,
    val type: Int?,
    val userSegmentId: String?,
    val userSegmentStrategyId: String?,
    val appAdPositionCode: String?,
    val experimentGroupId: String?
) {
    /**
     * Null fields are skipped, so the map may be empty; LinkedHashMap keeps the order of the puts
     * below.
     */
    fun getAdExtraData() : Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            userSegmentId?.let { put("user_segment_id", it) }
            userSegmentStrategyId?.let { put("user_segment_strategy_id", it) }
            appAdPositionCode?.let { put("app_ad_position_code", it) }
            experimentGroupId?.let { put("experiment_group_id", it) }
        }
    }
}
