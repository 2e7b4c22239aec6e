/*
 * Opens one server document in a WebView. start passes the login token, the office type and the
 * file id. onViewCreated builds the viewer address from them through documentUrl and loads it. The
 * page's own title replaces the head bar's title when it arrives.
 */
package com.welsalia.word.module.home_page.check_file

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.base.widget.HeadBar
import com.welsalia.word.R
import com.welsalia.word.data.constant.IntentConstants
import config.ApiConfig

/**
 * One document on the web-office server: its page <API_DOMAIN>/web-office/view for the token,
 * office type and file id the page was started with, in a WebView titled by the page.
 */
class CheckFileFragment : BaseFragment() {

    companion object {
        /**
         * All three values are strings, so a numeric id is converted with toString before the
         * call, as HomePageFragment does.
         */
        fun start(any: Any, token: String, type: String, id: String) {
            PageLauncher.from(any)
                .putExtra(IntentConstants.TOKEN, token)
                .putExtra(IntentConstants.OFFICE_TYPE, type)
                .putExtra(IntentConstants.FILE_ID, id)
                .start(CheckFileFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_check_file, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headBar = view.findViewById<HeadBar>(R.id.check_file_head_bar)
        view.findViewById<WebView>(R.id.check_file_web_view).apply {
            settings.javaScriptEnabled = true
            // With a WebViewClient set, links followed inside the page load in this WebView
            // instead of being handed to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    // A null title leaves the head bar's title as it was.
                    title?.let { headBar.setTitle(it) }
                }
            }
            loadUrl(documentUrl())
        }
    }

    private fun documentUrl(): String {
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val args = requireArguments()
        // trimEnd drops a trailing slash from API_DOMAIN, so the path never gets a double slash.
        // appendQueryParameter encodes each value, so a token with reserved characters arrives
        // intact.
        return Uri.parse(ApiConfig.API_DOMAIN.trimEnd('/') + "/web-office/view").buildUpon()
            .appendQueryParameter(IntentConstants.TOKEN, args.getString(IntentConstants.TOKEN))
            .appendQueryParameter(IntentConstants.OFFICE_TYPE, args.getString(IntentConstants.OFFICE_TYPE))
            .appendQueryParameter(IntentConstants.FILE_ID, args.getString(IntentConstants.FILE_ID))
            .build()
            .toString()
    }
}
