// Stand-in for the Pangle/GroMore SDK's MediationAdEcpmInfo (ad SDK not available): the fields
// ThinkingDataHelper reports for an ad impression.
package com.bytedance.sdk.openadsdk.mediation.manager

open class MediationAdEcpmInfo(
    val sdkName: String? = null,
    val customSdkName: String? = null,
    val requestId: String? = null,
    val ecpm: String? = null,
    val slotId: String? = null,
)
