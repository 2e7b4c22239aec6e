/*
 * Keeps the open pages in creation order under a lock shared by all three methods, which are
 * called from the activity lifecycle.
 */
package com.welsalia.base.util

import android.app.Activity

/**
 * The stack of open pages: each activity with the page name it shows (its hosted fragment's class
 * for the fragment hosts), newest last.
 */
object PageTracker {
    class Page(val activity: Activity, val name: String, val tag: String?)

    private val pages = mutableListOf<Page>()

    @Synchronized
    fun trackCreate(activity: Activity, screenName: String?) {
        /**
         * With no screen name, the activity's simple class name is used.
         */
        pages.add(Page(activity, screenName ?: activity.javaClass.simpleName, null))
    }

    @Synchronized
    fun trackFragmentCreate(activity: Activity, fragment: Class<*>, tag: String?) {
        // The fragment's page shares its host activity, so destroying that activity also drops
        // this entry.
        pages.add(Page(activity, fragment.simpleName, tag))
    }

    @Synchronized
    fun trackDestroy(activity: Activity) {
        // Matched by identity: every entry for this activity instance goes, both its own entry and
        // those of its fragments.
        pages.removeAll { it.activity === activity }
    }
}
