/*
 * Names the platforms a shared link can go to: Qq and WeChat.
 */
package com.welsalia.common.plugin

/**
 * Link sharing to other apps (AhzyLib.shareByUrl).
 */
interface ISharePlugin {

    enum class SharePlatform {
        Qq,
        WeChat,
    }
}
