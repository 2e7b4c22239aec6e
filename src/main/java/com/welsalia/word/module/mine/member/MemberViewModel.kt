package com.welsalia.word.module.mine.member

import android.app.Application
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.word.data.net.MainApi

class MemberViewModel(
    app: Application,
    private val mainApi: MainApi
) : AhzyVipViewModel(app) {

    var action: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        this.action = action
    }

    interface ViewModelAction {

    }

     /**
      * Always sets a new value, so observers fire even when getUser returns the same user.
      */
     fun refreshUser() {
        oUser.value = AhzyLib.getUser(getAppContext())
    }
}
