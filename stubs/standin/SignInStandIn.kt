// Stand-in for the WeChat, QQ and Huawei apps that answer a sign-in request (the OpenSDK /
// Tencent / HMS account flows). It plays the other app: it answers on the main thread with an
// auth code, which the backend stand-in accepts as the open id of a known user. Each request gets
// a request code; an activity result handed over for it answers it if it comes first.
package standin

import android.app.Activity
import android.content.Intent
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

    /** The requests not answered yet, by their request code: the channel and its answer. */
    private val pending = mutableMapOf<Int, Pair<String, (String?, Outcome?) -> Unit>>()
    private var nextRequestCode = 0x5100

    /**
     * Asks the app of [channel] for an auth code. The answer comes later on the main thread:
     * (code, null) on success, (null, outcome) otherwise.
     */
    fun authorize(channel: String, answer: (code: String?, failure: Outcome?) -> Unit) {
        requests.add(channel)
        val current = outcome
        val code = openIds[channel]
        val requestCode = nextRequestCode++
        pending[requestCode] = channel to answer
        Handler(Looper.getMainLooper()).post {
            if (pending.remove(requestCode) == null) return@post
            if (current == Outcome.SUCCESS && code != null) answer(code, null)
            else answer(null, if (current == Outcome.SUCCESS) Outcome.FAIL else current)
        }
    }

    /**
     * An activity result the app hands over for [channel]. Only the result of a request made here
     * for that channel and not answered yet is taken: RESULT_OK answers with the channel's auth
     * code, RESULT_CANCELED as cancelled, anything else as failed.
     */
    fun onActivityResult(channel: String, requestCode: Int, resultCode: Int, data: Intent?) {
        if (pending[requestCode]?.first != channel) return
        val answer = pending.remove(requestCode)!!.second
        // The returned Intent is ignored and the code comes from openIds, whereas the real QQ and
        // Huawei SDKs read the sign-in result from that Intent.
        val code = openIds[channel]
        when {
            resultCode == Activity.RESULT_OK && code != null -> answer(code, null)
            resultCode == Activity.RESULT_CANCELED -> answer(null, Outcome.CANCEL)
            else -> answer(null, Outcome.FAIL)
        }
    }

    /** Back to the defaults. */
    @JvmStatic
    fun reset() {
        outcome = Outcome.SUCCESS
        openIds.clear()
        openIds.putAll(defaultOpenIds())
        requests.clear()
        pending.clear()
    }

    private fun defaultOpenIds() = mutableMapOf(
        "WECHAT" to "wx_demo_openid",
        "QQ" to "qq_demo_openid",
        "HUAWEI" to "hw_demo_openid",
    )
}
