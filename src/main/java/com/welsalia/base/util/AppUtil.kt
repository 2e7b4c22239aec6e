package com.welsalia.base.util

import android.content.Context
import android.content.pm.PackageManager

object AppUtil {
    /** The distribution channel from the manifest meta-data "CHANNEL", or null. */
    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString()
    }
}
