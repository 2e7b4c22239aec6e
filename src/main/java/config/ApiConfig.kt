/*
 * Holds the server's base address and the agreement page addresses built from it.
 */
package config

/**
 * The backend address. Set API_DOMAIN before the app creates its HTTP clients; the default comes
 * from the system property "api.domain".
 */
object ApiConfig {

    @JvmField
    var API_DOMAIN: String = System.getProperty("api.domain", "http://127.0.0.1:0")

    /**
     * Built on each read, so a later change to API_DOMAIN shows in all three addresses.
     */
    val userUrl: String
        get() = "$API_DOMAIN/pages/user-agreement"

    val privacyUrl: String
        get() = "$API_DOMAIN/pages/privacy"

    val vipAgreementUrl: String
        get() = "$API_DOMAIN/pages/vip-agreement"
}
