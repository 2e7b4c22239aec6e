/*
 * Supplies the static binding adapters that layouts reach through custom XML attributes: clicks,
 * visibility, selection, rounded clipping, remote and local images, text colour and analytics
 * element ids. Every adapter writes to the view on the calling thread except loadImage, which
 * downloads on a two-thread pool and hands the bitmap back through a main-thread Handler. Views
 * carry two tags between calls. One is the track id that trackClick reads later. The other is the
 * last requested image URL, which decides whether a finished download may still be shown.
 */
package com.welsalia.common.common

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.common.R
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/**
 * The binding adapters of the library and the apps: click, visibility, selection, corner radius,
 * images and analytics ids.
 */
object ViewBindingAdapters {

    /**
     * The client, the pool and the handler are each created on first use and then shared by every
     * loadImage call for the rest of the process.
     */
    private val imageClient by lazy { OkHttpClient() }
    /**
     * At most two downloads run at once; further requests wait in the pool's queue.
     */
    private val imageExecutor by lazy { Executors.newFixedThreadPool(2) }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The element id analytics reports for clicks on this view. */
    @JvmStatic
    @BindingAdapter("trackId")
    fun setTrackId(view: View, trackId: String) {
        view.setTag(R.id.ahzy_track_id, trackId)
    }

    /** Records a click on the view under [trackId], or under its track id when that is empty. */
    @JvmStatic
    fun trackClick(view: View, trackId: String) {
        // An explicit id wins. An empty one falls back to the tag stored by setTrackId, and a
        // missing or non-String tag becomes an empty id.
        val id = trackId.ifEmpty { view.getTag(R.id.ahzy_track_id) as? String ?: "" }
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, id)
    }

    @JvmStatic
    @BindingAdapter(value = ["onClick", "clickTrackId"], requireAll = false)
    fun bindClick(view: View, listener: View.OnClickListener?, trackId: Any?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    @BindingAdapter(value = ["visible", "visibleArg1", "visibleArg2", "visibleArg3"], requireAll = false)
    fun bindVisibility(view: View, visible: Boolean, arg1: Any?, arg2: Any?, arg3: Any?) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hidden while the app is under store review. */
    @JvmStatic
    @BindingAdapter(value = ["auditGone", "auditArg1", "auditArg2", "auditArg3"], requireAll = false)
    fun bindAuditVisibility(view: View, auditing: Boolean, arg1: Any?, arg2: Any?, arg3: Any?) {
        // This is the inverse of bindVisibility: true hides the view, and it uses GONE, so the
        // view also gives up its layout space.
        view.visibility = if (auditing) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["selected", "selectedArg1", "selectedArg2", "selectedArg3"], requireAll = false)
    fun setSelected(view: View, selected: Boolean, arg1: Any?, arg2: Any?, arg3: Any?) {
        view.isSelected = selected
    }

    /** Clips the view to rounded corners of [radius] px. */
    @JvmStatic
    @BindingAdapter("radius")
    fun bindRadius(view: View, radius: Float) {
        // The provider reads the view's current size each time an outline is requested, so the
        // corners stay right after a resize. The radius is fixed when the adapter runs.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without this flag the outline only shapes the shadow and the content is drawn unclipped.
        view.clipToOutline = true
    }

    /**
     * Loads the image at [url] off the main thread and shows it; a failed load leaves the view as
     * it is. A later call for the same view wins.
     */
    @JvmStatic
    @JvmOverloads
    @BindingAdapter(value = ["imageUrl", "imagePlaceholder", "imageError"], requireAll = false)
    fun loadImage(imageView: ImageView, url: String?, placeholder: Any? = null, error: Any? = null) {
        // The URL is tagged before the empty check, so binding a null or empty URL also stops an
        // earlier download from being shown on this view.
        imageView.setTag(R.id.ahzy_image_url, url)
        if (url.isNullOrEmpty()) return
        imageExecutor.execute {
            // A network or decode exception is logged and becomes null. A non-2xx status, a
            // missing body or bytes that do not decode also give null. A null result ends the task
            // before anything is posted to the view.
            val bitmap = runCatching {
                imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) null
                    else response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            }.onFailure { AppLogger.log("loadImage $url failed: $it") }.getOrNull() ?: return@execute
            mainHandler.post {
                // Example: a recycled view bound to URL A and then URL B keeps tag B, so A's
                // bitmap arriving later fails this check and is dropped.
                if (imageView.getTag(R.id.ahzy_image_url) == url) imageView.setImageBitmap(bitmap)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("imageResId")
    fun setImageResId(imageView: ImageView, resId: Int?) {
        // Both null and 0 clear the image. 0 is also what loadIcon passes for an empty or unknown
        // name, because getIdentifier returns 0 when nothing matches.
        if (resId == null || resId == 0) imageView.setImageDrawable(null) else imageView.setImageResource(resId)
    }

    /** Shows the drawable named [drawableName] of the app's package. */
    @JvmStatic
    @BindingAdapter("iconName")
    fun loadIcon(imageView: ImageView, drawableName: String?) {
        val context = imageView.context
        val resId = if (drawableName.isNullOrEmpty()) 0
        else context.resources.getIdentifier(drawableName, "drawable", context.packageName)
        setImageResId(imageView, resId)
    }

    /** [color] is "#RRGGBB" or "#AARRGGBB"; an unreadable one is ignored. */
    @JvmStatic
    @BindingAdapter("textColorHex")
    fun bindTextColor(textView: TextView, color: String) {
        // parseColor throws on text it cannot read; runCatching absorbs the exception, so the
        // previous colour stays.
        runCatching { Color.parseColor(color) }.onSuccess { textView.setTextColor(it) }
    }
}
