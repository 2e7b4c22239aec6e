/*
 * Wraps a telephony lookup so that it gives an empty string instead of failing.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

object DeviceInfoHelper {

    /**
     * The device IMEI, or an empty string where the system does not give it to apps (no
     * permission, no telephony, Android 10 and later).
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun getImei(context: Context): String {
        // runCatching turns a thrown SecurityException into an empty result. as? gives null when
        // the service is missing.
        return runCatching {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.deviceId
        }.getOrNull().orEmpty()
    }
}
