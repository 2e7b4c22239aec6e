/*
 * Shows a short toast for a Context or Fragment target and returns silently when no context is
 * available. It builds the toast from the application context, so the toast never holds on to the
 * activity.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The one toast helper. The target may be a Context, a Fragment or a DialogFragment; a fragment
 * that is no longer attached shows nothing.
 */
object ToastHelper {

    @JvmStatic
    fun showToast(target: Any, msg: String) {
        val context = when (target) {
            is Context -> target
            is Fragment -> target.context
            else -> null
        } ?: return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
