/*
 * Writes every message under one tag: log at debug level, e at error level.
 */
package logging

import android.util.Log

/**
 * The app's one logger. `instance` lets callers hand the logger on as a value.
 */
object AppLogger {
    private const val TAG = "App"

    @JvmStatic
    val instance: AppLogger
        get() = this

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
