package com.welsalia.word.module.home_page.wechat_course

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * The view model of the WeChat import guide; the guide keeps no state.
 */
class WechatCourseViewModel(app: Application) : BaseViewModel(app)
