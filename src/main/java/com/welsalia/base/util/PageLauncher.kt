/*
 * Collects extras, flags and an optional request code on a builder, then builds and starts one
 * Intent. The Context is taken from the source, a Fragment's context or the Context itself.
 * Launching for a result goes through the Fragment or the Activity when a code is set. The
 * fragment-host variants add the fragment's class name, which the host reads to create the page.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity2

/**
 * Starts pages from an Activity, a Fragment or a Context: a fragment inside a host activity
 * (extra INTENT_FRAGMENT_NAME; the extras become its arguments) or an activity.
 */
class PageLauncher private constructor(private val source: Any) {
    /**
     * Copied into the Intent at start; for the fragment hosts these become the hosted fragment's
     * arguments.
     */
    private val extras = Bundle()
    private var requestCode: Int? = null
    private var flags = 0

    /**
     * Only String, Boolean and List are accepted. List items are stored as strings, so listOf(1,
     * 2) becomes ["1", "2"], and any other type throws at once.
     */
    fun putExtra(key: String, value: Any) = apply {
        when (value) {
            is String -> extras.putString(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is List<*> -> extras.putStringArrayList(key, ArrayList(value.map { it.toString() }))
            else -> throw IllegalArgumentException("unsupported extra $key: ${value.javaClass}")
        }
    }

    fun requestCode(code: Int) = apply { requestCode = code }

    /**
     * Flags accumulate with or, so repeated calls add to each other instead of replacing earlier
     * flags.
     */
    fun flags(flags: Int) = apply { this.flags = this.flags or flags }

    /** Hosts [fragment] in FragmentContainActivity. */
    fun start(fragment: Class<out Fragment>) = startActivity(FragmentContainActivity::class.java, fragment)

    /** Hosts [fragment] in FragmentContainActivity2, the host of the arch2 pages. */
    fun startHost(fragment: Class<out Fragment>) = startActivity(FragmentContainActivity2::class.java, fragment)

    fun startActivity(activity: Class<out Activity>) = startActivity(activity, null)

    private fun startActivity(activity: Class<out Activity>, fragment: Class<out Fragment>?) {
        val context = when (source) {
            is Fragment -> source.requireContext()
            is Context -> source
            else -> throw IllegalArgumentException("cannot start a page from ${source.javaClass}")
        }
        val intent = Intent(context, activity).putExtras(extras)
        fragment?.let { intent.putExtra(INTENT_FRAGMENT_NAME, it.name) }
        // A Context that is not an activity, such as the Application, needs FLAG_ACTIVITY_NEW_TASK
        // for Android to start an activity from it.
        if (source !is Activity && source !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(flags)
        // Copied into a local value so the null check can smart-cast it in the branches below.
        val code = requestCode
        @Suppress("DEPRECATION")
        when {
            // With no request code, the activity is started the plain way, whatever the source.
            code == null -> context.startActivity(intent)
            // A Fragment source launches for its own result, so the answer comes back to the
            // fragment rather than to its activity.
            source is Fragment -> source.startActivityForResult(intent, code)
            source is Activity -> source.startActivityForResult(intent, code)
            else -> context.startActivity(intent)
        }
    }

    companion object {
        const val INTENT_FRAGMENT_NAME = "INTENT_FRAGMENT_NAME"

        fun from(source: Any) = PageLauncher(source)
    }
}
