/*
 * Web screen that hands a JsBridge to its base class, whose two annotated methods are callable
 * from page JavaScript.
 */
package com.bralario.like.ui.activity

import android.webkit.JavascriptInterface
import annotations.JsExport
import com.app.comm.ui.activity.WebActivity
import app.keys.AppSettings

class AppWebActivity : WebActivity() {
    inner class JsBridge {
        @JavascriptInterface
        fun getCoins(): String {
            // Returns the activity's url property.
            return url
        }

        @JavascriptInterface
        fun getToken(): String {
            // Throws if no token is set when the page calls it.
            return AppSettings.token!!
        }

        @JsExport
        fun share(index: Int) {
        }
    }

    override fun loadData(): Any {
        return JsBridge()
    }
}
