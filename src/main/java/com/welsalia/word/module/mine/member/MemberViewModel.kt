package com.welsalia.word.module.mine.member

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.word.data.net.MainApi

class MemberViewModel(
    app: Application,
    private val mainApi: MainApi
) : AhzyVipViewModel(app) {

    var action: ViewModelAction? = null

    /**
     * Seeded from AhzyLib.s0 at construction so observers have a user before the first
     * refreshUser.
     */
    private val userLiveData = MutableLiveData<User>(AhzyLib.s0(app))

    fun getUserLiveData(): MutableLiveData<User> {
        return userLiveData
    }

    fun setViewModelAction(action: ViewModelAction) {
        this.action = action
    }

    interface ViewModelAction {

    }

     /**
      * Always sets a new value, so observers fire even when s0 returns the same user.
      */
     fun refreshUser() {
        userLiveData.value = AhzyLib.s0(J())
    }
}
