/*
 * Fills a RequestConfig with the stored url, method, optional tag and body, and installs its
 * success, error and finish callbacks.
 */
package com.bralario.like.ui.activity

import app.activity.AppApplication
import network.RequestConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.http.RequestParams
import app.util.DialogHelper
import app.util.showMessage

internal class RequestConfigLambda(
    private val url: String,
    private val tag: String?,
    private val method: String,
    private val body: RequestParams?,
    private val onStart: (() -> Unit)?,
    private val onError: ((Int, String?, Throwable?) -> Unit)?,
    private val onSuccess: (Any?) -> Unit
) : (RequestConfig) -> Unit {
    override fun invoke(http: RequestConfig) {
        http.url = url
        // A null or empty tag leaves whatever tag the config already had.
        tag?.let { if (it.isNotEmpty()) http.tag = it }
        http.method = method
        body?.let { http.body = it }

        http.onSuccess = UpdateAppResultHandler(onError, http, onSuccess)
        // Errors are handled on the main thread
        http.onError = { code, msg, t ->
            GlobalScope.launch(Dispatchers.Main) {
                DialogHelper.dismissLoading()
                // With no caller handler, the network_low message is shown only when the
                // application context is non-null; otherwise the error goes unreported.
                if (onError != null) {
                    onError.invoke(code, msg, t)
                } else {
                    AppApplication.appContext?.let {
                        DialogHelper.dismissLoading()
                        showMessage(it, 1, it.getString(com.app.base.R.string.network_low))
                    }
                }
            }
        }
        // The caller's onStart is stored as onFinish; when it is null, onFinish is left as it was.
        if (onStart != null) {
            http.onFinish = onStart
        }
    }
}
