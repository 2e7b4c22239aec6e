/*
 * Sets RESULT_OK or RESULT_CANCELED on the page's activity and finishes it, doing nothing for any
 * other kind of page.
 */
package com.welsalia.base.util

import android.app.Activity
import androidx.fragment.app.Fragment

/** Finishes a page (an activity, or the activity hosting a fragment) with a result for its caller. */
object AppNavigator {
    fun finishWithSuccess(page: Any) = finish(page, Activity.RESULT_OK)

    fun finishWithFailure(page: Any) = finish(page, Activity.RESULT_CANCELED)

    private fun finish(page: Any, result: Int) {
        // A fragment with no activity, or a page that is neither a Fragment nor an Activity, ends
        // the call quietly with no result set.
        val activity = (page as? Fragment)?.activity ?: page as? Activity ?: return
        activity.setResult(result)
        activity.finish()
    }
}
