/*
 * Lists what Koin hands out in this app: one main API shared by every consumer and a view model
 * factory for each page. The get() arguments are filled from the definitions Koin has loaded, and
 * androidApplication() is the running Application.
 */
package com.welsalia.word

import com.welsalia.word.data.net.RetrofitServiceProvider
import com.welsalia.word.module.document.DocumentViewModel
import com.welsalia.word.module.home_page.HomePageViewModel
import com.welsalia.word.module.home_page.wechat_course.WechatCourseViewModel
import com.welsalia.word.module.mine.MineViewModel
import com.welsalia.word.module.mine.member.MemberViewModel
import com.welsalia.word.module.vip.VipVm
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app's Koin module: the document server API and the view models of the app's pages.
 */
val appModule = module {
    // single builds the provider only on first demand and reuses that API afterwards.
    single { RetrofitServiceProvider().mainApi }
    viewModel { DocumentViewModel(androidApplication(), get()) }
    viewModel { HomePageViewModel(androidApplication(), get()) }
    viewModel { WechatCourseViewModel(androidApplication()) }
    viewModel { MineViewModel(androidApplication()) }
    viewModel { MemberViewModel(androidApplication(), get()) }
    viewModel { VipVm(androidApplication()) }
}
