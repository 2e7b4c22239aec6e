// Stand-in for the QQ and WeChat share SDKs: it records each shared link instead of opening the
// other app.
package standin

object ShareStandIn {

    /** platform is "Qq" or "WeChat". */
    data class SharedLink(val url: String, val title: String, val desc: String, val platform: String)

    val shared: MutableList<SharedLink> = mutableListOf()

    /**
     * No share result is ever reported back, unlike the real SDKs, which answer through callbacks.
     */
    fun share(url: String, title: String, desc: String, platform: String) {
        shared.add(SharedLink(url, title, desc, platform))
    }
}
