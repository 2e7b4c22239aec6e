/*
 * Supplies a VIP screen's state on top of AhzyVipViewModel: two fixed icon and text lists built
 * lazily, a goMain flag taken from the screen arguments after the base class reads them, and a
 * refresh of oUser from AhzyLib.
 */
package com.welsalia.word.module.vip

import android.app.Application
import android.os.Bundle
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipVm(app: Application) : AhzyVipViewModel(app) {

    var isGoMain = false

    /**
     * Built only on first access, then reused; each entry pairs an icon name with its label.
     */
    val featureItems by lazy {
        arrayListOf(
            VipIconBean("icon_vip_1", "尊贵标识"),
            VipIconBean("icon_vip_2", "快捷导入"),
            VipIconBean("icon_vip_3", "无限新建"),
            VipIconBean("icon_vip_4", "随心打开"),
            VipIconBean("icon_vip_5", "跨平台"),
            VipIconBean("icon_vip_6", "广告过滤"),
            VipIconBean("icon_vip_7", "专属客服"),
        )
    }
    val noticeItems by lazy {
        arrayListOf(
            VipIconBean("icon_guide_vip1", "用户153****2341刚刚开通了"),
            VipIconBean("icon_guide_vip2", "用户183****1241刚刚开通了"),
            VipIconBean("icon_guide_vip3", "用户193****3431刚刚开通了"),
            VipIconBean("icon_guide_vip4", "用户195****9811刚刚开通了"),
        )
    }

    override fun isAdEnabled() = false

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // Gives false when the goMain key is missing.
        isGoMain = bundle?.getBoolean("goMain", false)!!
    }

    fun update() {
        oUser.value = AhzyLib.getUser(getAppContext())
    }
}
