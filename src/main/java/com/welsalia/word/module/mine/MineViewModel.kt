/*
 * Keeps the current user in oUser. It is read once when the model is built and again on each
 * refreshUser call.
 */
package com.welsalia.word.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User

/**
 * The mine page's user: null while logged out.
 */
class MineViewModel(app: Application) : BaseViewModel(app) {

    val oUser = MutableLiveData<User?>(AhzyLib.getUser(app))

    fun refreshUser() {
        oUser.value = AhzyLib.getUser(getAppContext())
    }
}
