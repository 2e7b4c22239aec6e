/*
 * Shows a URL in a WebView page titled from its launch arguments. start puts the URL and title
 * under KEY_URL and KEY_TITLE for PageLauncher, and initView reads them back. initView then sets
 * the title, enables JavaScript, keeps navigation inside the WebView and ties the progress bar to
 * load progress. Back presses step through the page history before leaving.
 */
package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.common.databinding.FragmentWebPageBinding
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An in-app web page (agreements and policies) titled with the link's title.
 */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, AhzyViewModel>() {

    private val mViewModel by viewModel<AhzyViewModel>()

    override fun getViewModel() = mViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // A missing title gives an empty one.
        getTopBar()?.setTitle(arguments?.getString(KEY_TITLE).orEmpty())
        binding.webView.settings.javaScriptEnabled = true
        // Links open inside this page rather than in a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar hides when progress reaches 100 and shows again for the next load.
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // Without a URL nothing is loaded.
        arguments?.getString(KEY_URL)?.let { binding.webView.loadUrl(it) }
    }

    /** Goes back in the page history first. */
    override fun onBackPressed(fromTopBar: Boolean): Boolean {
        // Returns true when it consumed the press by going back; false lets the page close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            PageLauncher.from(context).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title).start(WebPageFragment::class.java)
        }
    }
}
