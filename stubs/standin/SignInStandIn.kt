// Stand-in for the WeChat, QQ and Huawei apps that answer a sign-in request (the OpenSDK /
// Tencent / HMS account flows). It plays the other app: it answers on the main thread with an
// auth code, which the backend stand-in accepts as the open id of a known user.
package standin

import android.os.Handler
import android.os.Looper

object SignInStandIn {

    enum class Outcome { SUCCESS, CANCEL, FAIL, NOT_INSTALLED }

    /** The open id answered per channel ("WECHAT", "QQ", "HUAWEI"); the backend seeds these users. */
    val openIds: MutableMap<String, String> = defaultOpenIds()

    /** How the next requests are answered; a test may set CANCEL, FAIL or NOT_INSTALLED. */
    @JvmStatic
    var outcome: Outcome = Outcome.SUCCESS

    /** Channels asked so far, in order. */
    val requests: MutableList<String> = mutableListOf()

    /**
     * Asks the app of [channel] for an auth code. The answer comes later on the main thread:
     * (code, null) on success, (null, outcome) otherwise.
     */
    fun authorize(channel: String, answer: (code: String?, failure: Outcome?) -> Unit) {
        requests.add(channel)
        val current = outcome
        val code = openIds[channel]
        Handler(Looper.getMainLooper()).post {
            if (current == Outcome.SUCCESS && code != null) answer(code, null)
            else answer(null, if (current == Outcome.SUCCESS) Outcome.FAIL else current)
        }
    }

    /** Back to the defaults. */
    @JvmStatic
    fun reset() {
        outcome = Outcome.SUCCESS
        openIds.clear()
        openIds.putAll(defaultOpenIds())
        requests.clear()
    }

    private fun defaultOpenIds() = mutableMapOf(
        "WECHAT" to "wx_demo_openid",
        "QQ" to "qq_demo_openid",
        "HUAWEI" to "hw_demo_openid",
    )
}
