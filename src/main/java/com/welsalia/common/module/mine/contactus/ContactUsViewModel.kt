/*
 * Holds the contact email, starting from the ERMA store default. The value is replaced only when
 * AhzyLib.fetchContactEmail succeeds, and the result is cached under the key "email" with the
 * default strategy.
 */
package com.welsalia.common.module.mine.contactus

import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.base.coroutine.cache.CacheStrategies
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.StoreType
import com.google.gson.reflect.TypeToken

class ContactUsViewModel : BaseViewModel2() {
    var email = StoreType.ERMA.email

    override fun initData() {
        execute {
            AhzyLib.fetchContactEmail()
        }.onSuccess {
            email = it
        }.cache(CacheStrategies.DEFAULT, object : TypeToken<String>() {}.type, "email")
    }
}
