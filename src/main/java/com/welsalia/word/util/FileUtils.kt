/*
 * Turns a picked document's Uri into a name to show or send.
 */
package com.welsalia.word.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileUtils {

    /**
     * The name of a picked document: a content Uri's display name, a file Uri's path, else the
     * Uri's last segment; "" when there is no Uri.
     */
    fun getPath(context: Context, uri: Uri?): String {
        uri ?: return ""
        // A file Uri gives its whole path, not just the file name.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path.orEmpty()
        // A failing query, a null cursor or an empty cursor all fall back to the Uri's last path
        // segment.
        val displayName = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
        return displayName ?: uri.lastPathSegment.orEmpty()
    }
}
