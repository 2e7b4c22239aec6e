/*
 * Stores the token as Gson JSON under one key of a private preferences file opened through the
 * application context. Reads return null when nothing is stored or the JSON does not parse. clear
 * removes only the token key and leaves the file's other entries in place.
 */
package auth

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Keeps the signed-in user's token in the library's shared preferences, which other helpers
 * use as well.
 */
object AuthManager {

    private const val PREFS_NAME = "ahzy_lib"
    private const val KEY_TOKEN = "auth_token"

    fun getPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getTokenInfo(context: Context): AuthToken? {
        val json = getPreferences(context).getString(KEY_TOKEN, null) ?: return null
        // Malformed or mismatched JSON gives null instead of throwing, so the interceptor then
        // sends requests without an Authorization header.
        return runCatching { Gson().fromJson(json, AuthToken::class.java) }.getOrNull()
    }

    fun saveToken(context: Context, token: AuthToken) {
        getPreferences(context).edit().putString(KEY_TOKEN, Gson().toJson(token)).apply()
    }

    fun clear(context: Context) {
        getPreferences(context).edit().remove(KEY_TOKEN).apply()
    }
}

/**
 * Field names follow the backend's JSON.
 */
data class AuthToken(
    val access_token: String,
    val refresh_token: String? = null,
    val token_type: String? = null,
    val expires_in: Long? = null,
) {
    /** The token sent with requests. */
    fun finalToken(): String = access_token
}
