/*
 * Keeps a VIP purchase page's state: the cached user, the goods with their selection, and the pay
 * channels offered and picked. loadGoods fetches goods through the AhzyApi from Koin, wraps them
 * and marks the first as selected. It then reports the outcome to the listener given to
 * setOnGoodsLoadedListener. The channel list starts as the two defaults; removePayChannel drops
 * entries and resetPayChannels restores them. Subclasses may override the extra values and
 * onStartPay.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.unwrap
import config.ApiConfig
import org.koin.core.context.GlobalContext

/**
 * State of a VIP purchase page: the user, the goods and the selected one, the pay channels shown
 * and the selected one.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /** The signed-in user as last cached. */
    val oUser = MutableLiveData<User?>(AhzyLib.getUser(app))

    val oSelectGood = MutableLiveData<GoodInfoWrap>()

    val oPayChannel = MutableLiveData<PayChannel>()

    /** The channels the user can pick. */
    val oPayChannelEnableList = ObservableArrayList<PayChannel>().apply { addAll(DEFAULT_PAY_CHANNELS) }

    /**
     * Replaced as a whole on each successful load.
     */
    private val goods = mutableListOf<GoodInfoWrap>()

    /** Goods that were selected while Alipay was the channel. */
    private val alipaySelected = mutableSetOf<GoodInfoWrap>()

    /**
     * Called with true after a load succeeds and false after it fails; only one listener is kept.
     */
    private var onGoodsLoaded: ((Boolean) -> Unit)? = null

    fun selectPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }

    fun loadVipAgreementUrl(callback: (String) -> Unit) {
        // The callback runs at once, on the caller's thread, with the configured URL.
        callback(ApiConfig.vipAgreementUrl)
    }

    fun setOnGoodsLoadedListener(listener: (Boolean) -> Unit) {
        onGoodsLoaded = listener
    }

    /** Loads the goods from the backend and selects the first. */
    fun loadGoods() {
        execute {
            GlobalContext.get().get<AhzyApi>().getGoods().unwrap()
        }.onSuccess { list ->
            goods.clear()
            goods.addAll(list.map { GoodInfoWrap(it) })
            // An empty list leaves oSelectGood unchanged but still reports success.
            goods.firstOrNull()?.let {
                it.select.set(true)
                oSelectGood.value = it
            }
            onGoodsLoaded?.invoke(true)
        }.onError {
            onGoodsLoaded?.invoke(false)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored goods.
     */
    fun goodList(): List<GoodInfoWrap> = goods.toList()

    /**
     * Returns the set itself, so changes by the caller change the view model's state.
     */
    fun alipaySelectedGoods(): MutableCollection<GoodInfoWrap> = alipaySelected

    fun removePayChannel(channel: PayChannel) {
        oPayChannelEnableList.remove(channel)
    }

    fun resetPayChannels() {
        // List equality compares elements in order. After removing ALIPAY the list is [WEPAY],
        // which differs, so both defaults are put back; an unchanged list is left alone and fires
        // no change events.
        if (oPayChannelEnableList != DEFAULT_PAY_CHANNELS) {
            oPayChannelEnableList.clear()
            oPayChannelEnableList.addAll(DEFAULT_PAY_CHANNELS)
        }
    }

    /**
     * Decided by the library config, not by oPayChannelEnableList.
     */
    fun isPayChannelAvailable(channel: PayChannel): Boolean = channel in AhzyLib.config.enabledPayChannels

    /** Binding variable ids and values added to every good item, or null for none. */
    open fun extraVariableIds(): Pair<Int, Int>? = null

    open fun extraLongValue(): Any = 0L

    open fun extraValue(): Any = ""

    /** Called when a payment or membership check starts. */
    open fun onStartPay() {}

    companion object {
        private val DEFAULT_PAY_CHANNELS = listOf(PayChannel.WEPAY, PayChannel.ALIPAY)
    }
}
