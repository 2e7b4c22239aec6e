/*
 * Asks for a group of runtime permissions from a fragment, puts a rationale dialog before the
 * system prompt and answers through two callbacks. Each system request gets its own launcher,
 * registered when the user agrees under a unique key, so callers need no setup while the fragment
 * is being created.
 */
package com.welsalia.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import toast.ToastHelper
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions with an explanation first: when any of the permissions is missing, a dialog
 * shows the rationale; agreeing asks the system, and only when every permission is granted does
 * onGranted run. Declining either step shows deniedTip and runs onDenied.
 */
object PermissionHelper {

    /**
     * Counter behind the registry keys; getAndIncrement gives each request its own key even when
     * requests overlap.
     */
    private val nextKey = AtomicInteger()

    fun request(
        fragment: Fragment,
        permissions: List<String>,
        rationale: String,
        deniedTip: String,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) {
        val context = fragment.requireContext()
        // An empty list passes this check, so onGranted runs at once without any dialog.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val denied = {
            ToastHelper.showToast(fragment, deniedTip)
            onDenied()
        }
        AlertDialog.Builder(context)
            .setMessage(rationale)
            .setNegativeButton("取消") { _, _ -> denied() }
            .setPositiveButton("去授权") { _, _ ->
                // Registered on the activity's registry at the time of the request (a fragment may
                // only register while it is being created) and dropped again with the answer.
                var launcher: ActivityResultLauncher<Array<String>>? = null
                launcher = fragment.requireActivity().activityResultRegistry.register(
                    "PermissionHelper#" + nextKey.getAndIncrement(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher?.unregister()
                    // An empty result counts as denied, and so does a single false value in the
                    // map.
                    if (result.isNotEmpty() && result.values.all { it }) onGranted() else denied()
                }
                // launcher is already assigned when this runs, so the callback above can
                // unregister it once the answer arrives.
                launcher.launch(permissions.toTypedArray())
            }
            .show()
    }
}
