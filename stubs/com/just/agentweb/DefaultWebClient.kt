/*
 * STAND-IN of AgentWeb's DefaultWebClient (see AgentWeb.kt): keeps http(s) pages in the web view,
 * drops other schemes when told to intercept them, and shows the error view on a main-frame failure.
 */
package com.just.agentweb

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class DefaultWebClient(
    private val progress: View?,
    private val errorView: View?,
    private val interceptUnknownUrl: Boolean
) : WebViewClient() {
    /** How links to other apps open: directly, after asking, or not at all. */
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme ?: return false
        return interceptUnknownUrl && scheme != "http" && scheme != "https"
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        progress?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        progress?.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) errorView?.visibility = View.VISIBLE
    }
}
