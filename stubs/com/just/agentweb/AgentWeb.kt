/*
 * STAND-IN of AgentWeb (com.just.agentweb), which no registry here serves: only the members the
 * app calls, over a real WebView placed in the given parent. The error views are shown when the
 * main page fails to load; the progress indicator is a thin bar in the given colour.
 */
package com.just.agentweb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

class AgentWeb private constructor(val webCreator: WebCreator) {
    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    class WebCreator(val webView: WebView)

    class WebLifeCycle(private val webView: WebView) {
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    val webLifeCycle = WebLifeCycle(webCreator.webView)

    /** Goes one page back; false when there is none. */
    fun back(): Boolean = webCreator.webView.canGoBack().also { if (it) webCreator.webView.goBack() }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var indicatorColor: Int? = null
        private var errorView: View? = null
        private var errorLayout = 0
        private var interceptUnknownUrl = false
        private var openOtherPages = DefaultWebClient.OpenOtherPageWays.ASK
        private var security = SecurityType.DEFAULT_CHECK

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply { this.parent = parent; this.params = params }
        fun useDefaultIndicator(color: Int) = apply { indicatorColor = color }
        fun setMainFrameErrorView(view: View) = apply { errorView = view }
        /**
         * The click view id is ignored in this stub, unlike AgentWeb, where tapping that view
         * inside the error layout reloads the page.
         */
        fun setMainFrameErrorView(layout: Int, clickViewId: Int) = apply { errorLayout = layout }
        fun setSecurityType(type: SecurityType) = apply { security = type }
        /**
         * The chosen way is stored but never passed to DefaultWebClient, so in this stub it
         * changes nothing, unlike AgentWeb, which opens, asks about or blocks links to other apps
         * by it.
         */
        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = apply { openOtherPages = ways }
        fun interceptUnkownUrl() = apply { interceptUnknownUrl = true }
        fun createAgentWeb() = this
        fun ready() = this

        fun get(): AgentWeb {
            val frame = FrameLayout(activity)
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            if (security == SecurityType.STRICT_CHECK) webView.settings.allowFileAccess = false
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            val progress = indicatorColor?.let { color ->
                ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                    progressTintList = android.content.res.ColorStateList.valueOf(color)
                    frame.addView(this, FrameLayout.LayoutParams(-1, (3 * activity.resources.displayMetrics.density).toInt()))
                }
            }
            val error = errorView ?: errorLayout.takeIf { it != 0 }?.let { activity.layoutInflater.inflate(it, frame, false) }
            error?.let { it.visibility = View.GONE; frame.addView(it, FrameLayout.LayoutParams(-1, -1)) }
            webView.webViewClient = DefaultWebClient(progress, error, interceptUnknownUrl)
            parent!!.addView(frame, params)
            return AgentWeb(WebCreator(webView))
        }
    }
}
